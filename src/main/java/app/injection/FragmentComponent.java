/*
 * Maps class literals of activities, fragments, screens and base types to the matching injector
 * fields held by an AppComponent2, and builds that map when asked to inject a TabFragment. The
 * constructor stores the shared AppComponent2 and hands this component to eight SwitchingProvider5
 * instances. buildClassMap reads only appComponent, so the constructor must have run, with a
 * non-null builder, before it is called. injectMembers casts its argument, then calls
 * buildClassMap; every injector reference comes from appComponent, so the map contents change only
 * with that component's fields.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import com.bumptech.glide.i_2;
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
import app.base2.BaseAppActivity;
import app.base3.BaseHandler;
import app.dpad2.DpadActivityBase;
import app.base4.AppBaseActivity;
import app.base4.AppBaseFragment;
import base.EpttBaseComponent;
import app.base5.ServiceBase;
import app.base5.ServiceCore;
import base3.BaseDpadHandler;
import base4.AbstractBaseHolder;
import base4.AbstractEpttBase;
import dpad.base.DpadBaseItem;
import app.base6.BaseComponent;

/**
 * Implements ContextualBinding4, whose injectMembers override below accepts an Object and narrows
 * it to TabFragment.
 */
public final class FragmentComponent implements ContextualBinding4{
    /**
     * Shared application-level component; every value put into the class map is read from one of
     * its injector fields, so a null here makes buildClassMap fail with NullPointerException on
     * its first put.
     */
    public final AppComponent2 appComponent;
    /**
     * Refers to this same instance; as a field initializer it is set before the constructor body
     * runs, so it is already non-null when the SwitchingProvider5 instances are created.
     */
    public final FragmentComponent self = this;

    /**
     * Expects a non-null builder, because buildClassMap dereferences appComponent for each entry.
     */
    public FragmentComponent(AppComponent2 builder){
        appComponent = builder;
        // appComponent is assigned on the line above, so each SwitchingProvider5 receives a
        // component whose appComponent field is already set; the indexes run 0 through 7, one
        // instance each.
        new SwitchingProvider5(this, 0);
        new SwitchingProvider5(this, 1);
        new SwitchingProvider5(this, 2);
        new SwitchingProvider5(this, 3);
        new SwitchingProvider5(this, 4);
        new SwitchingProvider5(this, 5);
        new SwitchingProvider5(this, 6);
        new SwitchingProvider5(this, 7);
    }

    /**
     * Fills a Guava ImmutableMap builder with one entry per class literal, each value read from
     * the injector field of the same name on appComponent. The builder is raw, so neither keys nor
     * values are type-checked at compile time.
     */
    public final i_2 buildClassMap() {
        // 108 is only a presizing hint: the map holds as many entries as are put below, 79 here,
        // and a smaller or larger count is still accepted.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);
        // Guava's builder rejects a null key or value at put time with NullPointerException, so
        // every injector field read here must already be set on appComponent; entries keep this
        // insertion order when the map is iterated.
        builder.put(PttActivity2.class, appComponent.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, appComponent.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, appComponent.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, appComponent.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, appComponent.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, appComponent.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, appComponent.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, appComponent.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector);
        builder.put(PttActivity.class, appComponent.pttActivityInjector);
        builder.put(app.base5.ServiceBase.class, appComponent.serviceBaseInjector);
        builder.put(base2.BaseActivity.class, appComponent.base2ActivityInjector);
        builder.put(base4.AbstractEpttBase.class, appComponent.abstractEpttBaseInjector);
        builder.put(app.base6.BaseScreen.class, appComponent.baseScreenInjector);
        builder.put(app.base.BaseFragment2.class, appComponent.baseFragment2Injector);
        builder.put(app.lists.ListsScreen.class, appComponent.listsScreenInjector);
        builder.put(app.history.HistoryScreen.class, appComponent.historyScreenInjector);
        builder.put(app.media.MediaScreen.class, appComponent.mediaScreenInjector);
        builder.put(ui.base.BaseScreen.class, appComponent.uiBaseScreenInjector);
        builder.put(app.extras.ExtrasScreen.class, appComponent.extrasScreenInjector);
        // The three Map fragments sit between the non-dpad screens above and the run of keys with
        // Dpad in their class names that starts on the next line.
        builder.put(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, appComponent.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector);
        // From here to DpadPermissionListFragment every key's class name contains Dpad; several
        // share the simple name DpadBase but live in different packages, so they are distinct
        // keys.
        builder.put(DpadPttActivity2.class, appComponent.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, appComponent.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, appComponent.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, appComponent.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, appComponent.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, appComponent.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, appComponent.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, appComponent.dpadAppBaseActivityInjector);
        builder.put(app.dpad3.DpadBase.class, appComponent.dpad3BaseInjector);
        builder.put(DpadPttActivity.class, appComponent.dpadPttActivityInjector);
        builder.put(app.dpad4.DpadBase.class, appComponent.dpad4BaseInjector);
        builder.put(base3.BaseDpadHandler.class, appComponent.baseDpadHandlerInjector);
        builder.put(dpad.base.DpadBaseItem.class, appComponent.dpadBaseItemInjector);
        builder.put(app.dpad6.DpadBase.class, appComponent.dpad6BaseInjector);
        builder.put(app.dpadbase.DpadBaseFragment.class, appComponent.dpadBaseFragmentInjector);
        builder.put(app.ralrenor.DpadBase.class, appComponent.ralreNorBaseInjector);
        builder.put(app.dpadhistory.DpadHistoryScreen.class, appComponent.dpadHistoryScreenInjector);
        builder.put(app.dpadmedia.DpadMediaScreen.class, appComponent.dpadMediaScreenInjector);
        builder.put(ui.dpadbase.DpadBaseScreen.class, appComponent.dpadUiBaseScreenInjector);
        builder.put(app.dpadextras.DpadExtrasScreen.class, appComponent.dpadExtrasScreenInjector);
        builder.put(DpadContactFragment.class, appComponent.dpadContactFragmentInjector);
        builder.put(DpadMessageListFragment.class, appComponent.dpadMessageListFragmentInjector);
        builder.put(DpadComposeFragment.class, appComponent.dpadComposeFragmentInjector);
        builder.put(DpadChannelsFragment.class, appComponent.dpadChannelsFragmentInjector);
        builder.put(CalbeVoFragment.class, appComponent.calbeVoFragmentInjector);
        builder.put(DpadPlayBackFragment.class, appComponent.dpadPlayBackFragmentInjector);
        builder.put(DpadInCallScreenFragment.class, appComponent.dpadInCallScreenFragmentInjector);
        builder.put(DpadImagePickerFragment.class, appComponent.dpadImagePickerFragmentInjector);
        builder.put(DpadAudioPathFragment.class, appComponent.dpadAudioPathFragmentInjector);
        builder.put(DpadEmailSupport.class, appComponent.dpadEmailSupportInjector);
        builder.put(DpadAboutFragment.class, appComponent.dpadAboutFragmentInjector);
        builder.put(DpadSettingsFragment.class, appComponent.dpadSettingsFragmentInjector);
        builder.put(DpadActivationFragment.class, appComponent.dpadActivationFragmentInjector);
        builder.put(DpadPttButtonSettingFragment.class, appComponent.dpadPttButtonSettingFragmentInjector);
        builder.put(DpadPermissionFragment.class, appComponent.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, appComponent.dpadPermissionListFragmentInjector);
        // From here on the keys are handler screens and further base classes; some share a simple
        // name with an earlier key, such as ui.base.BaseController and app.base3.BaseController,
        // but differ by package, so neither entry replaces the other.
        builder.put(app.dpadmore.DpadMoreScreen.class, appComponent.dpadMoreScreenInjector);
        builder.put(app.home.HomeHandlerScreen.class, appComponent.homeHandlerScreenInjector);
        builder.put(app.status.StatusHandlerScreen.class, appComponent.statusHandlerScreenInjector);
        builder.put(app.base2.BaseAppComponent.class, appComponent.baseAppComponentInjector);
        builder.put(app.alerts.AlertsHandlerScreen.class, appComponent.alertsHandlerScreenInjector);
        builder.put(app.details.DetailsHandlerScreen.class, appComponent.detailsHandlerScreenInjector);
        builder.put(app.base3.BaseHandler.class, appComponent.baseHandlerInjector);
        builder.put(app.base4.AppBaseFragment.class, appComponent.appBaseFragmentInjector);
        builder.put(base.BaseAppComponent.class, appComponent.epttBaseAppComponentInjector);
        builder.put(ViewHandlerActivity.class, appComponent.viewHandlerActivityInjector);
        builder.put(app.base5.ServiceCore.class, appComponent.serviceCoreInjector);
        builder.put(base2.BaseFragment2.class, appComponent.base2Fragment2Injector);
        builder.put(base4.AbstractBaseHolder.class, appComponent.abstractBaseHolderInjector);
        builder.put(app.base6.BaseComponent.class, appComponent.baseComponentInjector);
        builder.put(app.base.BaseActivity.class, appComponent.baseActivityInjector);
        builder.put(app.lists.ListsHandlerScreen.class, appComponent.listsHandlerScreenInjector);
        builder.put(app.history.HistoryHandlerScreen.class, appComponent.historyHandlerScreenInjector);
        builder.put(app.media.MediaHandlerScreen.class, appComponent.mediaHandlerScreenInjector);
        builder.put(ui.base.BaseController.class, appComponent.uiBaseControllerInjector);
        builder.put(app.extras.ExtrasHandlerScreen.class, appComponent.extrasHandlerScreenInjector);

        throw null;
    }

    @Override
    public final void injectMembers(Object o){
        // The cast runs before buildClassMap, so an argument of any other type fails with
        // ClassCastException before a single map entry is built; a null argument passes the cast.
        TabFragment instance = (TabFragment) o;
        // Rebuilds the whole class map on each call, reading every injector field of appComponent
        // afresh; nothing is cached between calls.
        this.buildClassMap();
        throw null;
    }
}
