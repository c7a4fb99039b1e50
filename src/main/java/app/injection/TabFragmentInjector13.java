/*
 * Injects a TabFragment from an AppComponent2 held at construction. The constructor stores the
 * component first and then creates eight TkBoundProvider instances, indexed 0 to 7, and hands each
 * one this instance. inject casts its target to TabFragment and calls buildBindingMap.
 * buildBindingMap fills a Guava ImmutableMap builder with 79 entries, each pairing an activity,
 * screen, fragment or base class with the injector field the component holds for it at that
 * moment.
 */
package app.injection;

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
import app.di.factory.ContextualBinding4;

public final class TabFragmentInjector13 implements ContextualBinding4 {

    /**
     * Its field initializer runs before the constructor body, so it already refers to this
     * instance when the providers are created.
     */
    public final TabFragmentInjector13 self = this;

    /**
     * The source of every injector value that buildBindingMap puts into its map. Because it is
     * final, every map this instance builds draws on the same component.
     */
    public final AppComponent2 component;

    /**
     * component is assigned before any TkBoundProvider receives this, so a provider that reads it
     * during its own construction finds it set rather than null.
     */
    public TabFragmentInjector13(AppComponent2 component) {
        this.component = component;

        // the providers are created but not kept
        new TkBoundProvider(this, 0);
        new TkBoundProvider(this, 1);
        new TkBoundProvider(this, 2);
        new TkBoundProvider(this, 3);
        new TkBoundProvider(this, 4);
        new TkBoundProvider(this, 5);
        new TkBoundProvider(this, 6);
        new TkBoundProvider(this, 7);
    }

    @Override
    public final void inject(Object target) {
        // A target that is not a TabFragment fails here with ClassCastException, before
        // buildBindingMap is reached.
        TabFragment tabFragment = (TabFragment) target;

        // The builder is filled from scratch on each inject call, so it reflects whatever injector
        // fields the component holds at that moment.
        buildBindingMap();
        throw null;
    }

    /**
     * Adds entries in a fixed order, each keyed by a Class object and valued by a component field
     * that is read when the put runs.
     */
    public final com.bumptech.glide.i_2 buildBindingMap() {
        // 108 is only a capacity hint. This method adds 79 entries, and Guava's builder accepts
        // fewer or more entries than the expected size without error.
        ImmutableMap.Builder injectorMapBuilder = ImmutableMap.builderWithExpectedSize(108);
        // Guava's builder throws NullPointerException on a null key or value, so every component
        // field read below must already be set when this method runs.
        injectorMapBuilder.put(PttActivity2.class, component.pttActivity2Injector);
        injectorMapBuilder.put(app.home.HomeScreen.class, component.homeScreenInjector);
        injectorMapBuilder.put(app.status.StatusScreen.class, component.statusScreenInjector);
        injectorMapBuilder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        injectorMapBuilder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
        injectorMapBuilder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
        injectorMapBuilder.put(app.base3.BaseController.class, component.baseControllerInjector);
        injectorMapBuilder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        injectorMapBuilder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        injectorMapBuilder.put(PttActivity.class, component.pttActivityInjector);
        injectorMapBuilder.put(app.base5.ServiceBase.class, component.serviceBaseInjector);
        injectorMapBuilder.put(base2.BaseActivity.class, component.base2ActivityInjector);
        injectorMapBuilder.put(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
        injectorMapBuilder.put(app.base6.BaseScreen.class, component.baseScreenInjector);
        injectorMapBuilder.put(app.base.BaseFragment2.class, component.baseFragment2Injector);
        injectorMapBuilder.put(app.lists.ListsScreen.class, component.listsScreenInjector);
        injectorMapBuilder.put(app.history.HistoryScreen.class, component.historyScreenInjector);
        injectorMapBuilder.put(app.media.MediaScreen.class, component.mediaScreenInjector);
        injectorMapBuilder.put(ui.base.BaseScreen.class, component.uiBaseScreenInjector);
        injectorMapBuilder.put(app.extras.ExtrasScreen.class, component.extrasScreenInjector);
        injectorMapBuilder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        injectorMapBuilder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        injectorMapBuilder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        injectorMapBuilder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        injectorMapBuilder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
        injectorMapBuilder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
        injectorMapBuilder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        injectorMapBuilder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
        injectorMapBuilder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
        injectorMapBuilder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        injectorMapBuilder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        // Four keys named DpadBase appear in this run, from app.dpad3, app.dpad4, app.dpad6 and
        // app.ralrenor. They are different classes, so each forms its own key with its own
        // injector field.
        injectorMapBuilder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
        injectorMapBuilder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        injectorMapBuilder.put(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
        injectorMapBuilder.put(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
        injectorMapBuilder.put(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
        injectorMapBuilder.put(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
        injectorMapBuilder.put(app.dpadbase.DpadBaseFragment.class, component.dpadBaseFragmentInjector);
        injectorMapBuilder.put(app.ralrenor.DpadBase.class, component.ralreNorBaseInjector);
        injectorMapBuilder.put(app.dpadhistory.DpadHistoryScreen.class, component.dpadHistoryScreenInjector);
        injectorMapBuilder.put(app.dpadmedia.DpadMediaScreen.class, component.dpadMediaScreenInjector);
        injectorMapBuilder.put(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
        injectorMapBuilder.put(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
        // These 16 dpad fragment entries take their injectors from component fields.
        // TabFragmentMembersInjector puts the same keys but takes their values from its
        // subcomponent.
        injectorMapBuilder.put(DpadContactFragment.class, component.dpadContactFragmentInjector);
        injectorMapBuilder.put(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        injectorMapBuilder.put(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        injectorMapBuilder.put(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        injectorMapBuilder.put(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        injectorMapBuilder.put(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        injectorMapBuilder.put(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        injectorMapBuilder.put(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        injectorMapBuilder.put(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        injectorMapBuilder.put(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        injectorMapBuilder.put(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        injectorMapBuilder.put(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        injectorMapBuilder.put(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        injectorMapBuilder.put(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        injectorMapBuilder.put(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        injectorMapBuilder.put(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // From here to the end come 20 entries for handler screens, controllers and base types.
        // Together with the 43 entries before the dpad fragments and those 16, they make up the 79
        // entries.
        injectorMapBuilder.put(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
        injectorMapBuilder.put(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
        injectorMapBuilder.put(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
        injectorMapBuilder.put(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
        injectorMapBuilder.put(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
        injectorMapBuilder.put(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
        injectorMapBuilder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
        injectorMapBuilder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
        injectorMapBuilder.put(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
        injectorMapBuilder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        injectorMapBuilder.put(app.base5.ServiceCore.class, component.serviceCoreInjector);
        injectorMapBuilder.put(base2.BaseFragment2.class, component.base2Fragment2Injector);
        injectorMapBuilder.put(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
        injectorMapBuilder.put(app.base6.BaseComponent.class, component.baseComponentInjector);
        injectorMapBuilder.put(app.base.BaseActivity.class, component.baseActivityInjector);
        injectorMapBuilder.put(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
        injectorMapBuilder.put(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
        injectorMapBuilder.put(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
        injectorMapBuilder.put(ui.base.BaseController.class, component.uiBaseControllerInjector);
        injectorMapBuilder.put(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
        throw null;
    }
}
