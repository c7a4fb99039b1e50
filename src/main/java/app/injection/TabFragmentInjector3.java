/*
 * Fills a TabFragment's fields from app component providers and builds the class-keyed injector
 * table that goes into the fragment's androidInjector, and also into GroupListFragment's through
 * GroupListFragmentInjectorA. The constructor stores the app and activity components and creates
 * eight ServiceProviderFactory objects, each given this component; buildFactoryMap reads those
 * eight fields together with many injector fields of both components, so it depends on
 * construction having finished. Injection runs through a, which casts and forwards to
 * injectTabFragment; that method assigns each field from a provider's get(), creates a
 * LayoutManager and an EmergencyLongPressListener per call, and starts by storing a fresh table
 * from buildFactoryMap.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dialog.BaseDialog;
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
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import com.milalia.eptt.android.fragment.InCallScreenFragment;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.milalia.eptt.android.fragment.OauthFragment;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.fragment.PlayBackFragment;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import com.milalia.eptt.android.settings.SettingsFragment;
import app.di.factory.ContextualBinding4;
import emergency.EmergencyLongPressListener;
import ui.tab.LayoutManager;

/**
 * Acts both as the injector for TabFragment, through its single-argument a method, and as the
 * source of the injector table that GroupListFragmentInjectorA reads through its tabComponent
 * field.
 */
public final class TabFragmentInjector3 implements ContextualBinding4 {
  public final TabFragmentInjector3 self = this;

  /**
   * Source of every provider injectTabFragment reads and of the app-wide injector fields that fill
   * the first and largest group of table entries.
   */
  public final AppComponent2 appComponent;

  /**
   * In the methods here it is read only by buildFactoryMap, for the 21 activity-level fragment
   * entries from ActivationFragment to PermissionListFragment, including the TabFragment entry
   * itself.
   */
  public final PttActivityInjector activityComponent;

  /**
   * This field and the seven after it are the only table entries taken from this component itself;
   * by constructor index they map as 0 BaseDialog, 1 ContactListFragment, 2 ChannelListFragment, 3
   * MessagesListFragment, 4 RecentsListFragment, 5 GroupMembersFragment, 6 GroupListFragment, 7
   * InCallScreenFragment.
   */
  public ServiceProviderFactory dialogProvider;

  public ServiceProviderFactory contactListProvider;

  public ServiceProviderFactory channelListProvider;

  public ServiceProviderFactory messagesListProvider;

  public ServiceProviderFactory recentsListProvider;

  public ServiceProviderFactory groupMembersProvider;

  /**
   * Index 6 factory and the GroupListFragment entry; GroupListFragmentInjectorA is the injector
   * shown for that fragment type, and it takes a TabFragmentInjector3 as its tab component.
   */
  public ServiceProviderFactory groupListProvider;

  /**
   * Index 7, the last factory built and the last entry placed in the table.
   */
  public ServiceProviderFactory inCallScreenProvider;

  /**
   * Stores both components first, then builds the eight factories in index order 0 to 7, each
   * handed this component while construction is still running; for example, when factory 0 is
   * built the fields for indexes 1 to 7 are still null, so a factory reading them during its own
   * construction would see null.
   */
  public TabFragmentInjector3(AppComponent2 appComponent,
      PttActivityInjector activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.dialogProvider = new ServiceProviderFactory(this, 0);
    this.contactListProvider = new ServiceProviderFactory(this, 1);
    this.channelListProvider = new ServiceProviderFactory(this, 2);
    this.messagesListProvider = new ServiceProviderFactory(this, 3);
    this.recentsListProvider = new ServiceProviderFactory(this, 4);
    this.groupMembersProvider = new ServiceProviderFactory(this, 5);
    this.groupListProvider = new ServiceProviderFactory(this, 6);
    this.inCallScreenProvider = new ServiceProviderFactory(this, 7);
  }

  /**
   * Casts the argument to TabFragment, so any other type fails with ClassCastException; a null
   * passes the cast, and injectTabFragment then builds the table on its first line before that
   * first field store throws NullPointerException.
   */
  @Override
  public void a(Object instance) {
    injectTabFragment((TabFragment) instance);
  }

  /**
   * Assigns the fragment's fields in a fixed order and returns the same object it received; where
   * a field is stored more than once, the last store is the one that stays.
   */
  private TabFragment injectTabFragment(TabFragment instance) {
    // A new table on each call, so two fragments injected by the same component hold separate
    // table objects built from the same set of providers.
    instance.androidInjector = buildFactoryMap();
    // This store and those through refreshPresenceUseCase use the same providers in the same order
    // as GroupListFragmentInjectorA, so a change to one list should be mirrored in the other.
    instance.uiTunables = appComponent.networkClientG0.get();
    instance.dialogFactory = appComponent.pttRouterK1.get();
    instance.viewModelFactory = appComponent.viewModelMapW2.get();
    instance.orientationManager = appComponent.pttRecordF1.get();
    // appViewState and viewStateManager (set twice: the tab's second copy is BaseFragment's)
    // draw on pttChannel, commonUseCase and coreStateAccessor share userStore, and inCallNavigator
    // is set twice from the same provider.
    instance.appViewState = appComponent.pttChannelD1.get();
    instance.permissionQueueUseCase = appComponent.pttQueueN1.get();
    instance.viewStateManager = appComponent.pttChannelD1.get();
    instance.commonUseCase = appComponent.userStoreK0.get();
    instance.callManagerUseCase = appComponent.audioZ0.get();
    instance.flagStates = appComponent.flagStates.get();
    instance.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
    instance.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
    // From here on, none of these fields is set by GroupListFragmentInjectorA; they are stored
    // only for a TabFragment.
    instance.coreStateAccessor = appComponent.userStoreK0.get();
    instance.viewPagerController = appComponent.viewPagerManager.get();
    instance.inCallNavigator = appComponent.inCallNavigator.get();
    instance.appOrientationManager = appComponent.appOrientationManager.get();
    instance.inCallNavigator = appComponent.inCallNavigator.get();
    instance.viewStateManager = appComponent.pttChannelD1.get();
    // LayoutManager is created with new, so each injected fragment gets its own instance. Its only
    // input is networkClient, the same provider as uiTunables.
    instance.layoutManager = new LayoutManager(appComponent.networkClientG0.get());
    instance.pttButtonUseCase = appComponent.telephonyPttSession.get();
    instance.tabFragmentManager = appComponent.tabFragmentManager.get();
    instance.apwManager = appComponent.telephonyPttRouter.get();
    // The listener below calls emergencyUseCase.get() again rather than reusing this field, so the
    // field and the listener share one object only if that provider returns the same instance each
    // time.
    instance.emergencyUseCase = appComponent.emergencyUseCase.get();
    // Each injection also builds a new listener. It draws on emergencyUseCase, plus configManager
    // and audio, the provider behind callManager.
    instance.emergencyLongPressListener = new EmergencyLongPressListener(appComponent.emergencyUseCase.get(), appComponent.configManager.get(), appComponent.audioZ0.get());
    instance.networkUseCase = appComponent.networkUseCase.get();
    // The value returned here is dropped by a, so callers see the result only through the
    // fragment's fields.
    return instance;
  }

  /**
   * Also called from GroupListFragmentInjectorA through its tabComponent field, and builds a new
   * object on every call. The entries come in three groups: injector fields of the app component
   * first, then the activity component's fragment providers, then this component's eight
   * factories; the second constructor argument is an empty ImmutableMap.
   */
  public com.bumptech.glide.i_2 buildFactoryMap() {
    // Each class literal is followed by the provider that serves it. Keys that share a simple name
    // across packages, such as app.dpad3.DpadBase, app.dpad4.DpadBase, app.dpad6.DpadBase and
    // app.ralrenor.DpadBase, or app.base6.BaseScreen and ui.base.BaseScreen, are written fully
    // qualified and are distinct keys. The TabFragment key points to the activity component's
    // tabFragmentProvider, not to this component.
    return new com.bumptech.glide.i_2(new com.google.common.collect.g_2()
    .b(PttActivity2.class, appComponent.pttActivity2Injector)
    .b(app.home.HomeScreen.class, appComponent.homeScreenInjector)
    .b(app.status.StatusScreen.class, appComponent.statusScreenInjector)
    .b(app.base2.BaseAppActivity.class, appComponent.baseAppActivityInjector)
    .b(app.alerts.AlertsScreen.class, appComponent.alertsScreenInjector)
    .b(app.details.DetailsScreen.class, appComponent.detailsScreenInjector)
    .b(app.base3.BaseController.class, appComponent.baseControllerInjector)
    .b(app.base4.AppBaseActivity.class, appComponent.appBaseActivityInjector)
    .b(base.EpttBaseComponent.class, appComponent.epttBaseComponentInjector)
    .b(PttActivity.class, appComponent.pttActivityInjector)
    .b(app.base5.ServiceBase.class, appComponent.serviceBaseInjector)
    .b(base2.BaseActivity.class, appComponent.base2ActivityInjector)
    .b(base4.AbstractEpttBase.class, appComponent.abstractEpttBaseInjector)
    .b(app.base6.BaseScreen.class, appComponent.baseScreenInjector)
    .b(app.base.BaseFragment2.class, appComponent.baseFragment2Injector)
    .b(app.lists.ListsScreen.class, appComponent.listsScreenInjector)
    .b(app.history.HistoryScreen.class, appComponent.historyScreenInjector)
    .b(app.media.MediaScreen.class, appComponent.mediaScreenInjector)
    .b(ui.base.BaseScreen.class, appComponent.uiBaseScreenInjector)
    .b(app.extras.ExtrasScreen.class, appComponent.extrasScreenInjector)
    .b(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector)
    .b(MapContextsFragment.class, appComponent.mapContextsFragmentInjector)
    .b(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector)
    .b(DpadPttActivity2.class, appComponent.dpadPttActivity2Injector)
    .b(app.dpadhome.DpadHomeScreen.class, appComponent.dpadHomeScreenInjector)
    .b(app.dpadstatus.DpadStatusScreen.class, appComponent.dpadStatusScreenInjector)
    .b(app.dpadbase2.DpadBaseAppActivity.class, appComponent.dpadBaseAppActivityInjector)
    .b(app.dpadalerts.DpadAlertsScreen.class, appComponent.dpadAlertsScreenInjector)
    .b(app.dpaddetails.DpadDetailsScreen.class, appComponent.dpadDetailsScreenInjector)
    .b(app.dpad2.DpadActivityBase.class, appComponent.dpadActivityBaseInjector)
    .b(app.dpadbase4.DpadAppBaseActivity.class, appComponent.dpadAppBaseActivityInjector)
    .b(app.dpad3.DpadBase.class, appComponent.dpad3BaseInjector)
    .b(DpadPttActivity.class, appComponent.dpadPttActivityInjector)
    .b(app.dpad4.DpadBase.class, appComponent.dpad4BaseInjector)
    .b(base3.BaseDpadHandler.class, appComponent.baseDpadHandlerInjector)
    .b(dpad.base.DpadBaseItem.class, appComponent.dpadBaseItemInjector)
    .b(app.dpad6.DpadBase.class, appComponent.dpad6BaseInjector)
    .b(app.dpadbase.DpadBaseFragment.class, appComponent.dpadBaseFragmentInjector)
    .b(app.ralrenor.DpadBase.class, appComponent.ralreNorBaseInjector)
    .b(app.dpadhistory.DpadHistoryScreen.class, appComponent.dpadHistoryScreenInjector)
    .b(app.dpadmedia.DpadMediaScreen.class, appComponent.dpadMediaScreenInjector)
    .b(ui.dpadbase.DpadBaseScreen.class, appComponent.dpadUiBaseScreenInjector)
    .b(app.dpadextras.DpadExtrasScreen.class, appComponent.dpadExtrasScreenInjector)
    .b(DpadContactFragment.class, appComponent.dpadContactFragmentInjector)
    .b(DpadMessageListFragment.class, appComponent.dpadMessageListFragmentInjector)
    .b(DpadComposeFragment.class, appComponent.dpadComposeFragmentInjector)
    .b(DpadChannelsFragment.class, appComponent.dpadChannelsFragmentInjector)
    .b(CalbeVoFragment.class, appComponent.calbeVoFragmentInjector)
    .b(DpadPlayBackFragment.class, appComponent.dpadPlayBackFragmentInjector)
    .b(DpadInCallScreenFragment.class, appComponent.dpadInCallScreenFragmentInjector)
    .b(DpadImagePickerFragment.class, appComponent.dpadImagePickerFragmentInjector)
    .b(DpadAudioPathFragment.class, appComponent.dpadAudioPathFragmentInjector)
    .b(DpadEmailSupport.class, appComponent.dpadEmailSupportInjector)
    .b(DpadAboutFragment.class, appComponent.dpadAboutFragmentInjector)
    .b(DpadSettingsFragment.class, appComponent.dpadSettingsFragmentInjector)
    .b(DpadActivationFragment.class, appComponent.dpadActivationFragmentInjector)
    .b(DpadPttButtonSettingFragment.class, appComponent.dpadPttButtonSettingFragmentInjector)
    .b(DpadPermissionFragment.class, appComponent.dpadPermissionFragmentInjector)
    .b(DpadPermissionListFragment.class, appComponent.dpadPermissionListFragmentInjector)
    .b(app.dpadmore.DpadMoreScreen.class, appComponent.dpadMoreScreenInjector)
    .b(app.home.HomeHandlerScreen.class, appComponent.homeHandlerScreenInjector)
    .b(app.status.StatusHandlerScreen.class, appComponent.statusHandlerScreenInjector)
    .b(app.base2.BaseAppComponent.class, appComponent.baseAppComponentInjector)
    .b(app.alerts.AlertsHandlerScreen.class, appComponent.alertsHandlerScreenInjector)
    .b(app.details.DetailsHandlerScreen.class, appComponent.detailsHandlerScreenInjector)
    .b(app.base3.BaseHandler.class, appComponent.baseHandlerInjector)
    .b(app.base4.AppBaseFragment.class, appComponent.appBaseFragmentInjector)
    .b(base.BaseAppComponent.class, appComponent.epttBaseAppComponentInjector)
    .b(ViewHandlerActivity.class, appComponent.viewHandlerActivityInjector)
    .b(app.base5.ServiceCore.class, appComponent.serviceCoreInjector)
    .b(base2.BaseFragment2.class, appComponent.base2Fragment2Injector)
    .b(base4.AbstractBaseHolder.class, appComponent.abstractBaseHolderInjector)
    .b(app.base6.BaseComponent.class, appComponent.baseComponentInjector)
    .b(app.base.BaseActivity.class, appComponent.baseActivityInjector)
    .b(app.lists.ListsHandlerScreen.class, appComponent.listsHandlerScreenInjector)
    .b(app.history.HistoryHandlerScreen.class, appComponent.historyHandlerScreenInjector)
    .b(app.media.MediaHandlerScreen.class, appComponent.mediaHandlerScreenInjector)
    .b(ui.base.BaseController.class, appComponent.uiBaseControllerInjector)
    .b(app.extras.ExtrasHandlerScreen.class, appComponent.extrasHandlerScreenInjector)
    .b(ActivationFragment.class, activityComponent.activationFragmentProvider)
    .b(SplashFragment.class, activityComponent.splashFragmentProvider)
    .b(OauthFragment.class, activityComponent.oauthFragmentProvider)
    .b(AboutFragment.class, activityComponent.aboutFragmentProvider)
    .b(ActFragment.class, activityComponent.actFragmentProvider)
    .b(LegalNoticesFragment.class, activityComponent.legalNoticesFragmentProvider)
    .b(EmailSupportFragment.class, activityComponent.emailSupportFragmentProvider)
    .b(PlayBackFragment.class, activityComponent.playBackFragmentProvider)
    .b(CreateGroupFragment.class, activityComponent.createGroupFragmentProvider)
    .b(TabFragment.class, activityComponent.tabFragmentProvider)
    .b(ExpandedCallWidgetFragment.class, activityComponent.expandedCallWidgetFragmentProvider)
    .b(AddContactToGroupFragment.class, activityComponent.addContactToGroupFragmentProvider)
    .b(ImagePickerFragment.class, activityComponent.imagePickerFragmentProvider)
    .b(AudioPathWidgetFragment.class, activityComponent.audioPathWidgetFragmentProvider)
    .b(MessageComposeFragment.class, activityComponent.messageComposeFragmentProvider)
    .b(ViewImageFragment.class, activityComponent.viewImageFragmentProvider)
    .b(SettingsFragment.class, activityComponent.settingsFragmentProvider)
    .b(MapFragment.class, activityComponent.mapFragmentProvider)
    .b(PTTButtonSettingFragment.class, activityComponent.pttButtonSettingFragmentProvider)
    .b(PermissionFragment.class, activityComponent.permissionFragmentProvider)
    .b(PermissionListFragment.class, activityComponent.permissionListFragmentProvider)
    .b(BaseDialog.class, dialogProvider)
    .b(ContactListFragment.class, contactListProvider)
    .b(ChannelListFragment.class, channelListProvider)
    .b(MessagesListFragment.class, messagesListProvider)
    .b(RecentsListFragment.class, recentsListProvider)
    .b(GroupMembersFragment.class, groupMembersProvider)
    .b(GroupListFragment.class, groupListProvider)
    .b(InCallScreenFragment.class, inCallScreenProvider)
    .a(), ImmutableMap.of());
  }
}
