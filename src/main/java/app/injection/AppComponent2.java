/*
 * Assembles the application's dependency graph by hand and exposes it through public fields. The
 * constructor stores the module, facade and application and creates 79 injector providers. It then
 * builds a long chain of providers, each constructed from provider fields already assigned: most
 * are wrapped with ScopedProvider.doubleCheck, some come from ScopedFactories.create, and a few
 * stay as bare factories. Its last step calls initViewModels, which builds the screen-level
 * providers and registers 31 ViewModel classes against their providers in one map, wrapped as
 * viewModelMapW2. injectorMap exposes the injectors keyed by class, the static helpers build
 * playback, context and device objects from a finished component, and keeping assignments ordered
 * after their inputs is the main rule any change must respect.
 */
package app.injection;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.PttAppMain;
import com.milalia.eptt.android.domain.PlaybackUseCase;
import com.milalia.eptt.android.dpad.DpadPttActivityViewModel;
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
import app.di.providers.ScopedProvider;
import app.di.scoped.ScopedFactories;
import app.ui.tunable.PlatformFlags;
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
 * Apart from construction it holds no logic: callers read the public provider fields directly or
 * go through injectorMap and the static helpers. Only self, appModule, application and appFacade
 * are final, so any holder of the component can replace a provider field later. Providers built
 * earlier were handed the old object as a constructor argument, not the component, so a later
 * reassignment does not reach them.
 */
public final class AppComponent2 {
  /**
   * Every field from here through mediaSource, including flagStates below, is assigned in
   * initViewModels rather than in the constructor body, so each stays null until the constructor
   * reaches its final call. viewModel itself is a bare ProviderFactory with index 6 over teleCall,
   * eschatEventListener, pttModule and pttEngine.
   */
  public ProviderFactory viewModel;
  /**
   * Declared first in the class but assigned by the very last statement of initViewModels, from
   * toolbarController, so any read of it during construction sees null.
   */
  public Dependency<app.dpad.ToolbarControllerHolder> toolbarControllerHolder;
  public Dependency pttState;
  public Dependency mapState;
  public Dependency googleMapState;
  public Dependency contactsState;
  public Dependency messageState;
  public Dependency deviceState;
  public Dependency<com.milalia.eptt.android.dpad.channels.ChannelScreenActions> channelScreenActions;
  public Dependency locationState;
  public Dependency dpadMessageListActions;
  public Dependency mapRenderer;
  public Dependency alertState;
  public Dependency notifier;
  public Dependency<com.milalia.eptt.android.dpad.actions.ScreenActionsController> screenActionsController;
  public Dependency<com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController> toolbarController;
  public Dependency dpadListener;
  public Dependency<util.state.SequenceState> pttRecord;
  public Dependency<com.milalia.eptt.android.domain.emergency.EmergencyUseCase> emergencyUseCase;
  public Dependency dpadViewModel;
  /**
   * The same appFacade and networkClientG0 pair also feeds deviceManager, which calls
   * DpadDeviceProvider.createDpadImplementation directly on each call instead of going through
   * this provider.
   */
  public DpadDeviceProvider dpadStore;
  public Dependency<dpad.events.SoftKeyManager> softKeyManager;
  public Dependency channelsViewModel;
  /**
   * Typed as a provider of the AndroidX ViewModelProvider.Factory. Its only input is the
   * class-to-provider map that initViewModels assembles just before building it.
   */
  public Dependency<androidx.lifecycle.ViewModelProvider.Factory> viewModelMapW2;
  public Dependency<app.permission.PermissionController> permissionController;
  /**
   * Field names in this block do not always match the declared type. This one is typed as a
   * PermissionUseCase provider, recentViewModel as an ActivationScreenController provider and
   * messageRepo as a PermissionDialogController provider. When tracing a use, go by the declared
   * type and the assignment in initViewModels.
   */
  public Dependency<app.state.PermissionUseCase> contactsViewModel;
  public Dependency<com.milalia.eptt.android.managers.AppOrientationManager> appOrientationManager;
  public Dependency<app.state.ActivationScreenController> recentViewModel;
  public Dependency<app.injection.PermissionDialogController> messageRepo;
  public Dependency keyEvents;
  public Dependency<com.milalia.eptt.android.domain.PttViewModelUseCase> pttViewModelUseCase;
  public Dependency metaDataReader;
  public Dependency emailSupport;
  public Dependency<app.state.NinjaCounter> ninjaCounter;
  public Dependency<com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler> contactListMenuHandler;
  public Dependency<com.milalia.eptt.android.domain.DisplayNameUseCase> displayNameUseCase;
  public Dependency<app.state.DefaultCalleeSelector> defaultCalleeSelector;
  public Dependency<app.ui.ChannelMenuHandler> channelMenuHandler;
  public Dependency<app.ui2.ChannelListSwipeCallback> channelListSwipeCallback;
  public Dependency<app.ui2.UserSortSwipeCallback> settingsStore;
  public Dependency<datetime.DateTimeFormatHelper> dateTimeFormatHelper;
  public Dependency groupMemberMenu;
  public Dependency groupMembersSwipeCallback;
  public Dependency commonUscHolder;
  public Dependency<app.ui2.GroupListSwipeCallback> groupListSwipeCallback;
  public Dependency<com.milalia.eptt.android.optionmenus.CallViewOptionsMenu> callViewOptionsMenu;
  public Dependency<com.milalia.eptt.android.settings.SettingsFragmentEvents> contactSource;
  public Dependency imageLoader;
  public Dependency trackingUseCase;
  public Dependency<app.state.IdleStateHolder> idleStateHolder;
  public Dependency mediaStore;
  public Dependency<com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder> mediaCache;
  public Dependency<com.milalia.eptt.android.dpad.messaging.DpadImageLoader> mediaSource;

  public final AppComponent2 self = this;

  public final AppHelper appModule;

  public final PttAppMain application;

  public final Dispatcher appFacade;

  /**
   * Injector providers take only this component and an integer, never a provider field, so they
   * can be created before anything else. Within each class the integers are distinct and
   * contiguous: Leading and Middle each use 0 through 29 and Trailing uses 0 through 18. That
   * makes 30 + 30 + 19 = 79 injectors, matching the 79 entries of injectorMap. For example,
   * Leading 10 is pttActivity2Injector and Leading 0 is pttActivityInjector.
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

  /**
   * Built first in the provider chain and kept unwrapped. It is a direct input to many later
   * providers, among them networkClientG0, networkUseCase, remoteContactMessagingUseCase,
   * deviceBinding, channelListUseCase, dialogUseCase, pttPriority and teleCall.
   */
  public DpadDeviceProvider deviceProvider;
  public Dependency<app.ui.tunable.PlatformFlags> networkClientG0;
  public Dependency<app.uiconfig.UiClassConfigurator> requestFactory;
  public Dependency<app.config.ConfigManager> configManager;
  public Dependency<app.state.NetworkUseCase> networkUseCase;
  public Dependency<app.state.CoreStateAccessor> userStoreK0;
  public Dependency<app.dispatch.Dispatcher> appDispatcher;
  public Dependency config;
  public Dependency<app.state.ConvThreadUsc> clock;
  public Dependency session;
  public Dependency<com.milalia.eptt.android.domain.MessageUseCase> tokenStoreP0;
  public Dependency<com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase> remoteContactMessagingUseCase;
  public Dependency account;
  public Dependency logger;
  public Dependency<app.state.ListenerRegistry> listenerRegistry;
  public Dependency<com.milalia.eptt.android.BackgroundUseCase> certificate;
  public Dependency<com.milalia.eptt.android.sdklisteners.ESChatEventListener> eschatEventListener;
  public Dependency<com.milalia.eptt.android.domain.ContactListUseCase> contactListUseCase;
  public Dependency<app.state.GroupActions> pushX0;
  public Dependency<com.milalia.eptt.android.domain.DefaultCalleeUseCase> defaultCalleeUseCase;
  public Dependency<app.state.CallManager> audioZ0;
  public Dependency deviceBinding;
  public Dependency<com.milalia.eptt.android.sdklisteners.CallManagerEventListener> pttModule;
  public Dependency<com.milalia.eptt.android.sdklisteners.CallEventListener> pttEngine;
  public Dependency<com.milalia.eptt.android.viewState.AppViewStateManager> pttChannelD1;
  public ServiceProviderFactory pttSession;
  public Dependency<app.channelevents.ChannelUpdateSubscription> channelUpdateSubscription;
  public Dependency<com.milalia.eptt.android.domain.RefreshPresenceUseCase> refreshPresenceUseCase;
  public Dependency<com.milalia.eptt.android.domain.channels.ChannelListUseCase> channelListUseCase;
  public Dependency pttCall;
  public Dependency<com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener> channelSelectorEventListener;
  public Dependency<com.milalia.eptt.android.dialog.DialogFactory> pttRouterK1;
  public Dependency pttConnection;
  public Dependency pttStatus;
  public Dependency<com.milalia.eptt.android.domain.PermissionQueueUseCase> pttQueueN1;
  public Dependency timeSource;
  public Dependency backgroundScheduler;
  public Dependency pttPriority;
  public Dependency initViewModel;
  public Dependency<app.state.OauthChecker> userSession;
  public Dependency activationViewModel;
  public Dependency callPlaybackViewModel;
  public Dependency<intents.IntentProcessor> loggerConfig;
  public Dependency loggingSettings;
  public Dependency<com.milalia.eptt.android.util.SnackBarUtil> telephonyPttMap;
  public Dependency<com.milalia.eptt.android.domain.DialogUseCase> dialogUseCase;
  public Dependency contactCallOriginator;
  public Dependency dpadDevice;
  public Dependency pttRecorder;
  public Dependency pushRelay;
  public Dependency pttChannelEvents;
  public Dependency<com.milalia.eptt.android.pttbutton.PttButtonUseCase> telephonyPttSession;
  public Dependency<ui.tab.OrientationManager> pttRecordF1;
  public Dependency contactsCallMode;
  public Dependency<app.state.CachedCallHolder> pttTransport;
  public Dependency callViewModel;
  public Dependency pttGroup;
  public Dependency<com.milalia.eptt.android.domain.ApwManager> telephonyPttRouter;
  public Dependency pttHandler;
  public Dependency pttDispatcher;
  public Dependency pttQueue;
  public Dependency<app.state.EventLoggerUseCase> pttLimiter;
  public Dependency<com.milalia.eptt.android.domain.FatalCrashUseCase> telephonyPttAudio;
  public Dependency<com.milalia.eptt.android.navigation.ESChatNavigation> eschatNavigation;
  public Dependency pttPresence;
  public Dependency pttPermission;
  /**
   * Like recording, messageComposeViewModel, messageViewModel, messageListViewModel,
   * groupMembersViewModel, inCallScreenViewModel, addContactToGroupViewModel, recentsListViewModel
   * and emailSupportViewModel, this field holds a bare factory type rather than a
   * doubleCheck-wrapped Dependency. Of those listed, all but recording go straight into the
   * ViewModel map.
   */
  public SingleArgFactory pttEvent;
  public Dependency newMessageIconManager;
  public Dependency featureState;
  public Dependency<com.milalia.eptt.android.managers.ViewPagerManager> viewPagerManager;
  public Dependency<com.milalia.eptt.android.managers.TabFragmentManager> tabFragmentManager;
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
  public Dependency<com.milalia.eptt.android.messaging.MessageEventHandler> accountState;
  public Dependency<app.messaging3.MessageRepository> accountSync;
  public Dependency<com.milalia.eptt.android.messaging.ImageUtil> imageUtil;
  public ExtendedComponentProvider messageComposeViewModel;
  public AssemblyFactory messageViewModel;
  public AssemblyFactory messageListViewModel;
  public Dependency<presence.GroupMemberUseCase> pushFlags;
  public Dependency<app.history.ChatHistoryStore> chatHistoryStore;
  public ComponentProvider groupMembersViewModel;
  public Dependency sharedFragmentViewModel;
  public Dependency callDetailViewModel;
  public Dependency<app.navigation.InCallNavigator> inCallNavigator;
  public ComponentProvider inCallScreenViewModel;
  public AssemblyFactory addContactToGroupViewModel;
  public Dependency listManagerViewModel;
  public MultiProviderFactory recentsListViewModel;
  public SingleArgFactory emailSupportViewModel;
  public Dependency teleCall;
  /**
   * Assigned in initViewModels, not the constructor, and it receives the very same provider object
   * as keyEvents.
   */
  public Dependency<app.state.FlagStates> flagStates;

  /**
   * Runs in three stages whose order matters. First it stores the final fields and creates the
   * injectors, then it rejects a null application, then it builds the provider chain and hands off
   * to initViewModels. A null application throws NullPointerException before any provider field is
   * assigned.
   */
  public AppComponent2(AppHelper appModule, AppHelper secondaryModule, Dispatcher appFacade,
      PttAppMain application) {
    // Only application is null-checked. appModule and appFacade are stored as passed, and
    // secondaryModule is not stored at all: it is used once, to build appDispatcher.
    this.appModule = appModule;
    this.application = application;
    this.appFacade = appFacade;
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
    // Wraps the application, which is known to be non-null at this point. Its only use is as the
    // second input of deviceProvider, so within the provider graph the application is reached only
    // through deviceProvider.
    InstanceProvider appProvider = new InstanceProvider(application);
    // From here on every field is built only from fields assigned above it, because each provider
    // constructor receives the field's value at that moment. Moving a line above one of its inputs
    // would pass null into that provider. For example, tokenStoreP0 takes appDispatcher, userStoreK0, clock
    // and session, and all four are assigned before it.
    this.deviceProvider = new DpadDeviceProvider(appModule, appProvider, 0);
    // Supplies the PlatformFlags that deviceManager reads. It feeds requestFactory, userStoreK0
    // and many later providers, such as dialogUseCase, recording and softKeyManager.
    // DependencyProvider is reused with other indexes over deviceProvider too: 10 for
    // networkUseCase, 3 for pttPriority, 4 for teleCall, 0 for metaDataReader and 19 for
    // deviceDefaults.
    this.networkClientG0 = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 28));
    this.requestFactory = ScopedFactories.create(networkClientG0, 20);
    // Built from a static constant rather than from other fields, as are clock, logger,
    // listenerRegistry, certificate, pushX0, pttRouterK1, timeSource, pttHandler, pttLimiter and
    // loggerConfig. Providers of this kind depend on no field, so each may move anywhere above its
    // first consumer. For configManager, that consumer is userStoreK0 two lines down.
    this.configManager = ScopedProvider.doubleCheck(SecondaryComponentProvider.SCHEDULER);
    this.networkUseCase = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 10));
    // Takes configManager, networkClientG0 and networkUseCase, the three providers just above it.
    // It is then passed to a large share of later providers in both the constructor and
    // initViewModels, so it must stay near the top.
    this.userStoreK0 = ScopedProvider.doubleCheck(new ServiceProviderFactory(configManager, networkClientG0, networkUseCase, 0));
    // appDispatcher is the only provider built from secondaryModule. Every other module-based provider
    // here (deviceProvider, session, ninjaCounter) uses appModule.
    this.appDispatcher = ScopedProvider.doubleCheck(new MapProvider(secondaryModule));
    // ScopedFactories.create takes one input and an index, here appDispatcher with 26. Over
    // userStoreK0 the same helper with indexes 11, 13, 15, 16, 1, 24 and 18 yields userSession,
    // locationState, userLists, mapState, groupMemberMenu, commonUscHolder and trackingUseCase.
    // Among those seven calls only the index differs.
    this.config = ScopedFactories.create(appDispatcher, 26);
    this.clock = ScopedProvider.doubleCheck(DefaultProviders.CLOCK);
    // RetainedServiceProvider with index 0 over appModule; ninjaCounter in initViewModels uses the
    // same class and module with index 1. session is an input to tokenStoreP0, eschatNavigation,
    // imageUtil, pttSession and pttViewModelUseCase, among others.
    this.session = ScopedProvider.doubleCheck(new RetainedServiceProvider(appModule, 0));
    this.tokenStoreP0 = ScopedProvider.doubleCheck(new ProviderFactory(appDispatcher, userStoreK0, clock, session, 1));
    // All five inputs are built above. It feeds account on the next line and accountSync much
    // later. As a result account, newMessageIconManager, accountState, pttToken,
    // messageListViewModel and dpadMessageListActions all sit downstream of it.
    this.remoteContactMessagingUseCase = ScopedProvider.doubleCheck(new AssemblyFactory(deviceProvider, tokenStoreP0, userStoreK0, session, appDispatcher, 4));
    this.account = ScopedFactories.create(remoteContactMessagingUseCase, 27);
    this.logger = ScopedProvider.doubleCheck(LoggingProviders.LOGGER);
    this.listenerRegistry = ScopedProvider.doubleCheck(SecurityProviders.TLS);
    this.certificate = ScopedProvider.doubleCheck(SecondaryComponentProvider.CERTIFICATE);
    // Has seven inputs, including config and account from a few lines above and certificate from a
    // constant. Most providers after this point take eschatEventListener, directly or through
    // contactListUseCase, which is ScopedFactories.create over it with index 9.
    this.eschatEventListener = ScopedProvider.doubleCheck(new ComponentProvider(config, account, logger, listenerRegistry, configManager, certificate, appDispatcher, 6));
    this.contactListUseCase = ScopedFactories.create(eschatEventListener, 9);
    this.pushX0 = ScopedProvider.doubleCheck(PushProviders.PUSH);
    // ProviderFactory with index 0. It feeds audioZ0 on the next line, and audioZ0 in turn feeds
    // pttEngine, pttSession, channelListUseCase and most call providers, so this line and the few
    // after it head the call chain.
    this.defaultCalleeUseCase = ScopedProvider.doubleCheck(new ProviderFactory(userStoreK0, contactListUseCase, pushX0, eschatEventListener, 0));
    this.audioZ0 = ScopedProvider.doubleCheck(new ViewModelFactory(defaultCalleeUseCase, userStoreK0, 0));
    this.deviceBinding = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, eschatEventListener, 8));
    this.pttModule = ScopedProvider.doubleCheck(new ViewModelFactory(certificate, appDispatcher, 21));
    // Depends on audioZ0, pttModule and appDispatcher. pttSession and channelListUseCase take it
    // next, and callViewModel, telephonyPttSession, pttGroup, callDetailViewModel and
    // sessionEngine take it later.
    this.pttEngine = ScopedProvider.doubleCheck(new ServiceProviderFactory(audioZ0, pttModule, appDispatcher, 10));
    this.pttChannelD1 = ScopedProvider.doubleCheck(new SingleArgFactory(userStoreK0, 1));
    // pttSession is not passed through ScopedProvider.doubleCheck, and its field has the concrete
    // factory type rather than Dependency. It is handed to channelListUseCase below in this unwrapped form.
    this.pttSession = new ServiceProviderFactory(pttEngine, audioZ0, session, 2);
    this.channelUpdateSubscription = ScopedProvider.doubleCheck(new CoreFactory(session, 1));
    this.refreshPresenceUseCase = ScopedProvider.doubleCheck(new ViewModelFactory(certificate, userStoreK0, 6));
    // A local CoreFactory with index 0 over contactListUseCase, passed only to channelListUseCase;
    // channelUpdateSubscription above uses the same class with index 1 over session. listDefaults
    // on the next line is read here but first used far below, by addContactToGroupViewModel and
    // listManagerViewModel. Neither local is stored in a field.
    CoreFactory networkCoreFactory = new CoreFactory(contactListUseCase, 0);
    SharedFactory listDefaults = ListingProviders.DEFAULTS;
    // channelListUseCase takes twenty inputs, all assigned above. It is itself an input to most call,
    // messaging and dpad providers below, so it has to stay ahead of them.
    this.channelListUseCase = ScopedProvider.doubleCheck(new PttCoreFactory(deviceProvider, deviceBinding, userStoreK0, contactListUseCase, pushX0, audioZ0, (Dependency) tokenStoreP0, configManager, networkClientG0, eschatEventListener, pttModule, pttEngine,
        pttChannelD1, defaultCalleeUseCase, certificate, pttSession, channelUpdateSubscription, refreshPresenceUseCase, networkCoreFactory, appDispatcher));
    // The call MultiProviderFactory(userStoreK0, defaultCalleeUseCase, audioZ0,
    // contactListUseCase, channelListUseCase, pushX0, n) appears four times with only n changing:
    // 2 here for pttCall, 4 for dpadDevice, 3 for pttChannelEvents and 5 for contactsCallMode.
    // Each call makes and wraps its own factory object, so the four fields are separate providers
    // despite identical inputs.
    this.pttCall = ScopedProvider.doubleCheck(new MultiProviderFactory(userStoreK0, defaultCalleeUseCase, audioZ0, contactListUseCase, channelListUseCase, pushX0, 2));
    this.channelSelectorEventListener = ScopedFactories.create(session, 25);
    this.pttRouterK1 = ScopedProvider.doubleCheck(SupportProviders.PTT_CONFIG);
    // Uses pttRouterK1 from the constant on the line above. It feeds pttPresence,
    // channelListViewModel and channelsViewModel.
    this.pttConnection = ScopedProvider.doubleCheck(new ProviderFactory(channelSelectorEventListener, eschatEventListener, channelListUseCase, pttRouterK1, 2));
    this.pttStatus = ScopedProvider.doubleCheck(new MultiProviderFactory(eschatEventListener, userStoreK0, pttCall, channelListUseCase, pttConnection, certificate, 6));
    // A ViewModelFactory over userStoreK0 and eschatEventListener with index 2. initViewModel
    // (index 27) and pttState (index 28) take exactly the same two inputs, so only the index
    // separates these three providers.
    this.pttQueueN1 = ScopedProvider.doubleCheck(new ViewModelFactory(userStoreK0, eschatEventListener, 2));
    this.timeSource = ScopedProvider.doubleCheck(DefaultProviders.TIME_SOURCE);
    this.backgroundScheduler = ScopedFactories.create(configManager, 7);
    this.pttPriority = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 3));
    this.initViewModel = ScopedProvider.doubleCheck(new ViewModelFactory(userStoreK0, eschatEventListener, 27));
    this.userSession = ScopedFactories.create(userStoreK0, 11);
    // userSession, built just above from userStoreK0 with index 11, is needed here and again by
    // recentViewModel in initViewModels.
    this.activationViewModel = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStoreK0, userSession, eschatEventListener, 11));
    // callPlaybackViewModel receives appDispatcher twice, once through this DependencyProvider and once
    // directly.
    DependencyProvider settingsDependency = new DependencyProvider(appDispatcher, 6);
    this.callPlaybackViewModel = ScopedProvider.doubleCheck(new ViewModelFactory(settingsDependency, appDispatcher, 26));
    this.loggerConfig = ScopedProvider.doubleCheck(LoggingProviders.LOGGER_CONFIG);
    // loggerConfig comes from a constant on the line above. loggingSettings then feeds
    // dialogUseCase, pttPermission and dpadViewModel.
    this.loggingSettings = ScopedProvider.doubleCheck(new ViewModelFactory(loggerConfig, appDispatcher, 17));
    this.telephonyPttMap = ScopedFactories.create(networkClientG0, 29);
    // AggregateFactory with index 0 and eleven inputs, so loggingSettings and telephonyPttMap must
    // precede it. It is shared by contactCallOriginator on the next line and by
    // contactListMenuHandler and channelMenuHandler in initViewModels.
    this.dialogUseCase = ScopedProvider.doubleCheck(new AggregateFactory(deviceProvider, pttRouterK1, userStoreK0, pushX0, channelListUseCase, contactListUseCase, audioZ0, eschatEventListener, loggingSettings, telephonyPttMap, networkClientG0, 0));
    this.contactCallOriginator = ScopedProvider.doubleCheck(new ComponentProvider(userStoreK0, defaultCalleeUseCase, audioZ0, contactListUseCase, channelListUseCase, pushX0, dialogUseCase, 0));
    this.dpadDevice = ScopedProvider.doubleCheck(new MultiProviderFactory(userStoreK0, defaultCalleeUseCase, audioZ0, contactListUseCase, channelListUseCase, pushX0, 4));
    // ExtendedComponentProvider with index 0, handed userStoreK0 in both its first and fourth
    // positions, with dpadDevice and pttCall from above. messageComposeViewModel later uses the
    // same class with index 1.
    this.pttRecorder = ScopedProvider.doubleCheck(new ExtendedComponentProvider(userStoreK0, dpadDevice, pttCall, userStoreK0, defaultCalleeUseCase, audioZ0, contactListUseCase, channelListUseCase, pushX0, 0));
    this.pushRelay = ScopedProvider.doubleCheck(new ComponentProvider(pushX0, userStoreK0, defaultCalleeUseCase, audioZ0, contactListUseCase, channelListUseCase, pushX0, 1));
    this.pttChannelEvents = ScopedProvider.doubleCheck(new MultiProviderFactory(userStoreK0, defaultCalleeUseCase, audioZ0, contactListUseCase, channelListUseCase, pushX0, 3));
    // BindingFactory with index 1; the same class builds pttMap with index 2 and mediaStore with
    // index 0.
    this.telephonyPttSession = ScopedProvider.doubleCheck(new BindingFactory(userStoreK0, audioZ0, channelListUseCase, pttChannelD1, eschatEventListener, pttModule, pttEngine, appDispatcher, 1));
    // Feeds callViewModel and viewPagerManager in the constructor and userCoordinator in
    // initViewModels.
    this.pttRecordF1 = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStoreK0, pttChannelD1, networkClientG0, 9));
    this.contactsCallMode = ScopedProvider.doubleCheck(new MultiProviderFactory(userStoreK0, defaultCalleeUseCase, audioZ0, contactListUseCase, channelListUseCase, pushX0, 5));
    // ScopedFactories.create over contactListUseCase with index 5, whose only consumer is
    // callViewModel.
    this.pttTransport = ScopedFactories.create(contactListUseCase, 5);
    // callViewModel takes 23 inputs, among them contactCallOriginator, dpadDevice, pttRecorder, pushRelay,
    // pttChannelEvents, telephonyPttSession, pttRecordF1 and contactsCallMode, so all of those must
    // stay above it.
    this.callViewModel = ScopedProvider.doubleCheck(new CallViewModelFactory(contactCallOriginator, pttCall, dpadDevice, pttRecorder, pushRelay, pttChannelEvents, pushX0, telephonyPttSession, pttRecordF1, configManager, contactsCallMode, audioZ0, defaultCalleeUseCase,
        channelListUseCase, userStoreK0, pttRouterK1, pttChannelD1, eschatEventListener, pttModule, pttEngine, pttTransport, refreshPresenceUseCase, certificate));
    // A local ViewModelFactory with index 9 over session and pttEngine, left unwrapped and used
    // only as pttGroup's seventh input.
    ViewModelFactory sessionEngine = new ViewModelFactory(session, pttEngine, 9);
    this.pttGroup = ScopedProvider.doubleCheck(new ComponentProvider(userStoreK0, audioZ0, channelListUseCase, eschatEventListener, pttModule, pttEngine, sessionEngine, 7));
    this.telephonyPttRouter = ScopedProvider.doubleCheck(com.bumptech.glide.c_2.f);
    this.pttHandler = ScopedProvider.doubleCheck(HandlerProviders.PTT_HANDLER);
    // A local provider that is wrapped with doubleCheck but never stored; pttDispatcher on the
    // next line is its only consumer. pttDispatcher in turn feeds dispatcherState here, and
    // googleMapState and messageState in initViewModels.
    Dependency audioCore = ScopedProvider.doubleCheck(new ComponentProvider(audioZ0, channelListUseCase, userStoreK0, eschatEventListener, pttModule, pttEngine, networkClientG0, 3));
    this.pttDispatcher = ScopedProvider.doubleCheck(new ComponentProvider(pttHandler, audioCore, userStoreK0, contactListUseCase, logger, eschatEventListener, audioZ0, 4));
    Dependency dispatcherState = ScopedFactories.create(pttDispatcher, 17);
    // Built from dispatcherState, pttQueueN1 and networkClientG0. It reaches telephonyPttAudio two
    // lines down and emailSupportViewModel, a bare SingleArgFactory over it with index 3.
    this.pttQueue = ScopedProvider.doubleCheck(new ServiceProviderFactory(dispatcherState, pttQueueN1, networkClientG0, 1));
    this.pttLimiter = ScopedProvider.doubleCheck(LoggingProviders.PTT_LIMITER);
    // AssemblyFactory with index 2, taking pttLimiter from the constant just above. It feeds
    // pttPermission and dpadViewModel.
    this.telephonyPttAudio = ScopedProvider.doubleCheck(new AssemblyFactory(deviceProvider, appDispatcher, pttQueue, session, pttLimiter, 2));
    // ProviderFactory with index 5 over deviceProvider, session, audioZ0 and appDispatcher. It
    // must precede pttPresence. initViewModels also passes it to alertState, toolbarController,
    // dpadListener, dpadViewModel, channelsViewModel, recentViewModel and mediaStore.
    this.eschatNavigation = ScopedProvider.doubleCheck(new ProviderFactory(deviceProvider, session, audioZ0, appDispatcher, 5));
    this.pttPresence = ScopedProvider.doubleCheck(new MultiProviderFactory(pttConnection, networkClientG0, eschatNavigation, pttChannelD1, audioZ0, certificate, 7));
    // pttPermission needs telephonyPttRouter, telephonyPttAudio and pttPresence, and pttPresence
    // needs eschatNavigation, so that whole chain precedes this line.
    this.pttPermission = ScopedProvider.doubleCheck(new AggregateFactory(defaultCalleeUseCase, userStoreK0, backgroundScheduler, eschatEventListener, pttModule, config, loggingSettings, telephonyPttRouter, appDispatcher, telephonyPttAudio, pttPresence, 3));
    this.pttEvent = new SingleArgFactory(userStoreK0, 4);
    this.newMessageIconManager = ScopedFactories.create(account, 21);
    // Needs newMessageIconManager, which the previous line builds from account with index 21.
    // featureState then feeds viewPagerManager and sharedMessagingViewModel.
    this.featureState = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStoreK0, newMessageIconManager, eschatEventListener, 6));
    // Six inputs, among them deviceProvider, featureState and pttRecordF1. It feeds pttMap and
    // inCallNavigator here, and the three swipe-callback providers in initViewModels.
    this.viewPagerManager = ScopedProvider.doubleCheck(new MultiProviderFactory(deviceProvider, userStoreK0, audioZ0, featureState, eschatEventListener, pttRecordF1, 8));
    this.tabFragmentManager = ScopedProvider.doubleCheck(new AssemblyFactory(userStoreK0, listenerRegistry, pushX0, networkClientG0, eschatEventListener, 3));
    // Eight inputs, including viewPagerManager and tabFragmentManager from the two lines above.
    // pttMap is registered in the ViewModel map as TabViewModel, so both managers must stay above
    // it.
    this.pttMap = ScopedProvider.doubleCheck(new BindingFactory(viewPagerManager, tabFragmentManager, userStoreK0, tokenStoreP0, appDispatcher, newMessageIconManager, session, eschatEventListener, 2));
    this.contactListViewModel = ScopedProvider.doubleCheck(new AssemblyFactory(contactListUseCase, channelListUseCase, userStoreK0, eschatEventListener, refreshPresenceUseCase, 6));
    this.recording = new ViewModelFactory(networkClientG0, deviceBinding, 7);
    // The handler's third provider is the message manager listener (DependencyProvider 27), as accountState's.
    this.pttToken = ScopedProvider.doubleCheck(new ServiceProviderFactory(channelListUseCase, tokenStoreP0, account, 8));
    // recording goes in here as a bare ViewModelFactory with index 7 over networkClientG0 and
    // deviceBinding, and it has no other consumer.
    this.channelListViewModel = ScopedProvider.doubleCheck(new AggregateFactory(channelListUseCase, userStoreK0, pushX0, audioZ0, recording, pttConnection, eschatEventListener, pttModule, account, appDispatcher, pttToken, 2));
    SharedFactory groupDefaults = SettingsProviders.GROUP_DEFAULTS;
    // groupDefaults, read from SettingsProviders on the line above, is its only local input.
    // dpadDevice and channelSelectorEventListener come from earlier in the constructor.
    this.groupListViewModel = ScopedProvider.doubleCheck(new ComponentProvider(pushX0, userStoreK0, defaultCalleeUseCase, dpadDevice, groupDefaults, eschatEventListener, channelSelectorEventListener, 8));
    // ScopedFactories over timeSource with index 12. It feeds composeViewModel on the next line
    // and toolbarController in initViewModels.
    this.timestamps = ScopedFactories.create(timeSource, 12);
    this.composeViewModel = ScopedProvider.doubleCheck(new SingleArgFactory(timestamps, 2));
    this.sharedMessagingViewModel = ScopedProvider.doubleCheck(new ProviderFactory(defaultCalleeUseCase, channelListUseCase, clock, featureState, 7));
    this.networkState = ScopedFactories.create(contactListUseCase, 23);
    this.accountState = ScopedFactories.create(account, 22);
    // Takes accountState from the line above, which comes from account, which comes from
    // remoteContactMessagingUseCase. That use case is also a direct input here, so it reaches
    // accountSync by two routes. accountSync is then an input to messageComposeViewModel.
    this.accountSync = ScopedProvider.doubleCheck(new MultiProviderFactory(accountState, tokenStoreP0, appDispatcher, clock, networkClientG0, remoteContactMessagingUseCase, 9));
    this.imageUtil = ScopedProvider.doubleCheck(new ViewModelFactory(session, networkClientG0, 18));
    // A local provider over deviceProvider, appDispatcher and imageUtil, with imageUtil built on
    // the line above. Its only consumer is messageComposeViewModel.
    Dependency sessionSettings = ScopedProvider.doubleCheck(new ServiceProviderFactory(deviceProvider, appDispatcher, imageUtil, 4));
    this.messageComposeViewModel = new ExtendedComponentProvider(userStoreK0, appDispatcher, tokenStoreP0, networkState, clock, accountSync, sessionSettings, session, networkClientG0, 1);
    // AssemblyFactory with index 7. The same class serves messageListViewModel with 8,
    // addContactToGroupViewModel with 5 and contactListViewModel with 6. this.audioZ0 names the
    // same field as the bare audioZ0 used everywhere else.
    this.messageViewModel = new AssemblyFactory(userStoreK0, pushX0, contactListUseCase, networkState, tokenStoreP0, this.audioZ0, 7);
    this.messageListViewModel = new AssemblyFactory(tokenStoreP0, appDispatcher, eschatEventListener, account, clock, 8);
    this.pushFlags = ScopedProvider.doubleCheck(new ViewModelFactory(pushX0, networkClientG0, 10));
    this.chatHistoryStore = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, userStoreK0, 22));
    // pushFlags and chatHistoryStore come from the two lines above. pushFlags is also used by
    // addContactToGroupViewModel, googleMapState and dpadViewModel.
    this.groupMembersViewModel = new ComponentProvider(pushFlags, audioZ0, chatHistoryStore, pushX0, eschatEventListener, config, pttModule, 9);
    this.sharedFragmentViewModel = ScopedProvider.doubleCheck(com.bumptech.glide.f_2.g);
    this.callDetailViewModel = ScopedProvider.doubleCheck(new MultiProviderFactory(userStoreK0, audioZ0, channelListUseCase, pttModule, pttEngine, appDispatcher, 11));
    // Built from userStoreK0, audioZ0 and viewPagerManager. It feeds inCallScreenViewModel on the
    // next line and groupListSwipeCallback in initViewModels.
    this.inCallNavigator = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStoreK0, audioZ0, viewPagerManager, 7));
    this.inCallScreenViewModel = new ComponentProvider(clock, tokenStoreP0, userStoreK0, audioZ0, channelListUseCase, inCallNavigator, account, 10);
    this.addContactToGroupViewModel = new AssemblyFactory(listDefaults, pushFlags, contactListUseCase, eschatEventListener, config, 5);
    this.listManagerViewModel = ScopedProvider.doubleCheck(new ServiceProviderFactory(listDefaults, appDispatcher, config, 12));
    ViewModelFactory userSettings = new ViewModelFactory(userStoreK0, appDispatcher, 5);
    // userSettings is a local, unwrapped ViewModelFactory with index 5 over userStoreK0 and
    // appDispatcher, and it is used only here.
    this.recentsListViewModel = new MultiProviderFactory(userSettings, defaultCalleeUseCase, contactListUseCase, pushX0, eschatEventListener, pttModule, 12);
    this.emailSupportViewModel = new SingleArgFactory(pttQueue, 3);
    // The last provider of the constructor chain, DependencyProvider with index 4 over
    // deviceProvider. Its only reader is viewModel, the first statement of initViewModels, so it
    // must be assigned before that call.
    this.teleCall = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 4));
    // initViewModels must run only after every constructor field is set, since its providers read
    // device, userStoreK0, channelListUseCase, pttDispatcher, eschatNavigation and others. It receives appModule and
    // appFacade as arguments even though both are already stored in fields.
    initViewModels(appModule, appFacade);
  }

  /**
   * Builds a new PlaybackUseCase on every call from the shared appDispatcher provider.
   */
  public static PlaybackUseCase createPlaybackUseCase(AppComponent2 component) {
    return new PlaybackUseCase(component.appDispatcher.get());
  }

  public static Context applicationContext(AppComponent2 component) {
    // application is final and the constructor throws when it is null, so on any constructed
    // component this read is non-null. The value is widened to Context, and Android's
    // getApplicationContext returns the application-wide context from it.
    Context app = component.application;
    return app.getApplicationContext();
  }

  /**
   * The cast requires networkClientG0 to yield PlatformFlags. The device is built from appFacade,
   * not from deviceProvider.
   */
  public static DpadDevice deviceManager(AppComponent2 component) {
    PlatformFlags flags = component.networkClientG0.get();
    // Each call creates its implementation anew through the static factory. dpadStore in
    // initViewModels is a DpadDeviceProvider over the same appFacade and networkClientG0 with
    // index 1, so both routes start from the same two inputs.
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
    // Guava's ImmutableMap builder throws IllegalArgumentException from build() when one key is
    // put twice. A class registered a second time therefore fails on the first call instead of
    // replacing the entry. The map object is new per call, but its values are the same injector
    // fields, so repeated calls share the injector objects.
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
   * Second construction phase, called once at the end of the constructor. It reads constructor
   * fields such as userStoreK0, channelListUseCase, eschatNavigation, pttDispatcher and teleCall.
   * Each call builds fresh provider objects and overwrites every field assigned here. Of its
   * parameters, appModule is used only for ninjaCounter and appFacade only for dpadStore.
   */
  public final void initViewModels(AppHelper appModule, Dispatcher appFacade) {
    this.viewModel = new ProviderFactory(teleCall, eschatEventListener, pttModule, pttEngine, 6);
    this.pttState = ScopedProvider.doubleCheck(new ViewModelFactory(userStoreK0, eschatEventListener, 28));
    // ScopedFactories over userStoreK0 with index 16. It feeds googleMapState two lines down and
    // userCoordinator after the ViewModel map.
    this.mapState = ScopedFactories.create(userStoreK0, 16);
    Dependency deviceDefaults = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 19));
    // Seven inputs from both phases: mapState and deviceDefaults from the two lines above, and
    // pttDispatcher, pushX0, pushFlags and refreshPresenceUseCase from the constructor. It is
    // registered for the MapViewModel class imported from the googlemap package.
    this.googleMapState = ScopedProvider.doubleCheck(new ComponentProvider(mapState, pttDispatcher, deviceDefaults, userStoreK0, pushX0, pushFlags, refreshPresenceUseCase, 5));
    this.contactsState = ScopedProvider.doubleCheck(new ProviderFactory(audioZ0, userStoreK0, contactListUseCase, pttRouterK1, 4));
    // ViewModelFactory with index 16 over pttDispatcher and audioZ0. It is registered under
    // app.map.state.MapViewModel, a different Class object from the imported MapViewModel that
    // googleMapState serves, so the two map entries do not collide.
    this.messageState = ScopedProvider.doubleCheck(new ViewModelFactory(pttDispatcher, audioZ0, 16));
    this.deviceState = ScopedProvider.doubleCheck(new ViewModelFactory(networkClientG0, userStoreK0, 12));
    this.channelScreenActions = ScopedProvider.doubleCheck(new ViewModelFactory(channelListUseCase, userStoreK0, 13));
    this.locationState = ScopedFactories.create(userStoreK0, 13);
    this.dpadMessageListActions = ScopedProvider.doubleCheck(new ViewModelFactory(tokenStoreP0, account, 15));
    this.mapRenderer = ScopedProvider.doubleCheck(com.bumptech.glide.c_2.d);
    this.alertState = ScopedProvider.doubleCheck(new ViewModelFactory(audioZ0, eschatNavigation, 14));
    this.notifier = ScopedProvider.doubleCheck(DefaultProviders.NOTIFIER);
    // screenActionsController takes deviceState, channelScreenActions, locationState, dpadMessageListActions, mapRenderer, alertState
    // and notifier, so all seven must be assigned above it.
    this.screenActionsController = ScopedProvider.doubleCheck(new ComponentProvider(deviceState, channelScreenActions, locationState, dpadMessageListActions, mapRenderer, alertState, notifier, 2));
    Dependency userLists = ScopedFactories.create(userStoreK0, 15);
    // dpadListener, dpadViewModel, channelsViewModel, mediaStore and messages all take toolbarController,
    // so it must precede them. It in turn needs screenActionsController and userLists.
    this.toolbarController = ScopedProvider.doubleCheck(new AggregateFactory(deviceProvider, screenActionsController, timestamps, userLists, eschatNavigation, eschatEventListener, pttModule, pttEngine, userStoreK0, channelListUseCase, audioZ0, 1));
    // Needs toolbarController from the line above. Its only consumer is dpadViewModel.
    this.dpadListener = ScopedProvider.doubleCheck(new ServiceProviderFactory(deviceProvider, eschatNavigation, toolbarController, 3));
    this.pttRecord = ScopedProvider.doubleCheck(ActionBarController.PTT_RECORD);
    // ProviderFactory with index 3 over audioZ0, channelListUseCase, pttModule and session, and it
    // feeds dpadViewModel on the next line.
    this.emergencyUseCase = ScopedProvider.doubleCheck(new ProviderFactory(audioZ0, channelListUseCase, pttModule, session, 3));
    // Eighteen inputs, more than any other provider in this method. dpadListener,
    // toolbarController, pttRecord and emergencyUseCase are built just above it, and the other
    // fourteen come from the constructor. It is registered as DpadPttActivityViewModel.
    this.dpadViewModel = ScopedProvider.doubleCheck(new dpad.events.DpadViewModelProvider(eschatNavigation, eschatEventListener, pttModule, loggingSettings, backgroundScheduler, configManager, pttEngine, userStoreK0, pttRouterK1, dpadListener, toolbarController, networkUseCase, channelListUseCase, pttRecord, pushFlags, telephonyPttAudio,
        emergencyUseCase, pttPresence));
    // dpadStore is a second DpadDeviceProvider, built from appFacade and networkClientG0 rather than
    // from appModule and the application. It is kept unwrapped and passed to channelsViewModel and
    // mediaStore.
    this.dpadStore = new DpadDeviceProvider(appFacade, networkClientG0, 1);
    // ViewModelFactory with index 11 over deviceProvider and networkClientG0. channelsViewModel
    // and mediaStore both take it.
    this.softKeyManager = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, networkClientG0, 11));
    // channelsViewModel needs dpadStore, softKeyManager and toolbarController, so those three are built first.
    this.channelsViewModel = ScopedProvider.doubleCheck(new DpadChannelsFactory(channelListUseCase, pushX0, audioZ0, eschatEventListener, eschatNavigation, toolbarController, dpadStore, softKeyManager, pttConnection, account, pttToken, refreshPresenceUseCase));
    // ViewModel classes mapped to the providers that create them
    LinkedHashMap viewModels = new LinkedHashMap();
    // Keys are ViewModel classes and values are whichever provider field is given, whose name need
    // not match the key: CallWidgetViewModel is served by pttGroup, SettingsViewModel by pttState,
    // AutoCallTesterViewModel by viewModel, AudioPathViewModel by composeViewModel (SingleArgFactory 2),
    // ComposeViewModel by messageViewModel (AssemblyFactory 7) and MessageViewModel by pttEvent. The field's current value is put, so every field
    // used here must already be assigned. 31 classes are registered, each once.
    viewModels.put(InitViewModel.class, initViewModel);
    viewModels.put(ActivationViewModel.class, activationViewModel);
    viewModels.put(CallPlaybackViewModel.class, callPlaybackViewModel);
    viewModels.put(CallViewModel.class, callViewModel);
    viewModels.put(CallWidgetViewModel.class, pttGroup);
    // PttActivityViewModel is served by pttPermission, the AggregateFactory with index 3 that the
    // constructor builds from eleven inputs.
    viewModels.put(PttActivityViewModel.class, pttPermission);
    viewModels.put(AudioPathViewModel.class, composeViewModel);
    // TabViewModel is served by pttMap, so viewPagerManager and tabFragmentManager are indirect
    // inputs of this entry.
    viewModels.put(TabViewModel.class, pttMap);
    viewModels.put(ContactListViewModel.class, contactListViewModel);
    viewModels.put(ChannelListViewModel.class, channelListViewModel);
    viewModels.put(GroupListViewModel.class, groupListViewModel);
    viewModels.put(ComposeViewModel.class, messageViewModel);
    viewModels.put(SharedMessagingViewModel.class, sharedMessagingViewModel);
    viewModels.put(MessageComposeViewModel.class, messageComposeViewModel);
    viewModels.put(MessageViewModel.class, pttEvent);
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
    // These two entries come from providers built earlier in this same method, dpadViewModel and
    // channelsViewModel. They are the only map values that are not constructor fields apart from
    // viewModel, pttState, googleMapState, contactsState and messageState.
    viewModels.put(DpadPttActivityViewModel.class, dpadViewModel);
    viewModels.put(DpadChannelListViewModel.class, channelsViewModel);
    // The map keeps insertion order, so entries follow the order of the puts above.
    // This is built after the last put, so a ViewModel provider has to be registered above this
    // line to be part of it.
    MapProvider viewModelProviders = new MapProvider(viewModels);
    // viewModelMapW2 is built once from the provider map above. ViewModel providers assigned after
    // this line are not in it.
    this.viewModelMapW2 = ScopedProvider.doubleCheck(new DependencyProvider(viewModelProviders, 2));
    this.permissionController = ScopedProvider.doubleCheck(new ViewModelFactory(userStoreK0, pttRouterK1, 20));
    // A local MultiProviderFactory with index 10 over pttQueueN1, userStoreK0, pttChannelD1,
    // pttRecordF1, mapState and session. Only contactsViewModel uses it.
    Dependency userCoordinator = ScopedProvider.doubleCheck(new MultiProviderFactory(pttQueueN1, userStoreK0, pttChannelD1, pttRecordF1, mapState, session, 10));
    this.contactsViewModel = ScopedProvider.doubleCheck(new ViewModelFactory(permissionController, userCoordinator, 3));
    this.appOrientationManager = ScopedProvider.doubleCheck(new ServiceProviderFactory(userStoreK0, networkClientG0, eschatEventListener, 5));
    // recentViewModel takes contactsViewModel, which needs permissionController and userCoordinator, so
    // these three stay in this order.
    this.recentViewModel = ScopedProvider.doubleCheck(new AssemblyFactory(pttRouterK1, contactsViewModel, userStoreK0, eschatNavigation, userSession, 1));
    // MultiProviderFactory with index 0, typed as a PermissionDialogController provider. All six
    // of its inputs were built in the constructor.
    this.messageRepo = ScopedProvider.doubleCheck(new MultiProviderFactory(pttRouterK1, userStoreK0, audioZ0, pushX0, contactListUseCase, pttQueueN1, 0));
    // keyEvents is a raw Dependency while flagStates is a Dependency<FlagStates>. The assignment
    // below therefore hands the same object to a typed field without a cast, and the two fields
    // never refer to different providers after this method runs.
    this.keyEvents = ScopedProvider.doubleCheck(HandlerProviders.KEY_EVENTS);
    // The injectors read this flag-state provider as flagStates.
    this.flagStates = keyEvents;
    this.pttViewModelUseCase = ScopedProvider.doubleCheck(new ViewModelFactory(appDispatcher, session, 4));
    this.metaDataReader = ScopedProvider.doubleCheck(new DependencyProvider(deviceProvider, 0));
    this.emailSupport = ScopedProvider.doubleCheck(SupportProviders.EMAIL_SUPPORT);
    // Same RetainedServiceProvider class and appModule as session, with index 1 instead of 0. This
    // is the only use of the appModule parameter in this method.
    this.ninjaCounter = ScopedProvider.doubleCheck(new RetainedServiceProvider(appModule, 1));
    // contactListMenuHandler and channelMenuHandler both take dialogUseCase together with
    // userStoreK0, contactListUseCase, channelListUseCase and defaultCalleeUseCase. They differ in
    // factory class and index: MultiProviderFactory 1 here and AssemblyFactory 0 for
    // channelMenuHandler.
    this.contactListMenuHandler = ScopedProvider.doubleCheck(new MultiProviderFactory(userStoreK0, contactListUseCase, channelListUseCase, defaultCalleeUseCase, audioZ0, dialogUseCase, 1));
    this.displayNameUseCase = ScopedProvider.doubleCheck(new ViewModelFactory(appDispatcher, eschatEventListener, 1));
    this.defaultCalleeSelector = ScopedFactories.create(defaultCalleeUseCase, 8);
    this.channelMenuHandler = ScopedProvider.doubleCheck(new AssemblyFactory(userStoreK0, defaultCalleeUseCase, contactListUseCase, channelListUseCase, dialogUseCase, 0));
    // The three swipe-callback providers are ViewModelFactory instances over viewPagerManager.
    // Index 23 here pairs it with audioZ0, 25 with userStoreK0 and 24 with inCallNavigator.
    this.channelListSwipeCallback = ScopedProvider.doubleCheck(new ViewModelFactory(viewPagerManager, audioZ0, 23));
    this.settingsStore = ScopedProvider.doubleCheck(SettingsProviders.SETTINGS_STORE);
    // SingleArgFactory takes one input and an index throughout the component: 0 here over
    // deviceProvider, 1 for pttChannelD1, 2 for composeViewModel, 3 for emailSupportViewModel and
    // 4 for pttEvent.
    this.dateTimeFormatHelper = ScopedProvider.doubleCheck(new SingleArgFactory(deviceProvider, 0));
    this.groupMemberMenu = ScopedFactories.create(userStoreK0, 1);
    this.groupMembersSwipeCallback = ScopedProvider.doubleCheck(new ViewModelFactory(viewPagerManager, userStoreK0, 25));
    this.commonUscHolder = ScopedFactories.create(userStoreK0, 24);
    this.groupListSwipeCallback = ScopedProvider.doubleCheck(new ViewModelFactory(viewPagerManager, inCallNavigator, 24));
    this.callViewOptionsMenu = ScopedProvider.doubleCheck(new ViewModelFactory(deviceProvider, userStoreK0, 19));
    this.contactSource = ScopedProvider.doubleCheck(com.bumptech.glide.e_2.d);
    // imageLoader, idleStateHolder and pttRecord all come from ActionBarController constants and
    // need no other field.
    this.imageLoader = ScopedProvider.doubleCheck(ActionBarController.IMAGE_LOADER);
    this.trackingUseCase = ScopedFactories.create(userStoreK0, 18);
    this.idleStateHolder = ScopedProvider.doubleCheck(ActionBarController.BITMAP_POOL);
    // mediaStore takes dpadStore, toolbarController and softKeyManager, all built earlier in this method.
    this.mediaStore = ScopedProvider.doubleCheck(new BindingFactory(eschatEventListener, dpadStore, toolbarController, pttRouterK1, eschatNavigation, softKeyManager, pttChannelD1, userStoreK0, 0));
    this.mediaCache = ScopedProvider.doubleCheck(com.bumptech.glide.c_2.c);
    // The constructor reference implements Dependency's single abstract method by calling
    // DpadImageLoader's no-argument constructor. Each call on the inner object therefore builds a
    // new DpadImageLoader, and doubleCheck wraps that object.
    this.mediaSource = ScopedProvider.doubleCheck((Dependency<com.milalia.eptt.android.dpad.messaging.DpadImageLoader>) com.milalia.eptt.android.dpad.messaging.DpadImageLoader::new);
    // messages is the last field assigned, built from toolbarController.
    this.toolbarControllerHolder = ScopedFactories.create(toolbarController, 14);
  }
}
