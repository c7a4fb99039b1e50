/*
 * Performs full member injection for a TabFragment from one AppComponent2. injectMembers first
 * builds the fragment's android injector from a class-keyed map of 43 injector providers. It then
 * fills the remaining fields in order from the component's providers, creating a LayoutManager and
 * an EmergencyLongPressListener on the spot from provider values. The map is rebuilt and rewrapped
 * on every injection, and the component is the only state held; the constructor also creates eight
 * ServiceProviderFactory3 objects over this instance.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import emergency.EmergencyLongPressListener;
import ui.tab.LayoutManager;
import com.milalia.eptt.android.PttActivity2;
import app.di.factory.ContextualBinding4;

// TabFragmentInjectorMap - Injector for TabFragment; the constructor creates eight ServiceProviderFactory3 instances.
public final class TabFragmentInjectorMap implements ContextualBinding4 {

    public final TabFragmentInjectorMap self = this;
    public final AppComponent2 component;

    public TabFragmentInjectorMap(AppComponent2 component) {
        this.component = component;
        // component is assigned before any factory sees this, so a factory reading it during its
        // own construction gets the component rather than null.
        new ServiceProviderFactory3(this, 0);
        new ServiceProviderFactory3(this, 1);
        new ServiceProviderFactory3(this, 2);
        new ServiceProviderFactory3(this, 3);
        new ServiceProviderFactory3(this, 4);
        new ServiceProviderFactory3(this, 5);
        new ServiceProviderFactory3(this, 6);
        new ServiceProviderFactory3(this, 7);
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-TabFragment argument fails here with ClassCastException.
        TabFragment fragment = (TabFragment) instance;
        // The android injector comes from this class's map; every other field from the component,
        // as in TabFragmentMembersInjector.
        fragment.androidInjector = buildInjectorMap();
        // Each get() below is a separate provider call. Fields filled from the same provider, like
        // appViewState and viewStateManager from pttChannelD1, share an object only if that
        // provider returns one.
        fragment.uiTunables = component.networkClientG0.get();
        fragment.dialogFactory = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.orientationManager = component.pttRecordF1.get();
        fragment.appViewState = component.pttChannelD1.get();
        fragment.permissionQueueUseCase = component.pttQueueN1.get();
        fragment.viewStateManager = component.pttChannelD1.get();
        // commonUseCase and coreStateAccessor, five lines down, both come from userStoreK0.
        fragment.commonUseCase = component.userStoreK0.get();
        fragment.callManagerUseCase = component.audioZ0.get();
        fragment.flagStates = component.flagStates.get();
        fragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        fragment.coreStateAccessor = component.userStoreK0.get();
        fragment.viewPagerController = component.viewPagerManager.get();
        fragment.inCallNavigator = component.inCallNavigator.get();
        fragment.appOrientationManager = component.appOrientationManager.get();
        fragment.inCallNavigator = component.inCallNavigator.get();
        fragment.viewStateManager = component.pttChannelD1.get();
        // A new LayoutManager is built per injection around a networkClientG0 value, the same
        // provider that fills uiTunables.
        fragment.layoutManager = new LayoutManager(component.networkClientG0.get());
        fragment.pttButtonUseCase = component.telephonyPttSession.get();
        fragment.tabFragmentManager = component.tabFragmentManager.get();
        fragment.apwManager = component.telephonyPttRouter.get();
        fragment.emergencyUseCase = component.emergencyUseCase.get();
        // The listener is built per injection from fresh get() calls on the emergency, config and
        // audioZ0 providers, separate from the calls that filled emergencyUseCase and
        // callManagerUseCase.
        fragment.emergencyLongPressListener = new EmergencyLongPressListener(component.emergencyUseCase.get(), component.configManager.get(),
                component.audioZ0.get());
        // Assignments run strictly in order, so if a provider throws partway, the fields before it
        // stay assigned and this one and the rest stay unset.
        fragment.networkUseCase = component.networkUseCase.get();
    }

    /**
     * Builds the same class-to-injector map as TabFragmentInjector4 and returns it wrapped in an
     * i_2 together with an empty ImmutableMap; each call makes a new map and wrapper.
     */
    public com.bumptech.glide.i_2 buildInjectorMap() {
        int capacity = 108;
        // The expected size of 108 only presizes the builder; 43 entries are put.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(capacity);
        // Keys are Class objects, so same-named classes in different packages, such as the four
        // DpadBase types, do not collide. A repeated key would make build() throw
        // IllegalArgumentException.
        builder.put(PttActivity2.class, component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        builder.put(PttActivity.class, component.pttActivityInjector);
        builder.put(app.base5.ServiceBase.class, component.serviceBaseInjector);
        builder.put(base2.BaseActivity.class, component.base2ActivityInjector);
        builder.put(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
        builder.put(app.base6.BaseScreen.class, component.baseScreenInjector);
        builder.put(app.base.BaseFragment2.class, component.baseFragment2Injector);
        builder.put(app.lists.ListsScreen.class, component.listsScreenInjector);
        builder.put(app.history.HistoryScreen.class, component.historyScreenInjector);
        builder.put(app.media.MediaScreen.class, component.mediaScreenInjector);
        builder.put(ui.base.BaseScreen.class, component.uiBaseScreenInjector);
        builder.put(app.extras.ExtrasScreen.class, component.extrasScreenInjector);
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // The d-pad half of the table starts here, each d-pad screen or activity mapped to its own
        // component field.
        builder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        builder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        builder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.put(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
        builder.put(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
        builder.put(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
        builder.put(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
        builder.put(app.dpadbase.DpadBaseFragment.class, component.dpadBaseFragmentInjector);
        builder.put(app.ralrenor.DpadBase.class, component.ralreNorBaseInjector);
        builder.put(app.dpadhistory.DpadHistoryScreen.class, component.dpadHistoryScreenInjector);
        builder.put(app.dpadmedia.DpadMediaScreen.class, component.dpadMediaScreenInjector);
        builder.put(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
        builder.put(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
        // build() fixes the entries in insertion order, and ImmutableMap.of() supplies the empty
        // second map.
        return new com.bumptech.glide.i_2(builder.build(), ImmutableMap.of());
    }
}
