/*
 * Fills an OauthFragment. a() casts its argument, takes androidInjector from the
 * PttActivityInjector's createInjectorMap(), then sets the shared view fields and the use cases
 * from providers on AppComponent2, with useCase drawn from userSession.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector13 implements ContextualBinding25 {
    public final AppComponent2 component;
    public final PttActivityInjector dependency;
    public OauthFragmentInjector13(AppComponent2 rooted, PttActivityInjector sibling) { this.component = rooted; this.dependency = sibling; }
    @Override
    public void a(Object obj) {
        OauthFragment target = (OauthFragment) obj;
        // The first assignment, so if createInjectorMap() throws, no field of the fragment is set.
        target.androidInjector = dependency.createInjectorMap();
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
        target.permissionQueueUseCase = component.pttQueueN1.get();
        // Reads the same pttChannelD1 provider already used for appViewState above.
        target.viewStateManager = component.pttChannelD1.get();
        target.commonUseCase = component.userStoreK0.get();
        target.callManagerUseCase = component.audioZ0.get();
        target.flagStates = component.flagStates.get();
        target.pttViewModelUseCase = component.pttViewModelUseCase.get();
        target.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        // useCase is assigned before the networkUseCase lookup below, so that lookup never runs if
        // this get() throws
        target.useCase = component.userSession.get();
        // resolved for its side effects only, the result is not stored
        component.networkUseCase.get();
    }
}
