/*
 * Fills a SplashFragment's injected fields. The injector map is built from the
 * ActivityInjectorComponent, and the remaining values are read from AppComponent2 providers in a
 * fixed order.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;

public final class SplashFragmentMembersInjector implements ContextualBinding2 {
    public final AppComponent2 component;
    public final ActivityInjectorComponent dependency;

    public SplashFragmentMembersInjector(AppComponent2 appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent;
        this.dependency = activityInjectorComponent;
    }

    @Override
    public final void inject(Object target) {
        SplashFragment fragment = (SplashFragment) target;
        // A new map is built on each inject call; if this throws, the fragment gets no fields.
        fragment.androidInjector = this.dependency.createInjectorMap();
        AppComponent2 appComponent2 = this.component;
        fragment.uiTunables = appComponent2.networkClientG0.get();
        fragment.dialogFactory = appComponent2.pttRouterK1.get();
        fragment.viewModelFactory = appComponent2.viewModelMapW2.get();
        fragment.orientationManager = appComponent2.pttRecordF1.get();
        fragment.appViewState = appComponent2.pttChannelD1.get();
        fragment.permissionQueueUseCase = appComponent2.pttQueueN1.get();
        // appViewState and viewStateManager both come from pttChannelD1 through two separate get()
        // calls, so whether they share one instance depends on that provider.
        fragment.viewStateManager = appComponent2.pttChannelD1.get();
        fragment.commonUseCase = appComponent2.userStoreK0.get();
        fragment.callManagerUseCase = appComponent2.audioZ0.get();
        fragment.flagStates = appComponent2.flagStates.get();
        fragment.pttViewModelUseCase = appComponent2.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = appComponent2.refreshPresenceUseCase.get();
        // Resolved but not stored on the fragment.
        ESChatNavigation navigation = appComponent2.eschatNavigation.get();
    }
}
