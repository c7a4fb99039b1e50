/*
 * Injects a DpadPttActivity: a casts the object it receives, hands it a newly built
 * class-to-injector map, and fills the rest of its fields from providers on the AppComponent2
 * given to the constructor. The map pairs activity, screen and fragment classes with an injector
 * source. Most values are fields of appComponent, while 37 fragment classes point at
 * ServiceProvider2 and ServiceFactory3 objects that this class creates once in its constructor,
 * passing itself to each. The map is rebuilt on every a call, and also by other injectors that
 * hold this subcomponent, so those provider objects are what repeated builds share.
 */
package app.injection;

import app.call.modes.ContactCallOriginator;
import app.call.modes.OrgCallGroupMode;
import app.dispatch.Dispatcher;
import app.dpad.ScreenNavigator;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.WakeLockUseCase;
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
import com.milalia.eptt.android.dpad.navigation.ESChatNavigationEventHandler;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;
import com.milalia.eptt.android.fragment.AboutFragment;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.OauthFragment;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.fragment.PlayBackFragment;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * One instance can serve any number of a calls. Its only state is appComponent and the provider
 * fields, all set in the constructor and not reassigned anywhere in this class.
 */
public final class AppSubcomponent implements kb.b_2 {
    /**
     * Supplies every map value that is not one of this class's own providers, and every provider
     * read in a. It is assigned once, in the constructor.
     */
    public final AppComponent2 appComponent;
    public final AppSubcomponent selfComponent = this;

    /**
     * There are 30 ServiceProvider2 fields and 7 ServiceFactory3 fields here. Each is created once
     * in the constructor and registered under exactly one class in buildFragmentInjectorMap, so
     * every map built later reuses these same objects.
     */
    public ServiceProvider2 dpadContactInjectorProvider;
    public ServiceProvider2 dpadMessageListInjectorProvider;
    /**
     * ServiceFactory3 is used only for the seven fields from dpadComposeInjectorProvider to
     * dpadAudioPathInjectorProvider; every other provider field is a ServiceProvider2.
     */
    public ServiceFactory3 dpadComposeInjectorProvider;
    public ServiceFactory3 dpadChannelsInjectorProvider;
    public ServiceFactory3 calbeVoInjectorProvider;
    public ServiceFactory3 dpadPlayBackInjectorProvider;
    public ServiceFactory3 dpadInCallScreenInjectorProvider;
    public ServiceFactory3 dpadImagePickerInjectorProvider;
    public ServiceFactory3 dpadAudioPathInjectorProvider;
    public ServiceProvider2 dpadEmailSupportInjectorProvider;
    public ServiceProvider2 dpadAboutInjectorProvider;
    public ServiceProvider2 dpadSettingsInjectorProvider;
    public ServiceProvider2 dpadActivationInjectorProvider;
    public ServiceProvider2 dpadPttButtonSettingInjectorProvider;
    public ServiceProvider2 dpadPermissionInjectorProvider;
    public ServiceProvider2 dpadPermissionListInjectorProvider;
    public ServiceProvider2 activationInjectorProvider;
    public ServiceProvider2 splashInjectorProvider;
    public ServiceProvider2 oauthInjectorProvider;
    public ServiceProvider2 aboutInjectorProvider;
    public ServiceProvider2 actInjectorProvider;
    public ServiceProvider2 legalNoticesInjectorProvider;
    public ServiceProvider2 emailSupportInjectorProvider;
    public ServiceProvider2 playBackInjectorProvider;
    public ServiceProvider2 createGroupInjectorProvider;
    public ServiceProvider2 tabInjectorProvider;
    public ServiceProvider2 expandedCallWidgetInjectorProvider;
    public ServiceProvider2 addContactToGroupInjectorProvider;
    public ServiceProvider2 imagePickerInjectorProvider;
    public ServiceProvider2 audioPathWidgetInjectorProvider;
    public ServiceProvider2 messageComposeInjectorProvider;
    public ServiceProvider2 viewImageInjectorProvider;
    public ServiceProvider2 settingsInjectorProvider;
    public ServiceProvider2 mapInjectorProvider;
    public ServiceProvider2 pttButtonSettingInjectorProvider;
    public ServiceProvider2 permissionInjectorProvider;
    public ServiceProvider2 permissionListInjectorProvider;

    public AppSubcomponent(AppComponent2 appComponent) {
        // appComponent is assigned before any provider is created, so each provider receives a
        // this whose appComponent is already set.
        this.appComponent = appComponent;
        // The second argument differs for every ServiceProvider2 (0 through 29, each used once)
        // and for every ServiceFactory3 (0 through 6, each used once). The numbers do not follow
        // field order: this first field gets 10, the next gets 21.
        dpadContactInjectorProvider = new ServiceProvider2(this, 10);
        dpadMessageListInjectorProvider = new ServiceProvider2(this, 21);
        // ServiceFactory3 numbering runs 0 to 6 in field order and is independent of the
        // ServiceProvider2 numbers.
        dpadComposeInjectorProvider = new ServiceFactory3(this, 0);
        dpadChannelsInjectorProvider = new ServiceFactory3(this, 1);
        calbeVoInjectorProvider = new ServiceFactory3(this, 2);
        dpadPlayBackInjectorProvider = new ServiceFactory3(this, 3);
        dpadInCallScreenInjectorProvider = new ServiceFactory3(this, 4);
        dpadImagePickerInjectorProvider = new ServiceFactory3(this, 5);
        dpadAudioPathInjectorProvider = new ServiceFactory3(this, 6);
        // ServiceProvider2 numbering restarts at 0 here. Because 10 and 21 were taken by the two
        // fields created first, the sequence below jumps from 9 to 11 and from 20 to 22.
        dpadEmailSupportInjectorProvider = new ServiceProvider2(this, 0);
        dpadAboutInjectorProvider = new ServiceProvider2(this, 1);
        dpadSettingsInjectorProvider = new ServiceProvider2(this, 2);
        dpadActivationInjectorProvider = new ServiceProvider2(this, 3);
        dpadPttButtonSettingInjectorProvider = new ServiceProvider2(this, 4);
        dpadPermissionInjectorProvider = new ServiceProvider2(this, 5);
        dpadPermissionListInjectorProvider = new ServiceProvider2(this, 6);
        activationInjectorProvider = new ServiceProvider2(this, 7);
        splashInjectorProvider = new ServiceProvider2(this, 8);
        oauthInjectorProvider = new ServiceProvider2(this, 9);
        aboutInjectorProvider = new ServiceProvider2(this, 11);
        actInjectorProvider = new ServiceProvider2(this, 12);
        legalNoticesInjectorProvider = new ServiceProvider2(this, 13);
        emailSupportInjectorProvider = new ServiceProvider2(this, 14);
        playBackInjectorProvider = new ServiceProvider2(this, 15);
        createGroupInjectorProvider = new ServiceProvider2(this, 16);
        tabInjectorProvider = new ServiceProvider2(this, 17);
        expandedCallWidgetInjectorProvider = new ServiceProvider2(this, 18);
        addContactToGroupInjectorProvider = new ServiceProvider2(this, 19);
        imagePickerInjectorProvider = new ServiceProvider2(this, 20);
        audioPathWidgetInjectorProvider = new ServiceProvider2(this, 22);
        messageComposeInjectorProvider = new ServiceProvider2(this, 23);
        viewImageInjectorProvider = new ServiceProvider2(this, 24);
        settingsInjectorProvider = new ServiceProvider2(this, 25);
        mapInjectorProvider = new ServiceProvider2(this, 26);
        pttButtonSettingInjectorProvider = new ServiceProvider2(this, 27);
        permissionInjectorProvider = new ServiceProvider2(this, 28);
        permissionListInjectorProvider = new ServiceProvider2(this, 29);
    }

    /**
     * Builds a new map on every call and wraps it, together with an empty ImmutableMap, in a new
     * i_2. Each b call passes a Class key and the object registered for it. Called by a below and
     * by EmailSupportFragmentInjector13, so each injected object gets its own map, built from the
     * same provider objects.
     */
    public final com.bumptech.glide.i_2 buildFragmentInjectorMap() {
        com.google.common.collect.g_2 builder =
                new com.google.common.collect.g_2();
        // The values in this first block are injector fields of appComponent, so the map holds the
        // same objects those fields reference when the map is built.
        builder.b(com.milalia.eptt.android.PttActivity2.class, appComponent.pttActivity2Injector);
        builder.b(app.home.HomeScreen.class,
                appComponent.homeScreenInjector);
        builder.b(app.status.StatusScreen.class,
                appComponent.statusScreenInjector);
        builder.b(app.base2.BaseAppActivity.class,
                appComponent.baseAppActivityInjector);
        builder.b(app.alerts.AlertsScreen.class,
                appComponent.alertsScreenInjector);
        builder.b(app.details.DetailsScreen.class, appComponent.detailsScreenInjector);
        builder.b(app.base3.BaseController.class, appComponent.baseControllerInjector);
        builder.b(app.base4.AppBaseActivity.class,
                appComponent.appBaseActivityInjector);
        builder.b(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector);
        builder.b(PttActivity.class,
                appComponent.pttActivityInjector);
        builder.b(app.base5.ServiceBase.class, appComponent.serviceBaseInjector);
        builder.b(base2.BaseActivity.class, appComponent.base2ActivityInjector);
        builder.b(base4.AbstractEpttBase.class,
                appComponent.abstractEpttBaseInjector);
        builder.b(app.base6.BaseScreen.class, appComponent.baseScreenInjector);
        builder.b(app.base.BaseFragment2.class,
                appComponent.baseFragment2Injector);
        builder.b(app.lists.ListsScreen.class, appComponent.listsScreenInjector);
        builder.b(app.history.HistoryScreen.class, appComponent.historyScreenInjector);
        builder.b(app.media.MediaScreen.class, appComponent.mediaScreenInjector);
        builder.b(ui.base.BaseScreen.class,
                appComponent.uiBaseScreenInjector);
        builder.b(app.extras.ExtrasScreen.class, appComponent.extrasScreenInjector);

        // These three map fragment classes also take their injectors from appComponent, not from
        // this subcomponent.
        builder.b(MapButtonsFragment.class,
                appComponent.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class,
                appComponent.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class,
                appComponent.mapConfigurationFragmentInjector);
        builder.b(com.milalia.eptt.android.dpad.DpadPttActivity2.class,
                appComponent.dpadPttActivity2Injector);
        builder.b(app.dpadhome.DpadHomeScreen.class,
                appComponent.dpadHomeScreenInjector);
        builder.b(app.dpadstatus.DpadStatusScreen.class,
                appComponent.dpadStatusScreenInjector);
        builder.b(app.dpadbase2.DpadBaseAppActivity.class,
                appComponent.dpadBaseAppActivityInjector);
        builder.b(app.dpadalerts.DpadAlertsScreen.class,
                appComponent.dpadAlertsScreenInjector);
        builder.b(app.dpaddetails.DpadDetailsScreen.class,
                appComponent.dpadDetailsScreenInjector);
        builder.b(app.dpad2.DpadActivityBase.class,
                appComponent.dpadActivityBaseInjector);
        builder.b(app.dpadbase4.DpadAppBaseActivity.class, appComponent.dpadAppBaseActivityInjector);
        // Some simple names repeat across packages. DpadBase appears in app.dpad3, app.dpad4,
        // app.dpad6 and app.ralrenor, BaseFragment2 in app.base and base2, and BaseAppComponent in
        // app.base2 and base. The qualified names keep these keys distinct, so an import cannot
        // replace them.
        builder.b(app.dpad3.DpadBase.class, appComponent.dpad3BaseInjector);
        // DpadPttActivity, the class that a injects, has its own entry, and its value comes from
        // appComponent rather than from this object.
        builder.b(DpadPttActivity.class,
                appComponent.dpadPttActivityInjector);
        builder.b(app.dpad4.DpadBase.class, appComponent.dpad4BaseInjector);
        builder.b(base3.BaseDpadHandler.class,
                appComponent.baseDpadHandlerInjector);
        builder.b(dpad.base.DpadBaseItem.class,
                appComponent.dpadBaseItemInjector);
        builder.b(app.dpad6.DpadBase.class, appComponent.dpad6BaseInjector);
        builder.b(app.dpadbase.DpadBaseFragment.class, appComponent.dpadBaseFragmentInjector);
        builder.b(app.ralrenor.DpadBase.class, appComponent.ralreNorBaseInjector);
        builder.b(app.dpadhistory.DpadHistoryScreen.class, appComponent.dpadHistoryScreenInjector);
        builder.b(app.dpadmedia.DpadMediaScreen.class, appComponent.dpadMediaScreenInjector);
        builder.b(ui.dpadbase.DpadBaseScreen.class, appComponent.dpadUiBaseScreenInjector);
        builder.b(app.dpadextras.DpadExtrasScreen.class, appComponent.dpadExtrasScreenInjector);
        // From here to DpadPermissionListFragment the values are this subcomponent's own
        // providers. Most are ServiceProvider2; the seven from DpadComposeFragment to
        // DpadAudioPathFragment are ServiceFactory3.
        builder.b(DpadContactFragment.class,
                dpadContactInjectorProvider);
        builder.b(DpadMessageListFragment.class,
                dpadMessageListInjectorProvider);
        builder.b(DpadComposeFragment.class,
                dpadComposeInjectorProvider);
        builder.b(DpadChannelsFragment.class,
                dpadChannelsInjectorProvider);
        builder.b(CalbeVoFragment.class,
                calbeVoInjectorProvider);
        builder.b(DpadPlayBackFragment.class,
                dpadPlayBackInjectorProvider);
        builder.b(DpadInCallScreenFragment.class,
                dpadInCallScreenInjectorProvider);
        builder.b(DpadImagePickerFragment.class,
                dpadImagePickerInjectorProvider);
        builder.b(DpadAudioPathFragment.class,
                dpadAudioPathInjectorProvider);
        builder.b(DpadEmailSupport.class, dpadEmailSupportInjectorProvider);
        builder.b(DpadAboutFragment.class,
                dpadAboutInjectorProvider);
        builder.b(DpadSettingsFragment.class,
                dpadSettingsInjectorProvider);
        builder.b(DpadActivationFragment.class,
                dpadActivationInjectorProvider);
        builder.b(DpadPttButtonSettingFragment.class,
                dpadPttButtonSettingInjectorProvider);
        builder.b(DpadPermissionFragment.class,
                dpadPermissionInjectorProvider);
        builder.b(DpadPermissionListFragment.class,
                dpadPermissionListInjectorProvider);
        // The values return to appComponent injectors for the handler screens and base classes, up
        // to ExtrasHandlerScreen.
        builder.b(app.dpadmore.DpadMoreScreen.class, appComponent.dpadMoreScreenInjector);
        builder.b(app.home.HomeHandlerScreen.class,
                appComponent.homeHandlerScreenInjector);
        builder.b(app.status.StatusHandlerScreen.class,
                appComponent.statusHandlerScreenInjector);
        builder.b(app.base2.BaseAppComponent.class,
                appComponent.baseAppComponentInjector);
        builder.b(app.alerts.AlertsHandlerScreen.class,
                appComponent.alertsHandlerScreenInjector);
        builder.b(app.details.DetailsHandlerScreen.class,
                appComponent.detailsHandlerScreenInjector);
        builder.b(app.base3.BaseHandler.class,
                appComponent.baseHandlerInjector);
        builder.b(app.base4.AppBaseFragment.class,
                appComponent.appBaseFragmentInjector);
        builder.b(base.BaseAppComponent.class,
                appComponent.epttBaseAppComponentInjector);
        builder.b(ViewHandlerActivity.class,
                appComponent.viewHandlerActivityInjector);
        builder.b(app.base5.ServiceCore.class,
                appComponent.serviceCoreInjector);
        builder.b(base2.BaseFragment2.class,
                appComponent.base2Fragment2Injector);
        builder.b(base4.AbstractBaseHolder.class,
                appComponent.abstractBaseHolderInjector);
        builder.b(app.base6.BaseComponent.class,
                appComponent.baseComponentInjector);
        builder.b(app.base.BaseActivity.class,
                appComponent.baseActivityInjector);
        builder.b(app.lists.ListsHandlerScreen.class,
                appComponent.listsHandlerScreenInjector);
        builder.b(app.history.HistoryHandlerScreen.class,
                appComponent.historyHandlerScreenInjector);
        builder.b(app.media.MediaHandlerScreen.class,
                appComponent.mediaHandlerScreenInjector);
        builder.b(ui.base.BaseController.class,
                appComponent.uiBaseControllerInjector);
        builder.b(app.extras.ExtrasHandlerScreen.class,
                appComponent.extrasHandlerScreenInjector);
        // The last 21 entries, ActivationFragment through PermissionListFragment, use this
        // subcomponent's ServiceProvider2 fields again.
        builder.b(ActivationFragment.class,
                activationInjectorProvider);
        builder.b(SplashFragment.class,
                splashInjectorProvider);
        builder.b(OauthFragment.class,
                oauthInjectorProvider);
        builder.b(AboutFragment.class,
                aboutInjectorProvider);
        builder.b(ActFragment.class,
                actInjectorProvider);
        builder.b(LegalNoticesFragment.class,
                legalNoticesInjectorProvider);
        builder.b(EmailSupportFragment.class,
                emailSupportInjectorProvider);
        builder.b(PlayBackFragment.class,
                playBackInjectorProvider);
        builder.b(CreateGroupFragment.class,
                createGroupInjectorProvider);
        builder.b(TabFragment.class,
                tabInjectorProvider);
        builder.b(ExpandedCallWidgetFragment.class,
                expandedCallWidgetInjectorProvider);
        builder.b(AddContactToGroupFragment.class,
                addContactToGroupInjectorProvider);
        builder.b(ImagePickerFragment.class,
                imagePickerInjectorProvider);
        builder.b(AudioPathWidgetFragment.class,
                audioPathWidgetInjectorProvider);
        builder.b(MessageComposeFragment.class,
                messageComposeInjectorProvider);
        builder.b(ViewImageFragment.class,
                viewImageInjectorProvider);
        builder.b(SettingsFragment.class,
                settingsInjectorProvider);
        builder.b(MapFragment.class,
                mapInjectorProvider);
        builder.b(PTTButtonSettingFragment.class,
                pttButtonSettingInjectorProvider);
        builder.b(PermissionFragment.class,
                permissionInjectorProvider);
        builder.b(PermissionListFragment.class,
                permissionListInjectorProvider);
        // Every class key registered above ends up in this ImmutableMap. ImmutableMap's mutators
        // throw UnsupportedOperationException, so later code cannot add entries through it.
        ImmutableMap injectorMap = builder.a();
        // The second map passed to i_2 is always empty.
        ImmutableMap secondaryMap = ImmutableMap.of();
        // A new i_2 is returned on every call, and this object keeps no reference to it.
        return new com.bumptech.glide.i_2(
                injectorMap, secondaryMap);
    }

    /**
     * instance must be a DpadPttActivity, or the cast throws ClassCastException before any field
     * is set. A null instance passes the cast, then throws NullPointerException at the first field
     * assignment, after the map has already been built.
     */
    @Override
    public final void a(Object instance) {
        DpadPttActivity target =
                (DpadPttActivity) instance;
        // Each injection gets a freshly built map rather than one cached on this object.
        target.androidInjector = buildFragmentInjectorMap();

        target.launcher =
                appComponent.requestFactory.get();
        // eschatFactory and viewModelFactory both come from viewModelMapW2 through separate get()
        // calls; whether they end up as one object depends on that provider.
        target.eschatFactory =
                appComponent.viewModelMapW2.get();
        target.viewModelFactory =
                appComponent.viewModelMapW2.get();
        target.permissionCallbacks =
                appComponent.permissionController.get();
        target.permissionUseCase =
                appComponent.contactsViewModel.get();
        target.permissionQueueUseCase =
                appComponent.pttQueueN1.get();
        target.dialogFactory =
                appComponent.pttRouterK1.get();
        target.commonUseCase =
                appComponent.userStoreK0.get();
        // audioZ0, userStoreK0 and networkClientG0 are each read again below for WakeLockUseCase
        // through a separate get(). As with viewModelMapW2, sharing an instance depends on each
        // provider.
        target.callManagerUseCase = appComponent.audioZ0.get();
        target.dialogUseCase = appComponent.dialogUseCase.get();
        target.uiTunables = appComponent.networkClientG0.get();
        target.fatalCrashUseCase = appComponent.telephonyPttAudio.get();
        target.navigation = appComponent.eschatNavigation.get();
        target.viewStateManager =
                appComponent.pttChannelD1.get();
        target.eventLogger =
                appComponent.pttLimiter.get();
        // This and the casts for graph, originateCallContacts, originateCallGroups and the
        // Dispatcher argument below are explicit. A provider returning another type throws
        // ClassCastException at that line, and fields assigned before it stay set while later ones
        // stay unset.
        target.navEventHandler =
                (ESChatNavigationEventHandler) appComponent.mediaStore.get();
        // dpadDevice is filled by the static AppComponent2.deviceManager with appComponent as its
        // argument, not by a provider's get().
        target.dpadDevice = AppComponent2.deviceManager(appComponent);
        target.activationUseCase =
                appComponent.recentViewModel.get();
        target.groupListUseCase = appComponent.pushX0.get();
        target.contactListUseCase = appComponent.contactListUseCase.get();
        target.graph = (ScreenNavigator) appComponent.dpadListener.get();
        target.toolbarController =
                appComponent.toolbarController.get();
        target.intentProcessor =
                appComponent.loggerConfig.get();
        target.backgroundUseCase = appComponent.certificate.get();
        target.connectionMonitor =
                appComponent.idleStateHolder.get();
        // WakeLockUseCase is constructed here rather than fetched, so every a call makes a new
        // one. Its seven arguments are positional: userStoreK0, pttModule, pttEngine,
        // appDispatcher, audioZ0, pttRecordF1, networkClientG0. Reordering them would hand values
        // to the wrong parameters wherever the types allow it.
        target.wakeLockUseCase = new WakeLockUseCase(appComponent.userStoreK0
                .get(), appComponent.pttModule.get(),
                appComponent.pttEngine.get(),
                (Dispatcher) appComponent.appDispatcher.get(),
                appComponent.audioZ0.get(),
                appComponent.pttRecordF1.get(),
                appComponent.networkClientG0.get());
        target.intentUsc =
                appComponent.messageRepo.get();
        target.messageUseCase = appComponent.tokenStoreP0.get();
        target.eschatEventListener =
                appComponent.eschatEventListener.get();
        // Second get() on userChannel in this method; the WakeLockUseCase above received its own.
        target.orientationManager =
                appComponent.pttRecordF1.get();
        target.originateCallContacts =
                (ContactCallOriginator) appComponent.contactCallOriginator.get();
        // This reads the appComponent provider field named dpadDevice, which is a different source
        // from the static deviceManager call that filled target.dpadDevice above.
        target.originateCallGroups = (OrgCallGroupMode) appComponent.dpadDevice.get();
        target.settingsEventsHolder =
                appComponent.contactSource.get();
        target.networkUseCase = appComponent.networkUseCase.get();
        target.channelSelectorEventListener =
                appComponent.channelSelectorEventListener.get();
        target.callEndedUseCase = appComponent.pttTransport.get();
        target.emergencyUseCase = appComponent.emergencyUseCase.get();

        // Obtained from the provider but not assigned anywhere.
        RefreshPresenceUseCase presenceUseCase = appComponent.refreshPresenceUseCase
                .get();
    }
}
