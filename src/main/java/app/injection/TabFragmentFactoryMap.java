/*
 * Builds a table for a TabFragment that maps 43 injectable classes to the app component's injector
 * provider fields. The constructor stores the component and passes this instance to eight
 * ProviderSwitchFactoryAlt objects with indexes 0 to 7. a() casts its argument and calls
 * buildInjector, which fills a new builder on each call. The entries match the first 43 of
 * FragmentFactoryMap in content and order; that class adds the dpad fragments and handler screens
 * on top.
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

public final class TabFragmentFactoryMap implements ContextualBinding4 {
    /**
     * Self-reference set by a field initializer before the constructor body runs, so it is in
     * place when this is passed to ProviderSwitchFactoryAlt.
     */
    public final TabFragmentFactoryMap factoryPathClass = this;
    public final AppComponent2 component;

    public TabFragmentFactoryMap(AppComponent2 appComponent2) {
        this.component = appComponent2;
        // component is assigned first, so the instance passed to each ProviderSwitchFactoryAlt
        // already carries it.
        new ProviderSwitchFactoryAlt(this, 0);
        new ProviderSwitchFactoryAlt(this, 1);
        new ProviderSwitchFactoryAlt(this, 2);
        new ProviderSwitchFactoryAlt(this, 3);
        new ProviderSwitchFactoryAlt(this, 4);
        new ProviderSwitchFactoryAlt(this, 5);
        new ProviderSwitchFactoryAlt(this, 6);
        new ProviderSwitchFactoryAlt(this, 7);
    }

    @Override
    public final void a(Object obj) {
        // Unchecked cast: any argument that is not a TabFragment throws ClassCastException before
        // buildInjector runs.
        TabFragment tabFragment = (TabFragment) obj;
        buildInjector();
        throw null;
    }

    // Maps each injectable class to its injector factory provider.
    public final com.bumptech.glide.i_2 buildInjector() {
        // New builder on each call. Each entry pairs a Class key with a component field read
        // directly, without calling get().
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
        Class<PttActivity2> pttActivity2Class = PttActivity2.class;
        AppComponent2 appComponent2 = this.component;
        builder.b(pttActivity2Class, appComponent2.pttActivity2Injector);
        builder.b(app.home.HomeScreen.class, appComponent2.homeScreenInjector);
        builder.b(app.status.StatusScreen.class, appComponent2.statusScreenInjector);
        builder.b(app.base2.BaseAppActivity.class, appComponent2.baseAppActivityInjector);
        builder.b(app.alerts.AlertsScreen.class, appComponent2.alertsScreenInjector);
        builder.b(app.details.DetailsScreen.class, appComponent2.detailsScreenInjector);
        builder.b(app.base3.BaseController.class, appComponent2.baseControllerInjector);
        builder.b(app.base4.AppBaseActivity.class, appComponent2.appBaseActivityInjector);
        builder.b(base.EpttBaseComponent.class, appComponent2.epttBaseComponentInjector);
        builder.b(PttActivity.class, appComponent2.pttActivityInjector);
        builder.b(app.base5.ServiceBase.class, appComponent2.serviceBaseInjector);
        builder.b(base2.BaseActivity.class, appComponent2.base2ActivityInjector);
        builder.b(base4.AbstractEpttBase.class, appComponent2.abstractEpttBaseInjector);
        builder.b(app.base6.BaseScreen.class, appComponent2.baseScreenInjector);
        builder.b(app.base.BaseFragment2.class, appComponent2.baseFragment2Injector);
        builder.b(app.lists.ListsScreen.class, appComponent2.listsScreenInjector);
        builder.b(app.history.HistoryScreen.class, appComponent2.historyScreenInjector);
        builder.b(app.media.MediaScreen.class, appComponent2.mediaScreenInjector);
        builder.b(ui.base.BaseScreen.class, appComponent2.uiBaseScreenInjector);
        builder.b(app.extras.ExtrasScreen.class, appComponent2.extrasScreenInjector);
        builder.b(MapButtonsFragment.class, appComponent2.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, appComponent2.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, appComponent2.mapConfigurationFragmentInjector);
        builder.b(DpadPttActivity2.class, appComponent2.dpadPttActivity2Injector);
        builder.b(app.dpadhome.DpadHomeScreen.class, appComponent2.dpadHomeScreenInjector);
        builder.b(app.dpadstatus.DpadStatusScreen.class, appComponent2.dpadStatusScreenInjector);
        builder.b(app.dpadbase2.DpadBaseAppActivity.class, appComponent2.dpadBaseAppActivityInjector);
        builder.b(app.dpadalerts.DpadAlertsScreen.class, appComponent2.dpadAlertsScreenInjector);
        builder.b(app.dpaddetails.DpadDetailsScreen.class, appComponent2.dpadDetailsScreenInjector);
        builder.b(app.dpad2.DpadActivityBase.class, appComponent2.dpadActivityBaseInjector);
        builder.b(app.dpadbase4.DpadAppBaseActivity.class, appComponent2.dpadAppBaseActivityInjector);
        // Keys that share a simple name are distinct Class objects, so each keeps its own
        // provider. Examples are DpadBase in app.dpad3, app.dpad4, app.dpad6 and app.ralrenor, and
        // BaseScreen in app.base6 and ui.base.
        builder.b(app.dpad3.DpadBase.class, appComponent2.dpad3BaseInjector);
        // The renvetro DpadPttActivity and the milalia DpadPttActivity2 are separate keys with
        // separate providers.
        builder.b(DpadPttActivity.class, appComponent2.dpadPttActivityInjector);
        builder.b(app.dpad4.DpadBase.class, appComponent2.dpad4BaseInjector);
        builder.b(base3.BaseDpadHandler.class, appComponent2.baseDpadHandlerInjector);
        builder.b(dpad.base.DpadBaseItem.class, appComponent2.dpadBaseItemInjector);
        builder.b(app.dpad6.DpadBase.class, appComponent2.dpad6BaseInjector);
        builder.b(app.dpadbase.DpadBaseFragment.class, appComponent2.dpadBaseFragmentInjector);
        builder.b(app.ralrenor.DpadBase.class, appComponent2.ralreNorBaseInjector);
        builder.b(app.dpadhistory.DpadHistoryScreen.class, appComponent2.dpadHistoryScreenInjector);
        builder.b(app.dpadmedia.DpadMediaScreen.class, appComponent2.dpadMediaScreenInjector);
        builder.b(ui.dpadbase.DpadBaseScreen.class, appComponent2.dpadUiBaseScreenInjector);
        builder.b(app.dpadextras.DpadExtrasScreen.class, appComponent2.dpadExtrasScreenInjector);
        throw null;
    }
}
