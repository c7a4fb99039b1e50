/*
 * Fills an AddContactToGroupFragment's fields from providers held by an AppComponent2, plus an
 * injector map built by a PttActivityInjector. Both sources are fixed at construction, and each
 * bind call reads them again through get().
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import app.state.CallManager;
import app.state.ListenerRegistry;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupInjector4 implements ContextualBinding15 {
  public AddContactToGroupInjector4(AppComponent2 owner, PttActivityInjector source) {
    this.owner = owner;
    this.source = source;
  }

  @Override
  public final void bind(Object instance) {
    AddContactToGroupFragment barg = (AddContactToGroupFragment) instance;
    // androidInjector comes from the activity-level source, not from owner.
    barg.androidInjector = source.createInjectorMap();
    AppComponent2 owner = this.owner;
    barg.uiTunables = owner.networkClientG0.get();
    barg.dialogFactory = owner.pttRouterK1.get();
    barg.viewModelFactory = owner.viewModelMapW2.get();
    barg.orientationManager = owner.pttRecordF1.get();
    barg.appViewState = owner.pttChannelD1.get();
    ListenerRegistry listenerRegistry = owner.listenerRegistry.get();
    barg.commonUseCase = owner.userStoreK0.get();
    // The flagStates provider's value is cast to FlagStates, so a provider that yields any other
    // type throws ClassCastException here.
    barg.backPressUseCase = (app.state.FlagStates) owner.flagStates.get();
    barg.pttVmUseCaseImpl = owner.pttViewModelUseCase.get();
  }

  public final AppComponent2 owner;

  public final PttActivityInjector source;
}
