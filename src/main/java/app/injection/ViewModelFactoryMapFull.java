/*
 * Implements ContextualBinding4 for TabFragment by building a keyed listing that pairs screen,
 * activity, fragment and handler classes with injector fields of the shared AppComponent2.
 * injectMembers casts its argument to TabFragment and then calls buildViewModelMap. That method
 * passes 79 class-and-injector pairs to a fresh builder in a fixed order. Despite the method name,
 * the values are injector fields, not view model factories. ViewModelFactoryMapPartial uses the
 * same pairs as its first 43 entries, in the same order, so those shared entries are kept in two
 * places.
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

public final class ViewModelFactoryMapFull implements ContextualBinding4 {

    /**
     * The shared app component; every value passed to the builder is read from one of its fields
     * when buildViewModelMap runs.
     */
    public final AppComponent2 component;
    /**
     * Refers to this same object and is assigned as the instance is created, so it is already set
     * when the constructor body starts.
     */
    public final ViewModelFactoryMapFull self = this;

    /**
     * Besides storing the component, the constructor creates eight FullMapSwitchingProvider
     * objects, passing this instance and the indices 0 through 7 in turn.
     */
    public ViewModelFactoryMapFull(AppComponent2 component) {
        this.component = component;
        new FullMapSwitchingProvider(this, 0);
        new FullMapSwitchingProvider(this, 1);
        new FullMapSwitchingProvider(this, 2);
        new FullMapSwitchingProvider(this, 3);
        new FullMapSwitchingProvider(this, 4);
        new FullMapSwitchingProvider(this, 5);
        new FullMapSwitchingProvider(this, 6);
        new FullMapSwitchingProvider(this, 7);
    }

    /**
     * A non-TabFragment argument fails the cast with ClassCastException before any entry is built.
     */
    @Override
    public void injectMembers(Object instance) {
        injectTabFragment((TabFragment) instance);
    }

    /**
     * The listing is rebuilt on every injection, because no field caches it between calls.
     */
    private TabFragment injectTabFragment(TabFragment instance) {
        buildViewModelMap();
        throw null;
    }

    /**
     * Creates a new builder on each call and passes it the pairs in four blocks: 20 general
     * screens, 3 map fragments, 36 dpad screens and fragments, and 20 handler classes. Each key
     * class appears once in this listing.
     */
    public com.bumptech.glide.i_2 buildViewModelMap() {
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();

        // General screen block of 20 pairs; ViewModelFactoryMapPartial has the same pairs in this
        // order.
        builder.b(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        builder.b(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.b(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.b(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.b(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.b(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.b(app.base3.BaseController.class, component.baseControllerInjector);
        builder.b(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.b(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        // PttActivity here and PttActivity2 above are separate key classes from different
        // packages, each with its own injector field.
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

        // The three map fragment keys come from the same imported fragment package and keep the
        // order buttons, contexts, configuration.
        builder.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);

        // Dpad block of 36 pairs; the first 20, through DpadExtrasScreen, match
        // ViewModelFactoryMapPartial.
        builder.b(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.b(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.b(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.b(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.b(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.b(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.b(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.b(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // Four classes named DpadBase, from app.dpad3, app.dpad4, app.dpad6 and app.ralrenor, are
        // distinct keys, and each maps to its own field.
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
        // From here to the end of the block are 16 dpad fragment pairs that exist only in this
        // full variant.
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
        // DpadSettingsFragment is the same type that DpadSettingsFragmentInjector8 casts its
        // argument to.
        builder.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);

        // Handler block of 20 pairs, absent from the partial variant. Several keys reuse simple
        // names from the first block under other packages, such as base2.BaseFragment2 against
        // app.base.BaseFragment2 and ui.base.BaseController against app.base3.BaseController, so
        // they are separate keys.
        builder.b(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        builder.b(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        builder.b(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        builder.b(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        builder.b(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        builder.b(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        builder.b(app.base3.BaseHandler.class, component.baseHandlerInjector);
        builder.b(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        builder.b(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
        // ViewHandlerActivity comes from the same imported package as PttActivity.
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

        throw null;
    }
}
