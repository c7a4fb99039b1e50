/*
 * Gathers, for TabFragment injection, a table from 43 screen, activity and fragment classes to the
 * injector fields of one shared AppComponent2. The constructor keeps the component and makes eight
 * MapTabSwitchingProvider instances numbered 0 to 7, each given this object. inject fills the
 * table through buildProviderMap on every call, reading each injector field at that moment. The
 * entries match those in TabFragmentCoreBindings one for one, in the same order.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

public final class MapTabBindings implements ContextualBinding4<TabFragment> {
    public final AppComponent2 component;
    /**
     * Field initializers run before the constructor body, so selfRef already points at this object
     * when the providers are made.
     */
    public final MapTabBindings selfRef = this;

    /**
     * component is stored before this is handed to any provider, so a provider reading it during
     * its own construction finds it set.
     */
    public MapTabBindings(AppComponent2 component) {
        this.component = component;
        // The providers are created but not kept
        new MapTabSwitchingProvider(this, 0);
        new MapTabSwitchingProvider(this, 1);
        new MapTabSwitchingProvider(this, 2);
        new MapTabSwitchingProvider(this, 3);
        new MapTabSwitchingProvider(this, 4);
        new MapTabSwitchingProvider(this, 5);
        new MapTabSwitchingProvider(this, 6);
        new MapTabSwitchingProvider(this, 7);
    }

    @Override
    public final void inject(TabFragment fragment) {
        buildProviderMap();
        throw null;
    }
    
    /**
     * Values are read from component when this runs, so the component must already have filled
     * these fields; Guava's ImmutableMap.Builder throws NullPointerException on a null key or
     * value at put.
     */
    public final com.bumptech.glide.i_2 buildProviderMap() {
        // 108 only presizes the builder; the 43 entries below fit within it and the number is not
        // a limit.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        builder.put(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        // Keys of an ImmutableMap must be distinct, so classes sharing a simple name, such as the
        // DpadBase types below, are told apart by package.
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        // The imported PttActivity is a separate key from PttActivity2 in the first entry.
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
        builder.put(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each supply their own DpadBase, giving
        // four keys with one simple name.
        builder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        // The imported DpadPttActivity is a key distinct from DpadPttActivity2 above.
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
        throw null;
    }
}
