/*
 * Fills a ViewImageFragment from an AppComponent2's providers and an injector registry built by an
 * AppComponent. injectMembers assigns androidInjector, then the same base fields in the same order
 * as the other fragment injectors, then eschatFactory and imageUtil. Values are fetched through
 * get() on each call, and the explicit casts turn a wrongly typed provider result into a
 * ClassCastException partway through.
 */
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
 * Injects dependencies into ViewImageFragment.
 */
public final class ViewImageFragmentInjector14 implements ContextualBinding6 {
    public final AppComponent2 appComponent;
    /**
     * Used only to build the androidInjector registry.
     */
    public final AppComponent bindingProvider;

    /**
     * Injects the common fragment dependencies plus a second
     * view model factory and ImageUtil.
     */
    @Override
    public final void injectMembers(Object instance) {
        // A null target passes the cast and fails with NullPointerException at the first
        // assignment below.
        ViewImageFragment fragment = (ViewImageFragment) instance;
        fragment.androidInjector = this.bindingProvider.createRegistry();
        AppComponent2 container = this.appComponent;
        fragment.uiTunables = (PlatformFlags) container.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) container.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) container.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) container.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) container.pttChannelD1.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) container.pttQueueN1.get();
        fragment.viewStateManager = (AppViewStateManager) container.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) container.userStoreK0.get();
        fragment.callManagerUseCase = (CallManager) container.audioZ0.get();
        fragment.flagStates = (FlagStates) container.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) container.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) container.refreshPresenceUseCase.get();
        // eschatFactory reads viewModelMapW2, the same provider as viewModelFactory above; whether
        // both fields hold one object depends on that provider.
        fragment.eschatFactory = (ViewModelProvider.Factory) container.viewModelMapW2.get();
        // Assigned last, so a failure in any earlier get() leaves imageUtil unset.
        fragment.imageUtil = (ImageUtil) container.imageUtil.get();
    }

    /**
     * Both references are stored as given; a null one surfaces only when injectMembers uses it.
     */
    public ViewImageFragmentInjector14(AppComponent2 appComponent, AppComponent bindingProvider) {
        this.appComponent = appComponent;
        this.bindingProvider = bindingProvider;
    }
}
