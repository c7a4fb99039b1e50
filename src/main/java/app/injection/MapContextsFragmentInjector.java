package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.map.MapContextsFragmentBinding;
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
public final class MapContextsFragmentInjector implements MapContextsFragmentBinding {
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
        target.uiTunables = (PlatformFlags) this.component.networkClient.get();
        target.dialogFactory = (DialogFactory) this.component.pttConfig.get();
        target.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMap.get();
        target.orientationManager = (OrientationManager) this.component.userChannel.get();
        target.appViewState = (AppViewStateManager) this.component.pttChannel.get();
        target.permissionQueueUseCase = (PermissionQueueUseCase) this.component.userDevice.get();
        // appViewState and viewStateManager both call appViewStateProvider; they share an object
        // only if that provider returns the same instance.
        target.viewStateManager = (AppViewStateManager) this.component.pttChannel.get();
        target.commonUseCase = (CoreStateAccessor) this.component.userStore.get();
        target.callManagerUseCase = (CallManager) this.component.audio.get();
        target.flagStates = (FlagStates) this.component.flagStatesProvider.get();
        target.pttViewModelUseCase = (PttViewModelUseCase) this.component.compose.get();
        target.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.pttCodec.get();
    }
}
