/*
 * Wires a TabFragment after it is created. a(Object) casts the instance, assigns a dispatching
 * injector made by createInjectorMap(), then fills the fragment's other fields from the app
 * component's providers. The map merges three sources in this order: the app component's injector
 * factories, the fragment providers held by the activity component, and the eight
 * ServiceSwitchProvider2 instances this object creates in its constructor, each given this object
 * and its own index. All fields are fixed at construction, and every injection reads the providers
 * afresh.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.milalia.eptt.android.dialog.BaseDialog;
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
 * Injector for TabFragment under the ActivityInjectorComponent (TabFragmentInjectorFactory's
 * index 11), as TabFragmentInjector3 is under PttActivityInjector. Its map joins the app
 * component's injectors, the activity component's fragment providers and the eight providers this
 * component owns for the tab's child fragments.
 */
public final class MainFragmentComponent implements ContextualBinding4 {
  public final MainFragmentComponent mainFragmentComponent = this;

  public final AppComponent2 appComponent;

  public final ActivityInjectorComponent activityComponent;

  /**
   * Every slot is filled in the constructor before any injection can run; createInjectorMap reads
   * slots 0 to 7 by fixed index, so the array length and those puts must stay in step.
   */
  public final ServiceSwitchProvider2[] childProviders = new ServiceSwitchProvider2[8];

  public MainFragmentComponent(AppComponent2 appComponent, ActivityInjectorComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    // Kinds 0 to 7 in createInjectorMap's order of the tab's child fragments.
    for (int kind = 0; kind < childProviders.length; kind++) {
      // Passing this lets each provider reach back to this component when its get() runs; the
      // providers are made once and shared by every map this object builds.
      childProviders[kind] = new ServiceSwitchProvider2(this, kind);
    }
  }

  @Override
  public void a(Object instance) {
    // Any object other than a TabFragment fails this cast with ClassCastException, before any
    // field is set.
    TabFragment fragment = (TabFragment) instance;
    // The map is rebuilt on every a() call, so two fragments never share one map instance, though
    // they share the providers inside it.
    fragment.androidInjector = createInjectorMap();
    fragment.uiTunables = appComponent.networkClientG0.get();
    fragment.dialogFactory = appComponent.pttRouterK1.get();
    fragment.viewModelFactory = appComponent.viewModelMapW2.get();
    fragment.orientationManager = appComponent.pttRecordF1.get();
    fragment.appViewState = appComponent.pttChannelD1.get();
    fragment.permissionQueueUseCase = appComponent.pttQueueN1.get();
    // appViewState and viewStateManager come from separate get() calls on pttChannelD1; whether
    // they end up as the same object depends on that provider.
    fragment.viewStateManager = appComponent.pttChannelD1.get();
    fragment.commonUseCase = appComponent.userStoreK0.get();
    fragment.callManagerUseCase = appComponent.audioZ0.get();
    fragment.flagStates = appComponent.flagStates.get();
    fragment.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
    fragment.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
    // commonUseCase and coreStateAccessor are likewise two separate userStoreK0.get() results.
    fragment.coreStateAccessor = appComponent.userStoreK0.get();
    fragment.viewPagerController = appComponent.viewPagerManager.get();
    fragment.inCallNavigator = appComponent.inCallNavigator.get();
    fragment.appOrientationManager = appComponent.appOrientationManager.get();
    // LayoutManager is constructed here rather than taken from a provider, so each fragment gets
    // its own, built over its own networkClientG0.get() result.
    fragment.layoutManager = new LayoutManager(appComponent.networkClientG0.get());
    fragment.pttButtonUseCase = appComponent.telephonyPttSession.get();
    fragment.tabFragmentManager = appComponent.tabFragmentManager.get();
    fragment.apwManager = appComponent.telephonyPttRouter.get();
    fragment.emergencyUseCase = appComponent.emergencyUseCase.get();
    // Also built per fragment; it receives a fresh emergencyUseCase.get() result, separate from
    // the one assigned just above.
    fragment.emergencyLongPressListener = new EmergencyLongPressListener(appComponent.emergencyUseCase.get(), appComponent.configManager.get(), appComponent.audioZ0.get());
    fragment.networkUseCase = appComponent.networkUseCase.get();
  }

  /** A new dispatching injector on each call: 79 app injectors, 21 activity providers, 8 own. */
  public final com.bumptech.glide.i_2 createInjectorMap() {
    ActivityInjectorComponent activity = activityComponent;
    // The expected size 108 is 79 + 21 + 8 entries. build() throws IllegalArgumentException on a
    // duplicate key, so a fragment class already in the app map, or listed twice here, makes every
    // injection fail. The second constructor argument is an empty map.
    return new com.bumptech.glide.i_2(ImmutableMap.builderWithExpectedSize(108)
        .putAll(appComponent.injectorMap().injectorFactories)
        .put(ActivationFragment.class, activity.activationFragmentInjectorProvider)
        .put(SplashFragment.class, activity.splashFragmentInjectorProvider)
        .put(OauthFragment.class, activity.oauthFragmentInjectorProvider)
        .put(AboutFragment.class, activity.aboutFragmentInjectorProvider)
        .put(ActFragment.class, activity.actFragmentInjectorProvider)
        .put(LegalNoticesFragment.class, activity.legalNoticesFragmentInjectorProvider)
        .put(EmailSupportFragment.class, activity.emailSupportFragmentInjectorProvider)
        .put(PlayBackFragment.class, activity.playBackFragmentInjectorProvider)
        .put(CreateGroupFragment.class, activity.createGroupFragmentInjectorProvider)
        .put(TabFragment.class, activity.tabFragmentInjectorProvider)
        .put(ExpandedCallWidgetFragment.class, activity.expandedCallWidgetFragmentInjectorProvider)
        .put(AddContactToGroupFragment.class, activity.addContactToGroupFragmentInjectorProvider)
        .put(ImagePickerFragment.class, activity.imagePickerFragmentInjectorProvider)
        .put(AudioPathWidgetFragment.class, activity.audioPathWidgetFragmentInjectorProvider)
        .put(MessageComposeFragment.class, activity.messageComposeFragmentInjectorProvider)
        .put(ViewImageFragment.class, activity.viewImageFragmentInjectorProvider)
        .put(SettingsFragment.class, activity.settingsFragmentInjectorProvider)
        .put(MapFragment.class, activity.mapFragmentInjectorProvider)
        .put(PTTButtonSettingFragment.class, activity.pttButtonSettingFragmentInjectorProvider)
        .put(PermissionFragment.class, activity.permissionFragmentInjectorProvider)
        .put(PermissionListFragment.class, activity.permissionListFragmentInjectorProvider)
        .put(BaseDialog.class, childProviders[0])
        .put(ContactListFragment.class, childProviders[1])
        .put(ChannelListFragment.class, childProviders[2])
        .put(MessagesListFragment.class, childProviders[3])
        .put(RecentsListFragment.class, childProviders[4])
        .put(GroupMembersFragment.class, childProviders[5])
        .put(GroupListFragment.class, childProviders[6])
        .put(InCallScreenFragment.class, childProviders[7])
        .build(), ImmutableMap.of());
  }
}
