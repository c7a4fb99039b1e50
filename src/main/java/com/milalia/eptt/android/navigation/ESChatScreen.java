package com.milalia.eptt.android.navigation;

import com.milalia.eptt.android.viewState.ViewState;
import com.renvetro.eptt.android.R;

import app.viewstate.*;

import static com.milalia.eptt.android.navigation.ScreenFlags.*;

/**
 * The screens that ESChatNavigation moves between. Each screen is a destination of the navigation
 * graph whose route is the constant's name, so its id is the id the navigation library gives that
 * route. Tabs carry the feature key (an index into Configuration.featureKeys) that turns them on,
 * their place in the drawer and their drawer item and icon.
 */
public enum ESChatScreen {
    Splash(R.string.app_name, null, null, null, null, ROOT | HIDES_TOOLBAR, SplashViewState.INSTANCE),
    Activation(R.string.activate, null, null, null, null, ROOT | HIDES_TOOLBAR | SOFT_KEY, ActivationViewState.INSTANCE),
    OauthScreen(R.string.user_login, null, null, null, null, ROOT | HIDES_TOOLBAR, OauthViewState.INSTANCE),
    EmptyScreen(R.string.empty, null, null, null, null, ROOT | HIDES_TOOLBAR, UnknownViewState.INSTANCE),
    ContactList(R.string.contacts_tab, 11, 1, R.id.nav_contacts, R.drawable.contacts_tab_icon_drawer, TAB | SOFT_KEY, ContactListViewState.INSTANCE),
    ChannelList(R.string.channels_tab, 23, 2, R.id.nav_channels, R.drawable.channels_tab_icon_drawer, TAB | SOFT_KEY, ChannelListViewState.INSTANCE),
    MessageList(R.string.messages_tab, 7, 3, R.id.nav_messages, R.drawable.messages_tab_icon_drawer, TAB | SOFT_KEY, MessageViewState.INSTANCE),
    Compose(R.string.compose_fragment, 7, null, null, null, SAVE_VIEW | SOFT_KEY | OVERRIDES_BACK, ComposeViewState.INSTANCE),
    RecentList(R.string.recents_tab, 13, 4, R.id.nav_recents, R.drawable.recents_tab_icon_drawer, TAB | SOFT_KEY, RecentsListViewState.INSTANCE),
    Playback(R.string.playback, 13, null, null, null, SOFT_KEY, PlaybackViewState.INSTANCE),
    CallDetail(R.string.in_call_screen, null, null, null, null, SOFT_KEY | OVERRIDES_BACK, CallDetailViewState.INSTANCE),
    Settings(R.string.settings, null, null, R.id.nav_settings, null, 0, SettingsViewState.INSTANCE),
    PttButtonSetting(R.string.pttButtonTitle, null, null, null, null, SAVE_VIEW | SOFT_KEY, PttButtonViewState.INSTANCE),
    Permissions(R.string.permissions, null, null, null, null, SOFT_KEY, PermissionsViewState.INSTANCE),
    Permission(R.string.permission_title, null, null, null, null, SAVE_VIEW | HIDES_TOOLBAR, PermissionViewState.INSTANCE),
    AutoTest(R.string.auto_call_tester, null, null, null, null, 0, AutoCallTesterViewState.INSTANCE),
    EmailSupport(R.string.email_support, null, null, R.id.nav_email_support, null, SAVE_VIEW | SOFT_KEY | OVERRIDES_BACK, EmailSupportViewState.INSTANCE),
    About(R.string.about_app, null, null, R.id.nav_about, null, OVERRIDES_BACK, AboutViewState.INSTANCE),
    AudioPath(R.string.audio_path_title, null, null, null, null, 0, AudioPathWidgetViewState.INSTANCE),
    LegalNotice(R.string.about_legalNotices, null, null, null, null, 0, LegalViewState.INSTANCE);

    /** The screens back navigation returns to: the tabs. */
    public static final ESChatScreen[] MAIN_SCREENS = {ContactList, ChannelList, MessageList, RecentList};

    /** The id the navigation library gives the destination whose route is the screen's name. */
    public final int id;
    /** The screen's title, a string resource; it labels the destination and the drawer item. */
    public final int screenName;
    /** The index into Configuration.featureKeys that turns the screen on, or null for none. */
    public final Integer featureFlag;
    /** The place of a tab in the drawer and in left/right navigation, or null off the tabs. */
    public final Integer order;
    /** The drawer item that opens the screen (a tab, settings, about, email support), or null. */
    public final Integer viewId;
    /** The drawer icon of a tab, or null. */
    public final Integer iconId;
    /** Screens without a feature key are added to the graph with no feature key check. */
    public final boolean ignoreFeatureKeyCheck;
    /** Stored as the last viewed screen, which the app resumes. */
    public final boolean saveView;
    /** Back on this screen closes the app. */
    public final boolean isRoot;
    /** The screen's fragment handles back itself. */
    public final boolean overridesBack;
    public final boolean hidesToolbar;
    /** The screen shows D-pad soft keys. */
    public final boolean usesSoftKey;
    /** Leaving for another screen drops this one from the back stack. */
    public final boolean popBackStack;
    /** The screen shows the toolbar, so the menu key opens and closes the drawer on it. */
    public final boolean isShowingProfileButtonsAndCenteredLoginButton;
    private final boolean tab;
    /** The view state the app is in while the screen shows; a destination change sets it. */
    public final ViewState viewState;

    ESChatScreen(int screenName, Integer featureFlag, Integer order, Integer viewId, Integer iconId, int flags, ViewState viewState) {
        this.viewState = viewState;
        this.id = ("android-app://androidx.navigation/" + name()).hashCode();
        this.screenName = screenName;
        this.featureFlag = featureFlag;
        this.order = order;
        this.viewId = viewId;
        this.iconId = iconId;
        this.ignoreFeatureKeyCheck = featureFlag == null;
        this.tab = (flags & TAB) != 0;
        // Tabs are saved and are roots: back on a tab leaves the app, and the last tab is resumed.
        this.saveView = tab || (flags & SAVE_VIEW) != 0;
        this.isRoot = tab || (flags & ROOT) != 0;
        this.overridesBack = (flags & OVERRIDES_BACK) != 0;
        this.hidesToolbar = (flags & HIDES_TOOLBAR) != 0;
        this.usesSoftKey = (flags & SOFT_KEY) != 0;
        this.popBackStack = !tab;
        this.isShowingProfileButtonsAndCenteredLoginButton = !hidesToolbar;
    }

    /** A tab: it keeps the screens under it on the back stack. */
    public final boolean isMainView() {
        return tab;
    }

    /** Reached by moving left or right between the tabs. */
    public final boolean isNavigable() {
        return order != null;
    }

}
