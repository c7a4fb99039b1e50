/*
 * Gathers, for TabFragment injection, a table from 79 classes to the injector fields of one shared
 * AppComponent2. The first 43 entries match those of MapTabBindings and TabFragmentCoreBindings;
 * 16 dpad fragment classes and 20 further screen, handler and base classes follow. The constructor
 * keeps the component and makes eight TabFragmentSwitchingProvider instances numbered 0 to 7, each
 * given this object, and inject fills the table through buildProviderMap on every call.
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

public final class TabFragmentBindings implements ContextualBinding4<TabFragment> {
    public final AppComponent2 component;
    /**
     * Set by the field initializer, which runs before the constructor body, so it refers to this
     * object before any provider receives it.
     */
    public final TabFragmentBindings selfRef = this;

    /**
     * The component is stored first, so a provider that reads it while being constructed sees it
     * set.
     */
    public TabFragmentBindings(AppComponent2 component) {
        this.component = component;
        // The providers are created but not kept
        new TabFragmentSwitchingProvider(this, 0);
        new TabFragmentSwitchingProvider(this, 1);
        new TabFragmentSwitchingProvider(this, 2);
        new TabFragmentSwitchingProvider(this, 3);
        new TabFragmentSwitchingProvider(this, 4);
        new TabFragmentSwitchingProvider(this, 5);
        new TabFragmentSwitchingProvider(this, 6);
        new TabFragmentSwitchingProvider(this, 7);
    }

    @Override
    public final void inject(TabFragment fragment) {
        buildProviderMap();
        throw null;
    }
    
    /**
     * Every value is read from component when the method runs, so the component must have filled
     * all 79 injector fields first; ImmutableMap.Builder.put throws NullPointerException for a
     * null value.
     */
    public final com.bumptech.glide.i_2 buildProviderMap() {
        // 108 is only a capacity hint; 79 entries are added here, and adding more than the hint is
        // allowed.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        // This block of 43 entries, ending with DpadExtrasScreen, is the same, in the same order,
        // as in the other two binding classes.
        builder.put(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        // base.EpttBaseComponent here and base.BaseAppComponent further down are separate keys
        // from the same package.
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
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
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        builder.put(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // The DpadBase classes from app.dpad3, app.dpad4, app.dpad6 and app.ralrenor share a
        // simple name but are four distinct keys; ImmutableMap does not accept duplicate keys.
        builder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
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
        // From here through DpadPermissionListFragment the 16 keys are the dpad fragment classes
        // imported above, absent from the other two binding classes.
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
        // DpadPermissionFragment and DpadPermissionListFragment are separate classes from the
        // settings package, so they are separate keys.
        builder.put(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // The last 20 entries pair further classes from the same packages as the first block with
        // their own injector fields.
        builder.put(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        // HomeHandlerScreen shares the app.home package with HomeScreen but maps to its own
        // injector field.
        builder.put(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        builder.put(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        // base2.BaseAppComponent and base.BaseAppComponent, five entries later, are distinct keys
        // despite the shared simple name.
        builder.put(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        builder.put(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        builder.put(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        builder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
        builder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        builder.put(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
        builder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.put(app.base5.ServiceCore.class, component.serviceCoreInjector);
        // base2.BaseFragment2 is distinct from app.base.BaseFragment2 in the first block.
        builder.put(base2.BaseFragment2.class, component.base2Fragment2Injector);
        builder.put(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        builder.put(app.base6.BaseComponent.class, component.baseComponentInjector);
        // app.base.BaseActivity differs by package from base2.BaseActivity in the first block.
        builder.put(app.base.BaseActivity.class, component.baseActivityInjector);
        // ListsHandlerScreen, HistoryHandlerScreen and MediaHandlerScreen sit in the same packages
        // as ListsScreen, HistoryScreen and MediaScreen of the first block, each with its own
        // injector field.
        builder.put(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
        builder.put(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
        builder.put(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
        // ui.base.BaseController is a different key from app.base3.BaseController in the first
        // block.
        builder.put(ui.base.BaseController.class, component.uiBaseControllerInjector);
        builder.put(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
        throw null;
    }
}
