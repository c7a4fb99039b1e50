/*
 * Works like TabFragmentInjector8 with a shorter list: the constructor keeps an AppComponent2 and
 * creates eight SecondaryServiceProviderFactory objects from this injector, and inject casts its
 * argument to TabFragment before calling createFactoryMap. createFactoryMap passes 43
 * class-and-injector pairs to a new g_2, exactly the first 43 of TabFragmentInjector8's list in
 * the same order, without the dpad fragments and handler entries that class adds.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

public final class TabFragmentInjectorAlt implements ContextualBinding4 {
  /**
   * Initialized before the constructor body runs, so it is non-null when handed to each
   * SecondaryServiceProviderFactory.
   */
  public final TabFragmentInjectorAlt self = this;

  /**
   * Read afresh on every createFactoryMap call for the value side of each entry.
   */
  public final AppComponent2 component;

  public TabFragmentInjectorAlt(AppComponent2 component) {
    this.component = component;

      // One SecondaryServiceProviderFactory per index 0 to 7, each given this injector as its
      // first argument.
      new SecondaryServiceProviderFactory(self,  0);
      new SecondaryServiceProviderFactory(self,  1);
      new SecondaryServiceProviderFactory(self,  2);
      new SecondaryServiceProviderFactory(self,  3);
      new SecondaryServiceProviderFactory(self,  4);
      new SecondaryServiceProviderFactory(self,  5);
      new SecondaryServiceProviderFactory(self,  6);
      new SecondaryServiceProviderFactory(self,  7);
  }

  @Override
  public void inject(Object instance) {
    // A non-TabFragment argument throws ClassCastException here, before any entry is passed to
    // g_2.
    TabFragment tabFragment = (TabFragment) instance;
    createFactoryMap();
    throw null;
  }
  /**
   * Each call starts from an empty g_2 and makes 43 b calls, one per class literal, with the
   * matching component field as the second argument.
   */
  public final com.bumptech.glide.i_2 createFactoryMap() {
    // Local to this call; no entry survives into the next call.
    com.google.common.collect.g_2 factoryMap = new com.google.common.collect.g_2();
    // Twenty non-dpad entries, PttActivity2 through ExtrasScreen, open the list.
    factoryMap.b(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
    factoryMap.b(app.home.HomeScreen.class, component.homeScreenInjector);
    factoryMap.b(app.status.StatusScreen.class, component.statusScreenInjector);
    factoryMap.b(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
    factoryMap.b(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
    factoryMap.b(app.details.DetailsScreen.class, component.detailsScreenInjector);
    factoryMap.b(app.base3.BaseController.class, component.baseControllerInjector);
    factoryMap.b(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
    factoryMap.b(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
    factoryMap.b(PttActivity.class, component.pttActivityInjector);
    factoryMap.b(app.base5.ServiceBase.class, component.serviceBaseInjector);
    factoryMap.b(base2.BaseActivity.class, component.base2ActivityInjector);
    factoryMap.b(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
    factoryMap.b(app.base6.BaseScreen.class, component.baseScreenInjector);
    factoryMap.b(app.base.BaseFragment2.class, component.baseFragment2Injector);
    factoryMap.b(app.lists.ListsScreen.class, component.listsScreenInjector);
    factoryMap.b(app.history.HistoryScreen.class, component.historyScreenInjector);
    factoryMap.b(app.media.MediaScreen.class, component.mediaScreenInjector);
    factoryMap.b(ui.base.BaseScreen.class, component.uiBaseScreenInjector);
    factoryMap.b(app.extras.ExtrasScreen.class, component.extrasScreenInjector);
    // The Map fragments sit between the two blocks, at the same positions as in
    // TabFragmentInjector8.
    factoryMap.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
    factoryMap.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
    factoryMap.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
    // Twenty dpad entries, DpadPttActivity2 through DpadExtrasScreen; keys such as the DpadBase
    // classes from app.dpad3, app.dpad4, app.dpad6 and app.ralrenor are distinct because their
    // packages differ.
    factoryMap.b(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
    factoryMap.b(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
    factoryMap.b(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
    factoryMap.b(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
    factoryMap.b(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
    factoryMap.b(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
    factoryMap.b(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
    factoryMap.b(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
    factoryMap.b(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
    factoryMap.b(DpadPttActivity.class, component.dpadPttActivityInjector);
    factoryMap.b(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
    factoryMap.b(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
    factoryMap.b(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
    factoryMap.b(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
    factoryMap.b(app.dpadbase.DpadBaseFragment.class, component.dpadBaseFragmentInjector);
    factoryMap.b(app.ralrenor.DpadBase.class, component.ralreNorBaseInjector);
    factoryMap.b(app.dpadhistory.DpadHistoryScreen.class, component.dpadHistoryScreenInjector);
    factoryMap.b(app.dpadmedia.DpadMediaScreen.class, component.dpadMediaScreenInjector);
    factoryMap.b(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
    // Final entry; TabFragmentInjector8 continues past this point with its dpad fragment entries.
    factoryMap.b(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
    throw null;
  }
}
