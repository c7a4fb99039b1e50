/*
 * Wires a TabFragment's fields from an AppComponent2. injectMembers first sets the fragment's
 * androidInjector to a freshly built class-to-injector map, then assigns the remaining fields from
 * parent's providers through get(), building a LayoutManager and an EmergencyLongPressListener on
 * the spot. buildComponentMap holds 43 entries, the same keys in the same order as
 * TabFragmentInjectorMapFactory.buildProviderMap. Because nothing is cached, each injection reads
 * parent's providers at that moment.
 */
package app.injection;

import base4.AbstractEpttBase;
import app.base4.AppBaseActivity;
import app.base2.BaseAppActivity;
import app.base6.BaseComponent;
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
import emergency.EmergencyLongPressListener;
import ui.tab.LayoutManager;
import base3.BaseDpadHandler;
import base.EpttBaseComponent;

/**
 * ContextualBinding4 implementation for TabFragment that, unlike its two sibling factories,
 * assigns the fragment's fields rather than only building a map.
 */
public final class TabFragmentInjectorMapAltFactory implements ContextualBinding4 {

  /**
   * Same instance as this; assigned before the SwitchingProviderAlt2 objects are created.
   */
  public final TabFragmentInjectorMapAltFactory self;
  /**
   * Supplies every provider and injector field read below; it must be fully set up before
   * injectMembers runs, since each get() and each map entry is taken from it at call time.
   */
  public final AppComponent2 parent;

  public TabFragmentInjectorMapAltFactory(AppComponent2 appComponent) {
    // self and parent are set before this is passed to the eight SwitchingProviderAlt2
    // constructors, indices 0 to 7, so both fields are already visible to them.
    self = this;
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

  /**
   * A non-TabFragment argument fails at the cast before any field is touched; fields are then
   * written one by one, so an exception from a later get() leaves the fragment partly injected.
   */
  @Override
  public final void injectMembers(Object instance) {
    TabFragment fragment = (TabFragment) instance;
    // The map is rebuilt on each call, reading the parent's fields at that moment. It becomes the
    // android injector; every other field comes from the parent, as in TabFragmentMembersInjector.
    fragment.androidInjector = buildComponentMap();
    // uiTunables and the LayoutManager built below both take their value from
    // parent.networkClientG0.
    fragment.uiTunables = parent.networkClientG0.get();
    fragment.dialogFactory = parent.pttRouterK1.get();
    fragment.viewModelFactory = parent.viewModelMapW2.get();
    fragment.orientationManager = parent.pttRecordF1.get();
    // appViewState and viewStateManager are read from the same provider, pttChannelD1; whether
    // they end up holding one object depends on that provider.
    fragment.appViewState = parent.pttChannelD1.get();
    fragment.permissionQueueUseCase = parent.pttQueueN1.get();
    fragment.viewStateManager = parent.pttChannelD1.get();
    // commonUseCase and coreStateAccessor likewise both come from userStoreK0, and
    // callManagerUseCase shares audioZ0 with the listener built at the end.
    fragment.commonUseCase = parent.userStoreK0.get();
    fragment.callManagerUseCase = parent.audioZ0.get();
    fragment.flagStates = parent.flagStates.get();
    fragment.pttViewModelUseCase = parent.pttViewModelUseCase.get();
    fragment.refreshPresenceUseCase = parent.refreshPresenceUseCase.get();
    fragment.coreStateAccessor = parent.userStoreK0.get();
    fragment.viewPagerController = parent.viewPagerManager.get();
    fragment.inCallNavigator = parent.inCallNavigator.get();
    fragment.appOrientationManager = parent.appOrientationManager.get();
    fragment.inCallNavigator = parent.inCallNavigator.get();
    fragment.viewStateManager = parent.pttChannelD1.get();
    // A new LayoutManager is constructed on every injection rather than fetched from a provider,
    // wrapping the current networkClientG0 value.
    fragment.layoutManager = new LayoutManager(parent.networkClientG0.get());
    fragment.pttButtonUseCase = parent.telephonyPttSession.get();
    fragment.tabFragmentManager = parent.tabFragmentManager.get();
    fragment.apwManager = parent.telephonyPttRouter.get();
    fragment.emergencyUseCase = parent.emergencyUseCase.get();
    // Also built fresh on each call, from emergencyUseCase, configManager and audioZ0;
    // emergencyUseCase is fetched again here, separately from the value assigned on the previous
    // line.
    fragment.emergencyLongPressListener = new EmergencyLongPressListener(parent.emergencyUseCase.get(), parent.configManager.get(),
            parent.audioZ0.get());
    fragment.networkUseCase = parent.networkUseCase.get();
  }

  /**
   * Builds a new ImmutableMap of 43 class-to-injector entries from parent and wraps it with an
   * empty map in an i_2. The builder rejects null values and build rejects repeated keys, so a
   * null injector field or a class listed twice throws; 108 is only a size hint.
   */
  public final com.bumptech.glide.i_2 buildComponentMap() {
    ImmutableMap.Builder newBuilderB = ImmutableMap.builderWithExpectedSize(108);
    newBuilderB.put(PttActivity2.class, parent.pttActivity2Injector);
    newBuilderB.put(app.home.HomeScreen.class, parent.homeScreenInjector);
    newBuilderB.put(app.status.StatusScreen.class, parent.statusScreenInjector);
    newBuilderB.put(BaseAppActivity.class, parent.baseAppActivityInjector);
    newBuilderB.put(app.alerts.AlertsScreen.class, parent.alertsScreenInjector);
    newBuilderB.put(app.details.DetailsScreen.class, parent.detailsScreenInjector);
    newBuilderB.put(app.base3.BaseController.class, parent.baseControllerInjector);
    newBuilderB.put(AppBaseActivity.class, parent.appBaseActivityInjector);
    newBuilderB.put(EpttBaseComponent.class, parent.epttBaseComponentInjector);
    newBuilderB.put(PttActivity.class, parent.pttActivityInjector);
    // Here the eleventh key is app.base6.BaseComponent, where TabFragmentInjectorFactory2 puts
    // app.base5.ServiceBase.
    newBuilderB.put(BaseComponent.class, parent.baseComponentInjector);
    newBuilderB.put(base2.BaseActivity.class, parent.base2ActivityInjector);
    newBuilderB.put(AbstractEpttBase.class, parent.abstractEpttBaseInjector);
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
    newBuilderB.put(BaseDpadHandler.class, parent.baseDpadHandlerInjector);
    newBuilderB.put(dpad.base.DpadBaseItem.class, parent.dpadBaseItemInjector);
    newBuilderB.put(app.dpad6.DpadBase.class, parent.dpad6BaseInjector);
    newBuilderB.put(app.dpadbase.DpadBaseFragment.class, parent.dpadBaseFragmentInjector);
    newBuilderB.put(app.ralrenor.DpadBase.class, parent.ralreNorBaseInjector);
    newBuilderB.put(app.dpadhistory.DpadHistoryScreen.class, parent.dpadHistoryScreenInjector);
    newBuilderB.put(app.dpadmedia.DpadMediaScreen.class, parent.dpadMediaScreenInjector);
    newBuilderB.put(ui.dpadbase.DpadBaseScreen.class, parent.dpadUiBaseScreenInjector);
    newBuilderB.put(app.dpadextras.DpadExtrasScreen.class, parent.dpadExtrasScreenInjector);
    return new com.bumptech.glide.i_2(newBuilderB.build(), ImmutableMap.of());
  }
}
