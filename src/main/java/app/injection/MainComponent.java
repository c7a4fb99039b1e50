/*
 * Collects, for a TabFragment, pairs of classes and the per-class injector fields of an
 * AppComponent2. injectMembers casts the target to TabFragment and then calls buildComponentMap,
 * which creates a builder and passes it seventy-nine class and injector pairs through builder.b.
 * The constructor first stores itself and the component, then creates eight ServiceFactory2
 * objects with indices 0 to 7. Each pair reads its component field while the builder is filled, so
 * the value passed is whatever that field holds at that moment.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import com.bumptech.glide.i_2;
import com.google.common.collect.g_2;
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

public final class MainComponent implements ContextualBinding4
{
    /**
     * Read on every buildComponentMap call; each pair's second value comes from one of its
     * injector fields.
     */
    public final AppComponent2 component;
    /**
     * Always the same object as this. It is assigned first in the constructor so the
     * ServiceFactory2 objects created afterwards receive a non-null reference.
     */
    public final MainComponent self;

    /**
     * Pairs fall into blocks: twenty plain activity and screen classes, three map fragments,
     * twenty Dpad counterparts, sixteen Dpad fragments, DpadMoreScreen, and nineteen handler
     * classes. Several keys share a simple name across packages, so they are written
     * package-qualified, because Java cannot import two classes with the same simple name.
     */
    public i_2 buildComponentMap()
    {
        // A new builder on each call, so repeated calls start from no pairs.
        g_2 builder = new com.google.common.collect.g_2();
        // This first block of twenty runs from PttActivity2 to ExtrasScreen. The Dpad block below
        // lines up with it position by position: app.home pairs with app.dpadhome, and PttActivity
        // with DpadPttActivity at position ten.
        builder.b(PttActivity2.class, this.component.pttActivity2Injector);
        builder.b(app.home.HomeScreen.class, this.component.homeScreenInjector);
        builder.b(app.status.StatusScreen.class, this.component.statusScreenInjector);
        builder.b(app.base2.BaseAppActivity.class, this.component.baseAppActivityInjector);
        builder.b(app.alerts.AlertsScreen.class, this.component.alertsScreenInjector);
        builder.b(app.details.DetailsScreen.class, this.component.detailsScreenInjector);
        builder.b(app.base3.BaseController.class, this.component.baseControllerInjector);
        builder.b(app.base4.AppBaseActivity.class, this.component.appBaseActivityInjector);
        builder.b(base.EpttBaseComponent.class, this.component.epttBaseComponentInjector);
        // PttActivity and PttActivity2 are distinct classes from different packages, each read
        // from its own injector field.
        builder.b(PttActivity.class, this.component.pttActivityInjector);
        builder.b(app.base5.ServiceBase.class, this.component.serviceBaseInjector);
        builder.b(base2.BaseActivity.class, this.component.base2ActivityInjector);
        builder.b(base4.AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
        builder.b(app.base6.BaseScreen.class, this.component.baseScreenInjector);
        // app.base.BaseFragment2 is a different key from base2.BaseFragment2 in the handler block,
        // even though the simple names match.
        builder.b(app.base.BaseFragment2.class, this.component.baseFragment2Injector);
        builder.b(app.lists.ListsScreen.class, this.component.listsScreenInjector);
        builder.b(app.history.HistoryScreen.class, this.component.historyScreenInjector);
        builder.b(app.media.MediaScreen.class, this.component.mediaScreenInjector);
        // ui.base.BaseScreen and app.base6.BaseScreen above are separate keys with separate
        // injector fields.
        builder.b(ui.base.BaseScreen.class, this.component.uiBaseScreenInjector);
        builder.b(app.extras.ExtrasScreen.class, this.component.extrasScreenInjector);
        // The three Map fragment classes sit between the plain and Dpad blocks and have no Dpad
        // counterpart in this list.
        builder.b(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
        // The Dpad block starts here and follows the first block's layout, for example app.base3
        // at position seven matching app.dpad2, and app.lists at position sixteen matching
        // app.ralrenor.
        builder.b(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
        builder.b(app.dpadhome.DpadHomeScreen.class, this.component.dpadHomeScreenInjector);
        builder.b(app.dpadstatus.DpadStatusScreen.class, this.component.dpadStatusScreenInjector);
        builder.b(app.dpadbase2.DpadBaseAppActivity.class, this.component.dpadBaseAppActivityInjector);
        builder.b(app.dpadalerts.DpadAlertsScreen.class, this.component.dpadAlertsScreenInjector);
        builder.b(app.dpaddetails.DpadDetailsScreen.class, this.component.dpadDetailsScreenInjector);
        builder.b(app.dpad2.DpadActivityBase.class, this.component.dpadActivityBaseInjector);
        builder.b(app.dpadbase4.DpadAppBaseActivity.class, this.component.dpadAppBaseActivityInjector);
        // app.dpad3, app.dpad4, app.dpad6 and app.ralrenor each declare their own DpadBase, which
        // gives four distinct keys read from dpad3BaseInjector, dpad4BaseInjector,
        // dpad6BaseInjector and ralreNorBaseInjector.
        builder.b(app.dpad3.DpadBase.class, this.component.dpad3BaseInjector);
        builder.b(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        builder.b(app.dpad4.DpadBase.class, this.component.dpad4BaseInjector);
        builder.b(base3.BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
        builder.b(dpad.base.DpadBaseItem.class, this.component.dpadBaseItemInjector);
        builder.b(app.dpad6.DpadBase.class, this.component.dpad6BaseInjector);
        builder.b(app.dpadbase.DpadBaseFragment.class, this.component.dpadBaseFragmentInjector);
        builder.b(app.ralrenor.DpadBase.class, this.component.ralreNorBaseInjector);
        builder.b(app.dpadhistory.DpadHistoryScreen.class, this.component.dpadHistoryScreenInjector);
        builder.b(app.dpadmedia.DpadMediaScreen.class, this.component.dpadMediaScreenInjector);
        builder.b(ui.dpadbase.DpadBaseScreen.class, this.component.dpadUiBaseScreenInjector);
        builder.b(app.dpadextras.DpadExtrasScreen.class, this.component.dpadExtrasScreenInjector);
        // Sixteen Dpad fragment classes follow, each imported by simple name and each paired with
        // its own component field.
        builder.b(DpadContactFragment.class, this.component.dpadContactFragmentInjector);
        builder.b(DpadMessageListFragment.class, this.component.dpadMessageListFragmentInjector);
        builder.b(DpadComposeFragment.class, this.component.dpadComposeFragmentInjector);
        builder.b(DpadChannelsFragment.class, this.component.dpadChannelsFragmentInjector);
        builder.b(CalbeVoFragment.class, this.component.calbeVoFragmentInjector);
        builder.b(DpadPlayBackFragment.class, this.component.dpadPlayBackFragmentInjector);
        builder.b(DpadInCallScreenFragment.class, this.component.dpadInCallScreenFragmentInjector);
        builder.b(DpadImagePickerFragment.class, this.component.dpadImagePickerFragmentInjector);
        builder.b(DpadAudioPathFragment.class, this.component.dpadAudioPathFragmentInjector);
        builder.b(DpadEmailSupport.class, this.component.dpadEmailSupportInjector);
        builder.b(DpadAboutFragment.class, this.component.dpadAboutFragmentInjector);
        builder.b(DpadSettingsFragment.class, this.component.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, this.component.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, this.component.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, this.component.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, this.component.dpadPermissionListFragmentInjector);
        // DpadMoreScreen has no counterpart in the plain, Dpad or handler blocks.
        builder.b(app.dpadmore.DpadMoreScreen.class, this.component.dpadMoreScreenInjector);
        // The last nineteen pairs repeat the first block's packages from app.home onward, in the
        // same order, with handler, component, fragment or holder classes; ViewHandlerActivity
        // takes PttActivity's position.
        builder.b(app.home.HomeHandlerScreen.class, this.component.homeHandlerScreenInjector);
        builder.b(app.status.StatusHandlerScreen.class, this.component.statusHandlerScreenInjector);
        builder.b(app.base2.BaseAppComponent.class, this.component.baseAppComponentInjector);
        builder.b(app.alerts.AlertsHandlerScreen.class, this.component.alertsHandlerScreenInjector);
        builder.b(app.details.DetailsHandlerScreen.class, this.component.detailsHandlerScreenInjector);
        builder.b(app.base3.BaseHandler.class, this.component.baseHandlerInjector);
        builder.b(app.base4.AppBaseFragment.class, this.component.appBaseFragmentInjector);
        // base.BaseAppComponent differs from app.base2.BaseAppComponent above and reads
        // epttBaseAppComponentInjector rather than baseAppComponentInjector.
        builder.b(base.BaseAppComponent.class, this.component.epttBaseAppComponentInjector);
        builder.b(ViewHandlerActivity.class, this.component.viewHandlerActivityInjector);
        builder.b(app.base5.ServiceCore.class, this.component.serviceCoreInjector);
        // base2.BaseFragment2 shares its simple name with app.base.BaseFragment2 in the first
        // block but is a separate key.
        builder.b(base2.BaseFragment2.class, this.component.base2Fragment2Injector);
        builder.b(base4.AbstractBaseHolder.class, this.component.abstractBaseHolderInjector);
        builder.b(app.base6.BaseComponent.class, this.component.baseComponentInjector);
        builder.b(app.base.BaseActivity.class, this.component.baseActivityInjector);
        builder.b(app.lists.ListsHandlerScreen.class, this.component.listsHandlerScreenInjector);
        builder.b(app.history.HistoryHandlerScreen.class, this.component.historyHandlerScreenInjector);
        builder.b(app.media.MediaHandlerScreen.class, this.component.mediaHandlerScreenInjector);
        builder.b(ui.base.BaseController.class, this.component.uiBaseControllerInjector);
        builder.b(app.extras.ExtrasHandlerScreen.class, this.component.extrasHandlerScreenInjector);
        throw null;
    }

    /**
     * The target cast runs before buildComponentMap, so a target that is not a TabFragment throws
     * ClassCastException before any pair is passed; a null target passes the cast.
     */
    @Override
    public void injectMembers(Object target)
    {
        TabFragment fragment = (TabFragment)target;
        this.buildComponentMap();
        throw null;
    }

    /**
     * The order matters: if self were assigned after the ServiceFactory2 calls, reading it would
     * yield null and each factory would receive null.
     */
    public MainComponent(final AppComponent2 component)
    {
        this.self = this;
        this.component = component;
        // Indices 0 to 7 are used in turn, and this class keeps no reference to the eight objects
        // created.
        new ServiceFactory2(this.self, 0);
        new ServiceFactory2(this.self, 1);
        new ServiceFactory2(this.self, 2);
        new ServiceFactory2(this.self, 3);
        new ServiceFactory2(this.self, 4);
        new ServiceFactory2(this.self, 5);
        new ServiceFactory2(this.self, 6);
        new ServiceFactory2(this.self, 7);
    }
}
