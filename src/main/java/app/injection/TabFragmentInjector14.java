/*
 * Acts as the ContextualBinding4 for TabFragment and assembles a class-keyed map whose values are
 * fields of AppComponent2. The constructor stores the component and a self-reference, then creates
 * eight ServiceProvider3 objects, each given this injector. injectMembers casts the instance to
 * TabFragment and calls createMapFactory. createMapFactory puts 79 entries into a Guava
 * ImmutableMap builder, each pairing a class literal with one appComponent field.
 */
package app.injection;

import app.di.factory.ContextualBinding4;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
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

public final class TabFragmentInjector14 implements ContextualBinding4 {

  /**
   * Supplies every map value and is the only component this injector reads; it is set once in the
   * constructor.
   */
  public final AppComponent2 appComponent;
  /**
   * Always refers to this same object: it is final and assigned first in the constructor.
   */
  public final TabFragmentInjector14 self;

  public TabFragmentInjector14(AppComponent2 AppComponent2) {
    // Both final fields are assigned before this is handed to any ServiceProvider3, so each
    // provider receives an injector whose fields are already set.
    self = this;
    this.appComponent = AppComponent2;

    // Each ServiceProvider3 gets this injector and its own index, 0 through 7, which keeps the
    // eight instances distinct.
    new ServiceProvider3(this, 0);
    new ServiceProvider3(this, 1);
    new ServiceProvider3(this, 2);
    new ServiceProvider3(this, 3);
    new ServiceProvider3(this, 4);
    new ServiceProvider3(this, 5);
    new ServiceProvider3(this, 6);
    new ServiceProvider3(this, 7);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-null argument of another class fails this cast with ClassCastException before the map
    // is started.
    var f = (TabFragment) instance;
    createMapFactory();
    throw null;
  }

  public com.bumptech.glide.i_2 createMapFactory() {
    // The size is only a capacity hint. With 79 entries following, the builder has spare room;
    // more than 108 would still work but would make it grow.
    var map = ImmutableMap.builderWithExpectedSize(108);
    // ImmutableMap.Builder.put rejects a null key or value with NullPointerException, so every
    // appComponent field read below must already hold a value. The map keeps this insertion order
    // when iterated.
    map.put(PttActivity2.class, appComponent.pttActivity2Injector);
    map.put(app.home.HomeScreen.class, appComponent.homeScreenInjector);
    map.put(app.status.StatusScreen.class, appComponent.statusScreenInjector);
    map.put(app.base2.BaseAppActivity.class, appComponent.baseAppActivityInjector);
    map.put(app.alerts.AlertsScreen.class, appComponent.alertsScreenInjector);
    map.put(app.details.DetailsScreen.class, appComponent.detailsScreenInjector);
    map.put(app.base3.BaseController.class, appComponent.baseControllerInjector);
    map.put(app.base4.AppBaseActivity.class, appComponent.appBaseActivityInjector);
    map.put(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector);
    // PttActivity from com.renvetro and PttActivity2 from com.milalia are different classes, so
    // they are separate keys.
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
    // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each have their own DpadBase class. Written
    // fully qualified, they are four distinct keys; a single simple-name import could cover only
    // one of them.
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
    map.put(app.dpadextras.DpadExtrasScreen.class, appComponent.dpadExtrasScreenInjector);
    // Every entry above matches TabFragmentMapInjector3.createMapFactory in key, value and order;
    // the entries from here on appear only in this map.
    map.put(DpadContactFragment.class, appComponent.dpadContactFragmentInjector);
    map.put(DpadMessageListFragment.class, appComponent.dpadMessageListFragmentInjector);
    map.put(DpadComposeFragment.class, appComponent.dpadComposeFragmentInjector);
    map.put(DpadChannelsFragment.class, appComponent.dpadChannelsFragmentInjector);
    map.put(CalbeVoFragment.class, appComponent.calbeVoFragmentInjector);
    map.put(DpadPlayBackFragment.class, appComponent.dpadPlayBackFragmentInjector);
    map.put(DpadInCallScreenFragment.class, appComponent.dpadInCallScreenFragmentInjector);
    map.put(DpadImagePickerFragment.class, appComponent.dpadImagePickerFragmentInjector);
    map.put(DpadAudioPathFragment.class, appComponent.dpadAudioPathFragmentInjector);
    map.put(DpadEmailSupport.class, appComponent.dpadEmailSupportInjector);
    map.put(DpadAboutFragment.class, appComponent.dpadAboutFragmentInjector);
    map.put(DpadSettingsFragment.class, appComponent.dpadSettingsFragmentInjector);
    map.put(DpadActivationFragment.class, appComponent.dpadActivationFragmentInjector);
    map.put(DpadPttButtonSettingFragment.class, appComponent.dpadPttButtonSettingFragmentInjector);
    map.put(DpadPermissionFragment.class, appComponent.dpadPermissionFragmentInjector);
    map.put(DpadPermissionListFragment.class, appComponent.dpadPermissionListFragmentInjector);
    map.put(app.dpadmore.DpadMoreScreen.class, appComponent.dpadMoreScreenInjector);
    // From here, keys reuse packages seen above, such as app.home and app.status, but name
    // different classes, so no key repeats. ImmutableMap.Builder rejects duplicate keys when the
    // map is built.
    map.put(app.home.HomeHandlerScreen.class, appComponent.homeHandlerScreenInjector);
    map.put(app.status.StatusHandlerScreen.class, appComponent.statusHandlerScreenInjector);
    map.put(app.base2.BaseAppComponent.class, appComponent.baseAppComponentInjector);
    map.put(app.alerts.AlertsHandlerScreen.class, appComponent.alertsHandlerScreenInjector);
    map.put(app.details.DetailsHandlerScreen.class, appComponent.detailsHandlerScreenInjector);
    map.put(app.base3.BaseHandler.class, appComponent.baseHandlerInjector);
    map.put(app.base4.AppBaseFragment.class, appComponent.appBaseFragmentInjector);
    // base.BaseAppComponent and app.base2.BaseAppComponent, five entries up, share a simple name
    // but differ by package, so they are separate keys.
    map.put(base.BaseAppComponent.class, appComponent.epttBaseAppComponentInjector);
    map.put(ViewHandlerActivity.class, appComponent.viewHandlerActivityInjector);
    map.put(app.base5.ServiceCore.class, appComponent.serviceCoreInjector);
    // Likewise, base2.BaseFragment2 is not app.base.BaseFragment2, and ui.base.BaseController
    // below is not app.base3.BaseController.
    map.put(base2.BaseFragment2.class, appComponent.base2Fragment2Injector);
    map.put(base4.AbstractBaseHolder.class, appComponent.abstractBaseHolderInjector);
    map.put(app.base6.BaseComponent.class, appComponent.baseComponentInjector);
    map.put(app.base.BaseActivity.class, appComponent.baseActivityInjector);
    map.put(app.lists.ListsHandlerScreen.class, appComponent.listsHandlerScreenInjector);
    map.put(app.history.HistoryHandlerScreen.class, appComponent.historyHandlerScreenInjector);
    map.put(app.media.MediaHandlerScreen.class, appComponent.mediaHandlerScreenInjector);
    map.put(ui.base.BaseController.class, appComponent.uiBaseControllerInjector);
    // This is the last of the 79 entries. A class that is already present would make the build
    // fail, so any new key must be checked against the whole list.
    map.put(app.extras.ExtrasHandlerScreen.class, appComponent.extrasHandlerScreenInjector);
    throw null;
  }
}
