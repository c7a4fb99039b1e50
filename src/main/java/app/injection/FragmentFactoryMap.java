/*
 * Builds a table that maps injectable classes, keyed by Class object, to the app component's
 * injector provider fields. The constructor stores the component and hands this instance to eight
 * ProviderSwitchFactory3 objects. a() accepts a TabFragment and then calls buildInjector, which
 * reads every value from the stored component. The first 43 entries match TabFragmentFactoryMap's
 * table entry for entry and in the same order. The entries after that add the dpad feature
 * fragments and a second, handler-style class for each screen package.
 */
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

public final class FragmentFactoryMap implements ContextualBinding4 {
    /**
     * Self-reference set by a field initializer, which runs before the constructor body, so it is
     * already in place when this is passed to the ProviderSwitchFactory3 constructors.
     */
    public final FragmentFactoryMap factoryPathClass = this;
    /**
     * App component whose provider fields become the table's values; assigned once, in the
     * constructor.
     */
    public final AppComponent2 component;

    public FragmentFactoryMap(AppComponent2 appComponent2) {
        this.component = appComponent2;
        // component is assigned before these calls, so the instance each ProviderSwitchFactory3
        // receives already carries it; indexes 0 through 7 are each used exactly once.
        new ProviderSwitchFactory3(this, 0);
        new ProviderSwitchFactory3(this, 1);
        new ProviderSwitchFactory3(this, 2);
        new ProviderSwitchFactory3(this, 3);
        new ProviderSwitchFactory3(this, 4);
        new ProviderSwitchFactory3(this, 5);
        new ProviderSwitchFactory3(this, 6);
        new ProviderSwitchFactory3(this, 7);
    }

    @Override
    public final void a(Object obj) {
        // Unchecked cast: an argument that is not a TabFragment throws ClassCastException before
        // buildInjector runs.
        TabFragment tabFragment = (TabFragment) obj;
        buildInjector();
        throw null;
    }

    // Maps each injectable class to its injector factory provider.
    public final com.bumptech.glide.i_2 buildInjector() {
        // A new builder on every call; nothing is cached between calls, so each call rereads the
        // component's fields.
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
        Class<PttActivity2> pttActivity2Class = PttActivity2.class;
        AppComponent2 appComponent2 = this.component;
        // Each b(key, value) call adds one entry; the value is read straight from a component
        // field, with no get() call, so no provider is invoked while the table is filled.
        builder.b(pttActivity2Class, appComponent2.pttActivity2Injector);
        builder.b(app.home.HomeScreen.class, appComponent2.homeScreenInjector);
        builder.b(app.status.StatusScreen.class, appComponent2.statusScreenInjector);
        builder.b(app.base2.BaseAppActivity.class, appComponent2.baseAppActivityInjector);
        builder.b(app.alerts.AlertsScreen.class, appComponent2.alertsScreenInjector);
        builder.b(app.details.DetailsScreen.class, appComponent2.detailsScreenInjector);
        builder.b(app.base3.BaseController.class, appComponent2.baseControllerInjector);
        builder.b(app.base4.AppBaseActivity.class, appComponent2.appBaseActivityInjector);
        builder.b(base.EpttBaseComponent.class, appComponent2.epttBaseComponentInjector);
        // This PttActivity is the com.renvetro class, a key separate from the com.milalia
        // PttActivity2 entry at the top.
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
        // Several keys share a simple name but live in different packages, for example DpadBase in
        // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor. Class keys are distinct objects, so
        // each of these is its own entry with its own provider.
        builder.b(app.dpad3.DpadBase.class, appComponent2.dpad3BaseInjector);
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
        // From here on the table goes past TabFragmentFactoryMap's 43 entries, starting with the
        // dpad contact, messaging and channel fragments.
        builder.b(DpadContactFragment.class, appComponent2.dpadContactFragmentInjector);
        builder.b(DpadMessageListFragment.class, appComponent2.dpadMessageListFragmentInjector);
        builder.b(DpadComposeFragment.class, appComponent2.dpadComposeFragmentInjector);
        builder.b(DpadChannelsFragment.class, appComponent2.dpadChannelsFragmentInjector);
        builder.b(CalbeVoFragment.class, appComponent2.calbeVoFragmentInjector);
        builder.b(DpadPlayBackFragment.class, appComponent2.dpadPlayBackFragmentInjector);
        builder.b(DpadInCallScreenFragment.class, appComponent2.dpadInCallScreenFragmentInjector);
        builder.b(DpadImagePickerFragment.class, appComponent2.dpadImagePickerFragmentInjector);
        builder.b(DpadAudioPathFragment.class, appComponent2.dpadAudioPathFragmentInjector);
        builder.b(DpadEmailSupport.class, appComponent2.dpadEmailSupportInjector);
        builder.b(DpadAboutFragment.class, appComponent2.dpadAboutFragmentInjector);
        builder.b(DpadSettingsFragment.class, appComponent2.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, appComponent2.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, appComponent2.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, appComponent2.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, appComponent2.dpadPermissionListFragmentInjector);
        builder.b(app.dpadmore.DpadMoreScreen.class, appComponent2.dpadMoreScreenInjector);
        // The handler-style classes follow the same package order as the entries from
        // app.home.HomeScreen through app.extras.ExtrasScreen, so each of those packages
        // contributes a second key.
        builder.b(app.home.HomeHandlerScreen.class, appComponent2.homeHandlerScreenInjector);
        builder.b(app.status.StatusHandlerScreen.class, appComponent2.statusHandlerScreenInjector);
        builder.b(app.base2.BaseAppComponent.class, appComponent2.baseAppComponentInjector);
        builder.b(app.alerts.AlertsHandlerScreen.class, appComponent2.alertsHandlerScreenInjector);
        builder.b(app.details.DetailsHandlerScreen.class, appComponent2.detailsHandlerScreenInjector);
        builder.b(app.base3.BaseHandler.class, appComponent2.baseHandlerInjector);
        builder.b(app.base4.AppBaseFragment.class, appComponent2.appBaseFragmentInjector);
        builder.b(base.BaseAppComponent.class, appComponent2.epttBaseAppComponentInjector);
        builder.b(ViewHandlerActivity.class, appComponent2.viewHandlerActivityInjector);
        builder.b(app.base5.ServiceCore.class, appComponent2.serviceCoreInjector);
        // base2.BaseFragment2 and app.base.BaseFragment2 share a simple name but are different
        // classes. The same holds for app.base.BaseActivity and base2.BaseActivity. Each therefore
        // keeps its own entry.
        builder.b(base2.BaseFragment2.class, appComponent2.base2Fragment2Injector);
        builder.b(base4.AbstractBaseHolder.class, appComponent2.abstractBaseHolderInjector);
        builder.b(app.base6.BaseComponent.class, appComponent2.baseComponentInjector);
        builder.b(app.base.BaseActivity.class, appComponent2.baseActivityInjector);
        builder.b(app.lists.ListsHandlerScreen.class, appComponent2.listsHandlerScreenInjector);
        builder.b(app.history.HistoryHandlerScreen.class, appComponent2.historyHandlerScreenInjector);
        builder.b(app.media.MediaHandlerScreen.class, appComponent2.mediaHandlerScreenInjector);
        builder.b(ui.base.BaseController.class, appComponent2.uiBaseControllerInjector);
        builder.b(app.extras.ExtrasHandlerScreen.class, appComponent2.extrasHandlerScreenInjector);
        throw null;
    }
}
