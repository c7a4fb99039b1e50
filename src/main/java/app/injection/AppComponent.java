/*
 * Supplies the dependencies of a PttActivity2 and builds the class-keyed injector registry that
 * the activity receives. The constructor stores appModule and creates 21 ModelProvider objects,
 * each given this component and a number. inject casts its target to PttActivity2 and fills its
 * fields one after another, mostly from appModule providers; two helpers are constructed directly,
 * and the registry comes from createRegistry. createRegistry passes 100 classes with an injector
 * source each: 79 sources are appModule fields and 21 are the ModelProviders built here, so those
 * providers exist before any registry is built.
 */
package app.injection;

import app.channelevents.CallDisplayNameResolver;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.domain.WakeLockUseCase;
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
import com.milalia.eptt.android.managers.FeatureManagerListener;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.settings.SettingsFragment;
import dispatch.Dispatcher;
import injector.AndroidInjector;
import ui.chat.ChatWidgetPresenter;

/**
 * Apart from the ModelProvider fields below, everything this component hands out comes from the
 * appModule it wraps; those providers cover the 21 fragment classes passed at the end of
 * createRegistry.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Source of every provider that inject reads and of the 79 appModule-held entries in
     * createRegistry; assigned once in the constructor.
     */
    public final AppComponent2 appModule;
    public final AppComponent self = this;
    /**
     * These 21 provider fields are public and not final, but only the constructor assigns them
     * here; each is passed to createRegistry as the source for one fragment class, e.g.
     * activationProvider for ActivationFragment.
     */
    public ModelProvider activationProvider;
    public ModelProvider splashProvider;
    public ModelProvider oauthProvider;
    public ModelProvider aboutProvider;
    public ModelProvider actProvider;
    public ModelProvider legalNoticesProvider;
    public ModelProvider emailSupportProvider;
    public ModelProvider playBackProvider;
    public ModelProvider createGroupProvider;
    public ModelProvider tabProvider;
    public ModelProvider expandedCallProvider;
    public ModelProvider addContactToGroupProvider;
    public ModelProvider imagePickerProvider;
    public ModelProvider audioPathProvider;
    public ModelProvider messageComposeProvider;
    public ModelProvider viewImageProvider;
    public ModelProvider settingsProvider;
    public ModelProvider mapProvider;
    public ModelProvider pttButtonSettingProvider;
    public ModelProvider permissionProvider;
    public ModelProvider permissionListProvider;

    /**
     * appModule is assigned before the providers are built, and each provider receives this
     * component, so every provider is tied to this exact instance.
     */
    public AppComponent(AppComponent2 appModule) {
        this.appModule = appModule;
        // Each provider gets a distinct number from 0 to 20, but the assignments run in a
        // different order from the field declarations (tabProvider gets 0, activationProvider 10),
        // so match a provider to its number here, not by position.
        this.activationProvider = new ModelProvider(this, 10);
        this.splashProvider = new ModelProvider(this, 13);
        this.oauthProvider = new ModelProvider(this, 14);
        this.aboutProvider = new ModelProvider(this, 15);
        this.actProvider = new ModelProvider(this, 16);
        this.legalNoticesProvider = new ModelProvider(this, 17);
        this.emailSupportProvider = new ModelProvider(this, 18);
        this.playBackProvider = new ModelProvider(this, 19);
        this.createGroupProvider = new ModelProvider(this, 20);
        this.tabProvider = new ModelProvider(this, 0);
        this.expandedCallProvider = new ModelProvider(this, 1);
        this.addContactToGroupProvider = new ModelProvider(this, 2);
        this.imagePickerProvider = new ModelProvider(this, 3);
        this.audioPathProvider = new ModelProvider(this, 4);
        this.messageComposeProvider = new ModelProvider(this, 5);
        this.viewImageProvider = new ModelProvider(this, 6);
        this.settingsProvider = new ModelProvider(this, 7);
        this.mapProvider = new ModelProvider(this, 8);
        this.pttButtonSettingProvider = new ModelProvider(this, 9);
        this.permissionProvider = new ModelProvider(this, 11);
        this.permissionListProvider = new ModelProvider(this, 12);
    }

    /**
     * Reads only appModule and createRegistry, so it works once the constructor has finished;
     * injecting the same activity twice reassigns every field, including a fresh registry.
     */
    @Override
    public final void inject(Object target) {
        // A target that is not a PttActivity2 throws ClassCastException here, before any field is
        // written.
        PttActivity2 instance = (PttActivity2) target;
        // Each call builds a new registry object, but every registry from this component reuses
        // the same 21 ModelProvider instances.
        instance.androidInjector = createRegistry();
        // Fields are assigned one by one in this order; if a get() call throws, the fields after
        // it stay unset.
        instance.launcher = appModule.requestFactory.get();
        // eschatFactory and viewModelFactory each come from a separate viewModelMapW2.get() call;
        // whether both get the same object depends on that provider.
        instance.eschatFactory = appModule.viewModelMapW2.get();
        instance.viewModelFactory = appModule.viewModelMapW2.get();
        instance.permissionCallbacks = appModule.permissionController.get();
        instance.permissionUseCase = appModule.contactsViewModel.get();
        instance.permissionQueueUseCase = appModule.pttQueueN1.get();
        instance.dialogFactory = appModule.pttRouterK1.get();
        instance.commonUseCase = appModule.userStoreK0.get();
        // audioZ0 is read for callManagerUseCase here and callManager below, and again for the
        // widget presenter and WakeLockUseCase; userStoreK0 is read the same way for commonUseCase
        // and both constructed helpers.
        instance.callManagerUseCase = appModule.audioZ0.get();
        instance.dialogUseCase = appModule.dialogUseCase.get();
        instance.uiTunables = appModule.networkClientG0.get();
        instance.fatalCrashUseCase = appModule.telephonyPttAudio.get();
        instance.navigation = appModule.eschatNavigation.get();
        instance.viewStateManager = appModule.pttChannelD1.get();
        instance.eventLogger = appModule.pttLimiter.get();
        instance.intentProcessor = appModule.loggerConfig.get();
        instance.contactListUseCase = appModule.contactListUseCase.get();
        instance.groupListUseCase = appModule.pushX0.get();
        instance.messageUseCase = appModule.tokenStoreP0.get();
        instance.callManager = appModule.audioZ0.get();
        instance.appOrienMng = appModule.appOrientationManager.get();
        // Not taken from a provider: a new ChatWidgetPresenter is built on each injection from
        // userStoreK0, audioZ0, pttChannelD1 and a CallDisplayNameResolver over the contact list
        // use case.
        instance.callWidgetHelper = new ChatWidgetPresenter(appModule.userStoreK0.get(), appModule.audioZ0.get(), appModule.pttChannelD1.get(), new CallDisplayNameResolver(appModule.contactListUseCase.get()));
        // appDispatcher.get() is cast to Dispatcher here and again for WakeLockUseCase; if it
        // returned another type, the ClassCastException would leave the earlier fields already
        // set.
        instance.dispatcher = (Dispatcher) appModule.appDispatcher.get();
        instance.orientationManager = appModule.pttRecordF1.get();
        instance.channelListUseCase = appModule.channelListUseCase.get();
        instance.uiEventHandler = appModule.inCallNavigator.get();
        instance.vpm = appModule.viewPagerManager.get();
        instance.eschatEventListener = appModule.eschatEventListener.get();
        instance.backgroundUseCase = appModule.certificate.get();
        instance.snackbarUtil = appModule.telephonyPttMap.get();
        instance.activationUseCase = appModule.recentViewModel.get();
        instance.intentUsc = appModule.messageRepo.get();
        // Also constructed directly, from seven provider values, so each injection gets its own
        // WakeLockUseCase instance.
        instance.wakeLockUseCase = new WakeLockUseCase(appModule.userStoreK0.get(), appModule.pttModule.get(), appModule.pttEngine.get(), (Dispatcher) appModule.appDispatcher.get(), appModule.audioZ0.get(), appModule.pttRecordF1.get(), appModule.networkClientG0.get());
        instance.networkUseCase = appModule.networkUseCase.get();
        instance.oauthUseCase = appModule.userSession.get();
        instance.emergencyUseCase = appModule.emergencyUseCase.get();
        instance.sdkListener = appModule.pttModule.get();
        CallEventListener callEventListener = appModule.pttEngine.get();
        // featureState.get() must return a FeatureManagerListener, or this cast throws and
        // backPressUseCase and callEndedUseCase stay unset.
        instance.sessionStateManager = (FeatureManagerListener) appModule.featureState.get();
        instance.backPressUseCase = appModule.flagStates.get();
        instance.callEndedUseCase = appModule.pttTransport.get();
    }

    /**
     * The result is an i_2 built from two ImmutableMaps: the first comes from map.a() after 100 b
     * calls, each passing a class key and its injector source, and the second is always empty.
     */
    public final com.bumptech.glide.i_2 createRegistry() {
        com.google.common.collect.g_2 map = new com.google.common.collect.g_2();
        // This entry and the ones after it, up to ExtrasHandlerScreen, take their injector sources
        // from appModule fields, 79 classes in all; class keys whose names match imported types
        // are written fully qualified.
        map.b(PttActivity2.class, this.appModule.pttActivity2Injector);
        map.b(app.home.HomeScreen.class, this.appModule.homeScreenInjector);
        map.b(app.status.StatusScreen.class, this.appModule.statusScreenInjector);
        map.b(app.base2.BaseAppActivity.class, this.appModule.baseAppActivityInjector);
        map.b(app.alerts.AlertsScreen.class, this.appModule.alertsScreenInjector);
        map.b(app.details.DetailsScreen.class, this.appModule.detailsScreenInjector);
        map.b(app.base3.BaseController.class, this.appModule.baseControllerInjector);
        map.b(app.base4.AppBaseActivity.class, this.appModule.appBaseActivityInjector);
        map.b(base.EpttBaseComponent.class, this.appModule.epttBaseComponentInjector);
        map.b(PttActivity.class, this.appModule.pttActivityInjector);
        map.b(app.base5.ServiceBase.class, this.appModule.serviceBaseInjector);
        map.b(base2.BaseActivity.class, this.appModule.base2ActivityInjector);
        map.b(base4.AbstractEpttBase.class, this.appModule.abstractEpttBaseInjector);
        map.b(app.base6.BaseScreen.class, this.appModule.baseScreenInjector);
        map.b(app.base.BaseFragment2.class, this.appModule.baseFragment2Injector);
        map.b(app.lists.ListsScreen.class, this.appModule.listsScreenInjector);
        map.b(app.history.HistoryScreen.class, this.appModule.historyScreenInjector);
        map.b(app.media.MediaScreen.class, this.appModule.mediaScreenInjector);
        map.b(ui.base.BaseScreen.class, this.appModule.uiBaseScreenInjector);
        map.b(app.extras.ExtrasScreen.class, this.appModule.extrasScreenInjector);
        map.b(MapButtonsFragment.class, this.appModule.mapButtonsFragmentInjector);
        map.b(MapContextsFragment.class, this.appModule.mapContextsFragmentInjector);
        map.b(MapConfigurationFragment.class, this.appModule.mapConfigurationFragmentInjector);
        map.b(DpadPttActivity2.class, this.appModule.dpadPttActivity2Injector);
        map.b(app.dpadhome.DpadHomeScreen.class, this.appModule.dpadHomeScreenInjector);
        map.b(app.dpadstatus.DpadStatusScreen.class, this.appModule.dpadStatusScreenInjector);
        map.b(app.dpadbase2.DpadBaseAppActivity.class, this.appModule.dpadBaseAppActivityInjector);
        map.b(app.dpadalerts.DpadAlertsScreen.class, this.appModule.dpadAlertsScreenInjector);
        map.b(app.dpaddetails.DpadDetailsScreen.class, this.appModule.dpadDetailsScreenInjector);
        map.b(app.dpad2.DpadActivityBase.class, this.appModule.dpadActivityBaseInjector);
        map.b(app.dpadbase4.DpadAppBaseActivity.class, this.appModule.dpadAppBaseActivityInjector);
        map.b(app.dpad3.DpadBase.class, this.appModule.dpad3BaseInjector);
        map.b(DpadPttActivity.class, this.appModule.dpadPttActivityInjector);
        map.b(app.dpad4.DpadBase.class, this.appModule.dpad4BaseInjector);
        map.b(base3.BaseDpadHandler.class, this.appModule.baseDpadHandlerInjector);
        map.b(dpad.base.DpadBaseItem.class, this.appModule.dpadBaseItemInjector);
        map.b(app.dpad6.DpadBase.class, this.appModule.dpad6BaseInjector);
        map.b(app.dpadbase.DpadBaseFragment.class, this.appModule.dpadBaseFragmentInjector);
        map.b(app.ralrenor.DpadBase.class, this.appModule.ralreNorBaseInjector);
        map.b(app.dpadhistory.DpadHistoryScreen.class, this.appModule.dpadHistoryScreenInjector);
        map.b(app.dpadmedia.DpadMediaScreen.class, this.appModule.dpadMediaScreenInjector);
        map.b(ui.dpadbase.DpadBaseScreen.class, this.appModule.dpadUiBaseScreenInjector);
        map.b(app.dpadextras.DpadExtrasScreen.class, this.appModule.dpadExtrasScreenInjector);
        map.b(DpadContactFragment.class, this.appModule.dpadContactFragmentInjector);
        map.b(DpadMessageListFragment.class, this.appModule.dpadMessageListFragmentInjector);
        map.b(DpadComposeFragment.class, this.appModule.dpadComposeFragmentInjector);
        map.b(DpadChannelsFragment.class, this.appModule.dpadChannelsFragmentInjector);
        map.b(CalbeVoFragment.class, this.appModule.calbeVoFragmentInjector);
        map.b(DpadPlayBackFragment.class, this.appModule.dpadPlayBackFragmentInjector);
        map.b(DpadInCallScreenFragment.class, this.appModule.dpadInCallScreenFragmentInjector);
        map.b(DpadImagePickerFragment.class, this.appModule.dpadImagePickerFragmentInjector);
        map.b(DpadAudioPathFragment.class, this.appModule.dpadAudioPathFragmentInjector);
        map.b(DpadEmailSupport.class, this.appModule.dpadEmailSupportInjector);
        map.b(DpadAboutFragment.class, this.appModule.dpadAboutFragmentInjector);
        map.b(DpadSettingsFragment.class, this.appModule.dpadSettingsFragmentInjector);
        map.b(DpadActivationFragment.class, this.appModule.dpadActivationFragmentInjector);
        map.b(DpadPttButtonSettingFragment.class, this.appModule.dpadPttButtonSettingFragmentInjector);
        map.b(DpadPermissionFragment.class, this.appModule.dpadPermissionFragmentInjector);
        map.b(DpadPermissionListFragment.class, this.appModule.dpadPermissionListFragmentInjector);
        map.b(app.dpadmore.DpadMoreScreen.class, this.appModule.dpadMoreScreenInjector);
        map.b(app.home.HomeHandlerScreen.class, this.appModule.homeHandlerScreenInjector);
        map.b(app.status.StatusHandlerScreen.class, this.appModule.statusHandlerScreenInjector);
        map.b(app.base2.BaseAppComponent.class, this.appModule.baseAppComponentInjector);
        map.b(app.alerts.AlertsHandlerScreen.class, this.appModule.alertsHandlerScreenInjector);
        map.b(app.details.DetailsHandlerScreen.class, this.appModule.detailsHandlerScreenInjector);
        map.b(app.base3.BaseHandler.class, this.appModule.baseHandlerInjector);
        map.b(app.base4.AppBaseFragment.class, this.appModule.appBaseFragmentInjector);
        map.b(base.BaseAppComponent.class, this.appModule.epttBaseAppComponentInjector);
        map.b(ViewHandlerActivity.class, this.appModule.viewHandlerActivityInjector);
        map.b(app.base5.ServiceCore.class, this.appModule.serviceCoreInjector);
        map.b(base2.BaseFragment2.class, this.appModule.base2Fragment2Injector);
        map.b(base4.AbstractBaseHolder.class, this.appModule.abstractBaseHolderInjector);
        map.b(app.base6.BaseComponent.class, this.appModule.baseComponentInjector);
        map.b(app.base.BaseActivity.class, this.appModule.baseActivityInjector);
        map.b(app.lists.ListsHandlerScreen.class, this.appModule.listsHandlerScreenInjector);
        map.b(app.history.HistoryHandlerScreen.class, this.appModule.historyHandlerScreenInjector);
        map.b(app.media.MediaHandlerScreen.class, this.appModule.mediaHandlerScreenInjector);
        map.b(ui.base.BaseController.class, this.appModule.uiBaseControllerInjector);
        map.b(app.extras.ExtrasHandlerScreen.class, this.appModule.extrasHandlerScreenInjector);
        // The last 21 entries use this component's own ModelProviders. For example, TabFragment is
        // paired with tabProvider, which was built with number 0.
        map.b(ActivationFragment.class, this.activationProvider);
        map.b(SplashFragment.class, this.splashProvider);
        map.b(OauthFragment.class, this.oauthProvider);
        map.b(AboutFragment.class, this.aboutProvider);
        map.b(ActFragment.class, this.actProvider);
        map.b(LegalNoticesFragment.class, this.legalNoticesProvider);
        map.b(EmailSupportFragment.class, this.emailSupportProvider);
        map.b(PlayBackFragment.class, this.playBackProvider);
        map.b(CreateGroupFragment.class, this.createGroupProvider);
        map.b(TabFragment.class, this.tabProvider);
        map.b(ExpandedCallWidgetFragment.class, this.expandedCallProvider);
        map.b(AddContactToGroupFragment.class, this.addContactToGroupProvider);
        map.b(ImagePickerFragment.class, this.imagePickerProvider);
        map.b(AudioPathWidgetFragment.class, this.audioPathProvider);
        map.b(MessageComposeFragment.class, this.messageComposeProvider);
        map.b(ViewImageFragment.class, this.viewImageProvider);
        map.b(SettingsFragment.class, this.settingsProvider);
        map.b(MapFragment.class, this.mapProvider);
        map.b(PTTButtonSettingFragment.class, this.pttButtonSettingProvider);
        map.b(PermissionFragment.class, this.permissionProvider);
        map.b(PermissionListFragment.class, this.permissionListProvider);
        // a() is called once, after all 100 b calls, and its ImmutableMap becomes the first
        // argument to i_2.
        ImmutableMap injectorFactories = map.a();
        // ImmutableMap.of() with no arguments gives an empty map, so the second argument never
        // carries entries.
        ImmutableMap emptyMap = ImmutableMap.of();
        return new com.bumptech.glide.i_2(injectorFactories, emptyMap);
    }

}
