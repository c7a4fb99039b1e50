/*
 * Builds a class-to-injector map: buildMap adds 43 entries, each pairing a Class key with an
 * injector member of AppComponent2. injectMembers casts its argument to TabFragment and then calls
 * buildMap, and InCallScreenFragmentInjectorB calls the same method through its holder. The
 * constructor stores the component and creates ValueFactory objects for kinds 0 to 7.
 */
package app.injection;

import base4.AbstractEpttBase;
import app.base4.AppBaseActivity;
import app.base2.BaseAppActivity;
import app.base3.BaseController;
import base3.BaseDpadHandler;
import app.base.BaseFragment2;
import app.di.factory.ContextualBinding4;
import app.dpad2.DpadActivityBase;
import dpad.base.DpadBaseItem;
import base.EpttBaseComponent;
import app.base5.ServiceBase;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

public final class TabFragmentInjector9 implements ContextualBinding4 {
    /**
     * self is initialized before the constructor body runs, so it already points at this instance
     * when the ValueFactory objects are created.
     */
    public final TabFragmentInjector9 self = this;
    public final AppComponent2 component;

    public TabFragmentInjector9(AppComponent2 appComponent) {
        // component is assigned before any ValueFactory receives this, so a factory that reads
        // component during its own construction finds it already set.
        this.component = appComponent;
        new ValueFactory(this, 0);
        new ValueFactory(this, 1);
        new ValueFactory(this, 2);
        new ValueFactory(this, 3);
        new ValueFactory(this, 4);
        new ValueFactory(this, 5);
        new ValueFactory(this, 6);
        new ValueFactory(this, 7);
    }

    @Override
    public final void injectMembers(Object instance) {
        // The cast comes before buildMap, so an argument that is not a TabFragment throws
        // ClassCastException before anything is built.
        TabFragment target = (TabFragment) instance;
        buildMap();
        throw null;
    }

    /**
     * The injector members are read from the AppComponent2 at call time, so each call picks up
     * whatever objects the component holds at that moment.
     */
    public final com.bumptech.glide.i_2 buildMap() {
        // Each b call adds one pair to this g_2 builder, and because the keys are Class objects,
        // entries are told apart by class rather than by simple name.
        com.google.common.collect.g_2 mapBuilder = new com.google.common.collect.g_2();
        mapBuilder.b(PttActivity2.class, this.component.pttActivity2Injector);
        mapBuilder.b(app.home.HomeScreen.class, this.component.homeScreenInjector);
        mapBuilder.b(app.status.StatusScreen.class, this.component.statusScreenInjector);
        mapBuilder.b(BaseAppActivity.class, this.component.baseAppActivityInjector);
        mapBuilder.b(app.alerts.AlertsScreen.class, this.component.alertsScreenInjector);
        mapBuilder.b(app.details.DetailsScreen.class, this.component.detailsScreenInjector);
        mapBuilder.b(BaseController.class, this.component.baseControllerInjector);
        mapBuilder.b(AppBaseActivity.class, this.component.appBaseActivityInjector);
        mapBuilder.b(EpttBaseComponent.class, this.component.epttBaseComponentInjector);
        // PttActivity and PttActivity2 come from different packages and are separate keys with
        // separate injectors, and the same holds for DpadPttActivity and DpadPttActivity2 further
        // down.
        mapBuilder.b(PttActivity.class, this.component.pttActivityInjector);
        mapBuilder.b(ServiceBase.class, this.component.serviceBaseInjector);
        mapBuilder.b(base2.BaseActivity.class, this.component.base2ActivityInjector);
        mapBuilder.b(AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
        mapBuilder.b(app.base6.BaseScreen.class, this.component.baseScreenInjector);
        mapBuilder.b(BaseFragment2.class, this.component.baseFragment2Injector);
        mapBuilder.b(app.lists.ListsScreen.class, this.component.listsScreenInjector);
        mapBuilder.b(app.history.HistoryScreen.class, this.component.historyScreenInjector);
        mapBuilder.b(app.media.MediaScreen.class, this.component.mediaScreenInjector);
        mapBuilder.b(ui.base.BaseScreen.class, this.component.uiBaseScreenInjector);
        mapBuilder.b(app.extras.ExtrasScreen.class, this.component.extrasScreenInjector);
        mapBuilder.b(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
        mapBuilder.b(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
        mapBuilder.b(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
        mapBuilder.b(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
        mapBuilder.b(app.dpadhome.DpadHomeScreen.class, this.component.dpadHomeScreenInjector);
        mapBuilder.b(app.dpadstatus.DpadStatusScreen.class, this.component.dpadStatusScreenInjector);
        mapBuilder.b(app.dpadbase2.DpadBaseAppActivity.class, this.component.dpadBaseAppActivityInjector);
        mapBuilder.b(app.dpadalerts.DpadAlertsScreen.class, this.component.dpadAlertsScreenInjector);
        mapBuilder.b(app.dpaddetails.DpadDetailsScreen.class, this.component.dpadDetailsScreenInjector);
        mapBuilder.b(DpadActivityBase.class, this.component.dpadActivityBaseInjector);
        mapBuilder.b(app.dpadbase4.DpadAppBaseActivity.class, this.component.dpadAppBaseActivityInjector);
        // Four keys share the simple name DpadBase (app.dpad3, app.dpad4, app.dpad6 and
        // app.ralrenor), and two share BaseScreen (app.base6 and ui.base). They are written fully
        // qualified so that each binds its own injector; switching one to an imported simple name
        // would change which class that line binds.
        mapBuilder.b(app.dpad3.DpadBase.class, this.component.dpad3BaseInjector);
        mapBuilder.b(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        mapBuilder.b(app.dpad4.DpadBase.class, this.component.dpad4BaseInjector);
        mapBuilder.b(BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
        mapBuilder.b(DpadBaseItem.class, this.component.dpadBaseItemInjector);
        mapBuilder.b(app.dpad6.DpadBase.class, this.component.dpad6BaseInjector);
        mapBuilder.b(app.dpadbase.DpadBaseFragment.class, this.component.dpadBaseFragmentInjector);
        mapBuilder.b(app.ralrenor.DpadBase.class, this.component.ralreNorBaseInjector);
        mapBuilder.b(app.dpadhistory.DpadHistoryScreen.class, this.component.dpadHistoryScreenInjector);
        mapBuilder.b(app.dpadmedia.DpadMediaScreen.class, this.component.dpadMediaScreenInjector);
        mapBuilder.b(ui.dpadbase.DpadBaseScreen.class, this.component.dpadUiBaseScreenInjector);
        mapBuilder.b(app.dpadextras.DpadExtrasScreen.class, this.component.dpadExtrasScreenInjector);
        throw null;
    }
}
