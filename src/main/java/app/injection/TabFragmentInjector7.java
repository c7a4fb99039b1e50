/*
 * Injects a TabFragment by assembling a map from screen, activity and fragment classes to the
 * injector fields of its AppComponent2. The constructor stores the component, then creates eight
 * ProviderSwitchFactory objects with ids 0 to 7 and gives each one this instance. a casts its
 * argument to TabFragment and then calls buildBindingMap. That method reads every injector field
 * from the component at call time, so those fields must be set before a runs.
 */
package app.injection;

import app.dpad2.DpadActivityBase;
import base3.BaseDpadHandler;
import app.di.factory.ContextualBinding4;
import app.base4.AppBaseActivity;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import base.EpttBaseComponent;
import base4.AbstractEpttBase;
import dpad.base.DpadBaseItem;
import app.base.BaseFragment2;
import app.base2.BaseAppActivity;
import app.base5.ServiceBase;

public final class TabFragmentInjector7 implements ContextualBinding4 {
    public final AppComponent2 component;
    /**
     * The field initializer runs before the constructor body, so self already equals this when the
     * ProviderSwitchFactory objects receive this.
     */
    public final TabFragmentInjector7 self = this;

    public TabFragmentInjector7(AppComponent2 appComponent) {
        // Assigned before any ProviderSwitchFactory is created, so a factory that reads component
        // through this instance finds it set rather than null.
        this.component = appComponent;
        new ProviderSwitchFactory(this, 0);
        new ProviderSwitchFactory(this, 1);
        new ProviderSwitchFactory(this, 2);
        new ProviderSwitchFactory(this, 3);
        new ProviderSwitchFactory(this, 4);
        new ProviderSwitchFactory(this, 5);
        new ProviderSwitchFactory(this, 6);
        new ProviderSwitchFactory(this, 7);
    }

    @Override
    public final void a(Object obj) {
        // The cast comes first, so an object that is not a TabFragment fails with
        // ClassCastException before any map work.
        TabFragment tabFragment = (TabFragment) obj;
        buildBindingMap();
        throw null;
    }

    public final com.bumptech.glide.i_2 buildBindingMap() {
        // 108 only presizes the builder; the 43 entries put below fit within it, and going past it
        // would grow the builder rather than fail.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);
        // Guava's put rejects a null key or value with NullPointerException, so an injector field
        // that is still null on the component stops the map at that entry.
        builder.put(PttActivity2.class, this.component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, this.component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, this.component.statusScreenInjector);
        builder.put(BaseAppActivity.class, this.component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, this.component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, this.component.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, this.component.baseControllerInjector);
        builder.put(AppBaseActivity.class, this.component.appBaseActivityInjector);
        builder.put(EpttBaseComponent.class, this.component.epttBaseComponentInjector);
        // PttActivity and PttActivity2 come from different packages and map to separate injectors,
        // as do DpadPttActivity and DpadPttActivity2 further down.
        builder.put(PttActivity.class, this.component.pttActivityInjector);
        builder.put(ServiceBase.class, this.component.serviceBaseInjector);
        builder.put(base2.BaseActivity.class, this.component.base2ActivityInjector);
        builder.put(AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
        // app.base6.BaseScreen and ui.base.BaseScreen share a simple name but are different Class
        // objects, so they are separate keys.
        builder.put(app.base6.BaseScreen.class, this.component.baseScreenInjector);
        builder.put(BaseFragment2.class, this.component.baseFragment2Injector);
        builder.put(app.lists.ListsScreen.class, this.component.listsScreenInjector);
        builder.put(app.history.HistoryScreen.class, this.component.historyScreenInjector);
        builder.put(app.media.MediaScreen.class, this.component.mediaScreenInjector);
        builder.put(ui.base.BaseScreen.class, this.component.uiBaseScreenInjector);
        builder.put(app.extras.ExtrasScreen.class, this.component.extrasScreenInjector);
        builder.put(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
        builder.put(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, this.component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, this.component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, this.component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, this.component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, this.component.dpadDetailsScreenInjector);
        builder.put(DpadActivityBase.class, this.component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, this.component.dpadAppBaseActivityInjector);
        // The DpadBase keys from app.dpad3, app.dpad4, app.dpad6 and app.ralrenor are four
        // distinct classes; ImmutableMap rejects duplicate keys when the map is built, so each
        // class appears here at most once.
        builder.put(app.dpad3.DpadBase.class, this.component.dpad3BaseInjector);
        builder.put(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        builder.put(app.dpad4.DpadBase.class, this.component.dpad4BaseInjector);
        builder.put(BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
        builder.put(DpadBaseItem.class, this.component.dpadBaseItemInjector);
        builder.put(app.dpad6.DpadBase.class, this.component.dpad6BaseInjector);
        builder.put(app.dpadbase.DpadBaseFragment.class, this.component.dpadBaseFragmentInjector);
        builder.put(app.ralrenor.DpadBase.class, this.component.ralreNorBaseInjector);
        builder.put(app.dpadhistory.DpadHistoryScreen.class, this.component.dpadHistoryScreenInjector);
        builder.put(app.dpadmedia.DpadMediaScreen.class, this.component.dpadMediaScreenInjector);
        builder.put(ui.dpadbase.DpadBaseScreen.class, this.component.dpadUiBaseScreenInjector);
        builder.put(app.dpadextras.DpadExtrasScreen.class, this.component.dpadExtrasScreenInjector);
        throw null;
    }
}
