/*
 * Provider that builds one of four app objects, chosen by the caseIndex fixed in the constructor:
 * a DialogUseCase, an ESChatToolbarController, a ChannelListViewModel or a PttActivityViewModel.
 * Eleven stored providers feed the chosen constructor. Each get() call asks every one of them for
 * a value and creates a new object, with nothing cached between calls. The same provider slot
 * feeds a different parameter type in each case, so the field names describe only some cases.
 */
package app.state;

import android.content.Context;

import app.channelevents.ChannelListModel;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import app.menu.ChatServiceMenuController;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ApwManager;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.FatalCrashUseCase;
import com.milalia.eptt.android.domain.audiopath.AudioPathUseCase;
import com.milalia.eptt.android.domain.channels.ChannelHelper;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelectorObserver;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.intents.IntentEventListener;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.util.SnackBarUtil;
import com.milalia.eptt.android.viewmodel.ChannelListViewModel;
import com.milalia.eptt.android.viewmodel.PttActivityViewModel;
import di.Provider;
import dispatch.Dispatcher;

public final class AggregateFactory implements Provider {
    /**
     * Fixed at construction; 0, 1 and 2 pick the first three builds, and any other value,
     * including a negative one, falls to the default case.
     */
    public final int caseIndex;
    /**
     * Supplies a Context in cases 0 and 1 but a ChannelListUseCase in case 2 and a
     * DefaultCalleeUseCase otherwise, so its name fits only the first two.
     */
    public final Provider contextProvider;
    public final Provider dialogProvider;
    public final Provider dialogContextProvider;
    /**
     * provider1 through provider8 feed the remaining eight constructor arguments in order; each
     * slot's expected type changes with caseIndex, for example provider7 yields a SnackBarUtil in
     * case 0 and a FatalCrashUseCase in the default case.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;

    public AggregateFactory(Provider contextProvider, Provider dialogProvider, Provider dialogContextProvider, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.dialogContextProvider = dialogContextProvider;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
    }

    // caseIndex selects which of the four dependencies this provider builds
    @Override
    public final Object get() {
        // Fields are copied to locals before the switch; each case then calls get() on all eleven
        // providers exactly once, left to right as Java evaluates arguments, starting with
        // contextProvider and ending with provider8.
        int caseIndex = this.caseIndex;
        Provider provider8 = this.provider8;
        Provider provider7 = this.provider7;
        Provider provider6 = this.provider6;
        Provider provider5 = this.provider5;
        Provider provider4 = this.provider4;
        Provider provider3 = this.provider3;
        Provider provider2 = this.provider2;
        Provider provider1 = this.provider1;
        Provider dialogContextProvider = this.dialogContextProvider;
        Provider dialogProvider = this.dialogProvider;
        Provider contextProvider = this.contextProvider;
        switch (caseIndex) {
            case 0:
                // Each result is cast to its parameter type, so a provider that returns the wrong
                // type makes this throw ClassCastException before the DialogUseCase is built.
                return new DialogUseCase((Context) contextProvider.get(), (DialogFactory) dialogProvider.get(), (app.state.CoreStateAccessor) dialogContextProvider.get(), (app.state.GroupActions) provider1.get(), (ChannelListUseCase) provider2.get(), (ContactListUseCase) provider3.get(), (app.state.CallManager) provider4.get(), (ESChatEventListener) provider5.get(), (IntentEventListener) provider6.get(), (SnackBarUtil) provider7.get(), (PlatformFlags) provider8.get());
            case 1:
                return new ESChatToolbarController((Context) contextProvider.get(), (ScreenActionsController) dialogProvider.get(), (AudioPathUseCase) dialogContextProvider.get(), (ChatServiceMenuController) provider1.get(), (ESChatNavigation) provider2.get(), (ESChatEventListener) provider3.get(), (CallManagerEventListener) provider4.get(), (CallEventListener) provider5.get(), (app.state.CoreStateAccessor) provider6.get(), (ChannelListUseCase) provider7.get(), (app.state.CallManager) provider8.get());
            case 2:
                // Here provider7 must yield an app.dispatch.Dispatcher, while the default case
                // casts provider6 to the Dispatcher imported from the dispatch package, a
                // different type.
                return new ChannelListViewModel((ChannelListUseCase) contextProvider.get(), (app.state.CoreStateAccessor) dialogProvider.get(), (app.state.GroupActions) dialogContextProvider.get(), (app.state.CallManager) provider1.get(), (ChannelListModel) provider2.get(), (ChannelSelectorObserver) provider3.get(), (ESChatEventListener) provider4.get(), (CallManagerEventListener) provider5.get(), (MessageManagerEventListener) provider6.get(), (app.dispatch.Dispatcher) provider7.get(), (MessageEventHandler) provider8.get());
            default:
                // Example: caseIndex 3 or -1 lands here, so contextProvider is read as a
                // DefaultCalleeUseCase and dialogContextProvider as a ConfigHolder.
                return new PttActivityViewModel((DefaultCalleeUseCase) contextProvider.get(), (app.state.CoreStateAccessor) dialogProvider.get(), (ConfigHolder) dialogContextProvider.get(), (ESChatEventListener) provider1.get(), (CallManagerEventListener) provider2.get(), (ListManagerEventListener) provider3.get(), (IntentEventListener) provider4.get(), (ApwManager) provider5.get(), (Dispatcher) provider6.get(), (FatalCrashUseCase) provider7.get(), (ChannelHelper) provider8.get());
        }
    }
}
