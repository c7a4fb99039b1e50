package app.injection;

import base4.AbstractEpttBase;
import app.base4.AppBaseActivity;
import baseactivity.BaseActivity;
import app.base2.BaseAppActivity;
import app.base6.BaseComponent;
import basecontroller.BaseController;
import basefragment2.BaseFragment2;
import basescreen.BaseScreen;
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
import dpadabstractepttbase.DpadAbstractEpttBase;
import dpadappbaseactivity.DpadAppBaseActivity;
import base3.BaseDpadHandler;
import dpadbaseappactivity.DpadBaseAppActivity;
import dpadbasecomponent.DpadBaseComponent;
import dpadbasecontroller.DpadBaseController;
import dpadbasefragment2.DpadBaseFragment2;
import dpadbasescreen.DpadBaseScreen;
import dpadepttbasecomponent.DpadEpttBaseComponent;
import dpadinjectedactivity.DpadInjectedActivity;
import dpadinjecteddialog.DpadInjectedDialog;
import dpadinjectedfragment.DpadInjectedFragment;
import dpadinjectedpage.DpadInjectedPage;
import dpadinjectedpanel.DpadInjectedPanel;
import dpadinjectedscreenfragment.DpadInjectedScreenFragment;
import dpadmainscreencontextfragment.DpadMainFragment;
import dpadpermissiondeniedcontextfragment.DpadPermissionDeniedContextFragment;
import dpadsplashcontextfragment.DpadSplashContextFragment;
import base.EpttBaseComponent;
import injectedactivity.InjectedActivity;
import injecteddialog.InjectedDialog;
import injectedfragment.InjectedFragment;
import injectedpage.InjectedPage;
import injectedpanel.InjectedPanel;
import injectedscreenfragment.InjectedScreenFragment;
import mainscreencontextfragment.MainScreenContextFragment;
import permissiondeniedcontextfragment.PermissionDeniedContextFragment;
import splashcontextfragment.SplashContextFragment;

/**
 * TabFragment injector with 43 map entries, all read from injector fields of the AppComponent2 it
 * was built with.
 */
public final class TabFragmentInjectorMapAltFactory implements ContextualBinding4 {

  public final TabFragmentInjectorMapAltFactory self;
  public final AppComponent2 parent;

  public TabFragmentInjectorMapAltFactory(AppComponent2 appComponent) {
    self = this;
    // parent is set before the SwitchingProviderAlt2 objects receive this, so any read of parent
    // from those constructors sees it assigned.
    this.parent = appComponent;
    new SwitchingProviderAlt2(this, 0);
    new SwitchingProviderAlt2(this, 1);
    new SwitchingProviderAlt2(this, 2);
    new SwitchingProviderAlt2(this, 3);
    new SwitchingProviderAlt2(this, 4);
    new SwitchingProviderAlt2(this, 5);
    new SwitchingProviderAlt2(this, 6);
    new SwitchingProviderAlt2(this, 7);
  }

  @Override
  public final void injectMembers(Object instance) {
    // Instances of any other type fail here with ClassCastException before the map is built; null
    // passes the cast.
    TabFragment fragment = (TabFragment) instance;
    // The map is rebuilt on each call, reading the parent's fields at that moment.
    buildComponentMap();
    throw null;
  }

  /**
   * Maps each component class to its injector, keyed by exact Class; a subclass lookup does not
   * match its superclass key.
   */
  public final com.bumptech.glide.i_2 buildComponentMap() {
    // 108 only presizes the builder; this method adds 43 entries.
    ImmutableMap.Builder newBuilderB = ImmutableMap.builderWithExpectedSize(108);
    // A null injector field makes put throw NullPointerException, so the parent must be fully
    // initialised. Each class must appear once, since ImmutableMap rejects duplicate keys when the
    // map is built.
    newBuilderB.put(PttActivity2.class, parent.pttActivity2Injector);
    newBuilderB.put(InjectedActivity.class, parent.injectedActivityInjector);
    newBuilderB.put(InjectedFragment.class, parent.injectedFragmentInjector);
    newBuilderB.put(BaseAppActivity.class, parent.baseAppActivityInjector);
    newBuilderB.put(InjectedScreenFragment.class, parent.injectedScreenFragmentInjector);
    newBuilderB.put(InjectedDialog.class, parent.injectedDialogInjector);
    newBuilderB.put(BaseController.class, parent.baseControllerInjector);
    newBuilderB.put(AppBaseActivity.class, parent.appBaseActivityInjector);
    newBuilderB.put(EpttBaseComponent.class, parent.epttBaseComponentInjector);
    newBuilderB.put(PttActivity.class, parent.pttActivityInjector);
    newBuilderB.put(BaseComponent.class, parent.baseComponentInjector);
    newBuilderB.put(BaseActivity.class, parent.baseActivityInjector);
    newBuilderB.put(AbstractEpttBase.class, parent.abstractEpttBaseInjector);
    newBuilderB.put(MainScreenContextFragment.class, parent.mainScreenContextFragmentInjector);
    newBuilderB.put(BaseFragment2.class, parent.baseFragment2Injector);
    newBuilderB.put(InjectedPage.class, parent.injectedPageInjector);
    newBuilderB.put(InjectedPanel.class, parent.injectedPanelInjector);
    newBuilderB.put(PermissionDeniedContextFragment.class, parent.permissionDeniedContextFragmentInjector);
    newBuilderB.put(BaseScreen.class, parent.baseScreenInjector);
    newBuilderB.put(SplashContextFragment.class, parent.splashContextFragmentInjector);
    newBuilderB.put(MapButtonsFragment.class, parent.mapButtonsFragmentInjector);
    newBuilderB.put(MapContextsFragment.class, parent.mapContextsFragmentInjector);
    newBuilderB.put(MapConfigurationFragment.class, parent.mapConfigurationFragmentInjector);
    newBuilderB.put(DpadPttActivity2.class, parent.dpadPttActivity2Injector);
    newBuilderB.put(DpadInjectedActivity.class, parent.dpadInjectedActivityInjector);
    newBuilderB.put(DpadInjectedFragment.class, parent.dpadInjectedFragmentInjector);
    newBuilderB.put(DpadBaseAppActivity.class, parent.dpadBaseAppActivityInjector);
    newBuilderB.put(DpadInjectedScreenFragment.class, parent.dpadInjectedScreenFragmentInjector);
    newBuilderB.put(DpadInjectedDialog.class, parent.dpadInjectedDialogInjector);
    newBuilderB.put(DpadBaseController.class, parent.dpadBaseControllerInjector);
    newBuilderB.put(DpadAppBaseActivity.class, parent.dpadAppBaseActivityInjector);
    newBuilderB.put(DpadEpttBaseComponent.class, parent.dpadEpttBaseComponentInjector);
    newBuilderB.put(DpadPttActivity.class, parent.dpadPttActivityInjector);
    newBuilderB.put(DpadBaseComponent.class, parent.dpadBaseComponentInjector);
    newBuilderB.put(BaseDpadHandler.class, parent.baseDpadHandlerInjector);
    newBuilderB.put(DpadAbstractEpttBase.class, parent.dpadAbstractEpttBaseInjector);
    newBuilderB.put(DpadMainFragment.class, parent.dpadMainFragmentInjector);
    newBuilderB.put(DpadBaseFragment2.class, parent.dpadBaseFragment2Injector);
    newBuilderB.put(DpadInjectedPage.class, parent.dpadInjectedPageInjector);
    newBuilderB.put(DpadInjectedPanel.class, parent.dpadInjectedPanelInjector);
    newBuilderB.put(DpadPermissionDeniedContextFragment.class, parent.dpadPermissionDeniedContextFragmentInjector);
    newBuilderB.put(DpadBaseScreen.class, parent.dpadBaseScreenInjector);
    newBuilderB.put(DpadSplashContextFragment.class, parent.dpadSplashContextFragmentInjector);
    throw null;
  }
}
