package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding6;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import com.milalia.eptt.android.messaging.ImageUtil;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

/**
 * Fills every injectable field of a ViewImageFragment. The values come from the application
 * component's providers, plus a fragment injector map from the subcomponent.
 */
public final class ViewImageFragmentInjector implements ContextualBinding6 {
    public final AppComponent2 component;
    public final AppSubcomponent module;

    public ViewImageFragmentInjector(AppComponent2 appComponent2, AppSubcomponent appSubcomponent) {
        this.component = appComponent2;
        this.module = appSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) obj;
        AppComponent2 appComponent = this.component;
        // The injector map is built again on every inject call. Nothing here caches it.
        viewImageFragment.androidInjector = this.module.buildFragmentInjectorMap();
        viewImageFragment.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
        viewImageFragment.dialogFactory = (DialogFactory) appComponent.pttRouterK1.get();
        viewImageFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        viewImageFragment.orientationManager = (OrientationManager) appComponent.pttRecordF1.get();
        // appViewState and viewStateManager below both read pttChannelD1Provider. Whether they get
        // the same object depends on that provider's scope.
        viewImageFragment.appViewState = (AppViewStateManager) appComponent.pttChannelD1.get();
        viewImageFragment.permissionQueueUseCase = (PermissionQueueUseCase) appComponent.pttQueueN1.get();
        viewImageFragment.viewStateManager = (AppViewStateManager) appComponent.pttChannelD1.get();
        viewImageFragment.commonUseCase = (CoreStateAccessor) appComponent.userStoreK0.get();
        viewImageFragment.callManagerUseCase = (CallManager) appComponent.audioZ0.get();
        viewImageFragment.flagStates = (FlagStates) appComponent.flagStates.get();
        viewImageFragment.pttViewModelUseCase = (PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
        viewImageFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
        // This reads the same provider as viewModelFactory above, so both fields are set from one
        // binding.
        viewImageFragment.eschatFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        viewImageFragment.imageUtil = (ImageUtil) appComponent.imageUtil.get();
    }
}
