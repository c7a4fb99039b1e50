/*
 * Injects TabFragment instances and assembles the pairing of fragment, activity and screen classes
 * with the per-class injectors held as fields on AppComponent2. The constructor stores the
 * component and then creates eight ProviderFactory objects numbered 0 to 7, each handed this
 * injector. injectMembers casts its argument to TabFragment and then calls createFragmentMap,
 * which passes 79 class and injector pairs to one mapBuilder in a fixed order. The component must
 * be set before either method runs, since createFragmentMap reads its fields directly.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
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

/**
 * Implements ContextualBinding4, so injectMembers receives a plain Object, and the TabFragment
 * type is checked only by the cast inside it.
 */
public final class TabFragmentInjector12 implements ContextualBinding4 {
    /**
     * Set by a field initializer, so it is assigned before the constructor body runs and is
     * already set when this is passed to each ProviderFactory.
     */
    public final TabFragmentInjector12 self = this;
    public final AppComponent2 component;

    /**
     * component is assigned before the ProviderFactory calls, so the object they receive already
     * holds it. Moving the assignment below them would hand them an object whose component is
     * still null.
     */
    public TabFragmentInjector12(AppComponent2 component) {
        this.component = component;

        // Each call passes this injector and a distinct index, from 0 through 7 in ascending
        // order.
        new ProviderFactory(this, 0);
        new ProviderFactory(this, 1);
        new ProviderFactory(this, 2);
        new ProviderFactory(this, 3);
        new ProviderFactory(this, 4);
        new ProviderFactory(this, 5);
        new ProviderFactory(this, 6);
        new ProviderFactory(this, 7);
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs before createFragmentMap, so an argument that is not a TabFragment throws
        // ClassCastException and no entries are gathered.
        TabFragment tabFragment = (TabFragment) instance;
        createFragmentMap();
        throw null;
    }

    /**
     * Builds the entries afresh on every call from the component's current fields. The fields are
     * passed as they are, with no get() call like the fragment injectors use, so whatever each
     * field holds at call time becomes the value.
     */
    public com.bumptech.glide.i_2 createFragmentMap() {
        // A new builder is made per call, so entries from an earlier call never carry over. Each b
        // call below passes a class key followed by the component field paired with it.
        com.google.common.collect.g_2 mapBuilder = new com.google.common.collect.g_2();

        // The first run of 32 calls covers activity and screen classes from the app packages, the
        // three Map fragments imported above and the first Dpad classes. Runs are separated only
        // by blank lines, which mean nothing to the code.
        mapBuilder.b(com.milalia.eptt.android.PttActivity2.class, component.pttActivity2Injector);
        mapBuilder.b(app.home.HomeScreen.class, component.homeScreenInjector);
        mapBuilder.b(app.status.StatusScreen.class, component.statusScreenInjector);
        // Several simple names recur under different packages, such as BaseAppComponent in
        // app.base2 and in base. Each key here is written fully qualified, so the two stay
        // distinct entries.
        mapBuilder.b(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        mapBuilder.b(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        mapBuilder.b(app.details.DetailsScreen.class, component.detailsScreenInjector);
        mapBuilder.b(app.base3.BaseController.class, component.baseControllerInjector);
        mapBuilder.b(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        mapBuilder.b(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        // PttActivity is the imported class and a different key from the fully qualified
        // PttActivity2 above. ViewHandlerActivity and DpadPttActivity further down come from the
        // same import block.
        mapBuilder.b(PttActivity.class, component.pttActivityInjector);
        mapBuilder.b(app.base5.ServiceBase.class, component.serviceBaseInjector);
        mapBuilder.b(base2.BaseActivity.class, component.base2ActivityInjector);
        mapBuilder.b(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
        mapBuilder.b(app.base6.BaseScreen.class, component.baseScreenInjector);
        mapBuilder.b(app.base.BaseFragment2.class, component.baseFragment2Injector);
        mapBuilder.b(app.lists.ListsScreen.class, component.listsScreenInjector);
        mapBuilder.b(app.history.HistoryScreen.class, component.historyScreenInjector);
        mapBuilder.b(app.media.MediaScreen.class, component.mediaScreenInjector);
        mapBuilder.b(ui.base.BaseScreen.class, component.uiBaseScreenInjector);
        mapBuilder.b(app.extras.ExtrasScreen.class, component.extrasScreenInjector);
        mapBuilder.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        mapBuilder.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
        mapBuilder.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        mapBuilder.b(com.milalia.eptt.android.dpad.DpadPttActivity2.class, component.dpadPttActivity2Injector);
        mapBuilder.b(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        mapBuilder.b(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        mapBuilder.b(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        mapBuilder.b(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        mapBuilder.b(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        mapBuilder.b(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        mapBuilder.b(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // DpadBase appears as four separate keys, from app.dpad3, app.dpad4, app.dpad6 and
        // app.ralrenor. Each is paired with its own component field, and mixing up a package here
        // would give a class the wrong injector.
        mapBuilder.b(app.dpad3.DpadBase.class, component.dpad3BaseInjector);

        // The second run of 27 calls starts with the imported DpadPttActivity, continues through
        // the app.dpad packages and, from DpadContactFragment on, lists the Dpad fragments
        // imported at the top of the file.
        mapBuilder.b(DpadPttActivity.class, component.dpadPttActivityInjector);
        mapBuilder.b(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
        mapBuilder.b(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
        mapBuilder.b(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
        mapBuilder.b(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
        mapBuilder.b(app.dpadbase.DpadBaseFragment.class, component.dpadBaseFragmentInjector);
        mapBuilder.b(app.ralrenor.DpadBase.class, component.ralreNorBaseInjector);
        mapBuilder.b(app.dpadhistory.DpadHistoryScreen.class, component.dpadHistoryScreenInjector);
        mapBuilder.b(app.dpadmedia.DpadMediaScreen.class, component.dpadMediaScreenInjector);
        mapBuilder.b(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
        mapBuilder.b(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
        mapBuilder.b(DpadContactFragment.class, component.dpadContactFragmentInjector);
        mapBuilder.b(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        mapBuilder.b(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        mapBuilder.b(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        mapBuilder.b(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        mapBuilder.b(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        mapBuilder.b(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        mapBuilder.b(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        mapBuilder.b(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        mapBuilder.b(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        mapBuilder.b(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        mapBuilder.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        mapBuilder.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        mapBuilder.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        mapBuilder.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        mapBuilder.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);

        // The third run of 20 calls pairs handler, component and fragment classes. Several share a
        // package with a first-run key, such as app.home.HomeHandlerScreen beside
        // app.home.HomeScreen.
        mapBuilder.b(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        mapBuilder.b(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        mapBuilder.b(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        mapBuilder.b(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        mapBuilder.b(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        mapBuilder.b(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        mapBuilder.b(app.base3.BaseHandler.class, component.baseHandlerInjector);
        mapBuilder.b(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        // base.BaseAppComponent is paired with epttBaseAppComponentInjector, not with
        // baseAppComponentInjector, which belongs to app.base2.BaseAppComponent a few lines up.
        mapBuilder.b(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
        mapBuilder.b(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        mapBuilder.b(app.base5.ServiceCore.class, component.serviceCoreInjector);
        // base2.BaseFragment2 and app.base.BaseFragment2 are distinct keys with distinct
        // injectors, as are ui.base.BaseController and app.base3.BaseController.
        mapBuilder.b(base2.BaseFragment2.class, component.base2Fragment2Injector);
        mapBuilder.b(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        mapBuilder.b(app.base6.BaseComponent.class, component.baseComponentInjector);
        mapBuilder.b(app.base.BaseActivity.class, component.baseActivityInjector);
        mapBuilder.b(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
        mapBuilder.b(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
        mapBuilder.b(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
        mapBuilder.b(ui.base.BaseController.class, component.uiBaseControllerInjector);
        mapBuilder.b(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
        throw null;
    }

}
