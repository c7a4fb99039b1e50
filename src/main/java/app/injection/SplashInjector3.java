package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding2;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

/**
 * Fills a SplashFragment: injector map from the PttActivityInjector scope, other fields from the
 * app component.
 */
public final class SplashInjector3 implements ContextualBinding2 {

    @Override
    public void injectMembers(Object o) {
        // A wrong type throws ClassCastException here, before any field is written.
        SplashFragment fragment = (SplashFragment) o;
        fragment.androidInjector = this.scopeProvider.createInjectorMap();
        // Fields are set in order, so a provider that throws leaves the earlier ones set.
        fragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
        // pttChannel is read a second time for viewStateManager; whether both fields
        // share an instance depends on that provider's scope.
        fragment.viewStateManager = (AppViewStateManager) this.component.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        fragment.callManagerUseCase = (CallManager) this.component.audioZ0.get();
        fragment.flagStates = (FlagStates) this.component.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
        ESChatNavigation eSChatNavigation = (ESChatNavigation) this.component.eschatNavigation.get();
        return;
    }
    public final AppComponent2 component;
    public final PttActivityInjector scopeProvider;
    public SplashInjector3(AppComponent2 component,PttActivityInjector scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
