/*
 * Builds a smaller class-to-injector map from the shared AppComponent2. It puts the same 43
 * key-value pairs, in the same order, as the first 43 puts of
 * TabFragmentInjector6.buildProviderMap. The constructor stores the component, then creates eight
 * ModuleProviderAlt objects numbered 0 through 7 around this instance. injectMembers casts its
 * argument to TabFragment and calls buildProviderMap.
 */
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
 * Has the same public methods as TabFragmentInjector6; it differs in the provider type its
 * constructor creates and in how many entries it puts.
 */
public final class TabFragmentMapInjector2 implements ContextualBinding4 {
    /**
     * Initialized before the constructor body runs, so the ModuleProviderAlt calls below receive a
     * non-null reference to this object.
     */
    public final TabFragmentMapInjector2 self = this;
    public final AppComponent2 component;

    public TabFragmentMapInjector2(AppComponent2 component) {
        // Set first, so the component is already stored when self is handed to the providers.
        this.component = component;

        // The providers are created but not kept.
        new ModuleProviderAlt(self, 0);
        // Indices run 0 to 7 in creation order, as in TabFragmentInjector6, but the providers are
        // ModuleProviderAlt objects.
        new ModuleProviderAlt(self, 1);
        new ModuleProviderAlt(self, 2);
        new ModuleProviderAlt(self, 3);
        new ModuleProviderAlt(self, 4);
        new ModuleProviderAlt(self, 5);
        new ModuleProviderAlt(self, 6);
        new ModuleProviderAlt(self, 7);
    }

    @Override
    public void injectMembers(Object instance) {
        // null passes this cast; any other non-TabFragment object throws ClassCastException before
        // the map is touched.
        TabFragment fragment = (TabFragment) instance;
        // The result is not used, yet the puts still run, so a null injector field on the
        // component shows up here as a NullPointerException from Guava's builder.
        buildProviderMap();
        throw null;
    }

    /**
     * Reads each value from component at call time and starts a fresh builder on every call.
     */
    public com.bumptech.glide.i_2 buildProviderMap() {

        // The same capacity hint as TabFragmentInjector6; with 43 puts the builder holds fewer
        // than the 108 entries it is sized for, which affects memory, not contents.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);

        // Keys are exact Class objects, so a subclass of any listed class gets no entry of its
        // own.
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
        // The Dpad-named keys start here and run to DpadExtrasScreen, the last entry.
        builder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // This key and the DpadBase keys in app.dpad4, app.dpad6 and app.ralrenor are distinct
        // classes, which matters because Guava's builder requires unique keys when a map is built.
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

        // The map is never completed; building it always ends in a NullPointerException.
        throw null;
    }
}
