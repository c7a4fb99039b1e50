/*
 * Injects an EmailSupportFragment. a casts its argument, gives it a new class-to-injector map
 * built by the AppSubcomponent passed in, and fills its remaining fields from AppComponent2
 * providers, casting each result to the field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding20;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class EmailSupportFragmentInjector13 implements ContextualBinding20 {
    /**
     * Used only for buildFragmentInjectorMap, so the fragment's map includes EmailSupportFragment
     * itself, mapped to that subcomponent's emailSupportInjectorProvider.
     */
    public final AppSubcomponent childComponent;
    public final AppComponent2 appComponent;

    public EmailSupportFragmentInjector13(AppComponent2 appComponent2, AppSubcomponent appSubcomponent) {
        this.appComponent = appComponent2;
        this.childComponent = appSubcomponent;
    }

    /**
     * An argument that is not an EmailSupportFragment throws ClassCastException before any field
     * is set. A ClassCastException on a later provider result leaves the earlier fields assigned
     * and the later ones unset.
     */
    @Override
    public final void a(Object obj) {
        EmailSupportFragment target =
                (EmailSupportFragment) obj;
        target.androidInjector =
                childComponent.buildFragmentInjectorMap();
        target.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
        target.dialogFactory =
                (DialogFactory) appComponent.pttRouterK1.get();
        target.viewModelFactory =
                (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        target.orientationManager =
                (OrientationManager) appComponent.pttRecordF1.get();
        // appViewState and viewStateManager are both read from pttChannelD1 through separate get()
        // calls; whether they hold the same object depends on that provider.
        target.appViewState =
                (AppViewStateManager) appComponent.pttChannelD1.get();
        target.permissionQueueUseCase =
                (PermissionQueueUseCase) appComponent.pttQueueN1.get();
        target.viewStateManager =
                (AppViewStateManager) appComponent.pttChannelD1.get();
        target.commonUseCase =
                (CoreStateAccessor) appComponent.userStoreK0.get();
        target.callManagerUseCase = (CallManager) appComponent.audioZ0.get();
        target.flagStates = (FlagStates) appComponent.flagStates.get();
        target.pttViewModelUseCase =
                (PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
        target.refreshPresenceUseCase =
                (RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
        target.navigation = (ESChatNavigation) appComponent.eschatNavigation.get();
    }
}
