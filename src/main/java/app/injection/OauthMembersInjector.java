/*
 * Fills an OauthFragment's fields at inject time: the fragment injector map comes from the
 * AppSubcomponent given at construction and the remaining fields from providers on the shared
 * AppComponent2, each read through get() in a fixed order.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import app.state.NetworkUseCase;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthMembersInjector implements ContextualBinding25 {
    public final AppComponent2 component;
    public final AppSubcomponent provider;

    public OauthMembersInjector(AppComponent2 component, AppSubcomponent provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public void inject(Object instance) {
        OauthFragment target = (OauthFragment) instance;
        // Only this field uses the subcomponent; its buildFragmentInjectorMap is called afresh on
        // every inject.
        target.androidInjector = this.provider.buildFragmentInjectorMap();
        target.uiTunables = this.component.networkClientG0.get();
        target.dialogFactory = this.component.pttRouterK1.get();
        target.viewModelFactory = this.component.viewModelMapW2.get();
        target.orientationManager = this.component.pttRecordF1.get();
        target.appViewState = this.component.pttChannelD1.get();
        target.permissionQueueUseCase = this.component.pttQueueN1.get();
        // appViewState and viewStateManager both come from pttChannelD1, through two separate
        // get() calls.
        target.viewStateManager = this.component.pttChannelD1.get();
        target.commonUseCase = this.component.userStoreK0.get();
        target.callManagerUseCase = this.component.audioZ0.get();
        target.flagStates = this.component.flagStates.get();
        target.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        target.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        target.useCase = this.component.userSession.get();
        NetworkUseCase networkUseCase = this.component.networkUseCase.get();
    }
}
