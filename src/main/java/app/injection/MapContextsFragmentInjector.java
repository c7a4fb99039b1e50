package app.injection;

import androidx.lifecycle.ViewModelProvider;

import kb.b_2;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

/**
 * Injects MapContextsFragment entirely from the app component; unlike the helper-based injectors,
 * it also takes its android injector map from the component.
 */
public final class MapContextsFragmentInjector implements b_2 {
    public final AppComponent2 component;

    public MapContextsFragmentInjector(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        MapContextsFragment target = (MapContextsFragment) instance;
        // A null instance passes the cast and fails here with NullPointerException, after
        // injectorMap has run.
        target.androidInjector = this.component.injectorMap();
        target.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
        target.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
        target.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
        target.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
        target.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
        target.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
        // appViewState and viewStateManager both call appViewStateProvider; they share an object
        // only if that provider returns the same instance.
        target.viewStateManager = (AppViewStateManager) this.component.pttChannelD1.get();
        target.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        target.callManagerUseCase = (CallManager) this.component.audioZ0.get();
        target.flagStates = (FlagStates) this.component.flagStates.get();
        target.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
        target.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
    }
}
