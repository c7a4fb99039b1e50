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
import app.base7.AppBase1;
import app.base8.AppBase2;
import app.base9.AppBase3;
import app.base10.AppBase4;
import app.base11.AppBase5;
import app.base12.AppBase6;
import app.base13.AppBase7;
import app.base14.AppBase8;
import app.base15.AppBase9;
import app.base16.AppBase10;
import app.base17.AppBase11;
import app.base18.AppBase12;
import app.base19.AppBase13;
import app.base20.AppBase14;
import app.base21.AppBase15;
import app.base22.BaseScreen1;
import app.di.factory.ContextualBinding4;
import app.dpad2.DpadActivityBase;
import app.dpad5.DpadBase3;
import app.dpad7.DpadBase4;
import app.dpad8.DpadBase5;
import app.dpad9.DpadBase6;
import app.dpad10.DpadBase11;
import app.dpad11.DpadBase12;
import app.dpad12.DpadBase13;
import app.dpad13.DpadBase14;
import base.EpttBaseComponent;
import base2.BaseActivity;
import base3.BaseDpadHandler;
import base4.AbstractEpttBase;
import dpad.base.DpadBaseItem;

/**
 * Tab-level injector that maps each registered activity, fragment and base class to its injector
 * provider on AppComponent2, using FactoryProvider instances.
 */
public final class TabFragmentAltInjector implements ContextualBinding4 {
  public final AppComponent2 component;

  public final TabFragmentAltInjector self;

  public TabFragmentAltInjector(AppComponent2 component) {
    // Both fields are assigned before the providers below receive this, so any provider reading
    // them sees them set.
    this.self = this;
    this.component = component;
    // Eight FactoryProvider objects, with indexes 0 through 7, are constructed with this injector
    // as owner.
    new FactoryProvider(this, 0);
    new FactoryProvider(this, 1);
    new FactoryProvider(this, 2);
    new FactoryProvider(this, 3);
    new FactoryProvider(this, 4);
    new FactoryProvider(this, 5);
    new FactoryProvider(this, 6);
    new FactoryProvider(this, 7);
  }

  @Override
  public void inject(Object instance) {
    TabFragment fragment = (TabFragment) instance;
    // The provider map is rebuilt on every inject call, and nothing is cached between calls.
    buildProviderMap();
    throw null;
  }

  public com.bumptech.glide.i_2 buildProviderMap() {
    // Keys are class literals, each paired with the AppComponent2 field for that class. Adding a
    // base class needs both a field on the component and a line here.
    com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
    // This list of 43 pairs matches TabFragmentInjector.buildProviderMap entry for entry, so both
    // must change together.
    builder.b(PttActivity2.class, this.component.pttActivity2Injector);
    builder.b(AppBase1.class, this.component.activityInjectorF);
    builder.b(AppBase2.class, this.component.fragmentInjectorG);
    builder.b(BaseAppActivity.class, this.component.baseAppActivityInjector);
    builder.b(AppBase3.class, this.component.fragmentInjectorI);
    builder.b(AppBase4.class, this.component.dialogInjectorJ);
    builder.b(BaseController.class, this.component.baseControllerInjector);
    builder.b(AppBaseActivity.class, this.component.appBaseActivityInjector);
    builder.b(EpttBaseComponent.class, this.component.epttBaseComponentInjector);
    builder.b(PttActivity.class, this.component.pttActivityInjector);
    builder.b(ServiceBase.class, this.component.serviceBaseInjector);
    builder.b(BaseActivity.class, this.component.baseActivityInjector);
    builder.b(AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
    builder.b(BaseScreen.class, this.component.baseScreenInjector);
    builder.b(BaseFragment2.class, this.component.baseFragment2Injector);
    builder.b(AppBase5.class, this.component.appBase5Injector);
    builder.b(AppBase6.class, this.component.appBase6Injector);
    builder.b(AppBase7.class, this.component.appBase7Injector);
    builder.b(BaseScreen1.class, this.component.baseScreenUiInjector);
    builder.b(AppBase8.class, this.component.appBase8Injector);
    builder.b(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
    builder.b(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
    builder.b(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
    builder.b(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
    builder.b(DpadBase3.class, this.component.dpadBase3Injector);
    builder.b(DpadBase4.class, this.component.dpadBase4Injector);
    builder.b(DpadBase5.class, this.component.dpadBase5Injector);
    builder.b(AppBase9.class, this.component.appBase9Injector);
    builder.b(AppBase10.class, this.component.appBase10Injector);
    builder.b(DpadActivityBase.class, this.component.dpadActivityBaseInjector);
    builder.b(DpadBase6.class, this.component.dpadBase6Injector);
    builder.b(DpadBase11.class, this.component.dpadBaseInjector);
    builder.b(DpadPttActivity.class, this.component.dpadPttActivityInjector);
    builder.b(DpadBase12.class, this.component.dpadBase2Injector);
    builder.b(BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
    builder.b(DpadBaseItem.class, this.component.dpadBaseItemInjector);
    builder.b(DpadBase13.class, this.component.dpadBase7Injector);
    builder.b(AppBase11.class, this.component.appBase11Injector);
    builder.b(DpadBase14.class, this.component.dpadBaseExtInjector);
    builder.b(AppBase12.class, this.component.appBase12Injector);
    builder.b(AppBase13.class, this.component.appBase13Injector);
    builder.b(AppBase14.class, this.component.appBase14Injector);
    builder.b(AppBase15.class, this.component.appBase15Injector);
    throw null;
  }
}
