/*
 * Works like TabFragmentInjector14 with a smaller map. The constructor stores AppComponent2 and a
 * self-reference, then creates eight ServiceProviderAlt objects, each given this injector.
 * injectMembers casts its argument to TabFragment before calling createMapFactory.
 * createMapFactory puts 43 class-to-field entries into a Guava ImmutableMap builder, with the same
 * keys, values and order as the first 43 of TabFragmentInjector14's map.
 */
package app.injection;

import app.di.factory.ContextualBinding4;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

public final class TabFragmentMapInjector3 implements ContextualBinding4 {

  public final AppComponent2 appComponent;
  /**
   * Refers to this same object; it is final and set first in the constructor.
   */
  public final TabFragmentMapInjector3 self;

  public TabFragmentMapInjector3(AppComponent2 AppComponent2) {
    // Both fields are set before this is passed to the ServiceProviderAlt constructors below.
    self = this;
    this.appComponent = AppComponent2;

    // Each ServiceProviderAlt receives this injector and one index from 0 to 7, so the eight
    // objects differ only by index.
    new ServiceProviderAlt(this, 0);
    new ServiceProviderAlt(this, 1);
    new ServiceProviderAlt(this, 2);
    new ServiceProviderAlt(this, 3);
    new ServiceProviderAlt(this, 4);
    new ServiceProviderAlt(this, 5);
    new ServiceProviderAlt(this, 6);
    new ServiceProviderAlt(this, 7);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-null object of another class fails this cast with ClassCastException before the map is
    // started.
    var f = (TabFragment) instance;
    createMapFactory();
    throw null;
  }

  public com.bumptech.glide.i_2 createMapFactory() {
    // 108 is only an initial capacity. The 43 entries below leave the builder partly empty, which
    // costs memory but changes nothing else.
    var map = ImmutableMap.builderWithExpectedSize(108);
    // put throws NullPointerException on a null value, so each appComponent field used here must
    // be set before this method runs.
    map.put(PttActivity2.class, appComponent.pttActivity2Injector);
    map.put(app.home.HomeScreen.class, appComponent.homeScreenInjector);
    map.put(app.status.StatusScreen.class, appComponent.statusScreenInjector);
    map.put(app.base2.BaseAppActivity.class, appComponent.baseAppActivityInjector);
    map.put(app.alerts.AlertsScreen.class, appComponent.alertsScreenInjector);
    map.put(app.details.DetailsScreen.class, appComponent.detailsScreenInjector);
    map.put(app.base3.BaseController.class, appComponent.baseControllerInjector);
    map.put(app.base4.AppBaseActivity.class, appComponent.appBaseActivityInjector);
    map.put(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector);
    map.put(PttActivity.class, appComponent.pttActivityInjector);
    map.put(app.base5.ServiceBase.class, appComponent.serviceBaseInjector);
    map.put(base2.BaseActivity.class, appComponent.base2ActivityInjector);
    map.put(base4.AbstractEpttBase.class, appComponent.abstractEpttBaseInjector);
    map.put(app.base6.BaseScreen.class, appComponent.baseScreenInjector);
    map.put(app.base.BaseFragment2.class, appComponent.baseFragment2Injector);
    map.put(app.lists.ListsScreen.class, appComponent.listsScreenInjector);
    map.put(app.history.HistoryScreen.class, appComponent.historyScreenInjector);
    map.put(app.media.MediaScreen.class, appComponent.mediaScreenInjector);
    map.put(ui.base.BaseScreen.class, appComponent.uiBaseScreenInjector);
    map.put(app.extras.ExtrasScreen.class, appComponent.extrasScreenInjector);
    map.put(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector);
    map.put(MapContextsFragment.class, appComponent.mapContextsFragmentInjector);
    map.put(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector);
    map.put(DpadPttActivity2.class, appComponent.dpadPttActivity2Injector);
    map.put(app.dpadhome.DpadHomeScreen.class, appComponent.dpadHomeScreenInjector);
    map.put(app.dpadstatus.DpadStatusScreen.class, appComponent.dpadStatusScreenInjector);
    map.put(app.dpadbase2.DpadBaseAppActivity.class, appComponent.dpadBaseAppActivityInjector);
    map.put(app.dpadalerts.DpadAlertsScreen.class, appComponent.dpadAlertsScreenInjector);
    map.put(app.dpaddetails.DpadDetailsScreen.class, appComponent.dpadDetailsScreenInjector);
    map.put(app.dpad2.DpadActivityBase.class, appComponent.dpadActivityBaseInjector);
    map.put(app.dpadbase4.DpadAppBaseActivity.class, appComponent.dpadAppBaseActivityInjector);
    // Four different DpadBase classes, from app.dpad3, app.dpad4, app.dpad6 and app.ralrenor, are
    // named in full so they stay distinct keys. A repeated key would make the builder fail when
    // the map is built.
    map.put(app.dpad3.DpadBase.class, appComponent.dpad3BaseInjector);
    map.put(DpadPttActivity.class, appComponent.dpadPttActivityInjector);
    map.put(app.dpad4.DpadBase.class, appComponent.dpad4BaseInjector);
    map.put(base3.BaseDpadHandler.class, appComponent.baseDpadHandlerInjector);
    map.put(dpad.base.DpadBaseItem.class, appComponent.dpadBaseItemInjector);
    map.put(app.dpad6.DpadBase.class, appComponent.dpad6BaseInjector);
    map.put(app.dpadbase.DpadBaseFragment.class, appComponent.dpadBaseFragmentInjector);
    map.put(app.ralrenor.DpadBase.class, appComponent.ralreNorBaseInjector);
    map.put(app.dpadhistory.DpadHistoryScreen.class, appComponent.dpadHistoryScreenInjector);
    map.put(app.dpadmedia.DpadMediaScreen.class, appComponent.dpadMediaScreenInjector);
    map.put(ui.dpadbase.DpadBaseScreen.class, appComponent.dpadUiBaseScreenInjector);
    // This is the last of the 43 entries; the Dpad fragment entries that TabFragmentInjector14
    // adds after this key do not appear here.
    map.put(app.dpadextras.DpadExtrasScreen.class, appComponent.dpadExtrasScreenInjector);
    throw null;
  }
}
