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

/**
 * Member injector for TabFragment that uses one AppComponent2. It builds a map from class to
 * injector provider, taken entirely from that component.
 */
public final class TabFragmentInjector14 implements ContextualBinding4 {

  public final AppComponent2 appComponent;
  /**
   * Assigned first in the constructor, so it already refers to this instance when the providers
   * below receive it.
   */
  public final TabFragmentInjector14 self;

  public TabFragmentInjector14(AppComponent2 AppComponent2) {
    self = this;
    this.appComponent = AppComponent2;

    // Each ServiceProvider gets this injector and its own index, 0 through 7, which keeps the
    // eight instances distinct.
    new ServiceProvider(this, 0);
    new ServiceProvider(this, 1);
    new ServiceProvider(this, 2);
    new ServiceProvider(this, 3);
    new ServiceProvider(this, 4);
    new ServiceProvider(this, 5);
    new ServiceProvider(this, 6);
    new ServiceProvider(this, 7);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not a TabFragment fails here with ClassCastException, before the map is
    // built.
    var f = (TabFragment) instance;
    createMapFactory();
    throw null;
  }

  /**
   * Builds an ImmutableMap keyed by class, with every value an injector provider field of
   * appComponent. Guava's builder rejects a null key or value at put, so a provider that is still
   * null fails on its own line. A class listed twice fails when the map is built, so each class
   * may appear only once.
   */
  public com.bumptech.glide.i_2 createMapFactory() {
    // 108 is only a sizing hint. The builder holds 79 entries here and would still grow past 108
    // if more were added.
    var map = ImmutableMap.builderWithExpectedSize(108);
    // ImmutableMap iterates in insertion order, so moving these lines changes the iteration order
    // of the map. Screens and activities come first.
    map.put(PttActivity2.class, appComponent.pttActivity2Injector);
    map.put(lobby.LobbyScreen.class, appComponent.lobbyScreenInjectorProvider);
    map.put(roster.RosterScreen.class, appComponent.rosterScreenInjectorProvider);
    map.put(app.base2.BaseAppActivity.class, appComponent.baseAppActivityInjector);
    map.put(dock.DockScreen.class, appComponent.dockScreenInjectorProvider);
    map.put(hub.HubScreen.class, appComponent.hubScreenInjectorProvider);
    map.put(control.BaseController.class, appComponent.baseControllerInjectorProvider);
    map.put(app.base4.AppBaseActivity.class, appComponent.appBaseActivityInjector);
    map.put(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector);
    map.put(PttActivity.class, appComponent.pttActivityInjector);
    map.put(app.base5.ServiceBase.class, appComponent.serviceBaseInjector);
    map.put(activitybase.BaseActivity.class, appComponent.baseActivityInjectorProvider);
    map.put(base4.AbstractEpttBase.class, appComponent.abstractEpttBaseInjector);
    map.put(screen.BaseScreen.class, appComponent.baseScreenInjectorProvider);
    map.put(fragmentbase.BaseFragment2.class, appComponent.baseFragment2InjectorProvider);
    map.put(board.BoardScreen.class, appComponent.boardScreenInjectorProvider);
    map.put(deck.DeckScreen.class, appComponent.deckScreenInjectorProvider);
    map.put(frame.FrameScreen.class, appComponent.frameScreenInjectorProvider);
    map.put(stage.StageScreen.class, appComponent.stageScreenInjectorProvider);
    map.put(tray.TrayScreen.class, appComponent.trayScreenInjectorProvider);
    map.put(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector);
    map.put(MapContextsFragment.class, appComponent.mapContextsFragmentInjector);
    map.put(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector);
    // Dpad counterparts of the entries above, in the same relative order.
    map.put(DpadPttActivity2.class, appComponent.dpadPttActivity2Injector);
    map.put(dpadlobby.DpadLobbyScreen.class, appComponent.dpadLobbyScreenInjectorProvider);
    map.put(dpadroster.DpadRosterScreen.class, appComponent.dpadRosterScreenInjectorProvider);
    map.put(dpadappshell.DpadBaseAppActivity.class, appComponent.dpadBaseAppActivityInjectorProvider);
    map.put(dpaddock.DpadDockScreen.class, appComponent.dpadDockScreenInjectorProvider);
    map.put(dpadhub.DpadHubScreen.class, appComponent.dpadHubScreenInjectorProvider);
    map.put(app.dpad2.DpadActivityBase.class, appComponent.dpadActivityBaseInjector);
    map.put(dpadappbase.DpadAppBaseActivity.class, appComponent.dpadAppBaseActivityInjectorProvider);
    map.put(dpadcore.DpadBase.class, appComponent.dpadBaseInjectorProvider);
    map.put(DpadPttActivity.class, appComponent.dpadPttActivityInjector);
    map.put(dpadservicebase.DpadServiceBase.class, appComponent.dpadServiceBaseInjectorProvider);
    map.put(base3.BaseDpadHandler.class, appComponent.baseDpadHandlerInjector);
    map.put(dpad.base.DpadBaseItem.class, appComponent.dpadBaseItemInjector);
    map.put(dpadscreen.DpadBaseScreen.class, appComponent.dpadBaseScreenInjectorProvider);
    map.put(dpadfragmentbase.DpadBaseFragment.class, appComponent.dpadBaseFragmentInjectorProvider);
    map.put(dpadboard.DpadBoardScreen.class, appComponent.dpadBoardScreenInjectorProvider);
    map.put(dpaddeck.DpadDeckScreen.class, appComponent.dpadDeckScreenInjectorProvider);
    map.put(dpadframe.DpadFrameScreen.class, appComponent.dpadFrameScreenInjectorProvider);
    map.put(dpadstage.DpadStageScreen.class, appComponent.dpadStageScreenInjectorProvider);
    map.put(dpadtray.DpadTrayScreen.class, appComponent.dpadTrayScreenInjectorProvider);
    // Dpad fragment screens. Each class is mapped to its own provider.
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
    // View-handler variants of the first group, again in matching order.
    map.put(viewhandler.ViewHandlerScreen.class, appComponent.viewHandlerScreenInjectorProvider);
    map.put(lobby.LobbyViewHandlerScreen.class, appComponent.lobbyViewHandlerScreenInjectorProvider);
    map.put(roster.RosterViewHandlerScreen.class, appComponent.rosterViewHandlerScreenInjectorProvider);
    map.put(appshell.BaseAppComponent.class, appComponent.baseAppComponentInjectorProvider);
    map.put(dock.DockViewHandlerScreen.class, appComponent.dockViewHandlerScreenInjectorProvider);
    map.put(hub.HubViewHandlerScreen.class, appComponent.hubViewHandlerScreenInjectorProvider);
    map.put(app.base3.BaseHandler.class, appComponent.baseHandlerInjector);
    map.put(app.base4.AppBaseFragment.class, appComponent.appBaseFragmentInjector);
    map.put(core.EpttBaseViewHandlerComponent.class, appComponent.epttBaseViewHandlerComponentInjectorProvider);
    map.put(ViewHandlerActivity.class, appComponent.viewHandlerActivityInjector);
    map.put(app.base5.ServiceCore.class, appComponent.serviceCoreInjector);
    map.put(activitybase.BaseViewHandlerActivity.class, appComponent.baseViewHandlerActivityInjectorProvider);
    map.put(base4.AbstractBaseHolder.class, appComponent.abstractBaseHolderInjector);
    map.put(app.base6.BaseComponent.class, appComponent.baseComponentInjector);
    map.put(fragmentbase.BaseViewHandlerFragment.class, appComponent.baseViewHandlerFragmentInjectorProvider);
    map.put(board.BoardViewHandlerScreen.class, appComponent.boardViewHandlerScreenInjectorProvider);
    map.put(deck.DeckViewHandlerScreen.class, appComponent.deckViewHandlerScreenInjectorProvider);
    map.put(frame.FrameViewHandlerScreen.class, appComponent.frameViewHandlerScreenInjectorProvider);
    map.put(stage.StageViewHandlerScreen.class, appComponent.stageViewHandlerScreenInjectorProvider);
    map.put(tray.TrayViewHandlerScreen.class, appComponent.trayViewHandlerScreenInjectorProvider);
    throw null;
  }
}
