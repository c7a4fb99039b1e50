/*
 * Provider that builds one of nine object types on each get call, picked by the id fixed at
 * construction. The stored providers supply constructor arguments by position, and each value is
 * cast to whatever the chosen constructor expects in that slot. Callers must therefore pass
 * providers in the target constructor's parameter order; a mismatch shows up as ClassCastException
 * only when get runs.
 */
package app.ui;

import android.content.Context;

import app.coroutine.CoroutineScope;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import app.groupchat.ComposeViewModel;
import presence.GroupMemberUseCase;
import app.inject.Provider;
import app.messaging3.MessageContactUseCase;
import app.state.ActivationScreenController;
import app.state.CallRepository;
import app.state.ConvThreadUsc;
import app.state.CoreStateAccessor;
import app.state.EventLoggerUseCase;
import app.state.GroupActions;
import app.state.ListManagementUseCase;
import app.state.ListenerRegistry;
import app.state.OauthChecker;
import app.state.PermissionUseCase;
import dispatch.Dispatcher;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.EmailSupportUseCase;
import com.milalia.eptt.android.domain.FatalCrashUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.managers.TabFragmentManager;
import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.viewmodel.AddContactToGroupViewModel;
import com.milalia.eptt.android.viewmodel.ContactListViewModel;
import com.milalia.eptt.android.viewmodel.MessageListViewModel;

public final class AssemblyFactory implements Provider {
    /**
     * Selects the built type: 0 to 7 match explicit cases, and every other value, negatives
     * included, builds MessageListViewModel.
     */
    public final int $$id;
    public final Provider fifthDep;
    public final Provider firstDep;
    public final Provider fourthDep;
    public final Provider secondDep;
    public final Provider thirdDep;
    /** A sixth argument, for the one type (the compose view model) that takes six. */
    public final Provider sixthDep;

    /**
     * Five-provider form for every id but 7; it leaves sixthDep null, which only case 7 reads.
     */
    public AssemblyFactory(Provider firstDep, Provider secondDep, Provider thirdDep, Provider fourthDep, Provider fifthDep, int id) {
        this(firstDep, secondDep, thirdDep, fourthDep, fifthDep, null, id);
    }

    /**
     * Stores all six providers as given; sixthDep may be null whenever id is not 7.
     */
    public AssemblyFactory(Provider firstDep, Provider secondDep, Provider thirdDep, Provider fourthDep, Provider fifthDep, Provider sixthDep, int id) {
        this.$$id = id;
        this.sixthDep = sixthDep;
        this.firstDep = firstDep;
        this.secondDep = secondDep;
        this.thirdDep = thirdDep;
        this.fourthDep = fourthDep;
        this.fifthDep = fifthDep;
    }

    @Override
    public final Object get() {
        int iValue = this.$$id;
        // The locals cross their names: objForFirst2 is the first provider, objForSecond the
        // second, objForThrid the third, objForSecond2 the fourth and objForThrid2 the fifth.
        Provider objForThrid2 = this.fifthDep;
        Provider objForThrid = this.thirdDep;
        Provider objForSecond2 = this.fourthDep;
        Provider objForSecond = this.secondDep;
        Provider objForFirst2 = this.firstDep;
        switch (iValue) {
            case 0:
                // Example: with id 0 the providers must yield, in order, CoreStateAccessor,
                // DefaultCalleeUseCase, ContactListUseCase, ChannelListUseCase and DialogUseCase.
                return new ChannelMenuHandler((CoreStateAccessor) objForFirst2.get(), (DefaultCalleeUseCase) objForSecond.get(), (ContactListUseCase) objForThrid.get(), (ChannelListUseCase) objForSecond2.get(), (DialogUseCase) objForThrid2.get());
            case 1:
                return new ActivationScreenController((DialogFactory) objForFirst2.get(), (PermissionUseCase) objForSecond.get(), (CoreStateAccessor) objForThrid.get(), (ESChatNavigation) objForSecond2.get(), (OauthChecker) objForThrid2.get());
            case 2:
                return new FatalCrashUseCase((Context) objForFirst2.get(), (Dispatcher) objForSecond.get(), (EmailSupportUseCase) objForThrid.get(), (CoroutineScope) objForSecond2.get(), (EventLoggerUseCase) objForThrid2.get());
            case 3:
                return new TabFragmentManager((CoreStateAccessor) objForFirst2.get(), (ListenerRegistry) objForSecond.get(), (GroupActions) objForThrid.get(), (PlatformFlags) objForSecond2.get(), (ESChatEventListener) objForThrid2.get());
            case 4:
                return new RemoteContactMessagingUseCase((Context) objForFirst2.get(), (com.milalia.eptt.android.domain.MessageUseCase) objForSecond.get(), (CoreStateAccessor) objForThrid.get(), (CoroutineScope) objForSecond2.get(), (Dispatcher) objForThrid2.get());
            case 5:
                return new AddContactToGroupViewModel((ListManagementUseCase) objForFirst2.get(), (GroupMemberUseCase) objForSecond.get(), (ContactListUseCase) objForThrid.get(), (ESChatEventListener) objForSecond2.get(), (ListManagerEventListener) objForThrid2.get());
            case 6:
                return new ContactListViewModel((ContactListUseCase) objForFirst2.get(), (ChannelListUseCase) objForSecond.get(), (CoreStateAccessor) objForThrid.get(), (ESChatEventListener) objForSecond2.get(), (RefreshPresenceUseCase) objForThrid2.get());
            case 7:
                // The only branch that reads sixthDep, so an instance built with id 7 needs the
                // six-provider constructor.
                return new ComposeViewModel((CoreStateAccessor) objForFirst2.get(), (GroupActions) objForSecond.get(), (ContactListUseCase) objForThrid.get(), (MessageContactUseCase) objForSecond2.get(), (CallRepository) objForThrid2.get(), (app.state.CallManager) this.sixthDep.get());
            default:
                return new MessageListViewModel((com.milalia.eptt.android.domain.MessageUseCase) objForFirst2.get(), (Dispatcher) objForSecond.get(), (com.milalia.eptt.android.sdklisteners.ESChatEventListener) objForThrid.get(), (MessageManagerEventListener) objForSecond2.get(), (ConvThreadUsc) objForThrid2.get());
        }
    }
}
