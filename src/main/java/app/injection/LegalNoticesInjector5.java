/*
 * Fills a LegalNoticesFragment's androidInjector from the ActivityInjectorComponent's
 * createInjectorMap and its other fields from AppComponent2 providers. Both sources are set once
 * in the constructor, and each bind call reads every provider again through get().
 */
package app.injection;

import app.di.factory.ContextualBinding22;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesInjector5 implements ContextualBinding22 {
  public LegalNoticesInjector5(AppComponent2 owner, ActivityInjectorComponent source) {
    this.owner = owner;
    this.source = source;
  }

  @Override
  public final void bind(Object instance) {
    LegalNoticesFragment barg = (LegalNoticesFragment) instance;
    // This value is taken from source rather than from owner.
    barg.androidInjector = source.createInjectorMap();
    AppComponent2 owner = this.owner;
    barg.uiTunables = owner.networkClientG0.get();
    barg.dialogFactory = owner.pttRouterK1.get();
    barg.viewModelFactory = owner.viewModelMapW2.get();
    barg.orientationManager = owner.pttRecordF1.get();
    barg.appViewState = owner.pttChannelD1.get();
    barg.permissionQueueUseCase = owner.pttQueueN1.get();
    // pttChannelD1 is read a second time here, so whether viewStateManager and appViewState share
    // one object depends on that provider.
    barg.viewStateManager = owner.pttChannelD1.get();
    barg.commonUseCase = owner.userStoreK0.get();
    barg.flagStates = owner.flagStates.get();
    barg.callManagerUseCase = owner.audioZ0.get();
    barg.pttViewModelUseCase = owner.pttViewModelUseCase.get();
    barg.refreshPresenceUseCase = owner.refreshPresenceUseCase.get();
  }

  public final AppComponent2 owner;

  public final ActivityInjectorComponent source;
}
