/*
 * Fills a PlayBackFragment's fields in place: androidInjector comes from activityComponent, and
 * everything else from get() calls on appComponent providers, whose results need no casts here.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjector2 implements ContextualBinding0 {
  public final AppComponent2 appComponent;
  public final AppSubcomponent activityComponent;

  public PlayBackFragmentInjector2(AppComponent2 appComponent, AppSubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object target) {
    PlayBackFragment fragment = (PlayBackFragment) target;
    // Stored first; a null target passes the cast and fails when this assignment is made, after
    // buildFragmentInjectorMap has already run.
    fragment.androidInjector = activityComponent.buildFragmentInjectorMap();
    AppComponent2 component = appComponent;
    // A failing get() leaves the fields above it set and the rest untouched.
    fragment.uiTunables = component.networkClientG0.get();
    fragment.dialogFactory = component.pttRouterK1.get();
    fragment.viewModelFactory = component.viewModelMapW2.get();
    fragment.orientationManager = component.pttRecordF1.get();
    fragment.appViewState = component.pttChannelD1.get();
    fragment.commonUseCase = component.userStoreK0.get();
    // the value is not used
    app.state.CallManager callManagerUseCase = component.audioZ0.get();
    fragment.apwMng = component.telephonyPttRouter.get();
  }
}
