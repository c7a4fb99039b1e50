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
 * Injector for TabFragment. It also builds the class-to-injector map given to TabFragment and to
 * GroupListFragmentInjectorA. That map combines app-level injectors, activity-level providers and
 * the eight providers this component owns for the tab's child fragments.
 */
public final class TabFragmentInjector3 implements ContextualBinding4 {
  public final TabFragmentInjector3 self = this;

  public final AppComponent2 appComponent;

  public final PttActivityInjector activityComponent;

  public ServiceProviderFactory dialogProvider;

  public ServiceProviderFactory contactListProvider;

  public ServiceProviderFactory channelListProvider;

  public ServiceProviderFactory messagesListProvider;

  public ServiceProviderFactory recentsListProvider;

  public ServiceProviderFactory groupMembersProvider;

  public ServiceProviderFactory groupListProvider;

  public ServiceProviderFactory inCallScreenProvider;

  public TabFragmentInjector3(AppComponent2 appComponent,
      PttActivityInjector activityComponent) {
    // Both components are assigned before any provider is created, so the component handed to each
    // provider already holds them.
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    // Each provider gets a distinct index from 0 to 7. buildFactoryMap binds them in order to
    // BaseDialog, ContactListFragment, ChannelListFragment, MessagesListFragment,
    // RecentsListFragment, GroupMembersFragment, GroupListFragment and InCallScreenFragment. Keep
    // the index and the map key in step when adding a provider.
    this.dialogProvider = new ServiceProviderFactory(this, 0);
    this.contactListProvider = new ServiceProviderFactory(this, 1);
    this.channelListProvider = new ServiceProviderFactory(this, 2);
    this.messagesListProvider = new ServiceProviderFactory(this, 3);
    this.recentsListProvider = new ServiceProviderFactory(this, 4);
    this.groupMembersProvider = new ServiceProviderFactory(this, 5);
    this.groupListProvider = new ServiceProviderFactory(this, 6);
    this.inCallScreenProvider = new ServiceProviderFactory(this, 7);
  }

  @Override
  public void a(Object instance) {
    // Any object that is not a TabFragment fails this cast with ClassCastException; null passes
    // the cast.
    injectTabFragment((TabFragment) instance);
  }

  /**
   * Sets every injected field of a TabFragment. Each get() is a separate provider call, so whether
   * two fields receive the same object depends on that provider's scope.
   */
  private TabFragment injectTabFragment(TabFragment instance) {
    // A new map is built on every injection; it is not cached on this component.
    instance.androidInjector = buildFactoryMap();
    instance.uiTunables = appComponent.networkClientG0.get();
    instance.dialogFactory = appComponent.pttRouterK1.get();
    instance.viewModelFactory = appComponent.viewModelMapW2.get();
    instance.orientationManager = appComponent.pttRecordF1.get();
    // appViewState, viewStateManager and viewStateManager2 all draw on pttChannel.
    // coreStateAccessor and coreStateAccessor2 share userStore, and inCallNavigator and
    // inCallNavigator2 share locationAudio.
    instance.appViewState = appComponent.pttChannelD1.get();
    instance.permissionQueueUseCase = appComponent.pttQueueN1.get();
    instance.viewStateManager = appComponent.pttChannelD1.get();
    instance.coreStateAccessor = appComponent.userStoreK0.get();
    instance.callManager = appComponent.audioZ0.get();
    instance.flagStates = appComponent.messageFactoryC3.get();
    instance.pttViewModelUseCase = appComponent.composeFactoryD3.get();
    instance.refreshPresenceUseCase = appComponent.pttCodecG1.get();
    instance.coreStateAccessor2 = appComponent.userStoreK0.get();
    instance.viewPagerController = appComponent.pttRecordW1.get();
    instance.inCallNavigator = appComponent.pttRecordT2.get();
    instance.appOrientationManager = appComponent.recentRepoZ2.get();
    instance.inCallNavigator2 = appComponent.pttRecordT2.get();
    instance.viewStateManager2 = appComponent.pttChannelD1.get();
    // LayoutManager is created with new, so each injected fragment gets its own instance. Its only
    // input is networkClient, the same provider as uiTunables.
    instance.layoutManager = new LayoutManager(appComponent.networkClientG0.get());
    instance.pttButtonUseCase = appComponent.telephonyPttSession.get();
    instance.tabFragmentManager = appComponent.pttRecordX1.get();
    instance.apwManager = appComponent.telephonyPttRouter.get();
    instance.emergencyUseCase = appComponent.dpadSettingsR2.get();
    // Each injection also builds a new listener. It draws on dpadSettings, the provider also
    // behind emergencyUseCase, plus scheduler and audio, the provider behind callManager.
    instance.emergencyLongPressListener = new EmergencyLongPressListener(appComponent.dpadSettingsR2.get(), appComponent.schedulerI0.get(), appComponent.audioZ0.get());
    instance.networkUseCase = appComponent.httpClientJ0.get();
    return instance;
  }

  /**
   * Entries come from three sources in this order: 79 app-component injectors, then 21
   * activity-component providers, then this component's 8 providers. Each key class appears only
   * once in the list.
   */
  public com.bumptech.glide.i_2 buildFactoryMap() {
    // The argument 108 equals the number of entries chained below (79 + 21 + 8), so change it
    // whenever an entry is added or removed.
    return new com.bumptech.glide.i_2(ImmutableMap.a(108)
    .b(PttActivity2.class, appComponent.pttActivity2Injector)
    .b(a3.a_2.class, appComponent.activityInjectorF)
    .b(c3.a_2.class, appComponent.fragmentInjectorG)
    .b(e3.a_2.class, appComponent.fragmentInjectorH)
    .b(f4.a_2.class, appComponent.fragmentInjectorI)
    .b(h4.a_2.class, appComponent.dialogInjectorJ)
    .b(l7.a_2.class, appComponent.dialogInjectorK)
    .b(n7.a_2.class, appComponent.dialogInjectorL)
    .b(q7.a_2.class, appComponent.dialogInjectorM)
    .b(PttActivity.class, appComponent.pttActivityInjector)
    .b(s7.a_2.class, appComponent.serviceInjector)
    .b(u7.a_2.class, appComponent.baseActivityInjector)
    .b(w7.a_2.class, appComponent.abstractBaseInjector)
    .b(y7.a_2.class, appComponent.baseScreenInjector)
    .b(a8.a_2.class, appComponent.baseFragment2Injector)
    .b(za.a_2.class, appComponent.zaInjector)
    .b(bb.a_2.class, appComponent.bbInjector)
    .b(fb.a_2.class, appComponent.fbInjector)
    .b(db.a_2.class, appComponent.dbInjector)
    .b(hb.a_2.class, appComponent.hbInjector)
    .b(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector)
    .b(MapContextsFragment.class, appComponent.mapContextsFragmentInjector)
    .b(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector)
    .b(DpadPttActivity2.class, appComponent.dpadPttActivity2Injector)
    .b(b3.a_2.class, appComponent.b3Injector)
    .b(d3.a_2.class, appComponent.d3Injector)
    .b(f3.a_2.class, appComponent.f3Injector)
    .b(g4.a_2.class, appComponent.g4Injector)
    .b(i4.a_2.class, appComponent.i4Injector)
    .b(m7.a_2.class, appComponent.m7Injector)
    .b(o7.a_2.class, appComponent.o7Injector)
    .b(r7.a_2.class, appComponent.r7Injector)
    .b(DpadPttActivity.class, appComponent.dpadPttActivityInjector)
    .b(t7.a_2.class, appComponent.t7Injector)
    .b(v7.a_2.class, appComponent.v7Injector)
    .b(x7.a_2.class, appComponent.x7Injector)
    .b(z7.a_2.class, appComponent.z7Injector)
    .b(b8.a_2.class, appComponent.b8Injector)
    .b(ab.a_2.class, appComponent.ralreNorInjector)
    .b(cb.a_2.class, appComponent.cbInjector)
    .b(gb.a_2.class, appComponent.gbInjector)
    .b(eb.a_2.class, appComponent.ebInjector)
    .b(ib.a_2.class, appComponent.ibInjector)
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
    .b(na.a_2.class, appComponent.naInjector)
    .b(a3.b_2.class, appComponent.a3bInjector)
    .b(c3.b_2.class, appComponent.c3bInjector)
    .b(e3.b_2.class, appComponent.e3bInjector)
    .b(f4.b_2.class, appComponent.f4bInjector)
    .b(h4.b_2.class, appComponent.h4bInjector)
    .b(l7.b_2.class, appComponent.l7bInjector)
    .b(n7.b_2.class, appComponent.n7bInjector)
    .b(q7.b_2.class, appComponent.q7bInjector)
    .b(ViewHandlerActivity.class, appComponent.viewHandlerActivityInjector)
    .b(s7.b_2.class, appComponent.s7bInjector)
    .b(u7.b_2.class, appComponent.u7bInjector)
    .b(w7.b_2.class, appComponent.w7bInjector)
    .b(y7.b_2.class, appComponent.y7bInjector)
    .b(a8.b_2.class, appComponent.a8bInjector)
    .b(za.b_2.class, appComponent.zabInjector)
    .b(bb.b_2.class, appComponent.bbbInjector)
    .b(fb.b_2.class, appComponent.fbbInjector)
    .b(db.b_2.class, appComponent.dbbInjector)
    .b(hb.b_2.class, appComponent.hbbInjector)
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
    .a(), ImmutableMap.i());
  }
}
