/*
 * Injects a TabFragment from an AppComponent2 and an AppSubcomponent given at construction. The
 * constructor stores both and then creates eight TlBoundProvider fields, indexed 0 to 7, each
 * handed this instance. inject casts the target and sets its androidInjector to a fresh i_2 from
 * buildAllBindingMap. It then fills the fragment's other fields from the component's providers and
 * constructs a LayoutManager and an EmergencyLongPressListener itself. buildAllBindingMap merges
 * 108 class-to-injector entries: most come from the component, the fragment injectors come from
 * the subcomponent, and the last eight come from this instance's own providers.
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
import emergency.EmergencyLongPressListener;
import ui.tab.LayoutManager;
import app.navigation.ViewPagerController;
import app.di.factory.ContextualBinding4;

public final class TabFragmentMembersInjector implements ContextualBinding4 {

    /**
     * Its field initializer runs before the constructor body, so it refers to this instance before
     * any provider is created.
     */
    public final TabFragmentMembersInjector self = this;
    /**
     * Supplies most of the injector entries in the binding map and every provider that inject
     * reads for the fragment's fields.
     */
    public final AppComponent2 component;
    /**
     * Supplies the injector providers for the dpad and plain fragment keys. inject reaches it only
     * through buildAllBindingMap.
     */
    public final AppSubcomponent subcomponent;
    /**
     * These eight fields are not final. buildAllBindingMap reads their current values each time it
     * runs, so a replaced provider appears in the next map built.
     */
    public TlBoundProvider baseDialogInjector;
    public TlBoundProvider contactListInjector;
    public TlBoundProvider channelListInjector;
    public TlBoundProvider messagesListInjector;
    public TlBoundProvider recentsListInjector;
    public TlBoundProvider groupMembersInjector;
    public TlBoundProvider groupListInjector;
    public TlBoundProvider inCallScreenInjector;

    /**
     * Both components are assigned before the providers are created, so each TlBoundProvider
     * receives an instance whose component and subcomponent are already set.
     */
    public TabFragmentMembersInjector(AppComponent2 component, AppSubcomponent subcomponent) {
        this.component = component;
        this.subcomponent = subcomponent;

        // The indices line up with the keys used in buildAllBindingMap: 0 BaseDialog, 1
        // ContactListFragment, 2 ChannelListFragment, 3 MessagesListFragment, 4
        // RecentsListFragment, 5 GroupMembersFragment, 6 GroupListFragment, 7
        // InCallScreenFragment.
        baseDialogInjector = new TlBoundProvider(this, 0);
        contactListInjector = new TlBoundProvider(this, 1);
        channelListInjector = new TlBoundProvider(this, 2);
        messagesListInjector = new TlBoundProvider(this, 3);
        recentsListInjector = new TlBoundProvider(this, 4);
        groupMembersInjector = new TlBoundProvider(this, 5);
        groupListInjector = new TlBoundProvider(this, 6);
        inCallScreenInjector = new TlBoundProvider(this, 7);
    }

    @Override
    public final void inject(Object target) {
        // Any target other than a TabFragment fails here with ClassCastException, before any field
        // is touched.
        TabFragment tabFragment = (TabFragment) target;

        // The binding map is built before any provider is asked for a value. If building fails,
        // for example on a null injector field or a repeated key, the fragment is left with no
        // field set at all. Each inject call builds a new map and a new i_2.
        tabFragment.androidInjector = buildAllBindingMap();

        // Each cast below fails with ClassCastException if a provider returns another type, and
        // the fragment is then left partly injected, with androidInjector already set.
        tabFragment.uiTunables = component.networkClientG0.get();

        tabFragment.dialogFactory = component.pttRouterK1.get();

        tabFragment.viewModelFactory = component.viewModelMapW2.get();

        tabFragment.orientationManager = component.pttRecordF1.get();
        // appViewState and the two viewStateManager sets each come from a separate
        // pttChannelD1.get() call. Whether they hold one instance depends on that provider's
        // scope.
        tabFragment.appViewState = component.pttChannelD1.get();
        tabFragment.permissionQueueUseCase = component.pttQueueN1.get();
        tabFragment.viewStateManager = component.pttChannelD1.get();

        // userStoreK0.get() is called twice, here and again for coreStateAccessor. Whether
        // commonUseCase and coreStateAccessor hold one object depends on that provider's scope.
        tabFragment.commonUseCase = component.userStoreK0.get();

        // audioZ0.get() is called here and again when the emergency listener is built.
        // callManagerUseCase and the listener share an instance only if that provider returns the
        // same one.
        tabFragment.callManagerUseCase = component.audioZ0.get();
        // Fields are filled strictly in this order. If a provider throws partway, injection stops
        // there: every field above is already assigned and every field below is left untouched.
        tabFragment.flagStates = component.flagStates.get();

        tabFragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        tabFragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        tabFragment.coreStateAccessor = component.userStoreK0.get();

        tabFragment.viewPagerController = (ViewPagerController) component.viewPagerManager.get();
        // inCallNavigator is assigned twice in this method, and the value left on the fragment is
        // the one from the later call.
        tabFragment.inCallNavigator = component.inCallNavigator.get();
        tabFragment.appOrientationManager = component.appOrientationManager.get();

        // This is a second inCallNavigator.get() call, separate from the one assigned to
        // inCallNavigator above.
        tabFragment.inCallNavigator = component.inCallNavigator.get();
        // The fragment keeps this value for viewStateManager, and the one assigned earlier is
        // replaced.
        tabFragment.viewStateManager = component.pttChannelD1.get();

        // LayoutManager is constructed here, not taken from a provider, so each injection gets a
        // new one. Its PlatformFlags comes from its own networkClientG0.get() call, not from the
        // uiTunables field.
        tabFragment.layoutManager = new LayoutManager(component.networkClientG0.get());

        tabFragment.pttButtonUseCase = component.telephonyPttSession.get();

        tabFragment.tabFragmentManager = component.tabFragmentManager.get();

        tabFragment.apwManager = component.telephonyPttRouter.get();
        tabFragment.emergencyUseCase = component.emergencyUseCase.get();
        // This listener is also new on every injection. Its EmergencyUseCase comes from a separate
        // emergencyUseCase.get() call, and its CallManager from a separate audioZ0.get() call.
        tabFragment.emergencyLongPressListener = new EmergencyLongPressListener(component.emergencyUseCase.get(), component.configManager.get(),
                component.audioZ0.get());
        // networkUseCase is the last field set, so it is assigned only if every earlier provider
        // call and both constructions succeed.
        tabFragment.networkUseCase = component.networkUseCase.get();
    }

    /**
     * Returns an i_2 made from a fresh 108-entry ImmutableMap of classes to injector providers,
     * together with an empty second map.
     */
    public final com.bumptech.glide.i_2 buildAllBindingMap() {
        // The expected size matches the 108 puts below exactly, so the builder is sized up front
        // for every entry.
        ImmutableMap.Builder injectorMapBuilder = ImmutableMap.builderWithExpectedSize(108);
        // Guava's builder rejects a null key or value with NullPointerException, so every
        // component and subcomponent field read here must be set before this method runs.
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
        // These 16 dpad fragment keys take their injectors from the subcomponent rather than from
        // component fields. TabFragmentInjector13 puts the same keys with component values.
        injectorMapBuilder.put(DpadContactFragment.class, subcomponent.dpadContactInjectorProvider);
        injectorMapBuilder.put(DpadMessageListFragment.class, subcomponent.dpadMessageListInjectorProvider);
        injectorMapBuilder.put(DpadComposeFragment.class, subcomponent.dpadComposeInjectorProvider);
        injectorMapBuilder.put(DpadChannelsFragment.class, subcomponent.dpadChannelsInjectorProvider);
        injectorMapBuilder.put(CalbeVoFragment.class, subcomponent.calbeVoInjectorProvider);
        injectorMapBuilder.put(DpadPlayBackFragment.class, subcomponent.dpadPlayBackInjectorProvider);
        injectorMapBuilder.put(DpadInCallScreenFragment.class, subcomponent.dpadInCallScreenInjectorProvider);
        injectorMapBuilder.put(DpadImagePickerFragment.class, subcomponent.dpadImagePickerInjectorProvider);
        injectorMapBuilder.put(DpadAudioPathFragment.class, subcomponent.dpadAudioPathInjectorProvider);
        injectorMapBuilder.put(DpadEmailSupport.class, subcomponent.dpadEmailSupportInjectorProvider);
        injectorMapBuilder.put(DpadAboutFragment.class, subcomponent.dpadAboutInjectorProvider);
        injectorMapBuilder.put(DpadSettingsFragment.class, subcomponent.dpadSettingsInjectorProvider);
        injectorMapBuilder.put(DpadActivationFragment.class, subcomponent.dpadActivationInjectorProvider);
        injectorMapBuilder.put(DpadPttButtonSettingFragment.class, subcomponent.dpadPttButtonSettingInjectorProvider);
        injectorMapBuilder.put(DpadPermissionFragment.class, subcomponent.dpadPermissionInjectorProvider);
        injectorMapBuilder.put(DpadPermissionListFragment.class, subcomponent.dpadPermissionListInjectorProvider);
        // The 20 entries from here to ExtrasHandlerScreen go back to component fields and match
        // TabFragmentInjector13's closing run key for key.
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
        // From here on come 29 keys that TabFragmentInjector13 never adds: 21 plain fragments
        // served by the subcomponent, followed by this class's own eight providers.
        injectorMapBuilder.put(ActivationFragment.class, subcomponent.activationInjectorProvider);
        injectorMapBuilder.put(SplashFragment.class, subcomponent.splashInjectorProvider);
        injectorMapBuilder.put(OauthFragment.class, subcomponent.oauthInjectorProvider);
        injectorMapBuilder.put(AboutFragment.class, subcomponent.aboutInjectorProvider);
        injectorMapBuilder.put(ActFragment.class, subcomponent.actInjectorProvider);
        injectorMapBuilder.put(LegalNoticesFragment.class, subcomponent.legalNoticesInjectorProvider);
        injectorMapBuilder.put(EmailSupportFragment.class, subcomponent.emailSupportInjectorProvider);
        injectorMapBuilder.put(PlayBackFragment.class, subcomponent.playBackInjectorProvider);
        injectorMapBuilder.put(CreateGroupFragment.class, subcomponent.createGroupInjectorProvider);
        // TabFragment itself is a key here, paired with the subcomponent's tabInjectorProvider, so
        // the map a TabFragment receives includes an entry for its own class.
        injectorMapBuilder.put(TabFragment.class, subcomponent.tabInjectorProvider);
        injectorMapBuilder.put(ExpandedCallWidgetFragment.class, subcomponent.expandedCallWidgetInjectorProvider);
        injectorMapBuilder.put(AddContactToGroupFragment.class, subcomponent.addContactToGroupInjectorProvider);
        injectorMapBuilder.put(ImagePickerFragment.class, subcomponent.imagePickerInjectorProvider);
        injectorMapBuilder.put(AudioPathWidgetFragment.class, subcomponent.audioPathWidgetInjectorProvider);
        injectorMapBuilder.put(MessageComposeFragment.class, subcomponent.messageComposeInjectorProvider);
        injectorMapBuilder.put(ViewImageFragment.class, subcomponent.viewImageInjectorProvider);
        injectorMapBuilder.put(SettingsFragment.class, subcomponent.settingsInjectorProvider);
        injectorMapBuilder.put(MapFragment.class, subcomponent.mapInjectorProvider);
        injectorMapBuilder.put(PTTButtonSettingFragment.class, subcomponent.pttButtonSettingInjectorProvider);
        injectorMapBuilder.put(PermissionFragment.class, subcomponent.permissionInjectorProvider);
        injectorMapBuilder.put(PermissionListFragment.class, subcomponent.permissionListInjectorProvider);
        // Each key here is paired with the provider of matching index created in the constructor.
        // For example, ContactListFragment gets contactListInjector, which was built with index 1.
        injectorMapBuilder.put(BaseDialog.class, baseDialogInjector);
        injectorMapBuilder.put(ContactListFragment.class, contactListInjector);
        injectorMapBuilder.put(ChannelListFragment.class, channelListInjector);
        injectorMapBuilder.put(MessagesListFragment.class, messagesListInjector);
        injectorMapBuilder.put(RecentsListFragment.class, recentsListInjector);
        injectorMapBuilder.put(GroupMembersFragment.class, groupMembersInjector);
        injectorMapBuilder.put(GroupListFragment.class, groupListInjector);
        injectorMapBuilder.put(InCallScreenFragment.class, inCallScreenInjector);
        // build() throws IllegalArgumentException if any key was put twice. The four DpadBase keys
        // come from different packages, so they are distinct classes and do not collide.
        ImmutableMap injectorMapDelegate = injectorMapBuilder.build();
        // The second map handed to i_2 is always empty here.
        ImmutableMap factoryMap = ImmutableMap.of();
        return new com.bumptech.glide.i_2(injectorMapDelegate, factoryMap);
    }
}
