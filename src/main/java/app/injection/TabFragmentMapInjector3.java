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

/**
 * Member injector for TabFragment, like the larger map injector. Its map holds only the first 43
 * class entries, ending with the dpad screens.
 */
public final class TabFragmentMapInjector3 implements ContextualBinding4 {

  public final AppComponent2 appComponent;
  public final TabFragmentMapInjector3 self;

  public TabFragmentMapInjector3(AppComponent2 AppComponent2) {
    // Assigned before the providers below are created, so they receive a fully referenced
    // instance.
    self = this;
    this.appComponent = AppComponent2;

    // Eight ServiceProviderAlt instances with indexes 0 to 7, each bound to this injector.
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
    // A non-TabFragment instance throws ClassCastException before the map is built.
    var f = (TabFragment) instance;
    createMapFactory();
    throw null;
  }

  /**
   * Class-keyed ImmutableMap of appComponent's injector providers. Guava rejects a null value at
   * put, and rejects a duplicate key when the map is built.
   */
  public com.bumptech.glide.i_2 createMapFactory() {
    // The hint of 108 exceeds the 43 entries added. It only affects the initial capacity.
    var map = ImmutableMap.builderWithExpectedSize(108);
    // Iteration follows insertion order, so reordering these lines changes the order of the map.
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
    throw null;
  }
}
