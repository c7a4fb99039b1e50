/*
 * Handles TabFragment injection when TabFragmentInjectorFactory chooses index 12. The constructor
 * stores the app component and builds ModuleFactoryProvider objects for indices 0 through 7.
 * inject casts to TabFragment and calls buildProviderMap, which reads 43 injector fields of the
 * component and pairs each with its class. TabFragmentAltInjector, chosen for index 25, has the
 * same shape but uses FactoryProvider.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import app.base.BaseFragment2;
import app.base2.BaseAppActivity;
import app.base3.BaseController;
import app.base4.AppBaseActivity;
import app.base5.ServiceBase;
import app.base6.BaseScreen;
import app.di.factory.ContextualBinding4;
import app.dpad2.DpadActivityBase;
import base.EpttBaseComponent;
import base2.BaseActivity;
import base3.BaseDpadHandler;
import base4.AbstractEpttBase;
import dpad.base.DpadBaseItem;

public final class TabFragmentInjector implements ContextualBinding4 {
  /**
   * Source of all 43 injector fields read in buildProviderMap; it is set once, in the constructor.
   */
  public final AppComponent2 component;

  /**
   * Always this instance, set by the constructor's first statement.
   */
  public final TabFragmentInjector self;

  /**
   * Needs only the app component; unlike GroupListFragmentInjector or
   * InCallScreenFragmentInjector, it takes no second component.
   */
  public TabFragmentInjector(AppComponent2 component) {
    this.self = this;
    this.component = component;
    // Both fields are already assigned here, so any ModuleFactoryProvider constructor that reads
    // them through this sees them set.
    new ModuleFactoryProvider(this, 0);
    new ModuleFactoryProvider(this, 1);
    new ModuleFactoryProvider(this, 2);
    new ModuleFactoryProvider(this, 3);
    new ModuleFactoryProvider(this, 4);
    new ModuleFactoryProvider(this, 5);
    new ModuleFactoryProvider(this, 6);
    new ModuleFactoryProvider(this, 7);
  }

  @Override
  public void inject(Object instance) {
    // A non-TabFragment argument fails at this cast, before buildProviderMap touches the
    // component.
    TabFragment fragment = (TabFragment) instance;
    buildProviderMap();
    throw null;
  }

  /**
   * Each b call pairs a class literal with the component field named after it, for example
   * PttActivity2.class with pttActivity2Injector, and passes the field's current value. Nothing is
   * kept between calls, so every call builds a fresh i_2 from builder.a() and an empty
   * ImmutableMap.
   */
  public com.bumptech.glide.i_2 buildProviderMap() {
    com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
    // Pairs from here through MapConfigurationFragment, 23 in all, cover the non-dpad classes.
    builder.b(PttActivity2.class, this.component.pttActivity2Injector);
    builder.b(app.home.HomeScreen.class, this.component.homeScreenInjector);
    builder.b(app.status.StatusScreen.class, this.component.statusScreenInjector);
    builder.b(BaseAppActivity.class, this.component.baseAppActivityInjector);
    builder.b(app.alerts.AlertsScreen.class, this.component.alertsScreenInjector);
    builder.b(app.details.DetailsScreen.class, this.component.detailsScreenInjector);
    builder.b(BaseController.class, this.component.baseControllerInjector);
    builder.b(AppBaseActivity.class, this.component.appBaseActivityInjector);
    builder.b(EpttBaseComponent.class, this.component.epttBaseComponentInjector);
    builder.b(PttActivity.class, this.component.pttActivityInjector);
    builder.b(ServiceBase.class, this.component.serviceBaseInjector);
    builder.b(BaseActivity.class, this.component.base2ActivityInjector);
    builder.b(AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
    builder.b(BaseScreen.class, this.component.baseScreenInjector);
    builder.b(BaseFragment2.class, this.component.baseFragment2Injector);
    builder.b(app.lists.ListsScreen.class, this.component.listsScreenInjector);
    builder.b(app.history.HistoryScreen.class, this.component.historyScreenInjector);
    builder.b(app.media.MediaScreen.class, this.component.mediaScreenInjector);
    // Written fully qualified because the simple name BaseScreen already refers to the imported
    // app.base6.BaseScreen.
    builder.b(ui.base.BaseScreen.class, this.component.uiBaseScreenInjector);
    builder.b(app.extras.ExtrasScreen.class, this.component.extrasScreenInjector);
    builder.b(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
    builder.b(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
    builder.b(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
    // The last 20 pairs cover the dpad classes; several of them mirror a screen above, for example
    // DpadHistoryScreen and HistoryScreen.
    builder.b(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
    builder.b(app.dpadhome.DpadHomeScreen.class, this.component.dpadHomeScreenInjector);
    builder.b(app.dpadstatus.DpadStatusScreen.class, this.component.dpadStatusScreenInjector);
    builder.b(app.dpadbase2.DpadBaseAppActivity.class, this.component.dpadBaseAppActivityInjector);
    builder.b(app.dpadalerts.DpadAlertsScreen.class, this.component.dpadAlertsScreenInjector);
    builder.b(app.dpaddetails.DpadDetailsScreen.class, this.component.dpadDetailsScreenInjector);
    builder.b(DpadActivityBase.class, this.component.dpadActivityBaseInjector);
    builder.b(app.dpadbase4.DpadAppBaseActivity.class, this.component.dpadAppBaseActivityInjector);
    // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each declare a DpadBase, hence the
    // package-qualified literals.
    builder.b(app.dpad3.DpadBase.class, this.component.dpad3BaseInjector);
    builder.b(DpadPttActivity.class, this.component.dpadPttActivityInjector);
    builder.b(app.dpad4.DpadBase.class, this.component.dpad4BaseInjector);
    builder.b(BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
    builder.b(DpadBaseItem.class, this.component.dpadBaseItemInjector);
    builder.b(app.dpad6.DpadBase.class, this.component.dpad6BaseInjector);
    builder.b(app.dpadbase.DpadBaseFragment.class, this.component.dpadBaseFragmentInjector);
    builder.b(app.ralrenor.DpadBase.class, this.component.ralreNorBaseInjector);
    builder.b(app.dpadhistory.DpadHistoryScreen.class, this.component.dpadHistoryScreenInjector);
    builder.b(app.dpadmedia.DpadMediaScreen.class, this.component.dpadMediaScreenInjector);
    builder.b(ui.dpadbase.DpadBaseScreen.class, this.component.dpadUiBaseScreenInjector);
    builder.b(app.dpadextras.DpadExtrasScreen.class, this.component.dpadExtrasScreenInjector);
    // Apart from what is added through builder, i_2 receives only this empty ImmutableMap.
    return new com.bumptech.glide.i_2(builder.a(), ImmutableMap.of());
  }
}
