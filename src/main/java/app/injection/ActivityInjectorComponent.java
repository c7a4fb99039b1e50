/*
 * Prepares a DpadPttActivity2 for use by setting its dependency fields. Construction stores
 * appComponent and then runs initialize, which creates one provider object per fragment type, each
 * given this component and an index. inject casts its target and passes it to
 * injectDpadEpttActivity, which first assigns the result of createInjectorMap and then pulls every
 * other dependency from appComponent. createInjectorMap reads the provider fields set in
 * initialize, so those fields must be filled before any injection, and the constructor's call
 * order ensures that. The component keeps no per-activity state, so one instance can inject
 * several activities in turn.
 */
package app.injection;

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
 * Activity-level injector for DpadPttActivity2. It builds its fragment injector providers once, at
 * construction, and hands them out through createInjectorMap alongside the activity providers held
 * by appComponent.
 */
public final class ActivityInjectorComponent implements kb.b_2 {
    /**
     * Source of every dependency injectDpadEpttActivity reads and of most values in the injector
     * map; final, so it is fixed for the life of this component.
     */
    public final AppComponent2 appComponent;
    /**
     * Alias of this, passed to every provider created in initialize. As a field initializer it is
     * assigned before the constructor body runs, so it is already non-null when initialize uses
     * it.
     */
    public final ActivityInjectorComponent self = this;

    /**
     * Order matters: appComponent is stored before initialize runs, and initialize must finish
     * before inject or createInjectorMap is called, because ImmutableMap.Builder.put rejects the
     * null values the provider fields hold until then.
     */
    public ActivityInjectorComponent(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        initialize();
    }

    /**
     * Creates the 37 fragment providers. ProviderSwitch indices cover 0 through 29 and
     * ServiceSupplier indices 0 through 6, each used once within its class, though the lines are
     * not in index order. A new entry needs a field, a line here and a matching put in
     * createInjectorMap; reusing an index gives two fields providers built from the same pair of
     * arguments.
     */
    private void initialize() {
        this.dpadContactFragmentInjectorProvider = new ProviderSwitch(self, 10);
        this.dpadMessageListFragmentInjectorProvider = new ProviderSwitch(self, 21);
        // The same index can appear in both provider classes: ServiceSupplier 0 here and
        // ProviderSwitch 0 below back different map keys (DpadComposeFragment and
        // DpadEmailSupport), so an index only identifies a provider together with its class.
        this.dpadComposeFragmentInjectorProvider = new ServiceSupplier(self, 0);
        this.dpadChannelsFragmentInjectorProvider = new ServiceSupplier(self, 1);
        this.calbeVoFragmentInjectorProvider = new ServiceSupplier(self, 2);
        this.dpadPlayBackFragmentInjectorProvider = new ServiceSupplier(self, 3);
        this.dpadInCallScreenFragmentInjectorProvider = new ServiceSupplier(self, 4);
        this.dpadImagePickerFragmentInjectorProvider = new ServiceSupplier(self, 5);
        this.dpadAudioPathFragmentInjectorProvider = new ServiceSupplier(self, 6);
        this.dpadEmailSupportInjectorProvider = new ProviderSwitch(self, 0);
        this.dpadAboutFragmentInjectorProvider = new ProviderSwitch(self, 1);
        this.dpadSettingsFragmentInjectorProvider = new ProviderSwitch(self, 2);
        this.dpadActivationFragmentInjectorProvider = new ProviderSwitch(self, 3);
        this.dpadPttButtonSettingFragmentInjectorProvider = new ProviderSwitch(self, 4);
        this.dpadPermissionFragmentInjectorProvider = new ProviderSwitch(self, 5);
        this.dpadPermissionListFragmentInjectorProvider = new ProviderSwitch(self, 6);
        this.activationFragmentInjectorProvider = new ProviderSwitch(self, 7);
        this.splashFragmentInjectorProvider = new ProviderSwitch(self, 8);
        this.oauthFragmentInjectorProvider = new ProviderSwitch(self, 9);
        this.aboutFragmentInjectorProvider = new ProviderSwitch(self, 11);
        this.actFragmentInjectorProvider = new ProviderSwitch(self, 12);
        this.legalNoticesFragmentInjectorProvider = new ProviderSwitch(self, 13);
        this.emailSupportFragmentInjectorProvider = new ProviderSwitch(self, 14);
        this.playBackFragmentInjectorProvider = new ProviderSwitch(self, 15);
        this.createGroupFragmentInjectorProvider = new ProviderSwitch(self, 16);
        this.tabFragmentInjectorProvider = new ProviderSwitch(self, 17);
        this.expandedCallWidgetFragmentInjectorProvider = new ProviderSwitch(self, 18);
        this.addContactToGroupFragmentInjectorProvider = new ProviderSwitch(self, 19);
        this.imagePickerFragmentInjectorProvider = new ProviderSwitch(self, 20);
        this.audioPathWidgetFragmentInjectorProvider = new ProviderSwitch(self, 22);
        this.messageComposeFragmentInjectorProvider = new ProviderSwitch(self, 23);
        this.viewImageFragmentInjectorProvider = new ProviderSwitch(self, 24);
        this.settingsFragmentInjectorProvider = new ProviderSwitch(self, 25);
        this.mapFragmentInjectorProvider = new ProviderSwitch(self, 26);
        this.pttButtonSettingFragmentInjectorProvider = new ProviderSwitch(self, 27);
        this.permissionFragmentInjectorProvider = new ProviderSwitch(self, 28);
        this.permissionListFragmentInjectorProvider = new ProviderSwitch(self, 29);
    }

    /**
     * Every target is cast to DpadPttActivity2, so any other type fails with ClassCastException
     * before a field is set. The returned activity is discarded.
     */
    @Override
    public final void inject(Object target) {
        // A null target passes the cast; createInjectorMap still runs in full, and the
        // NullPointerException comes only when its result is stored into the activity.
        injectDpadEpttActivity((com.milalia.eptt.android.dpad.DpadPttActivity2) target);
    }

    /**
     * Fills the activity's injected fields in place and returns the same instance. Every
     * dependency except dpadDevice and wakeLockUseCase comes from a get() on an appComponent
     * provider, called once per field. Whether two fields end up sharing an object depends on each
     * provider.
     */
    private com.milalia.eptt.android.dpad.DpadPttActivity2 injectDpadEpttActivity(com.milalia.eptt.android.dpad.DpadPttActivity2 activity) {
        // Each injection builds a new map and a new i_2, while the provider objects inside it are
        // shared by every activity this component injects.
        activity.androidInjector = createInjectorMap();
        activity.launcher = appComponent.requestFactory.get();
        // Two separate get() calls on viewModelMapW2 fill eschatFactory and viewModelFactory.
        activity.eschatFactory = appComponent.viewModelMapW2.get();
        activity.viewModelFactory = appComponent.viewModelMapW2.get();
        // Provider results are cast to the field types; a mismatch throws ClassCastException at
        // that line and leaves the fields assigned above it already set, with the rest untouched.
        activity.permissionCallbacks = (app.permission.PermissionController) appComponent.permissionController.get();
        activity.permissionUseCase = (app.state.PermissionUseCase) appComponent.contactsViewModel.get();
        activity.permissionQueueUseCase = (com.milalia.eptt.android.domain.PermissionQueueUseCase) appComponent.pttQueueN1.get();
        activity.dialogFactory = (com.milalia.eptt.android.dialog.DialogFactory) appComponent.pttRouterK1.get();
        // userStoreK0 and audioZ0 are read again for the WakeLockUseCase below, so the activity
        // field and that use case each come from their own get() call.
        activity.commonUseCase = (app.state.CoreStateAccessor) appComponent.userStoreK0.get();
        activity.callManagerUseCase = (app.state.CallManager) appComponent.audioZ0.get();
        activity.dialogUseCase = appComponent.dialogUseCase.get();
        // networkClientG0 also supplies the last WakeLockUseCase argument.
        activity.uiTunables = (app.ui.tunable.PlatformFlags) appComponent.networkClientG0.get();
        activity.fatalCrashUseCase = (com.milalia.eptt.android.domain.FatalCrashUseCase) appComponent.telephonyPttAudio.get();
        activity.navigation = (com.milalia.eptt.android.navigation.ESChatNavigation) appComponent.eschatNavigation.get();
        activity.viewStateManager = (com.milalia.eptt.android.viewState.AppViewStateManager) appComponent.pttChannelD1.get();
        activity.eventLogger = (app.state.EventLoggerUseCase) appComponent.pttLimiter.get();
        activity.navEventHandler = (com.milalia.eptt.android.dpad.navigation.ESChatNavigationEventHandler) appComponent.mediaStore.get();
        // dpadDevice comes from a static factory on AppComponent2, not from a provider.
        activity.dpadDevice = AppComponent2.deviceManager(appComponent);
        activity.activationUseCase = (app.state.ActivationScreenController) appComponent.recentViewModel.get();
        activity.groupListUseCase = (app.state.GroupActions) appComponent.pushX0.get();
        activity.contactListUseCase = (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.contactListUseCase.get();
        activity.graph = (app.dpad.ScreenNavigator) appComponent.dpadListener.get();
        activity.toolbarController = (com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController) appComponent.toolbarController.get();
        activity.intentProcessor = (intents.IntentProcessor) appComponent.loggerConfig.get();
        activity.backgroundUseCase = appComponent.certificate.get();
        activity.connectionMonitor = (app.state.IdleStateHolder) appComponent.idleStateHolder.get();
        // Each injection creates its own WakeLockUseCase with new. Its arguments repeat get()
        // calls already made for other fields above, and their order must match the
        // WakeLockUseCase constructor.
        activity.wakeLockUseCase = new com.milalia.eptt.android.domain.WakeLockUseCase(
                (app.state.CoreStateAccessor) appComponent.userStoreK0.get(),
                (com.milalia.eptt.android.sdklisteners.CallManagerEventListener) appComponent.pttModule.get(),
                (com.milalia.eptt.android.sdklisteners.CallEventListener) appComponent.pttEngine.get(),
                (app.dispatch.Dispatcher) appComponent.appDispatcher.get(),
                (app.state.CallManager) appComponent.audioZ0.get(),
                (ui.tab.OrientationManager) appComponent.pttRecordF1.get(),
                (app.ui.tunable.PlatformFlags) appComponent.networkClientG0.get());
        // messageRepo, like requestFactory, dialogUseCase and certificate, is assigned without a
        // cast, so its get() already yields the field's type.
        activity.intentUsc = appComponent.messageRepo.get();
        activity.messageUseCase = (com.milalia.eptt.android.domain.MessageUseCase) appComponent.tokenStoreP0.get();
        activity.eschatEventListener = (com.milalia.eptt.android.sdklisteners.ESChatEventListener) appComponent.eschatEventListener.get();
        // pttRecordF1 is the same provider passed as the WakeLockUseCase orientation argument;
        // this is a further get() call on it.
        activity.orientationManager = (ui.tab.OrientationManager) appComponent.pttRecordF1.get();
        activity.originateCallContacts = (app.call.modes.ContactCallOriginator) appComponent.contactCallOriginator.get();
        // This reads the appComponent field named dpadDevice, a different source from the
        // AppComponent2.deviceManager call that sets activity.dpadDevice above.
        activity.originateCallGroups = (app.call.modes.OrgCallGroupMode) appComponent.dpadDevice.get();
        activity.settingsEventsHolder = (com.milalia.eptt.android.settings.SettingsFragmentEvents) appComponent.contactSource.get();
        activity.networkUseCase = (app.state.NetworkUseCase) appComponent.networkUseCase.get();
        activity.channelSelectorEventListener = (com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener) appComponent.channelSelectorEventListener.get();
        activity.callEndedUseCase = (app.state.CachedCallHolder) appComponent.pttTransport.get();
        activity.emergencyUseCase = (com.milalia.eptt.android.domain.emergency.EmergencyUseCase) appComponent.emergencyUseCase.get();
        // the value is not used
        com.milalia.eptt.android.domain.RefreshPresenceUseCase sessionUseCase = (com.milalia.eptt.android.domain.RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
        return activity;
    }

    /**
     * Public and uncached: each call rebuilds the whole map. Keys are Class objects compared by
     * equality, so an entry serves only that exact class and not its subclasses. Values are either
     * appComponent fields or the 37 provider fields of this component, each of the latter put
     * exactly once.
     */
    public final com.bumptech.glide.i_2 createInjectorMap() {
        // The expected size only presizes the builder. put throws NullPointerException for a null
        // key or value, and build throws IllegalArgumentException if a class is put twice, so a
        // duplicated key here fails on every call.
        ImmutableMap map = ImmutableMap.builderWithExpectedSize(100)
                .put(com.milalia.eptt.android.PttActivity2.class, appComponent.pttActivity2Injector)
                .put(app.home.HomeScreen.class, appComponent.homeScreenInjector)
                .put(app.status.StatusScreen.class, appComponent.statusScreenInjector)
                .put(app.base2.BaseAppActivity.class, appComponent.baseAppActivityInjector)
                .put(app.alerts.AlertsScreen.class, appComponent.alertsScreenInjector)
                .put(app.details.DetailsScreen.class, appComponent.detailsScreenInjector)
                .put(app.base3.BaseController.class, appComponent.baseControllerInjector)
                .put(app.base4.AppBaseActivity.class, appComponent.appBaseActivityInjector)
                .put(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector)
                .put(PttActivity.class, appComponent.pttActivityInjector)
                .put(app.base5.ServiceBase.class, appComponent.serviceBaseInjector)
                .put(base2.BaseActivity.class, appComponent.base2ActivityInjector)
                .put(base4.AbstractEpttBase.class, appComponent.abstractEpttBaseInjector)
                .put(app.base6.BaseScreen.class, appComponent.baseScreenInjector)
                .put(app.base.BaseFragment2.class, appComponent.baseFragment2Injector)
                .put(app.lists.ListsScreen.class, appComponent.listsScreenInjector)
                .put(app.history.HistoryScreen.class, appComponent.historyScreenInjector)
                .put(app.media.MediaScreen.class, appComponent.mediaScreenInjector)
                .put(ui.base.BaseScreen.class, appComponent.uiBaseScreenInjector)
                .put(app.extras.ExtrasScreen.class, appComponent.extrasScreenInjector)
                .put(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector)
                .put(MapContextsFragment.class, appComponent.mapContextsFragmentInjector)
                .put(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector)
                .put(com.milalia.eptt.android.dpad.DpadPttActivity2.class, appComponent.dpadPttActivity2Injector)
                .put(app.dpadhome.DpadHomeScreen.class, appComponent.dpadHomeScreenInjector)
                .put(app.dpadstatus.DpadStatusScreen.class, appComponent.dpadStatusScreenInjector)
                .put(app.dpadbase2.DpadBaseAppActivity.class, appComponent.dpadBaseAppActivityInjector)
                .put(app.dpadalerts.DpadAlertsScreen.class, appComponent.dpadAlertsScreenInjector)
                .put(app.dpaddetails.DpadDetailsScreen.class, appComponent.dpadDetailsScreenInjector)
                .put(app.dpad2.DpadActivityBase.class, appComponent.dpadActivityBaseInjector)
                .put(app.dpadbase4.DpadAppBaseActivity.class, appComponent.dpadAppBaseActivityInjector)
                .put(app.dpad3.DpadBase.class, appComponent.dpad3BaseInjector)
                .put(DpadPttActivity.class, appComponent.dpadPttActivityInjector)
                .put(app.dpad4.DpadBase.class, appComponent.dpad4BaseInjector)
                .put(base3.BaseDpadHandler.class, appComponent.baseDpadHandlerInjector)
                .put(dpad.base.DpadBaseItem.class, appComponent.dpadBaseItemInjector)
                .put(app.dpad6.DpadBase.class, appComponent.dpad6BaseInjector)
                .put(app.dpadbase.DpadBaseFragment.class, appComponent.dpadBaseFragmentInjector)
                .put(app.ralrenor.DpadBase.class, appComponent.ralreNorBaseInjector)
                .put(app.dpadhistory.DpadHistoryScreen.class, appComponent.dpadHistoryScreenInjector)
                .put(app.dpadmedia.DpadMediaScreen.class, appComponent.dpadMediaScreenInjector)
                .put(ui.dpadbase.DpadBaseScreen.class, appComponent.dpadUiBaseScreenInjector)
                .put(app.dpadextras.DpadExtrasScreen.class, appComponent.dpadExtrasScreenInjector)
                .put(DpadContactFragment.class, dpadContactFragmentInjectorProvider)
                .put(DpadMessageListFragment.class, dpadMessageListFragmentInjectorProvider)
                .put(DpadComposeFragment.class, dpadComposeFragmentInjectorProvider)
                .put(DpadChannelsFragment.class, dpadChannelsFragmentInjectorProvider)
                .put(CalbeVoFragment.class, calbeVoFragmentInjectorProvider)
                .put(DpadPlayBackFragment.class, dpadPlayBackFragmentInjectorProvider)
                .put(DpadInCallScreenFragment.class, dpadInCallScreenFragmentInjectorProvider)
                .put(DpadImagePickerFragment.class, dpadImagePickerFragmentInjectorProvider)
                .put(DpadAudioPathFragment.class, dpadAudioPathFragmentInjectorProvider)
                .put(DpadEmailSupport.class, dpadEmailSupportInjectorProvider)
                .put(DpadAboutFragment.class, dpadAboutFragmentInjectorProvider)
                .put(DpadSettingsFragment.class, dpadSettingsFragmentInjectorProvider)
                .put(DpadActivationFragment.class, dpadActivationFragmentInjectorProvider)
                .put(DpadPttButtonSettingFragment.class, dpadPttButtonSettingFragmentInjectorProvider)
                .put(DpadPermissionFragment.class, dpadPermissionFragmentInjectorProvider)
                .put(DpadPermissionListFragment.class, dpadPermissionListFragmentInjectorProvider)
                .put(app.dpadmore.DpadMoreScreen.class, appComponent.dpadMoreScreenInjector)
                .put(app.home.HomeHandlerScreen.class, appComponent.homeHandlerScreenInjector)
                .put(app.status.StatusHandlerScreen.class, appComponent.statusHandlerScreenInjector)
                .put(app.base2.BaseAppComponent.class, appComponent.baseAppComponentInjector)
                .put(app.alerts.AlertsHandlerScreen.class, appComponent.alertsHandlerScreenInjector)
                .put(app.details.DetailsHandlerScreen.class, appComponent.detailsHandlerScreenInjector)
                .put(app.base3.BaseHandler.class, appComponent.baseHandlerInjector)
                .put(app.base4.AppBaseFragment.class, appComponent.appBaseFragmentInjector)
                .put(base.BaseAppComponent.class, appComponent.epttBaseAppComponentInjector)
                .put(ViewHandlerActivity.class, appComponent.viewHandlerActivityInjector)
                .put(app.base5.ServiceCore.class, appComponent.serviceCoreInjector)
                .put(base2.BaseFragment2.class, appComponent.base2Fragment2Injector)
                .put(base4.AbstractBaseHolder.class, appComponent.abstractBaseHolderInjector)
                .put(app.base6.BaseComponent.class, appComponent.baseComponentInjector)
                .put(app.base.BaseActivity.class, appComponent.baseActivityInjector)
                .put(app.lists.ListsHandlerScreen.class, appComponent.listsHandlerScreenInjector)
                .put(app.history.HistoryHandlerScreen.class, appComponent.historyHandlerScreenInjector)
                .put(app.media.MediaHandlerScreen.class, appComponent.mediaHandlerScreenInjector)
                .put(ui.base.BaseController.class, appComponent.uiBaseControllerInjector)
                .put(app.extras.ExtrasHandlerScreen.class, appComponent.extrasHandlerScreenInjector)
                .put(ActivationFragment.class, activationFragmentInjectorProvider)
                .put(SplashFragment.class, splashFragmentInjectorProvider)
                .put(OauthFragment.class, oauthFragmentInjectorProvider)
                .put(AboutFragment.class, aboutFragmentInjectorProvider)
                .put(ActFragment.class, actFragmentInjectorProvider)
                .put(LegalNoticesFragment.class, legalNoticesFragmentInjectorProvider)
                .put(EmailSupportFragment.class, emailSupportFragmentInjectorProvider)
                .put(PlayBackFragment.class, playBackFragmentInjectorProvider)
                .put(CreateGroupFragment.class, createGroupFragmentInjectorProvider)
                .put(TabFragment.class, tabFragmentInjectorProvider)
                .put(ExpandedCallWidgetFragment.class, expandedCallWidgetFragmentInjectorProvider)
                .put(AddContactToGroupFragment.class, addContactToGroupFragmentInjectorProvider)
                .put(ImagePickerFragment.class, imagePickerFragmentInjectorProvider)
                .put(AudioPathWidgetFragment.class, audioPathWidgetFragmentInjectorProvider)
                .put(MessageComposeFragment.class, messageComposeFragmentInjectorProvider)
                .put(ViewImageFragment.class, viewImageFragmentInjectorProvider)
                .put(SettingsFragment.class, settingsFragmentInjectorProvider)
                .put(MapFragment.class, mapFragmentInjectorProvider)
                .put(PTTButtonSettingFragment.class, pttButtonSettingFragmentInjectorProvider)
                .put(PermissionFragment.class, permissionFragmentInjectorProvider)
                .put(PermissionListFragment.class, permissionListFragmentInjectorProvider)
                .build();
        // The second map given to i_2 is always empty.
        ImmutableMap emptyMap = ImmutableMap.of();
        // A new i_2 on each call, so two injected activities never receive the same instance from
        // here.
        return new com.bumptech.glide.i_2(map, emptyMap);
    }

    /**
     * Set in initialize as ProviderSwitch index 10 and put in the map under DpadContactFragment;
     * like every provider field below, null until initialize runs and not reassigned by this class
     * afterwards.
     */
    public ProviderSwitch dpadContactFragmentInjectorProvider;

    /**
     * ProviderSwitch index 21, mapped under DpadMessageListFragment.
     */
    public ProviderSwitch dpadMessageListFragmentInjectorProvider;

    /**
     * ServiceSupplier index 0, mapped under DpadComposeFragment.
     */
    public ServiceSupplier dpadComposeFragmentInjectorProvider;

    /**
     * ServiceSupplier index 1, mapped under DpadChannelsFragment.
     */
    public ServiceSupplier dpadChannelsFragmentInjectorProvider;

    /**
     * ServiceSupplier index 2, mapped under CalbeVoFragment.
     */
    public ServiceSupplier calbeVoFragmentInjectorProvider;

    /**
     * ServiceSupplier index 3, mapped under DpadPlayBackFragment.
     */
    public ServiceSupplier dpadPlayBackFragmentInjectorProvider;

    /**
     * ServiceSupplier index 4, mapped under DpadInCallScreenFragment.
     */
    public ServiceSupplier dpadInCallScreenFragmentInjectorProvider;

    /**
     * ServiceSupplier index 5, mapped under DpadImagePickerFragment.
     */
    public ServiceSupplier dpadImagePickerFragmentInjectorProvider;

    /**
     * ServiceSupplier index 6, mapped under DpadAudioPathFragment.
     */
    public ServiceSupplier dpadAudioPathFragmentInjectorProvider;

    /**
     * ProviderSwitch index 0, mapped under DpadEmailSupport.
     */
    public ProviderSwitch dpadEmailSupportInjectorProvider;

    /**
     * ProviderSwitch index 1, mapped under DpadAboutFragment.
     */
    public ProviderSwitch dpadAboutFragmentInjectorProvider;

    /**
     * ProviderSwitch index 2, mapped under DpadSettingsFragment.
     */
    public ProviderSwitch dpadSettingsFragmentInjectorProvider;

    /**
     * ProviderSwitch index 3, mapped under DpadActivationFragment.
     */
    public ProviderSwitch dpadActivationFragmentInjectorProvider;

    /**
     * ProviderSwitch index 4, mapped under DpadPttButtonSettingFragment.
     */
    public ProviderSwitch dpadPttButtonSettingFragmentInjectorProvider;

    /**
     * ProviderSwitch index 5, mapped under DpadPermissionFragment.
     */
    public ProviderSwitch dpadPermissionFragmentInjectorProvider;

    /**
     * ProviderSwitch index 6, mapped under DpadPermissionListFragment.
     */
    public ProviderSwitch dpadPermissionListFragmentInjectorProvider;

    /**
     * ProviderSwitch index 7, mapped under ActivationFragment.
     */
    public ProviderSwitch activationFragmentInjectorProvider;

    /**
     * ProviderSwitch index 8, mapped under SplashFragment.
     */
    public ProviderSwitch splashFragmentInjectorProvider;

    /**
     * ProviderSwitch index 9, mapped under OauthFragment.
     */
    public ProviderSwitch oauthFragmentInjectorProvider;

    /**
     * ProviderSwitch index 11, mapped under AboutFragment.
     */
    public ProviderSwitch aboutFragmentInjectorProvider;

    /**
     * ProviderSwitch index 12, mapped under ActFragment.
     */
    public ProviderSwitch actFragmentInjectorProvider;

    /**
     * ProviderSwitch index 13, mapped under LegalNoticesFragment.
     */
    public ProviderSwitch legalNoticesFragmentInjectorProvider;

    /**
     * ProviderSwitch index 14, mapped under EmailSupportFragment.
     */
    public ProviderSwitch emailSupportFragmentInjectorProvider;

    /**
     * ProviderSwitch index 15, mapped under PlayBackFragment.
     */
    public ProviderSwitch playBackFragmentInjectorProvider;

    /**
     * ProviderSwitch index 16, mapped under CreateGroupFragment.
     */
    public ProviderSwitch createGroupFragmentInjectorProvider;

    /**
     * ProviderSwitch index 17, mapped under TabFragment.
     */
    public ProviderSwitch tabFragmentInjectorProvider;

    /**
     * ProviderSwitch index 18, mapped under ExpandedCallWidgetFragment.
     */
    public ProviderSwitch expandedCallWidgetFragmentInjectorProvider;

    /**
     * ProviderSwitch index 19, mapped under AddContactToGroupFragment.
     */
    public ProviderSwitch addContactToGroupFragmentInjectorProvider;

    /**
     * ProviderSwitch index 20, mapped under ImagePickerFragment.
     */
    public ProviderSwitch imagePickerFragmentInjectorProvider;

    /**
     * ProviderSwitch index 22, mapped under AudioPathWidgetFragment.
     */
    public ProviderSwitch audioPathWidgetFragmentInjectorProvider;

    /**
     * ProviderSwitch index 23, mapped under MessageComposeFragment.
     */
    public ProviderSwitch messageComposeFragmentInjectorProvider;

    /**
     * ProviderSwitch index 24, mapped under ViewImageFragment.
     */
    public ProviderSwitch viewImageFragmentInjectorProvider;

    /**
     * ProviderSwitch index 25, mapped under SettingsFragment.
     */
    public ProviderSwitch settingsFragmentInjectorProvider;

    /**
     * ProviderSwitch index 26, mapped under MapFragment.
     */
    public ProviderSwitch mapFragmentInjectorProvider;

    /**
     * ProviderSwitch index 27, mapped under PTTButtonSettingFragment.
     */
    public ProviderSwitch pttButtonSettingFragmentInjectorProvider;

    /**
     * ProviderSwitch index 28, mapped under PermissionFragment.
     */
    public ProviderSwitch permissionFragmentInjectorProvider;

    /**
     * ProviderSwitch index 29, mapped under PermissionListFragment.
     */
    public ProviderSwitch permissionListFragmentInjectorProvider;
}
