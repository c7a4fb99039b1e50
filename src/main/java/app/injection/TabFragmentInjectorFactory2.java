/*
 * Builds, on demand, a Guava ImmutableMap from classes to the injector fields of an AppComponent2
 * and wraps it, together with an empty map, in an i_2 object. The constructor stores the
 * AppComponent2 as parent and creates eight SwitchingProvider2 objects tied to this factory.
 * injectMembers casts its argument to TabFragment and then builds the map; nothing is cached, so
 * every call reads parent's fields afresh. Compared with TabFragmentInjectorMapFactory and
 * TabFragmentInjectorMapAltFactory, this map covers 79 classes rather than 43, adding dpad
 * fragments and handler-style types.
 */
package app.injection;

import base4.AbstractEpttBase;
import app.base4.AppBaseActivity;
import app.base2.BaseAppActivity;
import app.base6.BaseComponent;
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
import base3.BaseDpadHandler;
import base.EpttBaseComponent;

/**
 * ContextualBinding4 implementation keyed to TabFragment; it holds no map of its own, only the
 * parent component from which each map is assembled.
 */
public final class TabFragmentInjectorFactory2 implements ContextualBinding4 {

  /**
   * Points at this same instance; it is assigned first in the constructor, before any
   * SwitchingProvider2 receives this.
   */
  public final TabFragmentInjectorFactory2 self;
  /**
   * Source of every injector value in the map; its fields are read when buildComponentMap runs,
   * not at construction, so a field set later on the parent is still picked up.
   */
  public final AppComponent2 parent;

  public TabFragmentInjectorFactory2(AppComponent2 appComponent) {
    // Both fields are assigned before this escapes to the SwitchingProvider2 constructors below,
    // so any of them that reads self or parent from the factory during construction finds them
    // set.
    self = this;
    this.parent = appComponent;
    // Each SwitchingProvider2 gets this factory and its own index, 0 through 7, in ascending
    // order.
    new SwitchingProvider2(this, 0);
    new SwitchingProvider2(this, 1);
    new SwitchingProvider2(this, 2);
    new SwitchingProvider2(this, 3);
    new SwitchingProvider2(this, 4);
    new SwitchingProvider2(this, 5);
    new SwitchingProvider2(this, 6);
    new SwitchingProvider2(this, 7);
  }

  /**
   * Casting first means an argument that is not a TabFragment fails with ClassCastException before
   * any map is built.
   */
  @Override
  public final void injectMembers(Object instance) {
    TabFragment fragment = (TabFragment) instance;
    buildComponentMap();
    throw null;
  }

  /**
   * Fills a builder with 79 class-to-injector entries, all taken from parent, and builds an
   * ImmutableMap that keeps them in insertion order. Because Guava's builder rejects nulls, a
   * parent injector field that is still null makes put throw NullPointerException; because build
   * rejects duplicate keys, adding a class already listed makes build throw
   * IllegalArgumentException. Each call creates a new map and a new i_2.
   */
  public final com.bumptech.glide.i_2 buildComponentMap() {
    // 108 is only a capacity hint for the builder; the map holds exactly the 79 entries put below,
    // so the hint can differ from the count without affecting content.
    ImmutableMap.Builder newBuilderB = ImmutableMap.builderWithExpectedSize(108);
    // The first 43 entries match the other two factories' maps in the same order, except for the
    // eleventh key.
    newBuilderB.put(PttActivity2.class, parent.pttActivity2Injector);
    newBuilderB.put(app.home.HomeScreen.class, parent.homeScreenInjector);
    newBuilderB.put(app.status.StatusScreen.class, parent.statusScreenInjector);
    newBuilderB.put(app.base2.BaseAppActivity.class, parent.baseAppActivityInjector);
    newBuilderB.put(app.alerts.AlertsScreen.class, parent.alertsScreenInjector);
    newBuilderB.put(app.details.DetailsScreen.class, parent.detailsScreenInjector);
    newBuilderB.put(app.base3.BaseController.class, parent.baseControllerInjector);
    newBuilderB.put(app.base4.AppBaseActivity.class, parent.appBaseActivityInjector);
    newBuilderB.put(base.EpttBaseComponent.class, parent.epttBaseComponentInjector);
    newBuilderB.put(PttActivity.class, parent.pttActivityInjector);
    // Here the eleventh key is app.base5.ServiceBase; the other factories put
    // app.base6.BaseComponent in this slot, and this map adds that class later, in the final
    // group.
    newBuilderB.put(app.base5.ServiceBase.class, parent.serviceBaseInjector);
    newBuilderB.put(base2.BaseActivity.class, parent.base2ActivityInjector);
    newBuilderB.put(base4.AbstractEpttBase.class, parent.abstractEpttBaseInjector);
    newBuilderB.put(app.base6.BaseScreen.class, parent.baseScreenInjector);
    newBuilderB.put(app.base.BaseFragment2.class, parent.baseFragment2Injector);
    newBuilderB.put(app.lists.ListsScreen.class, parent.listsScreenInjector);
    newBuilderB.put(app.history.HistoryScreen.class, parent.historyScreenInjector);
    newBuilderB.put(app.media.MediaScreen.class, parent.mediaScreenInjector);
    newBuilderB.put(ui.base.BaseScreen.class, parent.uiBaseScreenInjector);
    newBuilderB.put(app.extras.ExtrasScreen.class, parent.extrasScreenInjector);
    newBuilderB.put(MapButtonsFragment.class, parent.mapButtonsFragmentInjector);
    newBuilderB.put(MapContextsFragment.class, parent.mapContextsFragmentInjector);
    newBuilderB.put(MapConfigurationFragment.class, parent.mapConfigurationFragmentInjector);
    newBuilderB.put(DpadPttActivity2.class, parent.dpadPttActivity2Injector);
    newBuilderB.put(app.dpadhome.DpadHomeScreen.class, parent.dpadHomeScreenInjector);
    newBuilderB.put(app.dpadstatus.DpadStatusScreen.class, parent.dpadStatusScreenInjector);
    newBuilderB.put(app.dpadbase2.DpadBaseAppActivity.class, parent.dpadBaseAppActivityInjector);
    newBuilderB.put(app.dpadalerts.DpadAlertsScreen.class, parent.dpadAlertsScreenInjector);
    newBuilderB.put(app.dpaddetails.DpadDetailsScreen.class, parent.dpadDetailsScreenInjector);
    newBuilderB.put(app.dpad2.DpadActivityBase.class, parent.dpadActivityBaseInjector);
    newBuilderB.put(app.dpadbase4.DpadAppBaseActivity.class, parent.dpadAppBaseActivityInjector);
    newBuilderB.put(app.dpad3.DpadBase.class, parent.dpad3BaseInjector);
    newBuilderB.put(DpadPttActivity.class, parent.dpadPttActivityInjector);
    newBuilderB.put(app.dpad4.DpadBase.class, parent.dpad4BaseInjector);
    newBuilderB.put(base3.BaseDpadHandler.class, parent.baseDpadHandlerInjector);
    newBuilderB.put(dpad.base.DpadBaseItem.class, parent.dpadBaseItemInjector);
    newBuilderB.put(app.dpad6.DpadBase.class, parent.dpad6BaseInjector);
    newBuilderB.put(app.dpadbase.DpadBaseFragment.class, parent.dpadBaseFragmentInjector);
    newBuilderB.put(app.ralrenor.DpadBase.class, parent.ralreNorBaseInjector);
    newBuilderB.put(app.dpadhistory.DpadHistoryScreen.class, parent.dpadHistoryScreenInjector);
    newBuilderB.put(app.dpadmedia.DpadMediaScreen.class, parent.dpadMediaScreenInjector);
    newBuilderB.put(ui.dpadbase.DpadBaseScreen.class, parent.dpadUiBaseScreenInjector);
    newBuilderB.put(app.dpadextras.DpadExtrasScreen.class, parent.dpadExtrasScreenInjector);
    // From here, 17 entries ending with DpadMoreScreen are absent from the other two factories'
    // maps.
    newBuilderB.put(DpadContactFragment.class, parent.dpadContactFragmentInjector);
    newBuilderB.put(DpadMessageListFragment.class, parent.dpadMessageListFragmentInjector);
    newBuilderB.put(DpadComposeFragment.class, parent.dpadComposeFragmentInjector);
    newBuilderB.put(DpadChannelsFragment.class, parent.dpadChannelsFragmentInjector);
    newBuilderB.put(CalbeVoFragment.class, parent.calbeVoFragmentInjector);
    newBuilderB.put(DpadPlayBackFragment.class, parent.dpadPlayBackFragmentInjector);
    newBuilderB.put(DpadInCallScreenFragment.class, parent.dpadInCallScreenFragmentInjector);
    newBuilderB.put(DpadImagePickerFragment.class, parent.dpadImagePickerFragmentInjector);
    newBuilderB.put(DpadAudioPathFragment.class, parent.dpadAudioPathFragmentInjector);
    newBuilderB.put(DpadEmailSupport.class, parent.dpadEmailSupportInjector);
    newBuilderB.put(DpadAboutFragment.class, parent.dpadAboutFragmentInjector);
    newBuilderB.put(DpadSettingsFragment.class, parent.dpadSettingsFragmentInjector);
    newBuilderB.put(DpadActivationFragment.class, parent.dpadActivationFragmentInjector);
    newBuilderB.put(DpadPttButtonSettingFragment.class, parent.dpadPttButtonSettingFragmentInjector);
    newBuilderB.put(DpadPermissionFragment.class, parent.dpadPermissionFragmentInjector);
    newBuilderB.put(DpadPermissionListFragment.class, parent.dpadPermissionListFragmentInjector);
    newBuilderB.put(app.dpadmore.DpadMoreScreen.class, parent.dpadMoreScreenInjector);
    // The last 19 entries, handler screens and base components, are likewise specific to this map;
    // app.base6.BaseComponent appears among them only once, so build sees no duplicate key.
    newBuilderB.put(app.home.HomeHandlerScreen.class, parent.homeHandlerScreenInjector);
    newBuilderB.put(app.status.StatusHandlerScreen.class, parent.statusHandlerScreenInjector);
    newBuilderB.put(app.base2.BaseAppComponent.class, parent.baseAppComponentInjector);
    newBuilderB.put(app.alerts.AlertsHandlerScreen.class, parent.alertsHandlerScreenInjector);
    newBuilderB.put(app.details.DetailsHandlerScreen.class, parent.detailsHandlerScreenInjector);
    newBuilderB.put(app.base3.BaseHandler.class, parent.baseHandlerInjector);
    newBuilderB.put(app.base4.AppBaseFragment.class, parent.appBaseFragmentInjector);
    newBuilderB.put(base.BaseAppComponent.class, parent.epttBaseAppComponentInjector);
    newBuilderB.put(ViewHandlerActivity.class, parent.viewHandlerActivityInjector);
    newBuilderB.put(app.base5.ServiceCore.class, parent.serviceCoreInjector);
    newBuilderB.put(base2.BaseFragment2.class, parent.base2Fragment2Injector);
    newBuilderB.put(base4.AbstractBaseHolder.class, parent.abstractBaseHolderInjector);
    newBuilderB.put(app.base6.BaseComponent.class, parent.baseComponentInjector);
    newBuilderB.put(app.base.BaseActivity.class, parent.baseActivityInjector);
    newBuilderB.put(app.lists.ListsHandlerScreen.class, parent.listsHandlerScreenInjector);
    newBuilderB.put(app.history.HistoryHandlerScreen.class, parent.historyHandlerScreenInjector);
    newBuilderB.put(app.media.MediaHandlerScreen.class, parent.mediaHandlerScreenInjector);
    newBuilderB.put(ui.base.BaseController.class, parent.uiBaseControllerInjector);
    newBuilderB.put(app.extras.ExtrasHandlerScreen.class, parent.extrasHandlerScreenInjector);
    // The second constructor argument is always an empty ImmutableMap, so only the first map
    // carries entries.
    return new com.bumptech.glide.i_2(newBuilderB.build(), ImmutableMap.of());
  }
}
