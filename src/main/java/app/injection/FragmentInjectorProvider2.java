/*
 * Builds the class-to-injector table used for TabFragment injection. The constructor stores the
 * component and creates ServiceSwitchProvider objects for indices 0 through 7, each given this
 * instance. createInjectorMap reads injector fields from the stored component and registers each
 * one under the class it serves. inject casts its argument to TabFragment and then builds that
 * table, so the component passed in must already hold its injector fields when inject runs.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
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

public final class FragmentInjectorProvider2 implements ContextualBinding4 {

    /**
     * self always refers to this same instance; it is set during field initialisation, before the
     * constructor body runs.
     */
    public final FragmentInjectorProvider2 self = this;

    /**
     * The component whose injector fields createInjectorMap reads. It is assigned before the
     * ServiceSwitchProvider objects are created, so it is already set if they read it through this
     * instance.
     */
    public final AppComponent2 component;

    public FragmentInjectorProvider2(final AppComponent2 initializer3) {
        component = initializer3;
        // Indices 0 through 7 are passed in ascending order, one ServiceSwitchProvider per index,
        // each holding a reference to this provider.
        new ServiceSwitchProvider(this, 0);
        new ServiceSwitchProvider(this, 1);
        new ServiceSwitchProvider(this, 2);
        new ServiceSwitchProvider(this, 3);
        new ServiceSwitchProvider(this, 4);
        new ServiceSwitchProvider(this, 5);
        new ServiceSwitchProvider(this, 6);
        new ServiceSwitchProvider(this, 7);
    }

    /**
     * Each call starts a new builder, so no table state is kept on this provider between calls.
     */
    public final com.bumptech.glide.i_2 createInjectorMap() {
        // The builder is filled with 79 pairs, each a class literal and the component's injector
        // for it. Every key class is distinct even where simple names repeat across packages, such
        // as the four DpadBase classes or the two BaseFragment2 classes, so a new entry must use
        // the fully qualified class it means. Values are read from component at call time, so
        // later changes to those fields show up in tables built afterwards.
        final com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
        // First block of twenty: non-D-pad activities, screens and base types from com.milalia,
        // the app subpackages, and the base, base2, base4 and ui packages.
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
        // Three map fragments from com.milalia.eptt.android.fragment sit between the first block
        // and the D-pad entries.
        builder.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // The next twenty entries mirror the first block position by position. For example,
        // DpadPttActivity2 takes the slot of PttActivity2, DpadHomeScreen that of HomeScreen, and
        // DpadExtrasScreen that of ExtrasScreen.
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
        // Sixteen classes from the com.milalia.eptt.android.dpad subpackages follow, each with its
        // own injector field on the component.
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
        // DpadMoreScreen closes the D-pad entries. The nineteen entries after it follow the first
        // block from HomeScreen onward, one per position, such as HomeHandlerScreen for HomeScreen
        // and ExtrasHandlerScreen for ExtrasScreen.
        builder.b(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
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
        throw null;
    }

    /**
     * Casts the instance to TabFragment, failing with ClassCastException for any other type,
     * before building the injector table.
     */
    @Override public final void inject(final Object instance) {
        final TabFragment fragment = (TabFragment) instance;
        createInjectorMap();
        throw null;
    }
}
