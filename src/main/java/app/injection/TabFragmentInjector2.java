/*
 * Maps 79 activity, fragment and screen classes to the injector object AppComponent2 holds for
 * each, using a Guava ImmutableMap builder. inject casts the instance to TabFragment and then
 * calls buildInjectorMap, and ChannelListSourceInjector calls the same method through its own
 * reference to this class. The constructor stores the component every map value is read from and
 * creates eight ObjectFactory instances that each receive this injector. Keys are Class objects,
 * so a subclass or a class sharing a simple name is a separate key.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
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
import app.di.factory.ContextualBinding4;

public final class TabFragmentInjector2 implements ContextualBinding4 {
    /**
     * Source of every value in the injector map; its fields are read again on each
     * buildInjectorMap call.
     */
    public final AppComponent2 component;

    /**
     * Final and set to this at construction, so it refers to this injector; the eight
     * ObjectFactory instances are given it.
     */
    public final TabFragmentInjector2 self;

    public TabFragmentInjector2(AppComponent2 component) {
        this.self = this;
        this.component = component;
        // Both final fields are assigned before the first ObjectFactory is built, so a factory
        // reading them through self while it is constructed sees them set. Indices 0 to 7 tag the
        // eight factories.
        new ObjectFactory(self, 0);
        new ObjectFactory(self, 1);
        new ObjectFactory(self, 2);
        new ObjectFactory(self, 3);
        new ObjectFactory(self, 4);
        new ObjectFactory(self, 5);
        new ObjectFactory(self, 6);
        new ObjectFactory(self, 7);
    }

    @Override
    public final void inject(Object instance) {
        // A non-TabFragment argument fails this cast with ClassCastException before the map is
        // built.
        TabFragment fragment = (TabFragment) instance;
        buildInjectorMap();
        throw null;
    }

    /**
     * Builds a new builder on every call with nothing cached between calls, so each inject repeats
     * all 79 puts.
     */
    public final com.bumptech.glide.i_2 buildInjectorMap() {
        // 108 is only Guava's pre-sizing hint, and the 79 entries below need not match it; Guava
        // does reject a repeated key when the map is built, so each Class may appear once.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        // Guava's builder throws NullPointerException at put for a null key or value, so every
        // component field read here must be set before this runs.
        builder.put(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        // The com.renvetro PttActivity is keyed apart from com.milalia PttActivity2 above; each
        // has its own injector field.
        builder.put(com.renvetro.eptt.android.ui.PttActivity.class, component.pttActivityInjector);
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
        // The three map fragments are imported from com.milalia.eptt.android.fragment and sit
        // between the standard screens and the Dpad entries.
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // From here to the app.dpadextras entry the keys are Dpad counterparts of the screens
        // above, each with its own injector field.
        builder.put(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each declare their own DpadBase. These
        // are separate keys, and dropping one leaves that class unmapped.
        builder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        builder.put(com.renvetro.eptt.android.ui.dpad.DpadPttActivity.class, component.dpadPttActivityInjector);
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
        // Dpad fragment classes keyed by their imported simple names; each maps to the matching
        // dpad injector field of component.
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
        // Last Dpad entry; those after it cover handler screens and base components.
        builder.put(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        builder.put(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        builder.put(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        // app.base2.BaseAppComponent and base.BaseAppComponent share a simple name but are
        // different classes, so both keys coexist.
        builder.put(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        builder.put(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        builder.put(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        builder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
        builder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        builder.put(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
        builder.put(com.renvetro.eptt.android.ui.ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.put(app.base5.ServiceCore.class, component.serviceCoreInjector);
        // base2.BaseFragment2 differs from app.base.BaseFragment2 mapped earlier, and
        // app.base.BaseActivity below differs from base2.BaseActivity; each pair needs both
        // entries.
        builder.put(base2.BaseFragment2.class, component.base2Fragment2Injector);
        builder.put(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        builder.put(app.base6.BaseComponent.class, component.baseComponentInjector);
        builder.put(app.base.BaseActivity.class, component.baseActivityInjector);
        builder.put(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
        builder.put(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
        builder.put(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
        // ui.base.BaseController is keyed apart from app.base3.BaseController, as
        // ui.base.BaseScreen is from app.base6.BaseScreen; removing either half leaves that class
        // without an injector in the map.
        builder.put(ui.base.BaseController.class, component.uiBaseControllerInjector);
        builder.put(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
        throw null;
    }
}
