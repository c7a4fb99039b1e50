/*
 * Holds an AppComponent2 and, on request, assembles a class-keyed map of member injectors read
 * from that component's fields. buildInjectorMap puts each target class with its matching injector
 * field into a Guava ImmutableMap and wraps it, with an empty second map, in an i_2. injectMembers
 * accepts only a TabFragment, builds that map and then throws, so it never completes normally. The
 * constructor runs ProviderSwitchFactory2 construction for ids 0 to 7 but keeps no reference to
 * the results.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import com.bumptech.glide.i_2;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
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

/**
 * Component for TabFragment; builds the map of injector providers
 * keyed by the class of each injection target.
 */
public final class FragmentComponent2 implements ContextualBinding4 {
    /**
     * Read afresh by each buildInjectorMap call; no map is cached here.
     */
    public final AppComponent2 appComponent;
    /**
     * Initialized before the constructor body runs and always refers to this same instance.
     */
    public final FragmentComponent2 self = this;

    public FragmentComponent2(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        // Each call passes this component and an id; since the instances are not stored, only
        // whatever their constructors do has any effect.
        new ProviderSwitchFactory2(this, 0);
        new ProviderSwitchFactory2(this, 1);
        new ProviderSwitchFactory2(this, 2);
        new ProviderSwitchFactory2(this, 3);
        new ProviderSwitchFactory2(this, 4);
        new ProviderSwitchFactory2(this, 5);
        new ProviderSwitchFactory2(this, 6);
        new ProviderSwitchFactory2(this, 7);
    }

    /**
     * If a component injector field is null, the builder's NullPointerException surfaces from
     * buildInjectorMap before the throw below is reached.
     */
    @Override
    public final void injectMembers(Object instance) {
        // A wrong type fails here with ClassCastException before the map is built.
        // The map buildInjectorMap returns is dropped, and the throw below always ends the call.
        TabFragment fragment = (TabFragment) instance;
        this.buildInjectorMap();
        // throw null raises a NullPointerException, so callers see that exception type.
        throw null;
    }

    /**
     * Builds a new map on each call; the 79 put calls below add one entry per target class, in an
     * order that ImmutableMap keeps for iteration.
     */
    public final i_2 buildInjectorMap() {
        // 108 only presizes the builder and neither limits nor pads the entries; with the raw
        // Builder type, keys and values are not type-checked at compile time.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);
        // Only this first key goes through a local; it is still keyed by its own class, the
        // com.milalia PttActivity2.
        Class<com.milalia.eptt.android.PttActivity2> slot01StandardClass = com.milalia.eptt.android.PttActivity2.class;
        // Cached in a local so every put reads its injector field from the same component.
        AppComponent2 component = this.appComponent;
        // ImmutableMap rejects null keys and values, so a null injector field makes this or any
        // later put throw NullPointerException.
        builder.put(slot01StandardClass, component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        // PttActivity here is the imported com.renvetro class, a different key from the
        // PttActivity2 entry at the top.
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
        // The three Map fragments use their imported simple names and are keyed like any other
        // class.
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // From here the entries repeat the screen set above for the Dpad variants, each with its
        // own injector field.
        builder.put(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each supply a class named DpadBase;
        // different packages make these four distinct keys.
        builder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        // DpadPttActivity is the imported com.renvetro class, distinct from the DpadPttActivity2
        // key above.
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
        // Dpad fragment classes from the imported dpad packages; each maps to the injector field
        // named after its class.
        builder.put(DpadContactFragment.class, component.dpadContactFragmentInjector);
        builder.put(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        builder.put(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        builder.put(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        builder.put(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        builder.put(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        builder.put(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        builder.put(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        builder.put(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        builder.put(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        builder.put(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        builder.put(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        builder.put(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        builder.put(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        builder.put(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // A lookup for a class not put here, such as TabFragment itself, finds no entry in this
        // map.
        builder.put(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        // A third group pairs Handler screens and base components with their own injector fields;
        // these keys differ from the first group's classes, for example app.home.HomeHandlerScreen
        // against app.home.HomeScreen.
        builder.put(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        builder.put(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        builder.put(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        builder.put(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        builder.put(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        builder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
        builder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        builder.put(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
        // ViewHandlerActivity is the imported com.renvetro class.
        builder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.put(app.base5.ServiceCore.class, component.serviceCoreInjector);
        builder.put(base2.BaseFragment2.class, component.base2Fragment2Injector);
        builder.put(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        builder.put(app.base6.BaseComponent.class, component.baseComponentInjector);
        builder.put(app.base.BaseActivity.class, component.baseActivityInjector);
        builder.put(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
        builder.put(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
        builder.put(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
        builder.put(ui.base.BaseController.class, component.uiBaseControllerInjector);
        builder.put(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
        // build() fixes the entries and throws IllegalArgumentException if any class was put
        // twice; the empty ImmutableMap.of() is passed as the second argument of i_2.
        return new i_2(builder.build(), ImmutableMap.of());
    }
}
