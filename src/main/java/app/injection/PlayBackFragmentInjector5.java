/*
 * Fills a PlayBackFragment from two sources: androidInjector comes from createInjectorMap on the
 * ActivityInjectorComponent given at construction, and each other field from a provider on the
 * AppComponent2. The constructor only stores both references.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import app.state.CallManager;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjector5 implements ContextualBinding0 {
  public final ActivityInjectorComponent provider;

  public final AppComponent2 component;

  public PlayBackFragmentInjector5(AppComponent2 component, ActivityInjectorComponent provider) {

    this.component = component;
    this.provider = provider;
  }

  /**
   * Writes fields in order, so an exception from any provider leaves the earlier ones already set;
   * each call asks the providers again.
   */
  @Override
  public void injectMembers(Object target) {
    ((PlayBackFragment) target).androidInjector = provider.createInjectorMap();
    ((PlayBackFragment) target).uiTunables = component.networkClientG0.get();
    ((PlayBackFragment) target).dialogFactory = component.pttRouterK1.get();
    ((PlayBackFragment) target).viewModelFactory = component.viewModelMapW2.get();
    ((PlayBackFragment) target).orientationManager = component.pttRecordF1.get();
    ((PlayBackFragment) target).appViewState = component.pttChannelD1.get();
    ((PlayBackFragment) target).commonUseCase = component.userStoreK0.get();
    // Resolved from the provider but not stored on the fragment.
    CallManager callManager = component.audioZ0.get();
    ((PlayBackFragment) target).apwMng = component.telephonyPttRouter.get();
  }
}
