/*
 * Maps component classes to injector objects taken from the app component, for use when a
 * TabFragment is injected. Construction stores the component and creates eight CoreObjectFactoryB
 * objects with indices 0 through 7, passing this injector to each. injectMembers casts to
 * TabFragment and then runs providerMap. providerMap puts 79 class-to-injector pairs into a Guava
 * ImmutableMap builder. Every value is a field read from the stored component, so that component
 * has to be set before these methods are called.
 */
package app.injection;

import app.base4.AppBaseActivity;
import app.base4.AppBaseFragment;
import app.base.BaseActivity;
import app.base2.BaseAppActivity;
import app.base3.BaseHandler;
import app.dpad2.DpadActivityBase;
import base3.BaseDpadHandler;
import dpad.base.DpadBaseItem;
import base.EpttBaseComponent;
import base4.AbstractBaseHolder;
import base4.AbstractEpttBase;
import app.di.factory.ContextualBinding4;
import app.di.factory.ContextualBinding27;
import app.base6.BaseComponent;
import app.base5.ServiceBase;
import app.base5.ServiceCore;
import app.di.factory.ContextualBinding1;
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

/**
 * Its state is the final component and self fields, both fixed during construction; injectMembers
 * is its ContextualBinding4 entry point.
 */
public final class TabFragmentInjector11 implements ContextualBinding4 {
    /**
     * providerMap reads every map value from here, so a null component fails at the first put with
     * NullPointerException.
     */
    public final AppComponent2 component;
    /**
     * Refers to this very object. Field initializers run after super() and before the constructor
     * body, so self holds its value before the constructor passes this to any factory.
     */
    public final TabFragmentInjector11 self = this;

    public TabFragmentInjector11(AppComponent2 appComponent) {
        // Because this assignment comes first, a factory built below that reads the component back
        // from this injector already sees it.
        this.component = appComponent;
        new CoreObjectFactoryB(this, 0);
        new CoreObjectFactoryB(this, 1);
        new CoreObjectFactoryB(this, 2);
        new CoreObjectFactoryB(this, 3);
        new CoreObjectFactoryB(this, 4);
        new CoreObjectFactoryB(this, 5);
        new CoreObjectFactoryB(this, 6);
        new CoreObjectFactoryB(this, 7);
    }

    @Override
    public final void injectMembers(Object instance) {
        // If the argument is not a TabFragment, ClassCastException is thrown here and providerMap
        // never runs.
        TabFragment tabFragment = (TabFragment) instance;
        // No map is kept between calls, so every injection rebuilds all 79 entries.
        providerMap();
        throw null;
    }

    // Collects the injector factory providers keyed by the class they inject.
    public final com.bumptech.glide.i_2 providerMap() {
        // Expected size 108 is only a presizing hint; the 79 puts below neither fill nor exceed
        // any limit. The built map iterates in the same order as these puts.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        // Guava throws NullPointerException at put for a null key or value, so each component
        // injector field must be set first. The values are plain Object, so a wrong injector for a
        // key still compiles.
        builder.put(PttActivity2.class, this.component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, this.component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, this.component.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, this.component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, this.component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, this.component.detailsScreenInjector);
        // This BaseController is from app.base3; ui.base.BaseController near the end is a
        // different Class and a different key.
        builder.put(app.base3.BaseController.class, this.component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, this.component.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, this.component.epttBaseComponentInjector);
        // PttActivity sits in a different package from PttActivity2 two dozen lines above, so the
        // two are separate keys.
        builder.put(PttActivity.class, this.component.pttActivityInjector);
        builder.put(app.base5.ServiceBase.class, this.component.serviceBaseInjector);
        // base2.BaseActivity and app.base.BaseActivity, near the bottom, share a simple name but
        // are unrelated keys with separate injectors.
        builder.put(base2.BaseActivity.class, this.component.base2ActivityInjector);
        builder.put(base4.AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
        // app.base6.BaseScreen here and ui.base.BaseScreen a few lines on map to
        // baseScreenInjector and uiBaseScreenInjector respectively.
        builder.put(app.base6.BaseScreen.class, this.component.baseScreenInjector);
        // Distinct from base2.BaseFragment2 later in the list, which maps to
        // base2Fragment2Injector instead.
        builder.put(app.base.BaseFragment2.class, this.component.baseFragment2Injector);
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
        builder.put(app.dpad2.DpadActivityBase.class, this.component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, this.component.dpadAppBaseActivityInjector);
        // DpadBase is keyed four times, from app.dpad3, app.dpad4, app.dpad6 and app.ralrenor. A
        // map built here would give dpad6BaseInjector for app.dpad6.DpadBase.class, never one of
        // the other three.
        builder.put(app.dpad3.DpadBase.class, this.component.dpad3BaseInjector);
        // DpadPttActivity and DpadPttActivity2 come from different packages and are keyed
        // separately.
        builder.put(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        builder.put(app.dpad4.DpadBase.class, this.component.dpad4BaseInjector);
        builder.put(base3.BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
        builder.put(dpad.base.DpadBaseItem.class, this.component.dpadBaseItemInjector);
        builder.put(app.dpad6.DpadBase.class, this.component.dpad6BaseInjector);
        builder.put(app.dpadbase.DpadBaseFragment.class, this.component.dpadBaseFragmentInjector);
        builder.put(app.ralrenor.DpadBase.class, this.component.ralreNorBaseInjector);
        builder.put(app.dpadhistory.DpadHistoryScreen.class, this.component.dpadHistoryScreenInjector);
        builder.put(app.dpadmedia.DpadMediaScreen.class, this.component.dpadMediaScreenInjector);
        builder.put(ui.dpadbase.DpadBaseScreen.class, this.component.dpadUiBaseScreenInjector);
        builder.put(app.dpadextras.DpadExtrasScreen.class, this.component.dpadExtrasScreenInjector);
        // The run of Dpad fragment entries up to DpadPermissionListFragment pairs each fragment
        // class with the component field named for it.
        builder.put(DpadContactFragment.class, this.component.dpadContactFragmentInjector);
        builder.put(DpadMessageListFragment.class, this.component.dpadMessageListFragmentInjector);
        builder.put(DpadComposeFragment.class, this.component.dpadComposeFragmentInjector);
        builder.put(DpadChannelsFragment.class, this.component.dpadChannelsFragmentInjector);
        builder.put(CalbeVoFragment.class, this.component.calbeVoFragmentInjector);
        builder.put(DpadPlayBackFragment.class, this.component.dpadPlayBackFragmentInjector);
        builder.put(DpadInCallScreenFragment.class, this.component.dpadInCallScreenFragmentInjector);
        builder.put(DpadImagePickerFragment.class, this.component.dpadImagePickerFragmentInjector);
        builder.put(DpadAudioPathFragment.class, this.component.dpadAudioPathFragmentInjector);
        builder.put(DpadEmailSupport.class, this.component.dpadEmailSupportInjector);
        builder.put(DpadAboutFragment.class, this.component.dpadAboutFragmentInjector);
        builder.put(DpadSettingsFragment.class, this.component.dpadSettingsFragmentInjector);
        builder.put(DpadActivationFragment.class, this.component.dpadActivationFragmentInjector);
        builder.put(DpadPttButtonSettingFragment.class, this.component.dpadPttButtonSettingFragmentInjector);
        builder.put(DpadPermissionFragment.class, this.component.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, this.component.dpadPermissionListFragmentInjector);
        builder.put(app.dpadmore.DpadMoreScreen.class, this.component.dpadMoreScreenInjector);
        builder.put(app.home.HomeHandlerScreen.class, this.component.homeHandlerScreenInjector);
        builder.put(app.status.StatusHandlerScreen.class, this.component.statusHandlerScreenInjector);
        // Keys must not repeat. Guava's builder accepts a repeated key at put but throws
        // IllegalArgumentException when building, so adding app.base2.BaseAppComponent a second
        // time would make the build fail.
        builder.put(app.base2.BaseAppComponent.class, this.component.baseAppComponentInjector);
        builder.put(app.alerts.AlertsHandlerScreen.class, this.component.alertsHandlerScreenInjector);
        builder.put(app.details.DetailsHandlerScreen.class, this.component.detailsHandlerScreenInjector);
        builder.put(app.base3.BaseHandler.class, this.component.baseHandlerInjector);
        builder.put(app.base4.AppBaseFragment.class, this.component.appBaseFragmentInjector);
        // base.BaseAppComponent is a separate key from app.base2.BaseAppComponent above and is
        // paired with epttBaseAppComponentInjector.
        builder.put(base.BaseAppComponent.class, this.component.epttBaseAppComponentInjector);
        builder.put(ViewHandlerActivity.class, this.component.viewHandlerActivityInjector);
        builder.put(app.base5.ServiceCore.class, this.component.serviceCoreInjector);
        builder.put(base2.BaseFragment2.class, this.component.base2Fragment2Injector);
        builder.put(base4.AbstractBaseHolder.class, this.component.abstractBaseHolderInjector);
        builder.put(app.base6.BaseComponent.class, this.component.baseComponentInjector);
        builder.put(app.base.BaseActivity.class, this.component.baseActivityInjector);
        builder.put(app.lists.ListsHandlerScreen.class, this.component.listsHandlerScreenInjector);
        builder.put(app.history.HistoryHandlerScreen.class, this.component.historyHandlerScreenInjector);
        builder.put(app.media.MediaHandlerScreen.class, this.component.mediaHandlerScreenInjector);
        // ui.base.BaseController is paired with uiBaseControllerInjector, not with the app.base3
        // controller's injector.
        builder.put(ui.base.BaseController.class, this.component.uiBaseControllerInjector);
        // Final entry of the 79; any new put after it would iterate last in the built map.
        builder.put(app.extras.ExtrasHandlerScreen.class, this.component.extrasHandlerScreenInjector);
        throw null;
    }
}
