/*
 * Implements ContextualBinding4 for TabFragment with a shorter class-to-injector listing than
 * ViewModelFactoryMapFull. buildViewModelMap passes 43 pairs, each a class literal with an
 * injector field of AppComponent2, to a fresh builder. The pairs match the first 43 of the full
 * variant in the same order, leaving out its 16 dpad fragment pairs and its 20 handler pairs.
 * injectMembers casts to TabFragment and then calls buildViewModelMap.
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

public final class ViewModelFactoryMapPartial implements ContextualBinding4 {

    /**
     * This field is named appComponent, unlike the component field of the full variant; every
     * builder value is read from it when buildViewModelMap runs.
     */
    public final AppComponent2 appComponent;
    /**
     * Points at this instance from creation onward.
     */
    public final ViewModelFactoryMapPartial self = this;

    /**
     * Creates eight PartialMapSwitchingProvider objects, each with this instance and one of the
     * indices 0 through 7.
     */
    public ViewModelFactoryMapPartial(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        new PartialMapSwitchingProvider(this, 0);
        new PartialMapSwitchingProvider(this, 1);
        new PartialMapSwitchingProvider(this, 2);
        new PartialMapSwitchingProvider(this, 3);
        new PartialMapSwitchingProvider(this, 4);
        new PartialMapSwitchingProvider(this, 5);
        new PartialMapSwitchingProvider(this, 6);
        new PartialMapSwitchingProvider(this, 7);
    }

    /**
     * Other argument types fail the TabFragment cast with ClassCastException before the listing is
     * built.
     */
    @Override
    public void injectMembers(Object instance) {
        injectTabFragment((TabFragment) instance);
    }

    private TabFragment injectTabFragment(TabFragment instance) {
        buildViewModelMap();
        throw null;
    }

    /**
     * Builds from scratch on each call. The three blocks hold 20 general screens, 3 map fragments
     * and 20 dpad screens.
     */
    public com.bumptech.glide.i_2 buildViewModelMap() {
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();

        // These are the same 20 general screen pairs as the first block of
        // ViewModelFactoryMapFull, in the same order.
        builder.b(com.milalia.eptt.android.PttActivity2.class, appComponent.pttActivity2Injector);
        builder.b(app.home.HomeScreen.class, appComponent.homeScreenInjector);
        builder.b(app.status.StatusScreen.class, appComponent.statusScreenInjector);
        builder.b(app.base2.BaseAppActivity.class, appComponent.baseAppActivityInjector);
        builder.b(app.alerts.AlertsScreen.class, appComponent.alertsScreenInjector);
        builder.b(app.details.DetailsScreen.class, appComponent.detailsScreenInjector);
        builder.b(app.base3.BaseController.class, appComponent.baseControllerInjector);
        builder.b(app.base4.AppBaseActivity.class, appComponent.appBaseActivityInjector);
        builder.b(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector);
        builder.b(PttActivity.class, appComponent.pttActivityInjector);
        builder.b(app.base5.ServiceBase.class, appComponent.serviceBaseInjector);
        builder.b(base2.BaseActivity.class, appComponent.base2ActivityInjector);
        builder.b(base4.AbstractEpttBase.class, appComponent.abstractEpttBaseInjector);
        builder.b(app.base6.BaseScreen.class, appComponent.baseScreenInjector);
        builder.b(app.base.BaseFragment2.class, appComponent.baseFragment2Injector);
        builder.b(app.lists.ListsScreen.class, appComponent.listsScreenInjector);
        builder.b(app.history.HistoryScreen.class, appComponent.historyScreenInjector);
        builder.b(app.media.MediaScreen.class, appComponent.mediaScreenInjector);
        builder.b(ui.base.BaseScreen.class, appComponent.uiBaseScreenInjector);
        builder.b(app.extras.ExtrasScreen.class, appComponent.extrasScreenInjector);

        // Map fragment keys in buttons, contexts, configuration order, as in the full variant.
        builder.b(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, appComponent.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector);

        // The dpad screen block ends at DpadExtrasScreen; the full variant continues past that
        // point with 16 dpad fragment pairs, which this listing does not have.
        builder.b(com.milalia.eptt.android.dpad.DpadPttActivity2.class, appComponent.dpadPttActivity2Injector);
        builder.b(app.dpadhome.DpadHomeScreen.class, appComponent.dpadHomeScreenInjector);
        builder.b(app.dpadstatus.DpadStatusScreen.class, appComponent.dpadStatusScreenInjector);
        builder.b(app.dpadbase2.DpadBaseAppActivity.class, appComponent.dpadBaseAppActivityInjector);
        builder.b(app.dpadalerts.DpadAlertsScreen.class, appComponent.dpadAlertsScreenInjector);
        builder.b(app.dpaddetails.DpadDetailsScreen.class, appComponent.dpadDetailsScreenInjector);
        builder.b(app.dpad2.DpadActivityBase.class, appComponent.dpadActivityBaseInjector);
        builder.b(app.dpadbase4.DpadAppBaseActivity.class, appComponent.dpadAppBaseActivityInjector);
        builder.b(app.dpad3.DpadBase.class, appComponent.dpad3BaseInjector);
        builder.b(DpadPttActivity.class, appComponent.dpadPttActivityInjector);
        builder.b(app.dpad4.DpadBase.class, appComponent.dpad4BaseInjector);
        builder.b(base3.BaseDpadHandler.class, appComponent.baseDpadHandlerInjector);
        builder.b(dpad.base.DpadBaseItem.class, appComponent.dpadBaseItemInjector);
        builder.b(app.dpad6.DpadBase.class, appComponent.dpad6BaseInjector);
        builder.b(app.dpadbase.DpadBaseFragment.class, appComponent.dpadBaseFragmentInjector);
        // The four DpadBase keys here come from different packages and stay distinct, each paired
        // with its own injector field.
        builder.b(app.ralrenor.DpadBase.class, appComponent.ralreNorBaseInjector);
        builder.b(app.dpadhistory.DpadHistoryScreen.class, appComponent.dpadHistoryScreenInjector);
        builder.b(app.dpadmedia.DpadMediaScreen.class, appComponent.dpadMediaScreenInjector);
        builder.b(ui.dpadbase.DpadBaseScreen.class, appComponent.dpadUiBaseScreenInjector);
        builder.b(app.dpadextras.DpadExtrasScreen.class, appComponent.dpadExtrasScreenInjector);

        throw null;
    }
}
