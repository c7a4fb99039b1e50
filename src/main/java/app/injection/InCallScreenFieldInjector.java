/*
 * Fills an InCallScreenFragment's fields from the two objects kept by the constructor:
 * androidInjector comes from createMapFactory on the TabFragmentComponent, and each other field
 * comes from get() on an AppComponent2 provider.
 */
package app.injection;

import app.di.factory.ContextualBinding11;

import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFieldInjector implements ContextualBinding11 {

  public final TabFragmentComponent presenter;
  public final AppComponent2 appComponent;

  public InCallScreenFieldInjector(AppComponent2 appComponent, TabFragmentComponent presenter) {
    this.appComponent = appComponent;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-null object of another class fails this cast with ClassCastException before any field
    // is set.
    var f = (InCallScreenFragment) instance;
    f.androidInjector = presenter.createMapFactory();
    f.uiTunables = appComponent.networkClientG0.get();
    f.dialogFactory = appComponent.pttRouterK1.get();
    f.viewModelFactory = appComponent.viewModelMapW2.get();
    f.orientationManager = appComponent.pttRecordF1.get();
    f.appViewState = appComponent.pttChannelD1.get();
    f.callConfig = appComponent.userStoreK0.get();
    f.optionMenuController = appComponent.callViewOptionsMenu.get();
    f.navigator = appComponent.eschatNavigation.get();
    f.inCallScreenNav = appComponent.inCallNavigator.get();
    f.vpm = appComponent.viewPagerManager.get();
    f.channelListUseCase = appComponent.channelListUseCase.get();
    f.apwMng = appComponent.telephonyPttRouter.get();
    f.backPressUseCase = appComponent.flagStates.get();
    // userStoreK0 feeds both callConfig and commonUseCase through separate get() calls; whether
    // both fields get one instance depends on that provider.
    f.commonUseCase = appComponent.userStoreK0.get();
  }
}
