/*
 * Serves TabFragment by passing 79 class-and-injector pairs, the injectors read from fields of an
 * AppComponent2, to a new g_2. The constructor stores the component and then creates eight
 * ServiceProviderFactory5 objects from this injector, indexed 0 to 7. inject casts its argument to
 * TabFragment and calls createFactoryMap, which InCallScreenFragmentInjector9 also calls through
 * its parent field. Each createFactoryMap call starts a new g_2 and reads the component's fields
 * at that moment, so nothing carries over between calls.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

public final class TabFragmentInjector8 implements ContextualBinding4 {
  /**
   * Field initializers run before the constructor body, so self already refers to this object when
   * it is passed to the factories below.
   */
  public final TabFragmentInjector8 self = this;

  /**
   * Source of every value createFactoryMap supplies; its fields are read on each call, not
   * captured at construction.
   */
  public final AppComponent2 component;

  public TabFragmentInjector8(AppComponent2 component) {
    this.component = component;

      // Indices 0 through 7 are each used once, giving one ServiceProviderFactory5 per index, all
      // sharing this injector.
      new ServiceProviderFactory5(self,  0);
      new ServiceProviderFactory5(self,  1);
      new ServiceProviderFactory5(self,  2);
      new ServiceProviderFactory5(self,  3);
      new ServiceProviderFactory5(self,  4);
      new ServiceProviderFactory5(self,  5);
      new ServiceProviderFactory5(self,  6);
      new ServiceProviderFactory5(self,  7);
  }

  @Override
  public void inject(Object instance) {
    // An argument that is not a TabFragment throws ClassCastException before createFactoryMap
    // runs.
    TabFragment tabFragment = (TabFragment) instance;
    createFactoryMap();
    throw null;
  }
  /**
   * Starts from an empty g_2 and calls b once per entry, 79 times in all, each with a class
   * literal as first argument and the matching AppComponent2 field as second. The first 43 calls
   * match TabFragmentInjectorAlt.createFactoryMap entry for entry and in the same order; the last
   * 36 are made only here.
   */
  public final com.bumptech.glide.i_2 createFactoryMap() {
    // A new instance per call, so entries from an earlier call are never seen by a later one.
    com.google.common.collect.g_2 factoryMap = new com.google.common.collect.g_2();
    // The first twenty entries, PttActivity2 through ExtrasScreen, are the non-dpad screens and
    // bases.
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
    // The three Map fragments take this same position in both injectors' lists.
    factoryMap.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
    factoryMap.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
    factoryMap.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
    // Twenty dpad entries, DpadPttActivity2 through DpadExtrasScreen, finish the part shared with
    // TabFragmentInjectorAlt.
    factoryMap.b(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
    factoryMap.b(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
    factoryMap.b(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
    factoryMap.b(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
    factoryMap.b(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
    factoryMap.b(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
    factoryMap.b(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
    factoryMap.b(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
    // Several keys share a simple name, as app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each
    // give a DpadBase, but each key is a distinct class because the packages differ.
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
    factoryMap.b(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
    // From here on the entries exist only in this injector, starting with sixteen dpad fragments,
    // DpadContactFragment through DpadPermissionListFragment.
    factoryMap.b(DpadContactFragment.class, component.dpadContactFragmentInjector);
    factoryMap.b(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
    factoryMap.b(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
    factoryMap.b(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
    factoryMap.b(CalbeVoFragment.class, component.calbeVoFragmentInjector);
    factoryMap.b(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
    factoryMap.b(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
    factoryMap.b(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
    factoryMap.b(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
    factoryMap.b(DpadEmailSupport.class, component.dpadEmailSupportInjector);
    factoryMap.b(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
    // DpadSettingsFragment is keyed like the other dpad fragments; its value is whatever
    // component.dpadSettingsFragmentInjector holds when this method runs.
    factoryMap.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
    factoryMap.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
    factoryMap.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
    factoryMap.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
    factoryMap.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
    // DpadMoreScreen appears only in this injector, placed after the dpad fragments.
    factoryMap.b(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
    // The remaining nineteen entries follow the package order of the opening block from
    // app.home.HomeScreen onward, one class per package: app.home, app.status, app.base2 and so on
    // through app.extras.
    factoryMap.b(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
    factoryMap.b(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
    factoryMap.b(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
    factoryMap.b(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
    factoryMap.b(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
    factoryMap.b(app.base3.BaseHandler.class, component.baseHandlerInjector);
    factoryMap.b(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
    factoryMap.b(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
    // ViewHandlerActivity pairs with PttActivity, from the same package, in the opening block.
    factoryMap.b(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
    factoryMap.b(app.base5.ServiceCore.class, component.serviceCoreInjector);
    factoryMap.b(base2.BaseFragment2.class, component.base2Fragment2Injector);
    factoryMap.b(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
    factoryMap.b(app.base6.BaseComponent.class, component.baseComponentInjector);
    factoryMap.b(app.base.BaseActivity.class, component.baseActivityInjector);
    factoryMap.b(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
    factoryMap.b(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
    factoryMap.b(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
    factoryMap.b(ui.base.BaseController.class, component.uiBaseControllerInjector);
    // Last entry; its package app.extras matches the final key of the opening block, ExtrasScreen.
    factoryMap.b(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
    throw null;
  }
}
