/*
 * Injects a PttActivity and builds the class-keyed injector map that the activity receives. The
 * constructor creates 21 ServiceProviderFactory4 objects, one per fragment type, each given a
 * distinct integer id and a reference to this injector. createInjectorMap puts 79 component-held
 * injectors for activities, screens and dpad fragments into one ImmutableMap, together with those
 * 21 local factories. injectMembers stores a freshly built map as the activity's androidInjector.
 * It then fills every other field from AppComponent2 providers and constructs ChatWidgetPresenter
 * and WakeLockUseCase inline.
 */
package app.injection;

import app.base2.BaseAppActivity;
import app.base4.AppBaseActivity;
import app.base4.AppBaseFragment;
import app.channelevents.CallDisplayNameResolver;
import ui.chat.ChatWidgetPresenter;
import app.base3.BaseHandler;
import app.dpad2.DpadActivityBase;
import base3.BaseDpadHandler;
import dpad.base.DpadBaseItem;
import base.EpttBaseComponent;
import base4.AbstractBaseHolder;
import base4.AbstractEpttBase;
import kb.b_2;
import app.base6.BaseComponent;
import app.base5.ServiceBase;
import app.base5.ServiceCore;

import com.bumptech.glide.i_2;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.domain.WakeLockUseCase;
import com.milalia.eptt.android.managers.FeatureManagerListener;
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
import com.milalia.eptt.android.settings.SettingsFragment;

public final class PttActivityInjector implements kb.b_2 {

  /**
   * The field initializer runs before the constructor body, so self already holds this when the
   * constructor hands it to each ServiceProviderFactory4.
   */
  public final PttActivityInjector self = this;
  /**
   * Every provider read in injectMembers and every component-side injector in createInjectorMap
   * comes from this reference. The constructor sets it first.
   */
  public final AppComponent2 component;
  /**
   * These 21 fields are not final, but the constructor assigns each one. ImmutableMap.Builder
   * rejects null values, so each field must still be non-null whenever createInjectorMap runs.
   */
  public ServiceProviderFactory4 activationFragmentProvider;
  public ServiceProviderFactory4 splashFragmentProvider;
  public ServiceProviderFactory4 oauthFragmentProvider;
  public ServiceProviderFactory4 aboutFragmentProvider;
  public ServiceProviderFactory4 actFragmentProvider;
  public ServiceProviderFactory4 legalNoticesFragmentProvider;
  public ServiceProviderFactory4 emailSupportFragmentProvider;
  public ServiceProviderFactory4 playBackFragmentProvider;
  public ServiceProviderFactory4 createGroupFragmentProvider;
  public ServiceProviderFactory4 tabFragmentProvider;
  public ServiceProviderFactory4 expandedCallWidgetFragmentProvider;
  public ServiceProviderFactory4 addContactToGroupFragmentProvider;
  public ServiceProviderFactory4 imagePickerFragmentProvider;
  public ServiceProviderFactory4 audioPathWidgetFragmentProvider;
  public ServiceProviderFactory4 messageComposeFragmentProvider;
  public ServiceProviderFactory4 viewImageFragmentProvider;
  public ServiceProviderFactory4 settingsFragmentProvider;
  public ServiceProviderFactory4 mapFragmentProvider;
  public ServiceProviderFactory4 pttButtonSettingFragmentProvider;
  public ServiceProviderFactory4 permissionFragmentProvider;
  public ServiceProviderFactory4 permissionListFragmentProvider;

  /**
   * Builds all 21 fragment factories up front. Each factory receives this injector and an id, and
   * no two factories share an id.
   */
  public PttActivityInjector(AppComponent2 component) {
    this.component = component;
    // Ids run from 0 to 20 and each is used once. They are assigned out of numeric order: 10 and
    // then 13 through 20 first, followed by 0 through 9, 11 and 12. The pairing of id to field
    // decides which fragment class that id is keyed under in createInjectorMap.
    this.activationFragmentProvider = new ServiceProviderFactory4(self, 10);
    this.splashFragmentProvider = new ServiceProviderFactory4(self, 13);
    this.oauthFragmentProvider = new ServiceProviderFactory4(self, 14);
    this.aboutFragmentProvider = new ServiceProviderFactory4(self, 15);
    this.actFragmentProvider = new ServiceProviderFactory4(self, 16);
    this.legalNoticesFragmentProvider = new ServiceProviderFactory4(self, 17);
    this.emailSupportFragmentProvider = new ServiceProviderFactory4(self, 18);
    this.playBackFragmentProvider = new ServiceProviderFactory4(self, 19);
    this.createGroupFragmentProvider = new ServiceProviderFactory4(self, 20);
    // TabFragment ends up with id 0 because this field is keyed to TabFragment.class in
    // createInjectorMap. Declaration order plays no part in that.
    this.tabFragmentProvider = new ServiceProviderFactory4(self, 0);
    this.expandedCallWidgetFragmentProvider = new ServiceProviderFactory4(self, 1);
    this.addContactToGroupFragmentProvider = new ServiceProviderFactory4(self, 2);
    this.imagePickerFragmentProvider = new ServiceProviderFactory4(self, 3);
    this.audioPathWidgetFragmentProvider = new ServiceProviderFactory4(self, 4);
    this.messageComposeFragmentProvider = new ServiceProviderFactory4(self, 5);
    this.viewImageFragmentProvider = new ServiceProviderFactory4(self, 6);
    this.settingsFragmentProvider = new ServiceProviderFactory4(self, 7);
    this.mapFragmentProvider = new ServiceProviderFactory4(self, 8);
    this.pttButtonSettingFragmentProvider = new ServiceProviderFactory4(self, 9);
    this.permissionFragmentProvider = new ServiceProviderFactory4(self, 11);
    this.permissionListFragmentProvider = new ServiceProviderFactory4(self, 12);
  }

  /**
   * Fields are set one after another. If any provider or cast throws, the activity is left partly
   * injected: earlier fields are assigned and later ones keep their previous values.
   */
  @Override
  public final void injectMembers(Object o) {
    // The cast happens before any assignment, so a non-PttActivity argument fails with
    // ClassCastException and is left unchanged.
    PttActivity instance = (PttActivity) o;
    // Each call goes through createInjectorMap, which builds a new ImmutableMap and a new i_2. The
    // map is therefore rebuilt for every injected activity and is not cached on this injector.
    instance.androidInjector = createInjectorMap();
    instance.launcher = component.requestFactory.get();
    // eschatFactory and viewModelFactory come from two separate get() calls on the same provider.
    // They are the same object only if that provider returns one instance. The same holds for
    // callManagerUseCase and callManager, which both come from audio.
    instance.eschatFactory = component.viewModelMapW2.get();
    instance.viewModelFactory = component.viewModelMapW2.get();
    instance.permissionCallbacks = component.permissionController.get();
    instance.permissionUseCase = component.contactsViewModel.get();
    instance.permissionQueueUseCase = component.pttQueueN1.get();
    instance.dialogFactory = component.pttRouterK1.get();
    // userStoreK0 is read three times in this method: here, for callWidgetHelper, and for
    // WakeLockUseCase, each through its own get().
    instance.commonUseCase = component.userStoreK0.get();
    // audioZ0 is read four times: here, for callManager, and inside the two inline constructions
    // below.
    instance.callManagerUseCase = component.audioZ0.get();
    instance.dialogUseCase = component.dialogUseCase.get();
    instance.uiTunables = component.networkClientG0.get();
    instance.fatalCrashUseCase = component.telephonyPttAudio.get();
    instance.navigation = component.eschatNavigation.get();
    // pttChannelD1 is read again through a separate get() as the third argument of
    // ChatWidgetPresenter.
    instance.viewStateManager = component.pttChannelD1.get();
    instance.eventLogger = component.pttLimiter.get();
    instance.intentProcessor = component.loggerConfig.get();
    instance.contactListUseCase = component.contactListUseCase.get();
    instance.groupListUseCase = component.pushX0.get();
    instance.messageUseCase = component.tokenStoreP0.get();
    instance.callManager = component.audioZ0.get();
    instance.appOrienMng = component.appOrientationManager.get();
    // A new ChatWidgetPresenter is built on every injection. Its arguments come from fresh get()
    // calls on userStoreK0, audioZ0 and pttChannelD1, plus a CallDisplayNameResolver around
    // another contactListUseCase value, rather than from the fields already stored on the
    // activity.
    instance.callWidgetHelper = new ChatWidgetPresenter(component.userStoreK0.get(),component.audioZ0.get(),component.pttChannelD1.get(),new CallDisplayNameResolver(component.contactListUseCase.get()));
    // appDispatcher is read again as WakeLockUseCase's fourth argument.
    instance.dispatcher = component.appDispatcher.get();
    // pttRecordF1 is also WakeLockUseCase's sixth argument, through another get() call.
    instance.orientationManager = component.pttRecordF1.get();
    instance.channelListUseCase = component.channelListUseCase.get();
    instance.uiEventHandler = component.inCallNavigator.get();
    instance.vpm = component.viewPagerManager.get();
    instance.eschatEventListener = component.eschatEventListener.get();
    instance.backgroundUseCase = component.certificate.get();
    instance.snackbarUtil = component.telephonyPttMap.get();
    instance.activationUseCase = component.recentViewModel.get();
    instance.intentUsc = component.messageRepo.get();
    // This is also constructed on every injection. It takes seven dependencies in this order:
    // userStore, pttModule, pttEngine, appDispatcher, audio, userChannel, networkClient.
    // pttModule also supplies sdkListener below.
    instance.wakeLockUseCase = new WakeLockUseCase(component.userStoreK0.get(),component.pttModule.get(),component.pttEngine.get(),component.appDispatcher.get(),component.audioZ0.get(),component.pttRecordF1.get(),component.networkClientG0.get());
    // networkUseCase is not part of WakeLockUseCase's arguments; it is only assigned here.
    instance.networkUseCase = component.networkUseCase.get();
    instance.oauthUseCase = component.userSession.get();
    instance.emergencyUseCase = component.emergencyUseCase.get();
    instance.sdkListener = component.pttModule.get();
    // Nothing keeps this result. pttEngine was already read once for WakeLockUseCase, so this is
    // its second get() in the method.
    component.pttEngine.get();
    // The featureState value is cast to FeatureManagerListener. If the provider yields a different
    // type, a ClassCastException is thrown here after every earlier field has already been set.
    instance.sessionStateManager = (FeatureManagerListener) component.featureState.get();
    instance.backPressUseCase = component.flagStates.get();
    // callEndedUseCase is the last field assigned, so it is the first one left unset if anything
    // above throws.
    instance.callEndedUseCase = component.pttTransport.get();
  }

  /**
   * Returns an i_2 built from two maps: the class-to-injector ImmutableMap assembled below and an
   * empty ImmutableMap. Both are created anew on each call.
   */
  public final i_2 createInjectorMap() {
    // The expected size only presizes the builder. This method does add exactly 100 entries: 79
    // taken from component fields and 21 from this class's factories.
    ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(100);
    // Keys are Class objects. Simple names that repeat across packages are separate keys because
    // their fully qualified classes differ, for example DpadBase in app.dpad3, app.dpad4,
    // app.dpad6 and app.ralrenor.
    mapBuilder.put(PttActivity2.class, component.pttActivity2Injector);
    mapBuilder.put(app.home.HomeScreen.class, component.homeScreenInjector);
    mapBuilder.put(app.status.StatusScreen.class, component.statusScreenInjector);
    mapBuilder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
    mapBuilder.put(app.alerts.AlertsScreen.class, component.alertsScreenInjector);
    mapBuilder.put(app.details.DetailsScreen.class, component.detailsScreenInjector);
    mapBuilder.put(app.base3.BaseController.class, component.baseControllerInjector);
    mapBuilder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
    mapBuilder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
    // This entry points at the component's pttActivityInjector field, not at this
    // PttActivityInjector instance.
    mapBuilder.put(PttActivity.class, component.pttActivityInjector);
    mapBuilder.put(app.base5.ServiceBase.class, component.serviceBaseInjector);
    mapBuilder.put(base2.BaseActivity.class, component.base2ActivityInjector);
    mapBuilder.put(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
    mapBuilder.put(app.base6.BaseScreen.class, component.baseScreenInjector);
    mapBuilder.put(app.base.BaseFragment2.class, component.baseFragment2Injector);
    mapBuilder.put(app.lists.ListsScreen.class, component.listsScreenInjector);
    mapBuilder.put(app.history.HistoryScreen.class, component.historyScreenInjector);
    mapBuilder.put(app.media.MediaScreen.class, component.mediaScreenInjector);
    mapBuilder.put(ui.base.BaseScreen.class, component.uiBaseScreenInjector);
    mapBuilder.put(app.extras.ExtrasScreen.class, component.extrasScreenInjector);
    mapBuilder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
    mapBuilder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
    mapBuilder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
    mapBuilder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
    mapBuilder.put(app.dpadhome.DpadHomeScreen.class, component.dpadHomeScreenInjector);
    mapBuilder.put(app.dpadstatus.DpadStatusScreen.class, component.dpadStatusScreenInjector);
    mapBuilder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
    mapBuilder.put(app.dpadalerts.DpadAlertsScreen.class, component.dpadAlertsScreenInjector);
    mapBuilder.put(app.dpaddetails.DpadDetailsScreen.class, component.dpadDetailsScreenInjector);
    mapBuilder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
    mapBuilder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
    mapBuilder.put(app.dpad3.DpadBase.class, component.dpad3BaseInjector);
    mapBuilder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
    mapBuilder.put(app.dpad4.DpadBase.class, component.dpad4BaseInjector);
    mapBuilder.put(base3.BaseDpadHandler.class, component.baseDpadHandlerInjector);
    mapBuilder.put(dpad.base.DpadBaseItem.class, component.dpadBaseItemInjector);
    mapBuilder.put(app.dpad6.DpadBase.class, component.dpad6BaseInjector);
    mapBuilder.put(app.dpadbase.DpadBaseFragment.class, component.dpadBaseFragmentInjector);
    mapBuilder.put(app.ralrenor.DpadBase.class, component.ralreNorBaseInjector);
    mapBuilder.put(app.dpadhistory.DpadHistoryScreen.class, component.dpadHistoryScreenInjector);
    mapBuilder.put(app.dpadmedia.DpadMediaScreen.class, component.dpadMediaScreenInjector);
    mapBuilder.put(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
    mapBuilder.put(app.dpadextras.DpadExtrasScreen.class, component.dpadExtrasScreenInjector);
    // Dpad fragments such as DpadContactFragment, DpadComposeFragment and DpadAboutFragment map to
    // injectors held on the component. The plain fragment types at the end of the method map to
    // this class's own factories instead.
    mapBuilder.put(DpadContactFragment.class, component.dpadContactFragmentInjector);
    mapBuilder.put(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
    mapBuilder.put(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
    mapBuilder.put(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
    mapBuilder.put(CalbeVoFragment.class, component.calbeVoFragmentInjector);
    mapBuilder.put(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
    mapBuilder.put(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
    mapBuilder.put(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
    mapBuilder.put(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
    mapBuilder.put(DpadEmailSupport.class, component.dpadEmailSupportInjector);
    mapBuilder.put(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
    mapBuilder.put(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
    mapBuilder.put(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
    mapBuilder.put(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
    mapBuilder.put(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
    mapBuilder.put(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
    mapBuilder.put(app.dpadmore.DpadMoreScreen.class, component.dpadMoreScreenInjector);
    mapBuilder.put(app.home.HomeHandlerScreen.class, component.homeHandlerScreenInjector);
    mapBuilder.put(app.status.StatusHandlerScreen.class, component.statusHandlerScreenInjector);
    mapBuilder.put(app.base2.BaseAppComponent.class, component.baseAppComponentInjector);
    mapBuilder.put(app.alerts.AlertsHandlerScreen.class, component.alertsHandlerScreenInjector);
    mapBuilder.put(app.details.DetailsHandlerScreen.class, component.detailsHandlerScreenInjector);
    mapBuilder.put(app.base3.BaseHandler.class, component.baseHandlerInjector);
    mapBuilder.put(app.base4.AppBaseFragment.class, component.appBaseFragmentInjector);
    mapBuilder.put(base.BaseAppComponent.class, component.epttBaseAppComponentInjector);
    mapBuilder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
    mapBuilder.put(app.base5.ServiceCore.class, component.serviceCoreInjector);
    mapBuilder.put(base2.BaseFragment2.class, component.base2Fragment2Injector);
    mapBuilder.put(base4.AbstractBaseHolder.class, component.abstractBaseHolderInjector);
    mapBuilder.put(app.base6.BaseComponent.class, component.baseComponentInjector);
    mapBuilder.put(app.base.BaseActivity.class, component.baseActivityInjector);
    mapBuilder.put(app.lists.ListsHandlerScreen.class, component.listsHandlerScreenInjector);
    mapBuilder.put(app.history.HistoryHandlerScreen.class, component.historyHandlerScreenInjector);
    mapBuilder.put(app.media.MediaHandlerScreen.class, component.mediaHandlerScreenInjector);
    mapBuilder.put(ui.base.BaseController.class, component.uiBaseControllerInjector);
    mapBuilder.put(app.extras.ExtrasHandlerScreen.class, component.extrasHandlerScreenInjector);
    // From here on, every value is a ServiceProviderFactory4 created in the constructor. The put
    // order follows the constructor's assignment order, so the ids appear as 10, then 13 through
    // 20, then 0 through 9, 11 and 12.
    mapBuilder.put(ActivationFragment.class, activationFragmentProvider);
    mapBuilder.put(SplashFragment.class, splashFragmentProvider);
    // OauthFragment, LegalNoticesFragment, EmailSupportFragment and MessageComposeFragment are
    // keyed to this class's factories, not to component injectors.
    mapBuilder.put(OauthFragment.class, oauthFragmentProvider);
    mapBuilder.put(AboutFragment.class, aboutFragmentProvider);
    mapBuilder.put(ActFragment.class, actFragmentProvider);
    mapBuilder.put(LegalNoticesFragment.class, legalNoticesFragmentProvider);
    mapBuilder.put(EmailSupportFragment.class, emailSupportFragmentProvider);
    mapBuilder.put(PlayBackFragment.class, playBackFragmentProvider);
    mapBuilder.put(CreateGroupFragment.class, createGroupFragmentProvider);
    mapBuilder.put(TabFragment.class, tabFragmentProvider);
    mapBuilder.put(ExpandedCallWidgetFragment.class, expandedCallWidgetFragmentProvider);
    mapBuilder.put(AddContactToGroupFragment.class, addContactToGroupFragmentProvider);
    mapBuilder.put(ImagePickerFragment.class, imagePickerFragmentProvider);
    mapBuilder.put(AudioPathWidgetFragment.class, audioPathWidgetFragmentProvider);
    mapBuilder.put(MessageComposeFragment.class, messageComposeFragmentProvider);
    mapBuilder.put(ViewImageFragment.class, viewImageFragmentProvider);
    mapBuilder.put(SettingsFragment.class, settingsFragmentProvider);
    mapBuilder.put(MapFragment.class, mapFragmentProvider);
    mapBuilder.put(PTTButtonSettingFragment.class, pttButtonSettingFragmentProvider);
    mapBuilder.put(PermissionFragment.class, permissionFragmentProvider);
    mapBuilder.put(PermissionListFragment.class, permissionListFragmentProvider);
    // build() runs here. Guava throws IllegalArgumentException on a repeated key, so adding a
    // second put for a class already listed, such as PttActivity.class, would make every
    // createInjectorMap call and every PttActivity injection fail at this line.
    return new i_2(mapBuilder.build(), ImmutableMap.of());
  }
}
