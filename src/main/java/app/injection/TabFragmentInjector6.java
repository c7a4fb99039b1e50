/*
 * Builds a class-to-injector map whose values come from injector fields on the shared
 * AppComponent2. The constructor stores the component, then creates eight ModuleProvider objects
 * numbered 0 through 7, each given this injector as self. injectMembers casts its argument to
 * TabFragment and calls buildProviderMap. buildProviderMap fills a Guava ImmutableMap.Builder with
 * 79 entries keyed by Class objects. GroupListFragmentInjector7 reaches this class through the
 * same buildProviderMap call.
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

/**
 * Implements ContextualBinding4 for TabFragment; buildProviderMap is public as well and is called
 * on its own by GroupListFragmentInjector7.
 */
public final class TabFragmentInjector6 implements ContextualBinding4 {
    /**
     * Set by the field initializer, which runs before the constructor body, so it already refers
     * to this object when the providers below receive it.
     */
    public final TabFragmentInjector6 self = this;
    /**
     * Source of every map value in buildProviderMap; each put reads one of its injector fields.
     */
    public final AppComponent2 component;

    public TabFragmentInjector6(AppComponent2 component) {
        // Assigned before the providers are created, so a provider that reads component through
        // self during construction sees it set.
        this.component = component;

        // The providers are created but not kept.
        new ModuleProvider(self, 0);
        // The second argument numbers the providers 0 to 7 in creation order, and each receives
        // the same self reference.
        new ModuleProvider(self, 1);
        new ModuleProvider(self, 2);
        new ModuleProvider(self, 3);
        new ModuleProvider(self, 4);
        new ModuleProvider(self, 5);
        new ModuleProvider(self, 6);
        new ModuleProvider(self, 7);
    }

    @Override
    public void injectMembers(Object instance) {
        // A null instance passes this cast and is not dereferenced afterwards, so null still
        // reaches buildProviderMap.
        TabFragment fragment = (TabFragment) instance;
        // The returned value is not used, but the call still performs every put it reaches, so a
        // null injector field on the component surfaces here as a NullPointerException from the
        // builder.
        buildProviderMap();
        throw null;
    }

    /**
     * Starts a fresh builder on every call and fills it in a fixed order, one put per key class,
     * reading each value from a component field at call time.
     */
    public com.bumptech.glide.i_2 buildProviderMap() {
        // The size is only a capacity hint: the 79 puts below fit within it, and a different count
        // changes allocation, not the map's contents.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);

        // Keys are Class objects compared by equality, so a lookup needs the exact class; a
        // subclass of PttActivity2 would find no entry here.
        builder.put(PttActivity2.class, component.pttActivity2Injector);
        builder.put(app.home.HomeScreen.class, component.homeScreenInjector);
        builder.put(app.status.StatusScreen.class, component.statusScreenInjector);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        builder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        // Guava's builder rejects a null key or value as soon as it is put, so every component
        // field read here must already be set.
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
        // The builder keeps insertion order, so a map built from it would iterate these keys in
        // the order written.
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // From here the keys are mostly Dpad-named classes, each paired with a component field
        // named after it.
        builder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        builder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        builder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        builder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        // DpadPttActivity and DpadPttActivity2 come from different packages and are separate keys,
        // each with its own injector field.
        builder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.put(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
        builder.put(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
        builder.put(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
        // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each declare a DpadBase; their packages
        // make them four distinct keys.
        builder.put(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
        builder.put(app.dpadbase.DpadBaseFragment.class, component.dpadBaseFragmentInjector);
        builder.put(app.ralrenor.DpadBase.class, component.ralreNorBaseInjector);
        builder.put(app.dpadhistory.DpadHistoryScreen.class, component.dpadHistoryScreenInjector);
        builder.put(app.dpadmedia.DpadMediaScreen.class, component.dpadMediaScreenInjector);
        builder.put(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
        builder.put(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
        // None of the entries from this key onward appear in TabFragmentMapInjector2, whose map
        // stops after DpadExtrasScreen.
        builder.put(DpadContactFragment.class, component.dpadContactFragmentInjector);
        // Each key from DpadContactFragment through DpadPermissionListFragment maps to the
        // component field with the same stem, such as dpadMessageListFragmentInjector for
        // DpadMessageListFragment.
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
        builder.put(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        builder.put(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        builder.put(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        builder.put(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        builder.put(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        builder.put(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        builder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
        builder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        // base.BaseAppComponent and app.base2.BaseAppComponent share a simple name but are
        // different classes; keys must stay distinct, because Guava's builder rejects duplicate
        // keys when a map is built.
        builder.put(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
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

        // The map is never completed; building it always ends in a NullPointerException.
        throw null;
    }
}
