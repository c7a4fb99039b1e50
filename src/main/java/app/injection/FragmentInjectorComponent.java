/*
 * Acts as the ContextualBinding4 for TabFragment. In createInjectorMap it gathers a fixed table of
 * 79 class-to-injector registrations, and every injector in it comes from the app component passed
 * in at construction. Construction stores that component and then runs initialize. injectFragment
 * casts its argument to TabFragment and calls createInjectorMap, which ends by throwing
 * NullPointerException. The registrations are grouped in this order: non-dpad screens and bases,
 * three map fragments, their dpad counterparts, dpad fragments, one dpad screen, and then a second
 * class from each non-dpad package.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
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
 * Kind 7 of RecentsListFactory takes an instance of this class as its component and passes it to
 * RecentsListBinderB.
 */
public final class FragmentInjectorComponent implements ContextualBinding4 {
    /**
     * The field initializer sets this before the constructor body runs, so it is already assigned
     * when initialize hands it to each provider.
     */
    public final FragmentInjectorComponent self = this;
    /**
     * Source of every injector field read in createInjectorMap; it is assigned once here and never
     * replaced.
     */
    public final AppComponent2 appComponent;

    public FragmentInjectorComponent(AppComponent2 appComponent) {

        this.appComponent = appComponent;
        // Called only after appComponent is assigned, so anything a provider reads from this
        // component while it is being built sees that field set.
        initialize();

    }


    /**
     * Builds eight ComponentSwitchingProvider instances with indexes 0 through 7, each handed this
     * component through self; the constructor is its only caller.
     */
    private void initialize() {
        // The providers are created but not kept.
        new ComponentSwitchingProvider(self, 0);
        new ComponentSwitchingProvider(self, 1);
        new ComponentSwitchingProvider(self, 2);
        new ComponentSwitchingProvider(self, 3);
        new ComponentSwitchingProvider(self, 4);
        new ComponentSwitchingProvider(self, 5);
        new ComponentSwitchingProvider(self, 6);
        new ComponentSwitchingProvider(self, 7);

    }

    /**
     * The cast comes first, so a non-TabFragment argument raises ClassCastException and
     * createInjectorMap is not called; a null argument passes the cast.
     */
    @Override
    public final void injectFragment(Object arg) {
        TabFragment instance = (TabFragment) arg;
        // The returned map is not used here, and createInjectorMap throws on every path, so
        // control leaves injectFragment at this call.
        createInjectorMap();
        // Always throws NullPointerException.
        throw null;
    }

    /**
     * Registers each key class against its injector on a new builder, reading every injector from
     * appComponent, and then throws; because no path returns, callers receive the exception
     * instead of an i_2.
     */
    public final com.bumptech.glide.i_2 createInjectorMap() {
        // A new builder is made on each call, so registrations from earlier calls never carry
        // over.
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
        // Local alias for appComponent, read by every registration line below.
        AppComponent2 component = appComponent;
        // Keys are Class objects, so classes that share a simple name across packages, such as the
        // four DpadBase types or the two BaseController types, are separate keys; check the
        // package when adding one. This first group of 20 runs from PttActivity2 through
        // app.extras.
        builder.b(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        builder.b(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.b(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.b(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.b(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.b(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.b(app.base3.BaseController.class, component.baseControllerInjector);
        builder.b(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.b(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        builder.b(PttActivity.class, component.pttActivityInjector);
        builder.b(app.base5.ServiceBase.class, component.serviceBaseInjector);
        builder.b(base2.BaseActivity.class, component.base2ActivityInjector);
        builder.b(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
        builder.b(app.base6.BaseScreen.class, component.baseScreenInjector);
        builder.b(app.base.BaseFragment2.class, component.baseFragment2Injector);
        builder.b(app.lists.ListsScreen.class, component.listsScreenInjector);
        builder.b(app.history.HistoryScreen.class, component.historyScreenInjector);
        builder.b(app.media.MediaScreen.class, component.mediaScreenInjector);
        builder.b(ui.base.BaseScreen.class, component.uiBaseScreenInjector);
        builder.b(app.extras.ExtrasScreen.class, component.extrasScreenInjector);
        // Three map fragments, registered between the non-dpad group and its dpad counterpart.
        builder.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // Dpad group of 20 that follows the first group's order entry for entry: PttActivity2
        // pairs with DpadPttActivity2, HomeScreen with DpadHomeScreen, and so on through
        // DpadExtrasScreen.
        builder.b(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.b(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.b(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.b(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.b(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.b(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.b(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.b(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        builder.b(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        builder.b(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.b(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
        builder.b(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
        builder.b(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
        builder.b(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
        builder.b(app.dpadbase.DpadBaseFragment.class, component.dpadBaseFragmentInjector);
        builder.b(app.ralrenor.DpadBase.class, component.ralreNorBaseInjector);
        builder.b(app.dpadhistory.DpadHistoryScreen.class, component.dpadHistoryScreenInjector);
        builder.b(app.dpadmedia.DpadMediaScreen.class, component.dpadMediaScreenInjector);
        builder.b(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
        builder.b(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
        // Sixteen dpad fragments, from contacts and messaging through settings and permissions,
        // each with its own injector field.
        builder.b(DpadContactFragment.class, component.dpadContactFragmentInjector);
        builder.b(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        builder.b(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        builder.b(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        builder.b(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        builder.b(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        builder.b(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        builder.b(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        builder.b(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        builder.b(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        builder.b(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        builder.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // Registered on its own, since the first group has no app.more entry to pair it with.
        builder.b(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        // Final group of 19: for each package of the first group, from app.home through app.extras
        // and in the same order, a second class is registered, such as HomeHandlerScreen after
        // HomeScreen and ViewHandlerActivity for PttActivity's package.
        builder.b(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        builder.b(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        builder.b(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        builder.b(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        builder.b(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        builder.b(app.base3.BaseHandler.class, component.baseHandlerInjector);
        builder.b(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        builder.b(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
        builder.b(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.b(app.base5.ServiceCore.class, component.serviceCoreInjector);
        builder.b(base2.BaseFragment2.class, component.base2Fragment2Injector);
        builder.b(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        builder.b(app.base6.BaseComponent.class, component.baseComponentInjector);
        builder.b(app.base.BaseActivity.class, component.baseActivityInjector);
        builder.b(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
        builder.b(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
        builder.b(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
        builder.b(ui.base.BaseController.class, component.uiBaseControllerInjector);
        builder.b(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
        // Always throws NullPointerException.
        throw null;
    }





}
