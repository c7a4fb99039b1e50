/*
 * Fills a SplashFragment through injectMembers, the entry point here, rather than inject. The
 * android injector map comes from a PttActivityInjector through createInjectorMap, and the other
 * fields come from providers on the AppComponent2. Both references are final and set in the
 * constructor, so one instance can inject many fragments, asking each provider again per call.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;

public final class SplashInjector3 implements ContextualBinding2 {

    @Override
    public void injectMembers(Object o) {
        // An argument that is not a SplashFragment fails here with a ClassCastException. A null
        // argument fails at the first field write.
        SplashFragment fragment = (SplashFragment) o;
        fragment.androidInjector = this.scopeProvider.createInjectorMap();
        fragment.uiTunables = this.component.networkClientG0.get();
        fragment.dialogFactory = this.component.pttRouterK1.get();
        fragment.viewModelFactory = this.component.viewModelMapW2.get();
        fragment.orientationManager = this.component.pttRecordF1.get();
        fragment.appViewState = this.component.pttChannelD1.get();
        fragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        // pttChannel is read a second time for viewStateManager; whether both fields
        // share an instance depends on that provider's scope.
        fragment.viewStateManager = this.component.pttChannelD1.get();
        fragment.commonUseCase = this.component.userStoreK0.get();
        fragment.callManagerUseCase = this.component.audioZ0.get();
        fragment.flagStates = this.component.flagStates.get();
        fragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        ESChatNavigation eSChatNavigation = this.component.eschatNavigation.get();
        return;
    }
    public final AppComponent2 component;
    public final PttActivityInjector scopeProvider;
    public SplashInjector3(AppComponent2 component,PttActivityInjector scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
