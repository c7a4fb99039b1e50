/*
 * Fills an OauthFragment's fields. The android injector comes from the AppComponent's
 * createRegistry. Every other field comes from an AppComponent2 provider, each read through get()
 * in the order written.
 */
package app.injection;

import app.di.factory.ContextualBinding25;

import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentAltInjector2 implements ContextualBinding25 {

  public final AppComponent factory;
  public final AppComponent2 component;

  public OauthFragmentAltInjector2(AppComponent2 component, AppComponent factory) {
    this.component = component;
    this.factory = factory;
  }

  @Override
  public final void injectMembers(Object o) {
    OauthFragment instance = (OauthFragment) o;
    instance.androidInjector = factory.createRegistry();
    instance.uiTunables = component.networkClientG0.get();
    instance.dialogFactory = component.pttRouterK1.get();
    instance.viewModelFactory = component.viewModelMapW2.get();
    instance.orientationManager = component.pttRecordF1.get();
    instance.appViewState = component.pttChannelD1.get();
    instance.permissionQueueUseCase = component.pttQueueN1.get();
    // appViewState and viewStateManager both come from pttChannelD1 through separate get() calls.
    // The two fields hold the same object only if that provider hands out a single instance.
    instance.viewStateManager = component.pttChannelD1.get();
    instance.commonUseCase = component.userStoreK0.get();
    instance.callManagerUseCase = component.audioZ0.get();
    instance.flagStates = component.flagStates.get();
    instance.pttViewModelUseCase = component.pttViewModelUseCase.get();
    instance.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
    instance.useCase = component.userSession.get();
    // Nothing stores this get() result. Only the provider call itself remains, and it runs last,
    // after every field has been set.
    component.networkUseCase.get();
  }
}
