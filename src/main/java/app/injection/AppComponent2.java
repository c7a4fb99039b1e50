package app.injection;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.PttAppMain;
import com.milalia.eptt.android.domain.PlaybackUseCase;
import com.milalia.eptt.android.dpad.DpadActivityViewModel;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import com.milalia.eptt.android.dpad.channels.DpadChannelListViewModel;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.device.DpadDevice;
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
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel;
import com.milalia.eptt.android.viewmodel.ActivationViewModel;
import com.milalia.eptt.android.viewmodel.CallPlaybackViewModel;
import com.milalia.eptt.android.viewmodel.CallViewModel;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;
import com.milalia.eptt.android.viewmodel.PttActivityViewModel;
import com.milalia.eptt.android.viewmodel.TabViewModel;
import com.milalia.eptt.android.viewmodel.ContactListViewModel;
import com.milalia.eptt.android.viewmodel.ChannelListViewModel;
import com.milalia.eptt.android.viewmodel.GroupListViewModel;
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel;
import com.milalia.eptt.android.viewmodel.MessageComposeViewModel;
import com.milalia.eptt.android.viewmodel.MessageListViewModel;
import com.milalia.eptt.android.viewmodel.GroupMembersViewModel;
import com.milalia.eptt.android.viewmodel.CallDetailViewModel;
import com.milalia.eptt.android.viewmodel.InCallScreenViewModel;
import com.milalia.eptt.android.viewmodel.AddContactToGroupViewModel;
import com.milalia.eptt.android.viewmodel.ListManagerViewModel;
import com.milalia.eptt.android.viewmodel.RecentsListViewModel;
import com.milalia.eptt.android.viewmodel.EmailSupportViewModel;
import com.milalia.eptt.android.viewmodel.AutoCallTesterViewModel;
import com.milalia.eptt.android.viewmodel.SettingsViewModel;
import app.map.state.ContactsViewModel;
import app.groupchat.AudioPathViewModel;
import app.groupchat.CallViewModelFactory;
import app.groupchat.ComposeViewModel;
import app.groupchat.MessageViewModel;
import app.groupchat.SharedFragmentViewModel;
import app.shape.AppHelper;
import app.snackbar.Dispatcher;
import app.config.DependencyProvider;
import app.di.factory.DpadDeviceProvider;
import app.di.factory.MapProvider;
import app.di.factory.RetainedServiceProvider;
import app.di.inject.Dependency;
import app.di.providers.InstanceProvider;
import app.di.providers.ProviderMapHolder;
import app.di.providers.ScopedProvider;
import app.di.scoped.ScopedFactories;
import app.ui.tunable.PlatformFlags;
import app.settings.Settings;
import app.call.modes.SecondaryComponentProvider;
import app.call.modes.ComponentProvider;
import app.call.modes.ExtendedComponentProvider;
import app.state.AggregateFactory;
import app.state.ProviderFactory;
import app.state.ServiceProviderFactory;
import app.state.ViewModelFactory;
import app.ui.AssemblyFactory;
import app.dpad.BindingFactory;
import datetime.SingleArgFactory;
import app.channelevents.CoreFactory;
import app.channelevents.PttCoreFactory;
import app.dpad.channels.DpadChannelsFactory;
import app.defaults.DefaultProviders;
import app.logging.LoggingProviders;
import app.logging.SettingsProviders;
import app.security.SecurityProviders;
import app.push.PushProviders;
import app.listing.ListingProviders;
import app.support.SupportProviders;
import app.handlers.HandlerProviders;
import app.coroutine.ActionBarController;

import java.util.LinkedHashMap;

/**
 * Wiring for the app's object graph. The constructor builds every provider in dependency order,
 * injectorMap maps injectable classes to their injectors, and initViewModels builds the ViewModel
 * provider map. Fields are public and non-final. Each provider keeps the values it was given when
 * it was built, so reassigning a field afterwards does not reach providers already built from it.
 */
public final class AppComponent2 {
  public ProviderFactory viewModel;
  public Dependency messages;
  public Dependency pttState;
  public Dependency mapState;
  public Dependency googleMapState;
  public Dependency contactsState;
  public Dependency messageState;
  public Dependency deviceState;
  public Dependency channelState;
  public Dependency locationState;
  public Dependency zoneState;
  public Dependency mapRenderer;
  public Dependency alertState;
  public Dependency notifier;
  public Dependency callState;
  public Dependency dpadState;
  public Dependency dpadListener;
  public Dependency pttRecord;
  public Dependency dpadSettings;
  public Dependency dpadViewModel;
  public DpadDeviceProvider dpadStore;
  public Dependency dpadRepo;
  public Dependency channelsViewModel;
  public Dependency viewModelMap;
  public Dependency contactsRepo;
  public Dependency contactsViewModel;
  public Dependency recentRepo;
  public Dependency recentViewModel;
  public Dependency messageRepo;
  public Dependency keyEvents;
  public Dependency compose;
  public Dependency deviceInfo;
  public Dependency emailSupport;
  public Dependency audioPath;
  public Dependency inCallState;
  public Dependency deviceSettings;
  public Dependency playbackRepo;
  public Dependency permissionState;
  public Dependency permissionRepo;
  public Dependency settingsStore;
  public Dependency dpadPttButtonStore;
  public Dependency activationState;
  public Dependency aboutState;
  public Dependency aboutRepo;
  public Dependency aboutViewModel;
  public Dependency contactPicker;
  public Dependency contactSource;
  public Dependency imageLoader;
  public Dependency userProfile;
  public Dependency bitmapPool;
  public Dependency mediaStore;
  public Dependency mediaCache;
  public Dependency mediaSource;

  /**
   * self holds the same reference as this and, being final, never changes.
   */
  public final AppComponent2 self = this;

  public final AppHelper appModule;

  public final PttAppMain application;

  public final Dispatcher appFacade;

  /**
   * Each of these 79 injector fields is the value for one class in injectorMap.
   */
  public LeadingInjectorProvider pttActivity2Injector;
  public LeadingInjectorProvider homeScreenInjector;
  public MiddleInjectorProvider statusScreenInjector;
  public MiddleInjectorProvider baseAppActivityInjector;
  public MiddleInjectorProvider alertsScreenInjector;
  public TrailingInjectorProvider detailsScreenInjector;
  public TrailingInjectorProvider baseControllerInjector;
  public TrailingInjectorProvider appBaseActivityInjector;
  public TrailingInjectorProvider epttBaseComponentInjector;
  public LeadingInjectorProvider pttActivityInjector;
  public LeadingInjectorProvider serviceBaseInjector;
  public LeadingInjectorProvider base2ActivityInjector;
  public LeadingInjectorProvider abstractEpttBaseInjector;
  public LeadingInjectorProvider baseScreenInjector;
  public LeadingInjectorProvider baseFragment2Injector;
  public LeadingInjectorProvider listsScreenInjector;
  public LeadingInjectorProvider historyScreenInjector;
  public LeadingInjectorProvider mediaScreenInjector;
  public LeadingInjectorProvider uiBaseScreenInjector;
  public LeadingInjectorProvider extrasScreenInjector;
  public LeadingInjectorProvider mapButtonsFragmentInjector;
  public LeadingInjectorProvider mapContextsFragmentInjector;
  public LeadingInjectorProvider mapConfigurationFragmentInjector;
  public LeadingInjectorProvider dpadPttActivity2Injector;
  public LeadingInjectorProvider dpadHomeScreenInjector;
  public LeadingInjectorProvider dpadStatusScreenInjector;
  public LeadingInjectorProvider dpadBaseAppActivityInjector;
  public LeadingInjectorProvider dpadAlertsScreenInjector;
  public LeadingInjectorProvider dpadDetailsScreenInjector;
  public LeadingInjectorProvider dpadActivityBaseInjector;
  public LeadingInjectorProvider dpadAppBaseActivityInjector;
  public LeadingInjectorProvider dpad3BaseInjector;
  public LeadingInjectorProvider dpadPttActivityInjector;
  public LeadingInjectorProvider dpad4BaseInjector;
  public LeadingInjectorProvider baseDpadHandlerInjector;
  public LeadingInjectorProvider dpadBaseItemInjector;
  public LeadingInjectorProvider dpad6BaseInjector;
  public MiddleInjectorProvider dpadBaseFragmentInjector;
  public MiddleInjectorProvider ralreNorBaseInjector;
  public MiddleInjectorProvider dpadHistoryScreenInjector;
  public MiddleInjectorProvider dpadMediaScreenInjector;
  public MiddleInjectorProvider dpadUiBaseScreenInjector;
  public MiddleInjectorProvider dpadExtrasScreenInjector;
  public MiddleInjectorProvider dpadContactFragmentInjector;
  public MiddleInjectorProvider dpadMessageListFragmentInjector;
  public MiddleInjectorProvider dpadComposeFragmentInjector;
  public MiddleInjectorProvider dpadChannelsFragmentInjector;
  public MiddleInjectorProvider calbeVoFragmentInjector;
  public MiddleInjectorProvider dpadPlayBackFragmentInjector;
  public MiddleInjectorProvider dpadInCallScreenFragmentInjector;
  public MiddleInjectorProvider dpadImagePickerFragmentInjector;
  public MiddleInjectorProvider dpadAudioPathFragmentInjector;
  public MiddleInjectorProvider dpadEmailSupportInjector;
  public MiddleInjectorProvider dpadAboutFragmentInjector;
  public MiddleInjectorProvider dpadSettingsFragmentInjector;
  public MiddleInjectorProvider dpadActivationFragmentInjector;
  public MiddleInjectorProvider dpadPttButtonSettingFragmentInjector;
  public MiddleInjectorProvider dpadPermissionFragmentInjector;
  public MiddleInjectorProvider dpadPermissionListFragmentInjector;
  public MiddleInjectorProvider dpadMoreScreenInjector;
  public MiddleInjectorProvider homeHandlerScreenInjector;
  public MiddleInjectorProvider statusHandlerScreenInjector;
  public MiddleInjectorProvider baseAppComponentInjector;
  public MiddleInjectorProvider alertsHandlerScreenInjector;
  public TrailingInjectorProvider detailsHandlerScreenInjector;
  public TrailingInjectorProvider baseHandlerInjector;
  public TrailingInjectorProvider appBaseFragmentInjector;
  public TrailingInjectorProvider epttBaseAppComponentInjector;
  public TrailingInjectorProvider viewHandlerActivityInjector;
  public TrailingInjectorProvider serviceCoreInjector;
  public TrailingInjectorProvider base2Fragment2Injector;
  public TrailingInjectorProvider abstractBaseHolderInjector;
  public TrailingInjectorProvider baseComponentInjector;
  public TrailingInjectorProvider baseActivityInjector;
  public TrailingInjectorProvider listsHandlerScreenInjector;
  public TrailingInjectorProvider historyHandlerScreenInjector;
  public TrailingInjectorProvider mediaHandlerScreenInjector;
  public TrailingInjectorProvider uiBaseControllerInjector;
  public TrailingInjectorProvider extrasHandlerScreenInjector;

  public DpadDeviceProvider deviceProvider;
  public Dependency networkClient;
  public Dependency requestFactory;
  public Dependency scheduler;
  public Dependency httpClient;
  public Dependency userStore;
  public Dependency settings;
  public Dependency config;
  public Dependency clock;
  public Dependency session;
  public Dependency tokenStore;
  public Dependency auth;
  public Dependency account;
  public Dependency logger;
  public Dependency tls;
  public Dependency certificate;
  public Dependency device;
  public Dependency network;
  public Dependency push;
  public Dependency media;
  public Dependency audio;
  public Dependency deviceBinding;
  public Dependency pttModule;
  public Dependency pttEngine;
  public Dependency pttChannel;
  public ServiceProviderFactory pttSession;
  public Dependency pttMixer;
  public Dependency pttCodec;
  public Dependency pttCore;
  public Dependency pttCall;
  public Dependency sessionState;
  public Dependency pttConfig;
  public Dependency pttConnection;
  public Dependency pttStatus;
  public Dependency userDevice;
  public Dependency timeSource;
  public Dependency backgroundScheduler;
  public Dependency pttPriority;
  public Dependency initViewModel;
  public Dependency userSession;
  public Dependency activationViewModel;
  public Dependency callPlaybackViewModel;
  public Dependency loggerConfig;
  public Dependency loggingSettings;
  public Dependency telephonyPttMap;
  public Dependency pttSelection;
  public Dependency pttSignal;
  public Dependency dpadDevice;
  public Dependency pttRecorder;
  public Dependency pushRelay;
  public Dependency pttChannelEvents;
  public Dependency telephonyPttSession;
  public Dependency userChannel;
  public Dependency pttCodecSession;
  public Dependency pttTransport;
  public Dependency callViewModel;
  public Dependency pttGroup;
  public Dependency telephonyPttRouter;
  public Dependency pttHandler;
  public Dependency pttDispatcher;
  public Dependency pttQueue;
  public Dependency pttLimiter;
  public Dependency telephonyPttAudio;
  public Dependency pttPolicy;
  public Dependency pttPresence;
  public Dependency pttPermission;
  public SingleArgFactory pttEvent;
  public Dependency pttFeature;
  public Dependency featureState;
  public Dependency pttLocation;
  public Dependency pttMapData;
  public Dependency pttMap;
  public Dependency contactListViewModel;
  public ViewModelFactory recording;
  public Dependency pttToken;
  public Dependency channelListViewModel;
  public Dependency groupListViewModel;
  public Dependency timestamps;
  public Dependency composeViewModel;
  public Dependency sharedMessagingViewModel;
  public Dependency networkState;
  public Dependency accountState;
  public Dependency accountSync;
  public Dependency sessionFlags;
  public ExtendedComponentProvider messageComposeViewModel;
  public AssemblyFactory messageViewModel;
  public AssemblyFactory messageListViewModel;
  public Dependency pushFlags;
  public Dependency userDevices;
  public ComponentProvider groupMembersViewModel;
  public Dependency sharedFragmentViewModel;
  public Dependency callDetailViewModel;
  public Dependency locationAudio;
  public ComponentProvider inCallScreenViewModel;
  public AssemblyFactory addContactToGroupViewModel;
  public Dependency listManagerViewModel;
  public MultiProviderFactory recentsListViewModel;
  public SingleArgFactory emailSupportViewModel;
  public Dependency teleCall;
  public Dependency flagStatesProvider;

  /**
   * Builds the whole graph in one pass. If application is null, NullPointerException is thrown
   * after the injector providers are created but before any dependency is built.
   */
  public AppComponent2(AppHelper appModule, AppHelper secondaryModule, Dispatcher appFacade,
      PttAppMain application) {
    // Only application is null-checked. appModule and appFacade are stored as passed, and
    // secondaryModule is not stored at all: it is used once, to build settings.
    this.appModule = appModule;
    this.application = application;
    this.appFacade = appFacade;
    // Each injector provider holds this component and an id. Within each provider type the ids run
    // with no gaps or repeats: LeadingInjectorProvider 0-29, MiddleInjectorProvider 0-29 and
    // TrailingInjectorProvider 0-18. That is 30 + 30 + 19 = 79 injectors, the same count
    // injectorMap registers. A new injector should take an id its type does not use yet.
    this.pttActivity2Injector = new LeadingInjectorProvider(this, 10);
    this.homeScreenInjector = new LeadingInjectorProvider(this, 21);
    this.statusScreenInjector = new MiddleInjectorProvider(this, 2);
    this.baseAppActivityInjector = new MiddleInjectorProvider(this, 13);
    this.alertsScreenInjector = new MiddleInjectorProvider(this, 24);
    this.detailsScreenInjector = new TrailingInjectorProvider(this, 5);
    this.baseControllerInjector = new TrailingInjectorProvider(this, 16);
    this.appBaseActivityInjector = new TrailingInjectorProvider(this, 17);
    this.epttBaseComponentInjector = new TrailingInjectorProvider(this, 18);
    this.pttActivityInjector = new LeadingInjectorProvider(this, 0);
    this.serviceBaseInjector = new LeadingInjectorProvider(this, 1);
    this.base2ActivityInjector = new LeadingInjectorProvider(this, 2);
    this.abstractEpttBaseInjector = new LeadingInjectorProvider(this, 3);
    this.baseScreenInjector = new LeadingInjectorProvider(this, 4);
    this.baseFragment2Injector = new LeadingInjectorProvider(this, 5);
    this.listsScreenInjector = new LeadingInjectorProvider(this, 6);
    this.historyScreenInjector = new LeadingInjectorProvider(this, 7);
    this.mediaScreenInjector = new LeadingInjectorProvider(this, 8);
    this.uiBaseScreenInjector = new LeadingInjectorProvider(this, 9);
    this.extrasScreenInjector = new LeadingInjectorProvider(this, 11);
    this.mapButtonsFragmentInjector = new LeadingInjectorProvider(this, 12);
    this.mapContextsFragmentInjector = new LeadingInjectorProvider(this, 13);
    this.mapConfigurationFragmentInjector = new LeadingInjectorProvider(this, 14);
    this.dpadPttActivity2Injector = new LeadingInjectorProvider(this, 15);
    this.dpadHomeScreenInjector = new LeadingInjectorProvider(this, 16);
    this.dpadStatusScreenInjector = new LeadingInjectorProvider(this, 17);
    this.dpadBaseAppActivityInjector = new LeadingInjectorProvider(this, 18);
    this.dpadAlertsScreenInjector = new LeadingInjectorProvider(this, 19);
    this.dpadDetailsScreenInjector = new LeadingInjectorProvider(this, 20);
    this.dpadActivityBaseInjector = new LeadingInjectorProvider(this, 22);
    this.dpadAppBaseActivityInjector = new LeadingInjectorProvider(this, 23);
    this.dpad3BaseInjector = new LeadingInjectorProvider(this, 24);
    this.dpadPttActivityInjector = new LeadingInjectorProvider(this, 25);
    this.dpad4BaseInjector = new LeadingInjectorProvider(this, 26);
    this.baseDpadHandlerInjector = new LeadingInjectorProvider(this, 27);
    this.dpadBaseItemInjector = new LeadingInjectorProvider(this, 28);
    this.dpad6BaseInjector = new LeadingInjectorProvider(this, 29);
    this.dpadBaseFragmentInjector = new MiddleInjectorProvider(this, 0);
    this.ralreNorBaseInjector = new MiddleInjectorProvider(this, 1);
    this.dpadHistoryScreenInjector = new MiddleInjectorProvider(this, 3);
    this.dpadMediaScreenInjector = new MiddleInjectorProvider(this, 4);
    this.dpadUiBaseScreenInjector = new MiddleInjectorProvider(this, 5);
    this.dpadExtrasScreenInjector = new MiddleInjectorProvider(this, 6);
    this.dpadContactFragmentInjector = new MiddleInjectorProvider(this, 7);
    this.dpadMessageListFragmentInjector = new MiddleInjectorProvider(this, 8);
    this.dpadComposeFragmentInjector = new MiddleInjectorProvider(this, 9);
    this.dpadChannelsFragmentInjector = new MiddleInjectorProvider(this, 10);
    this.calbeVoFragmentInjector = new MiddleInjectorProvider(this, 11);
    this.dpadPlayBackFragmentInjector = new MiddleInjectorProvider(this, 12);
    this.dpadInCallScreenFragmentInjector = new MiddleInjectorProvider(this, 14);
    this.dpadImagePickerFragmentInjector = new MiddleInjectorProvider(this, 15);
    this.dpadAudioPathFragmentInjector = new MiddleInjectorProvider(this, 16);
    this.dpadEmailSupportInjector = new MiddleInjectorProvider(this, 17);
    this.dpadAboutFragmentInjector = new MiddleInjectorProvider(this, 18);
    this.dpadSettingsFragmentInjector = new MiddleInjectorProvider(this, 19);
    this.dpadActivationFragmentInjector = new MiddleInjectorProvider(this, 20);
    this.dpadPttButtonSettingFragmentInjector = new MiddleInjectorProvider(this, 21);
    this.dpadPermissionFragmentInjector = new MiddleInjectorProvider(this, 22);
    this.dpadPermissionListFragmentInjector = new MiddleInjectorProvider(this, 23);
    this.dpadMoreScreenInjector = new MiddleInjectorProvider(this, 25);
    this.homeHandlerScreenInjector = new MiddleInjectorProvider(this, 26);
    this.statusHandlerScreenInjector = new MiddleInjectorProvider(this, 27);
    this.baseAppComponentInjector = new MiddleInjectorProvider(this, 28);
    this.alertsHandlerScreenInjector = new MiddleInjectorProvider(this, 29);
    this.detailsHandlerScreenInjector = new TrailingInjectorProvider(this, 0);
    this.baseHandlerInjector = new TrailingInjectorProvider(this, 1);
    this.appBaseFragmentInjector = new TrailingInjectorProvider(this, 2);
    this.epttBaseAppComponentInjector = new TrailingInjectorProvider(this, 3);
    this.viewHandlerActivityInjector = new TrailingInjectorProvider(this, 4);
    this.serviceCoreInjector = new TrailingInjectorProvider(this, 6);
    this.base2Fragment2Injector = new TrailingInjectorProvider(this, 7);
    this.abstractBaseHolderInjector = new TrailingInjectorProvider(this, 8);
    this.baseComponentInjector = new TrailingInjectorProvider(this, 9);
    this.baseActivityInjector = new TrailingInjectorProvider(this, 10);
    this.listsHandlerScreenInjector = new TrailingInjectorProvider(this, 11);
    this.historyHandlerScreenInjector = new TrailingInjectorProvider(this, 12);
    this.mediaHandlerScreenInjector = new TrailingInjectorProvider(this, 13);
    this.uiBaseControllerInjector = new TrailingInjectorProvider(this, 14);
    this.extrasHandlerScreenInjector = new TrailingInjectorProvider(this, 15);
    // The application instance is bound as a constant and must be present.
    if (application == null) {
      throw new NullPointerException("instance cannot be null");
    }
    // appProvider wraps the checked application. Only deviceProvider receives it, so everything
    // else reaches the application through deviceProvider.
    InstanceProvider appProvider = new InstanceProvider(application);
    // From here on every field is built only from fields assigned above it, because each provider
    // constructor receives the field's value at that moment. Moving a line above one of its inputs
    // would pass null into that provider. For example, tokenStore takes settings, userStore, clock
    // and session, and all four are assigned before it.
    this.deviceProvider = new DpadDeviceProvider(appModule, appProvider, 0);
    this.networkClient = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 28));
    this.requestFactory = ScopedFactories.create(networkClient, 20);
    this.scheduler = ScopedProvider.doubleCheck(SecondaryComponentProvider.SCHEDULER);
    this.httpClient = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 10));
    this.userStore = ScopedProvider.doubleCheck(new ServiceProviderFactory(scheduler, networkClient, httpClient, 0));
    // settings is the only provider built from secondaryModule. Every other module-based provider
    // here (deviceProvider, session, audioPath) uses appModule.
    this.settings = ScopedProvider.doubleCheck(new MapProvider(secondaryModule));
    this.config = ScopedFactories.create(settings, 26);
    this.clock = ScopedProvider.doubleCheck(DefaultProviders.CLOCK);
    this.session = ScopedProvider.doubleCheck(new RetainedServiceProvider(appModule, 0));
    this.tokenStore = ScopedProvider.doubleCheck(new ProviderFactory(settings, userStore, clock, session, 1));
    this.auth = ScopedProvider.doubleCheck(new AssemblyFactory(deviceProvider, tokenStore, userStore, session, settings, 4));
    this.account = ScopedFactories.create(auth, 27);
    this.logger = ScopedProvider.doubleCheck(LoggingProviders.LOGGER);
    this.tls = ScopedProvider.doubleCheck(SecurityProviders.TLS);
    this.certificate = ScopedProvider.doubleCheck(SecondaryComponentProvider.CERTIFICATE);
    this.device = ScopedProvider.doubleCheck(new ComponentProvider(config, account, logger, tls, scheduler, certificate, settings, 6));
    this.network = ScopedFactories.create(device, 9);
    this.push = ScopedProvider.doubleCheck(PushProviders.PUSH);
    this.media = ScopedProvider.doubleCheck(new ProviderFactory(userStore, network, push, device, 0));
    this.audio = ScopedProvider.doubleCheck(new ViewModelFactory(media, userStore, 0));
    this.deviceBinding = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, device, 8));
    this.pttModule = ScopedProvider.doubleCheck(new ViewModelFactory(certificate, settings, 21));
    this.pttEngine = ScopedProvider.doubleCheck(new ServiceProviderFactory(audio, pttModule, settings, 10));
    this.pttChannel = ScopedProvider.doubleCheck(new SingleArgFactory(userStore, 1));
    // pttSession is not passed through ScopedProvider.doubleCheck, and its field has the concrete
    // factory type rather than Dependency. It is handed to pttCore below in this unwrapped form.
    this.pttSession = new ServiceProviderFactory(pttEngine, audio, session, 2);
    this.pttMixer = ScopedProvider.doubleCheck(new CoreFactory(session, 1));
    this.pttCodec = ScopedProvider.doubleCheck(new ViewModelFactory(certificate, userStore, 6));
    // networkCoreFactory, like the other locals in this constructor, is not stored in a field. The
    // providers that receive it are its only holders.
    CoreFactory networkCoreFactory = new CoreFactory(network, 0);
    // listDefaults is read here but first used much later, by addContactToGroupViewModel and
    // listManagerViewModel. Both receive this same SharedFactory.
    SharedFactory listDefaults = ListingProviders.DEFAULTS;
    // pttCore takes twenty inputs, all assigned above. It is itself an input to most call,
    // messaging and dpad providers below, so it has to stay ahead of them.
    this.pttCore = ScopedProvider.doubleCheck(new PttCoreFactory(deviceProvider, deviceBinding, userStore, network, push, audio, tokenStore, scheduler, networkClient, device, pttModule, pttEngine,
        pttChannel, media, certificate, pttSession, pttMixer, pttCodec, networkCoreFactory, settings));
    this.pttCall = ScopedProvider.doubleCheck(new MultiProviderFactory(userStore, media, audio, network, pttCore, push, 2));
    this.sessionState = ScopedFactories.create(session, 25);
    this.pttConfig = ScopedProvider.doubleCheck(SupportProviders.PTT_CONFIG);
    this.pttConnection = ScopedProvider.doubleCheck(new ProviderFactory(sessionState, device, pttCore, pttConfig, 2));
    this.pttStatus = ScopedProvider.doubleCheck(new MultiProviderFactory(device, userStore, pttCall, pttCore, pttConnection, certificate, 6));
    this.userDevice = ScopedProvider.doubleCheck(new ViewModelFactory(userStore, device, 2));
    this.timeSource = ScopedProvider.doubleCheck(DefaultProviders.TIME_SOURCE);
    this.backgroundScheduler = ScopedFactories.create(scheduler, 7);
    this.pttPriority = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 3));
    this.initViewModel = ScopedProvider.doubleCheck(new ViewModelFactory(userStore, device, 27));
    this.userSession = ScopedFactories.create(userStore, 11);
    this.activationViewModel = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStore, userSession, device, 11));
    // callPlaybackViewModel receives settings twice, once through this DependencyProvider and once
    // directly.
    DependencyProvider settingsDependency = new DependencyProvider(settings, 6);
    this.callPlaybackViewModel = ScopedProvider.doubleCheck(new ViewModelFactory(settingsDependency, settings, 26));
    this.loggerConfig = ScopedProvider.doubleCheck(LoggingProviders.LOGGER_CONFIG);
    this.loggingSettings = ScopedProvider.doubleCheck(new ViewModelFactory(loggerConfig, settings, 17));
    this.telephonyPttMap = ScopedFactories.create(networkClient, 29);
    this.pttSelection = ScopedProvider.doubleCheck(new AggregateFactory(deviceProvider, pttConfig, userStore, push, pttCore, network, audio, device, loggingSettings, telephonyPttMap, networkClient, 0));
    this.pttSignal = ScopedProvider.doubleCheck(new ComponentProvider(userStore, media, audio, network, pttCore, push, pttSelection, 0));
    this.dpadDevice = ScopedProvider.doubleCheck(new MultiProviderFactory(userStore, media, audio, network, pttCore, push, 4));
    this.pttRecorder = ScopedProvider.doubleCheck(new ExtendedComponentProvider(userStore, dpadDevice, pttCall, userStore, media, audio, network, pttCore, push, 0));
    this.pushRelay = ScopedProvider.doubleCheck(new ComponentProvider(push, userStore, media, audio, network, pttCore, push, 1));
    this.pttChannelEvents = ScopedProvider.doubleCheck(new MultiProviderFactory(userStore, media, audio, network, pttCore, push, 3));
    this.telephonyPttSession = ScopedProvider.doubleCheck(new BindingFactory(userStore, audio, pttCore, pttChannel, device, pttModule, pttEngine, settings, 1));
    this.userChannel = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStore, pttChannel, networkClient, 9));
    this.pttCodecSession = ScopedProvider.doubleCheck(new MultiProviderFactory(userStore, media, audio, network, pttCore, push, 5));
    this.pttTransport = ScopedFactories.create(network, 5);
    // callViewModel takes 23 inputs, among them pttSignal, dpadDevice, pttRecorder, pushRelay,
    // pttChannelEvents, telephonyPttSession, userChannel and pttCodecSession, so all of those must
    // stay above it.
    this.callViewModel = ScopedProvider.doubleCheck(new CallViewModelFactory(pttSignal, pttCall, dpadDevice, pttRecorder, pushRelay, pttChannelEvents, push, telephonyPttSession, userChannel, scheduler, pttCodecSession, audio, media,
        pttCore, userStore, pttConfig, pttChannel, device, pttModule, pttEngine, pttTransport, pttCodec, certificate));
    ViewModelFactory sessionEngine = new ViewModelFactory(session, pttEngine, 9);
    this.pttGroup = ScopedProvider.doubleCheck(new ComponentProvider(userStore, audio, pttCore, device, pttModule, pttEngine, sessionEngine, 7));
    this.telephonyPttRouter = ScopedProvider.doubleCheck(com.bumptech.glide.c_2.f);
    this.pttHandler = ScopedProvider.doubleCheck(HandlerProviders.PTT_HANDLER);
    // audioCore and dispatcherState exist only as locals. audioCore feeds pttDispatcher,
    // dispatcherState is built from pttDispatcher, and dispatcherState in turn feeds pttQueue, so
    // the three are built in this order.
    Dependency audioCore = ScopedProvider.doubleCheck(new ComponentProvider(audio, pttCore, userStore, device, pttModule, pttEngine, networkClient, 3));
    this.pttDispatcher = ScopedProvider.doubleCheck(new ComponentProvider(pttHandler, audioCore, userStore, network, logger, device, audio, 4));
    Dependency dispatcherState = ScopedFactories.create(pttDispatcher, 17);
    this.pttQueue = ScopedProvider.doubleCheck(new ServiceProviderFactory(dispatcherState, userDevice, networkClient, 1));
    this.pttLimiter = ScopedProvider.doubleCheck(LoggingProviders.PTT_LIMITER);
    this.telephonyPttAudio = ScopedProvider.doubleCheck(new AssemblyFactory(deviceProvider, settings, pttQueue, session, pttLimiter, 2));
    this.pttPolicy = ScopedProvider.doubleCheck(new ProviderFactory(deviceProvider, session, audio, settings, 5));
    this.pttPresence = ScopedProvider.doubleCheck(new MultiProviderFactory(pttConnection, networkClient, pttPolicy, pttChannel, audio, certificate, 7));
    // pttPermission needs telephonyPttRouter, telephonyPttAudio and pttPresence, and pttPresence
    // needs pttPolicy, so that whole chain precedes this line.
    this.pttPermission = ScopedProvider.doubleCheck(new AggregateFactory(media, userStore, backgroundScheduler, device, pttModule, config, loggingSettings, telephonyPttRouter, settings, telephonyPttAudio, pttPresence, 3));
    this.pttEvent = new SingleArgFactory(userStore, 4);
    this.pttFeature = ScopedFactories.create(account, 21);
    this.featureState = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStore, pttFeature, device, 6));
    this.pttLocation = ScopedProvider.doubleCheck(new MultiProviderFactory(deviceProvider, userStore, audio, featureState, device, userChannel, 8));
    this.pttMapData = ScopedProvider.doubleCheck(new AssemblyFactory(userStore, tls, push, networkClient, device, 3));
    this.pttMap = ScopedProvider.doubleCheck(new BindingFactory(pttLocation, pttMapData, userStore, tokenStore, settings, pttFeature, session, device, 2));
    this.contactListViewModel = ScopedProvider.doubleCheck(new AssemblyFactory(network, pttCore, userStore, device, pttCodec, 6));
    this.recording = new ViewModelFactory(networkClient, deviceBinding, 7);
    this.pttToken = ScopedProvider.doubleCheck(new ServiceProviderFactory(pttCore, tokenStore, push, 8));
    this.channelListViewModel = ScopedProvider.doubleCheck(new AggregateFactory(pttCore, userStore, push, audio, recording, pttConnection, device, pttModule, account, settings, pttToken, 2));
    SharedFactory groupDefaults = SettingsProviders.GROUP_DEFAULTS;
    this.groupListViewModel = ScopedProvider.doubleCheck(new ComponentProvider(push, userStore, media, dpadDevice, groupDefaults, device, sessionState, 8));
    this.timestamps = ScopedFactories.create(timeSource, 12);
    this.composeViewModel = ScopedProvider.doubleCheck(new SingleArgFactory(timestamps, 2));
    this.sharedMessagingViewModel = ScopedProvider.doubleCheck(new ProviderFactory(media, pttCore, clock, featureState, 7));
    this.networkState = ScopedFactories.create(network, 23);
    this.accountState = ScopedFactories.create(account, 22);
    this.accountSync = ScopedProvider.doubleCheck(new MultiProviderFactory(accountState, tokenStore, settings, clock, networkClient, auth, 9));
    this.sessionFlags = ScopedProvider.doubleCheck(new ViewModelFactory(session, networkClient, 18));
    Dependency sessionSettings = ScopedProvider.doubleCheck(new ServiceProviderFactory(deviceProvider, settings, sessionFlags, 4));
    // messageComposeViewModel, messageViewModel, messageListViewModel, groupMembersViewModel,
    // inCallScreenViewModel, addContactToGroupViewModel, recentsListViewModel and
    // emailSupportViewModel are stored unwrapped, unlike most providers around them. The ViewModel
    // map later takes these field values exactly as they are.
    this.messageComposeViewModel = new ExtendedComponentProvider(userStore, settings, tokenStore, networkState, clock, accountSync, sessionSettings, session, networkClient, 1);
    this.messageViewModel = new AssemblyFactory(userStore, push, network, networkState, tokenStore, 7);
    this.messageListViewModel = new AssemblyFactory(tokenStore, settings, device, account, clock, 8);
    this.pushFlags = ScopedProvider.doubleCheck(new ViewModelFactory(push, networkClient, 10));
    this.userDevices = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, userStore, 22));
    this.groupMembersViewModel = new ComponentProvider(pushFlags, audio, userDevices, push, device, config, pttModule, 9);
    this.sharedFragmentViewModel = ScopedProvider.doubleCheck(com.bumptech.glide.f_2.g);
    this.callDetailViewModel = ScopedProvider.doubleCheck(new MultiProviderFactory(userStore, audio, pttCore, pttModule, pttEngine, settings, 11));
    this.locationAudio = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStore, audio, pttLocation, 7));
    this.inCallScreenViewModel = new ComponentProvider(clock, tokenStore, userStore, audio, pttCore, locationAudio, account, 10);
    this.addContactToGroupViewModel = new AssemblyFactory(listDefaults, pushFlags, network, device, config, 5);
    this.listManagerViewModel = ScopedProvider.doubleCheck(new ServiceProviderFactory(listDefaults, settings, config, 12));
    ViewModelFactory userSettings = new ViewModelFactory(userStore, settings, 5);
    this.recentsListViewModel = new MultiProviderFactory(userSettings, media, network, push, device, pttModule, 12);
    // emailSupportViewModel is built from pttQueue, the same instance telephonyPttAudio receives.
    this.emailSupportViewModel = new SingleArgFactory(pttQueue, 3);
    // teleCall is the last field the constructor assigns because initViewModels reads it first, to
    // build viewModel. Assigning it after that call would pass null into that provider.
    this.teleCall = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 4));
    // The activity injector reads the flag states from here; SwitchingProvider 4 builds them.
    this.flagStatesProvider = ScopedProvider.doubleCheck(new SwitchingProvider(4));
    // initViewModels must run only after every constructor field is set, since its providers read
    // device, userStore, pttCore, pttDispatcher, pttPolicy and others. It receives appModule and
    // appFacade as arguments even though both are already stored in fields.
    initViewModels(appModule, appFacade);
  }

  /**
   * Builds a new PlaybackUseCase on every call from the shared settings provider. The cast
   * requires that provider to yield a Settings, or it throws ClassCastException.
   */
  public static PlaybackUseCase createPlaybackUseCase(AppComponent2 component) {
    return new PlaybackUseCase((Settings) component.settings.get());
  }

  /**
   * application is a PttAppMain used here as a Context. The field is final and the constructor
   * rejects null, so it is never null here.
   */
  public static Context applicationContext(AppComponent2 component) {
    Context app = component.application;
    return app.getApplicationContext();
  }

  /**
   * The cast requires networkClient to yield PlatformFlags. The device is built from appFacade,
   * not from deviceProvider.
   */
  public static DpadDevice deviceManager(AppComponent2 component) {
    PlatformFlags flags = (PlatformFlags) component.networkClient.get();
    return DpadDeviceProvider.createDpadImplementation(component.appFacade, flags);
  }

  /**
   * Maps each injectable class to its injector provider and builds a new map on every call. The 79
   * passed as the expected size equals the number of put calls below (30 Leading, 30 Middle, 19
   * Trailing). It is a sizing hint only, but keeping it equal avoids regrowth. Keys are Class
   * objects, so classes that share a simple name in different packages are distinct entries.
   * Examples are DpadBase in app.dpad3, app.dpad4, app.dpad6 and app.ralrenor, and BaseScreen in
   * app.base6 and ui.base.
   */
  public final com.bumptech.glide.i_2 injectorMap() {
    return new com.bumptech.glide.i_2(ImmutableMap.builderWithExpectedSize(79)
        .put(PttActivity2.class, pttActivity2Injector)
        .put(app.home.HomeScreen.class, homeScreenInjector)
        .put(app.status.StatusScreen.class, statusScreenInjector)
        .put(app.base2.BaseAppActivity.class, baseAppActivityInjector)
        .put(app.alerts.AlertsScreen.class, alertsScreenInjector)
        .put(app.details.DetailsScreen.class, detailsScreenInjector)
        .put(app.base3.BaseController.class, baseControllerInjector)
        .put(app.base4.AppBaseActivity.class, appBaseActivityInjector)
        .put(base.EpttBaseComponent.class, epttBaseComponentInjector)
        .put(PttActivity.class, pttActivityInjector)
        .put(app.base5.ServiceBase.class, serviceBaseInjector)
        .put(base2.BaseActivity.class, base2ActivityInjector)
        .put(base4.AbstractEpttBase.class, abstractEpttBaseInjector)
        .put(app.base6.BaseScreen.class, baseScreenInjector)
        .put(app.base.BaseFragment2.class, baseFragment2Injector)
        .put(app.lists.ListsScreen.class, listsScreenInjector)
        .put(app.history.HistoryScreen.class, historyScreenInjector)
        .put(app.media.MediaScreen.class, mediaScreenInjector)
        .put(ui.base.BaseScreen.class, uiBaseScreenInjector)
        .put(app.extras.ExtrasScreen.class, extrasScreenInjector)
        .put(MapButtonsFragment.class, mapButtonsFragmentInjector)
        .put(MapContextsFragment.class, mapContextsFragmentInjector)
        .put(MapConfigurationFragment.class, mapConfigurationFragmentInjector)
        .put(DpadPttActivity2.class, dpadPttActivity2Injector)
        .put(app.dpadhome.DpadHomeScreen.class, dpadHomeScreenInjector)
        .put(app.dpadstatus.DpadStatusScreen.class, dpadStatusScreenInjector)
        .put(app.dpadbase2.DpadBaseAppActivity.class, dpadBaseAppActivityInjector)
        .put(app.dpadalerts.DpadAlertsScreen.class, dpadAlertsScreenInjector)
        .put(app.dpaddetails.DpadDetailsScreen.class, dpadDetailsScreenInjector)
        .put(app.dpad2.DpadActivityBase.class, dpadActivityBaseInjector)
        .put(app.dpadbase4.DpadAppBaseActivity.class, dpadAppBaseActivityInjector)
        .put(app.dpad3.DpadBase.class, dpad3BaseInjector)
        .put(DpadPttActivity.class, dpadPttActivityInjector)
        .put(app.dpad4.DpadBase.class, dpad4BaseInjector)
        .put(base3.BaseDpadHandler.class, baseDpadHandlerInjector)
        .put(dpad.base.DpadBaseItem.class, dpadBaseItemInjector)
        .put(app.dpad6.DpadBase.class, dpad6BaseInjector)
        .put(app.dpadbase.DpadBaseFragment.class, dpadBaseFragmentInjector)
        .put(app.ralrenor.DpadBase.class, ralreNorBaseInjector)
        .put(app.dpadhistory.DpadHistoryScreen.class, dpadHistoryScreenInjector)
        .put(app.dpadmedia.DpadMediaScreen.class, dpadMediaScreenInjector)
        .put(ui.dpadbase.DpadBaseScreen.class, dpadUiBaseScreenInjector)
        .put(app.dpadextras.DpadExtrasScreen.class, dpadExtrasScreenInjector)
        .put(DpadContactFragment.class, dpadContactFragmentInjector)
        .put(DpadMessageListFragment.class, dpadMessageListFragmentInjector)
        .put(DpadComposeFragment.class, dpadComposeFragmentInjector)
        .put(DpadChannelsFragment.class, dpadChannelsFragmentInjector)
        .put(CalbeVoFragment.class, calbeVoFragmentInjector)
        .put(DpadPlayBackFragment.class, dpadPlayBackFragmentInjector)
        .put(DpadInCallScreenFragment.class, dpadInCallScreenFragmentInjector)
        .put(DpadImagePickerFragment.class, dpadImagePickerFragmentInjector)
        .put(DpadAudioPathFragment.class, dpadAudioPathFragmentInjector)
        .put(DpadEmailSupport.class, dpadEmailSupportInjector)
        .put(DpadAboutFragment.class, dpadAboutFragmentInjector)
        .put(DpadSettingsFragment.class, dpadSettingsFragmentInjector)
        .put(DpadActivationFragment.class, dpadActivationFragmentInjector)
        .put(DpadPttButtonSettingFragment.class, dpadPttButtonSettingFragmentInjector)
        .put(DpadPermissionFragment.class, dpadPermissionFragmentInjector)
        .put(DpadPermissionListFragment.class, dpadPermissionListFragmentInjector)
        .put(app.dpadmore.DpadMoreScreen.class, dpadMoreScreenInjector)
        .put(app.home.HomeHandlerScreen.class, homeHandlerScreenInjector)
        .put(app.status.StatusHandlerScreen.class, statusHandlerScreenInjector)
        .put(app.base2.BaseAppComponent.class, baseAppComponentInjector)
        .put(app.alerts.AlertsHandlerScreen.class, alertsHandlerScreenInjector)
        .put(app.details.DetailsHandlerScreen.class, detailsHandlerScreenInjector)
        .put(app.base3.BaseHandler.class, baseHandlerInjector)
        .put(app.base4.AppBaseFragment.class, appBaseFragmentInjector)
        .put(base.BaseAppComponent.class, epttBaseAppComponentInjector)
        .put(ViewHandlerActivity.class, viewHandlerActivityInjector)
        .put(app.base5.ServiceCore.class, serviceCoreInjector)
        .put(base2.BaseFragment2.class, base2Fragment2Injector)
        .put(base4.AbstractBaseHolder.class, abstractBaseHolderInjector)
        .put(app.base6.BaseComponent.class, baseComponentInjector)
        .put(app.base.BaseActivity.class, baseActivityInjector)
        .put(app.lists.ListsHandlerScreen.class, listsHandlerScreenInjector)
        .put(app.history.HistoryHandlerScreen.class, historyHandlerScreenInjector)
        .put(app.media.MediaHandlerScreen.class, mediaHandlerScreenInjector)
        .put(ui.base.BaseController.class, uiBaseControllerInjector)
        .put(app.extras.ExtrasHandlerScreen.class, extrasHandlerScreenInjector)
        .build(), ImmutableMap.of());
  }

  /**
   * Builds the second half of the graph: screen, map and dpad state providers, then the ViewModel
   * map, then the providers built after it. It needs every constructor field already set. It is
   * public, and calling it again would reassign these fields while providers built earlier keep
   * the old instances.
   */
  public final void initViewModels(AppHelper appModule, Dispatcher appFacade) {
    // viewModel depends on teleCall, the last field the constructor sets before calling this
    // method.
    this.viewModel = new ProviderFactory(teleCall, device, pttModule, pttEngine, 6);
    this.pttState = ScopedProvider.doubleCheck(new ViewModelFactory(userStore, device, 28));
    this.mapState = ScopedFactories.create(userStore, 16);
    Dependency deviceDefaults = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 19));
    this.googleMapState = ScopedProvider.doubleCheck(new ComponentProvider(mapState, pttDispatcher, deviceDefaults, userStore, push, pushFlags, pttCodec, 5));
    this.contactsState = ScopedProvider.doubleCheck(new ProviderFactory(audio, userStore, network, pttConfig, 4));
    this.messageState = ScopedProvider.doubleCheck(new ViewModelFactory(pttDispatcher, audio, 16));
    this.deviceState = ScopedProvider.doubleCheck(new ViewModelFactory(networkClient, userStore, 12));
    this.channelState = ScopedProvider.doubleCheck(new ViewModelFactory(pttCore, userStore, 13));
    this.locationState = ScopedFactories.create(userStore, 13);
    this.zoneState = ScopedProvider.doubleCheck(new ViewModelFactory(tokenStore, account, 15));
    this.mapRenderer = ScopedProvider.doubleCheck(com.bumptech.glide.c_2.d);
    this.alertState = ScopedProvider.doubleCheck(new ViewModelFactory(audio, pttPolicy, 14));
    this.notifier = ScopedProvider.doubleCheck(DefaultProviders.NOTIFIER);
    // callState takes deviceState, channelState, locationState, zoneState, mapRenderer, alertState
    // and notifier, so all seven must be assigned above it.
    this.callState = ScopedProvider.doubleCheck(new ComponentProvider(deviceState, channelState, locationState, zoneState, mapRenderer, alertState, notifier, 2));
    Dependency userLists = ScopedFactories.create(userStore, 15);
    // dpadListener, dpadViewModel, channelsViewModel, mediaStore and messages all take dpadState,
    // so it must precede them. It in turn needs callState and userLists.
    this.dpadState = ScopedProvider.doubleCheck(new AggregateFactory(deviceProvider, callState, timestamps, userLists, pttPolicy, device, pttModule, pttEngine, userStore, pttCore, audio, 1));
    this.dpadListener = ScopedProvider.doubleCheck(new ServiceProviderFactory(deviceProvider, pttPolicy, dpadState, 3));
    this.pttRecord = ScopedProvider.doubleCheck(ActionBarController.PTT_RECORD);
    this.dpadSettings = ScopedProvider.doubleCheck(new ProviderFactory(audio, pttCore, pttModule, session, 3));
    this.dpadViewModel = ScopedProvider.doubleCheck(new dpad.events.DpadViewModelProvider(pttPolicy, device, pttModule, loggingSettings, backgroundScheduler, scheduler, pttEngine, userStore, pttConfig, dpadListener, dpadState, httpClient, pttCore, pttRecord, pushFlags, telephonyPttAudio,
        dpadSettings, pttPresence));
    // dpadStore is a second DpadDeviceProvider, built from appFacade and networkClient rather than
    // from appModule and the application. It is kept unwrapped and passed to channelsViewModel and
    // mediaStore.
    this.dpadStore = new DpadDeviceProvider(appFacade, networkClient, 1);
    this.dpadRepo = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, networkClient, 11));
    // channelsViewModel needs dpadStore, dpadRepo and dpadState, so those three are built first.
    this.channelsViewModel = ScopedProvider.doubleCheck(new DpadChannelsFactory(pttCore, push, audio, device, pttPolicy, dpadState, dpadStore, dpadRepo, pttConnection, account, pttToken, pttCodec));
    // ViewModel classes mapped to the providers that create them
    ProviderMapHolder viewModels = new ProviderMapHolder();
    // Keys are ViewModel classes and values are whichever provider field is given, whose name need
    // not match the key: CallWidgetViewModel is served by pttGroup, SettingsViewModel by pttState
    // and AutoCallTesterViewModel by viewModel. The field's current value is put, so every field
    // used here must already be assigned. 31 classes are registered, each once.
    viewModels.put(InitViewModel.class, initViewModel);
    viewModels.put(ActivationViewModel.class, activationViewModel);
    viewModels.put(CallPlaybackViewModel.class, callPlaybackViewModel);
    viewModels.put(CallViewModel.class, callViewModel);
    viewModels.put(CallWidgetViewModel.class, pttGroup);
    viewModels.put(PttActivityViewModel.class, pttPermission);
    viewModels.put(AudioPathViewModel.class, pttEvent);
    viewModels.put(TabViewModel.class, pttMap);
    viewModels.put(ContactListViewModel.class, contactListViewModel);
    viewModels.put(ChannelListViewModel.class, channelListViewModel);
    viewModels.put(GroupListViewModel.class, groupListViewModel);
    viewModels.put(ComposeViewModel.class, composeViewModel);
    viewModels.put(SharedMessagingViewModel.class, sharedMessagingViewModel);
    viewModels.put(MessageComposeViewModel.class, messageComposeViewModel);
    viewModels.put(MessageViewModel.class, messageViewModel);
    viewModels.put(MessageListViewModel.class, messageListViewModel);
    viewModels.put(GroupMembersViewModel.class, groupMembersViewModel);
    viewModels.put(SharedFragmentViewModel.class, sharedFragmentViewModel);
    viewModels.put(CallDetailViewModel.class, callDetailViewModel);
    viewModels.put(InCallScreenViewModel.class, inCallScreenViewModel);
    viewModels.put(AddContactToGroupViewModel.class, addContactToGroupViewModel);
    viewModels.put(ListManagerViewModel.class, listManagerViewModel);
    viewModels.put(RecentsListViewModel.class, recentsListViewModel);
    viewModels.put(EmailSupportViewModel.class, emailSupportViewModel);
    viewModels.put(AutoCallTesterViewModel.class, viewModel);
    viewModels.put(SettingsViewModel.class, pttState);
    viewModels.put(MapViewModel.class, googleMapState);
    viewModels.put(ContactsViewModel.class, contactsState);
    viewModels.put(app.map.state.MapViewModel.class, messageState);
    viewModels.put(DpadActivityViewModel.class, dpadViewModel);
    viewModels.put(DpadChannelListViewModel.class, channelsViewModel);
    // The holder's map is cast to LinkedHashMap, so it must be one at run time, or the cast throws
    // ClassCastException. It keeps insertion order, so entries follow the order of the puts above.
    // This is built after the last put, so a ViewModel provider has to be registered above this
    // line to be part of it.
    MapProvider viewModelProviders = new MapProvider((LinkedHashMap) viewModels.instance);
    // viewModelMap is built once from the provider map above. ViewModel providers assigned after
    // this line are not in it.
    this.viewModelMap = ScopedProvider.doubleCheck(new DependencyProvider(viewModelProviders, 2));
    this.contactsRepo = ScopedProvider.doubleCheck(new ViewModelFactory(userStore, pttConfig, 20));
    Dependency userCoordinator = ScopedProvider.doubleCheck(new MultiProviderFactory(userDevice, userStore, pttChannel, userChannel, mapState, session, 10));
    this.contactsViewModel = ScopedProvider.doubleCheck(new ViewModelFactory(contactsRepo, userCoordinator, 3));
    this.recentRepo = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStore, networkClient, device, 5));
    // recentViewModel takes contactsViewModel, which needs contactsRepo and userCoordinator, so
    // these three stay in this order.
    this.recentViewModel = ScopedProvider.doubleCheck(new AssemblyFactory(pttConfig, contactsViewModel, userStore, pttPolicy, userSession, 1));
    this.messageRepo = ScopedProvider.doubleCheck(new MultiProviderFactory(pttConfig, userStore, audio, push, network, userDevice, 0));
    this.keyEvents = ScopedProvider.doubleCheck(HandlerProviders.KEY_EVENTS);
    this.compose = ScopedProvider.doubleCheck(new ViewModelFactory(settings, session, 4));
    this.deviceInfo = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 0));
    this.emailSupport = ScopedProvider.doubleCheck(SupportProviders.EMAIL_SUPPORT);
    this.audioPath = ScopedProvider.doubleCheck(new RetainedServiceProvider(appModule, 1));
    this.inCallState = ScopedProvider.doubleCheck(new MultiProviderFactory(userStore, network, pttCore, media, audio, pttSelection, 1));
    this.deviceSettings = ScopedProvider.doubleCheck(new ViewModelFactory(settings, device, 1));
    this.playbackRepo = ScopedFactories.create(media, 8);
    this.permissionState = ScopedProvider.doubleCheck(new AssemblyFactory(userStore, media, network, pttCore, pttSelection, 0));
    this.permissionRepo = ScopedProvider.doubleCheck(new ViewModelFactory(pttLocation, audio, 23));
    this.settingsStore = ScopedProvider.doubleCheck(SettingsProviders.SETTINGS_STORE);
    this.dpadPttButtonStore = ScopedProvider.doubleCheck(new SingleArgFactory(deviceProvider, 0));
    this.activationState = ScopedFactories.create(userStore, 1);
    this.aboutState = ScopedProvider.doubleCheck(new ViewModelFactory(pttLocation, userStore, 25));
    this.aboutRepo = ScopedFactories.create(userStore, 24);
    this.aboutViewModel = ScopedProvider.doubleCheck(new ViewModelFactory(pttLocation, locationAudio, 24));
    this.contactPicker = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, userStore, 19));
    this.contactSource = ScopedProvider.doubleCheck(com.bumptech.glide.e_2.d);
    this.imageLoader = ScopedProvider.doubleCheck(ActionBarController.IMAGE_LOADER);
    this.userProfile = ScopedFactories.create(userStore, 18);
    this.bitmapPool = ScopedProvider.doubleCheck(ActionBarController.BITMAP_POOL);
    // mediaStore takes dpadStore, dpadState and dpadRepo, all built earlier in this method.
    this.mediaStore = ScopedProvider.doubleCheck(new BindingFactory(device, dpadStore, dpadState, pttConfig, pttPolicy, dpadRepo, pttChannel, userStore, 0));
    this.mediaCache = ScopedProvider.doubleCheck(com.bumptech.glide.c_2.c);
    this.mediaSource = ScopedProvider.doubleCheck(com.bumptech.glide.e_2.c);
    // messages is the last field assigned, built from dpadState.
    this.messages = ScopedFactories.create(dpadState, 14);
  }
}
