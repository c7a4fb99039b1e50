/*
 * Fills an OauthFragment's injected fields in source order. androidInjector comes from the
 * ActivityInjectorComponent's createInjectorMap, and every other field comes from a provider on
 * component through its own get() call.
 */
package app.injection;

import com.milalia.eptt.android.fragment.OauthFragment;
import app.di.factory.ContextualBinding25;
import app.state.NetworkUseCase;

public final class OauthFragmentMembersInjector implements ContextualBinding25 {
    public final AppComponent2 component;
    public final ActivityInjectorComponent provider;

    public OauthFragmentMembersInjector(AppComponent2 component, ActivityInjectorComponent provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void injectFragment(Object instance) {
        OauthFragment instance2 = (OauthFragment) instance;
        // Unlike the map injector, this one takes its injector map from an
        // ActivityInjectorComponent rather than an AppSubcomponent.
        instance2.androidInjector = provider.createInjectorMap();
        instance2.uiTunables = component.networkClientG0.get();
        instance2.dialogFactory = component.pttRouterK1.get();
        instance2.viewModelFactory = component.viewModelMapW2.get();
        instance2.orientationManager = component.pttRecordF1.get();
        instance2.appViewState = component.pttChannelD1.get();
        instance2.permissionQueueUseCase = component.pttQueueN1.get();
        // Second read of pttChannelD1, so appViewState and viewStateManager come from the same
        // provider.
        instance2.viewStateManager = component.pttChannelD1.get();
        instance2.commonUseCase = component.userStoreK0.get();
        instance2.callManagerUseCase = component.audioZ0.get();
        instance2.flagStates = component.flagStates.get();
        instance2.pttViewModelUseCase = component.pttViewModelUseCase.get();
        instance2.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        // The only field this injector sets beyond the list it shares with
        // MapFragmentMembersInjector; it comes from the userSession provider.
        instance2.useCase = component.userSession.get();
        // Resolved from the component but not stored on the fragment.
        NetworkUseCase networkUseCase = component.networkUseCase.get();
    }
}
