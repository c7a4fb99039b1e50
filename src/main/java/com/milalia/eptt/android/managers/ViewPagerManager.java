/*
 * Builds the tab layout of a pager screen from enabled features, orientation and call state, and
 * pushes it to an attached FragmentPagerView, which it casts to TabViewModel. getFragmentStates
 * clears and refills the shared maps keyed by stable tab id (fragments, tabNames, tabPositions,
 * tabIds) and pageItems, which is keyed by pager position. It sends the result only when the tab
 * name set changed or nothing was sent since setResumed(false). updateMessageIcon, updateInCallTab
 * and addPlaceHolderFragment then patch those maps in place and resend, so they rely on the
 * positions set by the last rebuild. The constructor registers this object as the feature
 * manager's listener and starts the coroutines that collect pager events and feature state.
 */
package com.milalia.eptt.android.managers;

import android.content.Context;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.viewmodel.TabViewModel;
import com.milalia.eptt.jcommon.Debugger;

import app.injection.ChatServiceConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.g_2;

import logging.Logger2;

import kotlinx.coroutines.Job;
import app.coroutine.AppContextScope;
import app.coroutine.ScopeDispatchers;

import app.navigation.DrawerMenus;
import app.navigation.DrawerTabMenu;
import app.navigation.FeatureCheck;
import navigation.FeatureListener;
import app.navigation.FragmentItem;
import app.navigation.FragmentPagerView;
import app.navigation.TabItem;
import app.navigation.ViewPagerController;

import ui.tab.OrientationManager;
import ui.tab.RightPanelContract;

import app.ui2.ViewPagerState;

import app.state.CallManager;
import app.state.CoreStateAccessor;

import app.util.ListMapUtil;

/**
 * This class manages the tab views both portrait and landscape modes
 */
public final class ViewPagerManager implements FeatureListener, AppContextScope, ViewPagerController {

    /**
     * Gives the feature switches and integer settings that decide which tabs exist and which view
     * opens by default.
     */
    public final CoreStateAccessor cuc;
    public final CallManager callManager;
    public final Context context;
    public FragmentPagerView view;

    /**
     * Fragment per stable tab id: 0 contacts, 1 channels or groups, 2 messages, 3 map, 4 recents
     * or in-call, 5 the call view when it has no slot of its own.
     */
    public final ConcurrentHashMap<Integer, FragmentItem> fragments;
    /**
     * Tab icon per pager position, so entries shift when an earlier tab is missing; values are
     * taken from tabDefinitions.
     */
    public final ConcurrentHashMap<Integer, TabItem> pageItems;

    /**
     * Tab title per stable tab id, rebuilt on each getFragmentStates call.
     */
    public final ConcurrentHashMap<Integer, String> tabNames;
    /**
     * Tab names last accepted by a rebuild; a difference from tabNames is what triggers a new
     * emission, and cacheOrRemoveInCallScreen swaps slot 4 here.
     */
    public final ConcurrentHashMap<Integer, String> cachedTabNames;
    public final ESChatEventListener eschatListener;

    /**
     * Pager position read back from the view just before each emission.
     */
    public int currentPosition;
    /** The default view last emitted to the pager view on a configuration change. */
    public int currentDefaultView;
    /**
     * Resolved in-call title, used to spot the in-call tab among the cached names.
     */
    public final String inCallTabName;
    public Job initJob;
    /**
     * Starts false; setPagingEnabled writes into it.
     */
    public final g_2<Boolean> stateFlow;
    /**
     * Second way, besides a stored last-seen group id, to make slot 1 show group members.
     */
    public boolean groupMembersFlag = false;
    /**
     * True once a tab set has been sent; while true, a rebuild with unchanged names sends nothing.
     */
    public boolean emitted = false;
    public final OrientationManager orientationManager;

    /*
     * Tab position and ids maps
     * ID will be consistent (it is static)
     * But position can be adjusted so need for map to redirect
     *   for example if Recents tab is hidden, order will change
     */
    public final ConcurrentHashMap<Integer, Integer> tabPositions;

    // Tab id shown in the channels/groups slot
    public final ConcurrentHashMap<Integer, Integer> tabIds;

    /**
     * Only key 2 is written; it records which messages icon is on screen so repeated updates with
     * the same state do nothing.
     */
    public final ConcurrentHashMap<Integer, MessageIconMap> messageIcons;
    /**
     * Icon definitions by definition id: 0 contacts, 6 channels, 2 messages, 3 map, 4 recents, 7
     * groups, 9 messages with the new-message indicator, 5 call. These ids differ from tab ids for
     * channels, groups and the indicator.
     */
    public final LinkedHashMap<Integer, TabItem> tabDefinitions;
    /**
     * Starts with both checks false.
     */
    public FeatureCheck drawerState;
    /**
     * The map fragment the pager holds: TabFragment hands it over on resume, and a map feature
     * check that finds the map not allowed clears it.
     */
    public final g_2<Object> mapFragmentState = com.google.gson.internal.bind.a_2.mutableStateFlow(null);
    /**
     * Called with a visibility flag; the drawer menus it returns are filtered to those marked show
     * before posting.
     */
    public final Function1<Boolean, DrawerMenus> drawerMenuProvider;

    /**
     * Setup order matters: the maps and tab definitions are filled before the coroutines start and
     * before the drawer menu provider is built from this object.
     */
    public ViewPagerManager(Context ctx,
                            CoreStateAccessor cuc,
                            CallManager callMng,
                            FeatureManagerListener featureMng,
                            ESChatEventListener eschatEventListener,
                            OrientationManager orientationManager) {
        this.context = ctx;
        this.cuc = cuc;
        this.callManager = callMng;
        this.eschatListener = eschatEventListener;
        this.orientationManager = orientationManager;
        this.fragments = new ConcurrentHashMap<>();
        this.pageItems = new ConcurrentHashMap<>();
        this.tabNames = new ConcurrentHashMap<>();
        this.cachedTabNames = new ConcurrentHashMap<>();
        // tabPositions is still null here, so getPositionForTab returns 0 and the pager starts at
        // the first position.
        this.currentPosition = getPositionForTab(0);
        String string = ctx.getString(R.string.in_call_screen);
        this.inCallTabName = string;
        this.stateFlow = com.google.gson.internal.bind.a_2.mutableStateFlow(Boolean.FALSE);
        this.tabPositions = new ConcurrentHashMap<>();
        this.tabIds = new ConcurrentHashMap<>();
        this.messageIcons = new ConcurrentHashMap<>();

        // Each pair links a definition id to its icon, title and test tag; linkedMapOf keeps this
        // order.
        final Pair[] pairs = new Pair[8];
        pairs[0] = new Pair<>(0, new TabItem(
                R.drawable.contacts_tab_icon,
                getTabName(R.string.contacts_tab),
                ctx.getString(R.string.appium_contactsTab)));
        pairs[1] = new Pair<>(6, new TabItem(
                R.drawable.channels_tab_icon,
                getTabName(R.string.channels_tab),
                ctx.getString(R.string.appium_channelsTab)));
        pairs[2] = new Pair<>(2, new TabItem(
                R.drawable.messages_tab_icon,
                getTabName(R.string.messages_tab),
                ctx.getString(R.string.appium_messagingTab)));
        pairs[3] = new Pair<>(3, new TabItem(
                R.drawable.map_tab_icon,
                getTabName(R.string.map_tab),
                ctx.getString(R.string.appium_mapsTab)));
        pairs[4] = new Pair<>(4, new TabItem(
                R.drawable.recents_tab_icon,
                getTabName(R.string.recents_tab),
                ctx.getString(R.string.appium_recentsTab)));
        pairs[5] = new Pair<>(7, new TabItem(
                R.drawable.group_tab_icon, getTabName(R.string.groups_tab),
                ctx.getString(R.string.appium_groupsTab)));
        pairs[6] = new Pair<>(9, new TabItem(
                R.drawable.messages_tab_icon_indicator, getTabName(R.string.messages_tab),
                ctx.getString(R.string.new_message_icon)));
        pairs[7] = new Pair<>(5, new TabItem(
                R.drawable.call_tab_icon,
                getTabName(R.string.in_call_screen),
                ctx.getString(R.string.appium_callTab)));
        this.tabDefinitions = MapsKt.linkedMapOf(pairs);
        this.drawerState = new FeatureCheck(false, false);
        Debugger.i("VPM", "init");

        // Always null this early in construction; the returned Job is kept so the event collection
        // runs once for this instance.
        if (initJob == null) {
            initJob = ae.a_2.D(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> ViewPagerManagerOnStartedKt.collectViewPagerEvents(this, c), 3);
        }

        Debugger.i("FML", "registerFeatureListener : registering=" + this);
        // The listener is set before feature state collection starts, so feature changes are
        // delivered to this manager from the first value on.
        featureMng.featureListener = this;
        ae.a_2.D(featureMng, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> FeatureManagerListenerRegistrationKt.collectFeatureState(featureMng, c), 3);
        // Built last because the provider takes this fully set-up manager.
        this.drawerMenuProvider = DrawerMenusProviderKt.getDrawerMenus(this);
    }

    /**
     * Maps each fragment type to a FragmentItem of the same type; a value not listed throws
     * NoWhenBranchMatchedException.
     */
    public static FragmentItem createFragment(FragmentTypeEnum fragmentTypeEnum) {
        FragmentItem result;
        switch (fragmentTypeEnum) {
            case GROUP_MEMBERS_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT);
                break;
            case CHANNEL_LIST_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.CHANNEL_LIST_FRAGMENT);
                break;
            case RECENT_LIST_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.RECENT_LIST_FRAGMENT);
                break;
            case GROUP_LIST_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.GROUP_LIST_FRAGMENT);
                break;
            case CALL_VIEW_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.CALL_VIEW_FRAGMENT);
                break;
            case MAP_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.MAP_FRAGMENT);
                break;
            case CONTACT_LIST_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.CONTACT_LIST_FRAGMENT);
                break;
            case MESSAGE_LIST_FRAGMENT:
                result = new FragmentItem(FragmentTypeEnum.MESSAGE_LIST_FRAGMENT);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public final void addPlaceHolderFragment(boolean isAdd) {
        FragmentTypeEnum type = FragmentTypeEnum.CALL_VIEW_FRAGMENT;
        // The call icon goes right after the existing tabs. For example, with four tab ids laid
        // out it lands at position 4.
        int iconCount = tabPositions.size();
        com.bumptech.glide.d_2.t("addPlaceHolderFragment : place holder tab icon pos is ", iconCount, "VPM");
        ConcurrentHashMap<Integer, FragmentItem> fragments = this.fragments;
        ConcurrentHashMap<Integer, TabItem> pageItems = this.pageItems;

        if (isAdd) {
            Debugger.i("VPM", "addPlaceHolderFragment : adding place holder fragment");
            // The fragment is stored under tab id 5 while its icon is stored by position, matching
            // the two key schemes.
            fragments.put(5, createFragment(type));
            pageItems.put(iconCount, MapsKt.getValue(tabDefinitions, 5));
        } else {
            Debugger.i("VPM", "addPlaceHolderFragment : removing place holder fragment");
            fragments.remove(5);
            // Removal uses the current size again, so it only undoes the add if tabPositions has
            // not changed size since.
            pageItems.remove(iconCount);
        }

        FragmentPagerView fragmentPagerView = this.view;
        if (fragmentPagerView != null) {
            // The last argument names tab 5 as the added fragment, or -1 when it was removed.
            ViewPagerState state = new ViewPagerState(ViewPagerController.currentPosition(this), true, fragments, isAdd ? 5 : -1);
            TabViewModel viewModel = (TabViewModel) fragmentPagerView;
            viewModel.fragmentConfig(state);
            // Icons go out as a copy (toMap), while the fragment map above is the live map.
            viewModel.tabIconConfig(MapsKt.toMap(pageItems));
        }
    }

    public final void cacheOrRemoveInCallScreen(boolean cacheCallScreen) {
        String tabRecents = context.getString(R.string.recents_tab);

        Debugger.i("VPM", "cacheOrRemoveInCallScreen=" + cacheCallScreen);
        ConcurrentHashMap<Integer, String> cachedTabNames = this.cachedTabNames;
        CoreStateAccessor cuc = this.cuc;
        String inCallScreenTabName = this.inCallTabName;

        // ConcurrentHashMap.contains searches values, not keys, so these checks look for tab
        // titles. The first two flags apply when feature 13 is on and flip slot 4 between recents
        // and in-call.
        boolean swapRecentToBeInCallScreen = cachedTabNames.contains(tabRecents) && !cachedTabNames.contains(inCallScreenTabName) && cuc.isFeature13Enabled();
        boolean swapInCallScreenToBeRecents = cachedTabNames.contains(inCallScreenTabName) && !cachedTabNames.contains(tabRecents) && cuc.isFeature13Enabled();
        // Only when feature 13 is off: add the in-call name if asked and neither name is cached,
        // or drop a cached in-call name.
        boolean cacheInCallScreen = cacheCallScreen && !cachedTabNames.contains(tabRecents) && !cachedTabNames.contains(inCallScreenTabName) && !cuc.isFeature13Enabled();
        boolean purgeCachedInCallScreen = cachedTabNames.contains(inCallScreenTabName) && !cachedTabNames.contains(tabRecents) && !cuc.isFeature13Enabled();

        com.bumptech.glide.d_2.C(Logger2.buildFlagsMessage("cacheOrRemoveInCallScreen swapRecentToBeInCallScreen=",
                swapRecentToBeInCallScreen,
                " swapInCallScreenToBeRecents=",
                swapInCallScreenToBeRecents,
                " cacheInCallScreen="), cacheInCallScreen, " purgeCachedInCallScreen=", purgeCachedInCallScreen, "VPM");
        // The else-if chain runs at most one action even if several flags are true.
        if (swapRecentToBeInCallScreen) {
            removeTabFromCache(tabRecents);
            // Slot 4 is cleared first, so the new name lands in an empty slot.
            cachedTabNames.put(4, inCallScreenTabName);
        } else if (swapInCallScreenToBeRecents) {
            removeTabFromCache(inCallScreenTabName);
            cachedTabNames.put(4, tabRecents);
        } else if (cacheInCallScreen) {
            cachedTabNames.put(4, inCallScreenTabName);
        } else if (purgeCachedInCallScreen) {
            removeTabFromCache(inCallScreenTabName);
        }
    }

    /**
     * When the core setting is 5, it uses the requested view, or the stored LAST_SEEN_VIEW if
     * ignoreLastSeen is false. It normalizes that view and maps it to a pager position. For
     * example, a stored 7 becomes tab 1, then tab 1's position. Other settings use
     * defaultViewPositionFromFk.
     */
    public final int defaultViewPosition(int requestedViewPosition, boolean ignoreLastSeen) {
        Debugger.i("VPM", "defaultVpView2 : combing through the FK default view to get default fragment");
        int viewAtPosition;
        if (cuc.getCoreIntSetting() == 5) {
            if (ignoreLastSeen) {
                viewAtPosition = requestedViewPosition;
            } else {
                // Reads the stored view with -1 as the default when nothing is stored.
                viewAtPosition = com.google.gson.internal.bind.a_2.intPreference(-1, this.context, "LAST_SEEN_VIEW");
            }

            if (viewAtPosition != -1) {
                requestedViewPosition = getPositionForTab(normalizeView(viewAtPosition));
            } else {
                // With no stored view, the raw setting value is returned as the position.
                requestedViewPosition = cuc.getCoreIntSetting();
            }

            Debugger.i("VPM", "defaultVpView2 : view pos for FK_CURRENT_VIEW in VP is " + requestedViewPosition + " ");
        } else {
            viewAtPosition = defaultViewPositionFromFk();
            Debugger.i("VPM", "defaultVpView2 : view pos for FK_DEFAULT_VIEW in VP is " + viewAtPosition + " ");
            requestedViewPosition = viewAtPosition;
        }

        return requestedViewPosition;
    }

    @Override
    public final xc.g_2 getCoroutineContext() {
        // The scope runs on the unconfined dispatcher combined with the element from y4.h_2.a().
        return ScopeDispatchers.Unconfined.plus(y4.h_2.a());
    }

    /**
     * Turns the core setting into a tab id and then a position: 1 or 6 give tab 1; 2, 3 and 4 keep
     * their value; -1 and every other value give tab 0. For example, setting 6 gives
     * tabPositions.get(1), or 0 if tab 1 is absent.
     */
    public final int defaultViewPositionFromFk() {
        Integer p = cuc.getCoreIntSetting();

        boolean isDefaultView = p != -1;
        int defaultViewPosition = 0;
        if (isDefaultView) {
            if (p == 1 || p == 6) {
                defaultViewPosition = 1;
            } else if (p == 2) {
                defaultViewPosition = 2;
            } else if (p == 3) {
                defaultViewPosition = 3;
            } else if (p == 4) {
                defaultViewPosition = 4;
            }
        }

        defaultViewPosition = getPositionForTab(defaultViewPosition);
        return defaultViewPosition;
    }

    /**
     * Rebuilds every tab map from scratch. Tabs are tried in a fixed order (contacts, channels,
     * groups, messages, map, recents or call), and currentId is the next free pager position.
     */
    public final void getFragmentStates(boolean fragmentConfigChanged) {
        // True only when the mic-muted check reports true and feature 23 is off; this decides
        // between the recents and in-call variants of the last tab.
        boolean inCall = CallManager.isMicMuted() && !cuc.isFeature23Enabled();
        boolean isPortrait = this.orientationManager.isFixed();
        Debugger.i("VPM", "getFragmentStates inCall=" + inCall + " isPortrait=" + isPortrait);

        ConcurrentHashMap<Integer, FragmentItem> fragments = this.fragments;
        // All five maps are cleared first, so a tab whose feature was switched off disappears
        // rather than lingering.
        fragments.clear();

        ConcurrentHashMap<Integer, Integer> tabPositions = this.tabPositions;
        tabPositions.clear();

        ConcurrentHashMap<Integer, TabItem> pageItems = this.pageItems;
        pageItems.clear();

        ConcurrentHashMap<Integer, Integer> tabIds = this.tabIds;
        tabIds.clear();

        ConcurrentHashMap<Integer, String> tabNames = this.tabNames;
        tabNames.clear();

        int currentId = 0;

        // Contacts ============================
        if (cuc.isFeatureEnabled(11)) {
            String tabName = context.getString(R.string.contacts_tab);
            tabNames.put(0, tabName);
            // Contacts, when enabled, is the first tab and sits at position 0.
            tabPositions.put(0, 0);
            fragments.put(0, new FragmentItem(FragmentTypeEnum.CONTACT_LIST_FRAGMENT));
            pageItems.put(0, MapsKt.getValue(tabDefinitions, 0));
            currentId++;
        }

        // Channels ============================
        if (cuc.isFeatureEnabled(23)) {
            String tabName2 = context.getString(R.string.channels_tab);
            tabNames.put(1, tabName2);
            tabPositions.put(1, currentId);
            tabIds.put(1, 6);
            // Slot 1 shows group members instead of the channel list when isGroupMembersEnabled
            // holds.
            fragments.put(1, new FragmentItem(isGroupMembersEnabled() ?
                    FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT : FragmentTypeEnum.CHANNEL_LIST_FRAGMENT));
            pageItems.put(currentId, MapsKt.getValue(tabDefinitions, 6));
            currentId++;
        }

        // Group ============================
        if (cuc.isFeatureEnabled(12)) {
            String tabName3 = context.getString(R.string.groups_tab);
            // Groups writes the same id-1 keys as channels, so with both enabled the group entries
            // replace the channel ones in these maps, while pageItems keeps both icons at
            // consecutive positions.
            tabNames.put(1, tabName3);
            tabPositions.put(1, currentId);
            tabIds.put(1, 7);

            fragments.put(1, new FragmentItem(isGroupMembersEnabled() ?
                    FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT : FragmentTypeEnum.GROUP_LIST_FRAGMENT));
            pageItems.put(currentId, MapsKt.getValue(tabDefinitions, 7));
            currentId++;
        }

        // Messages ============================
        if (cuc.isFeatureFlagSet()) {
            Debugger.v("VPM", "getFragmentStates : FK_MESSAGING_ENABLED");
            String tabName4 = context.getString(R.string.messages_tab);
            tabNames.put(2, tabName4);
            tabPositions.put(2, currentId);
            fragments.put(2, new FragmentItem(FragmentTypeEnum.MESSAGE_LIST_FRAGMENT));
            // Keeps the new-message indicator (definition 9) across rebuilds if updateMessageIcon
            // set it earlier.
            pageItems.put(currentId, MapsKt.getValue(tabDefinitions,
                    messageIcons.containsValue(MessageIconMap.NewMessageIcon) ?
                            9 : 2));
            currentId++;
        }

        // Map ============================
        if (cuc.isMapEnabled()) {
            Debugger.v("VPM", "getFragmentStates : FK_MAP_ENABLED");
            if (!isPortrait) {
                Debugger.v("VPM", "getFragmentStates : Adding Map in landscape");
                // In landscape the map opens in the right panel rather than as a tab, so currentId
                // does not advance.
                RightPanelContract.showRightFragment(orientationManager, null, false, 6);
            } else {
                Debugger.v("VPM", "getFragmentStates : Adding Map in portrait");
                String tabName5 = context.getString(R.string.map_tab);
                tabNames.put(3, tabName5);
                tabPositions.put(3, currentId);
                fragments.put(3, new FragmentItem(FragmentTypeEnum.MAP_FRAGMENT));
                pageItems.put(currentId, MapsKt.getValue(tabDefinitions, 3));
                currentId++;
            }
        }

        // Recents ============================
        Boolean feature13 = null;
        if (!inCall) {
            LocalBinder binder;
            PttService chatCoreManager;
            Boolean recentsEnabled;
            // Recents is shown only when the chat service is bound and its core manager reports
            // feature key 13; if it is unbound, the result is null and no recents tab is added.
            if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                    && (chatCoreManager = binder.service.coreManager) != null) {
                recentsEnabled = chatCoreManager.eventBridge.hasFeatureKey(13);
            } else {
                recentsEnabled = null;
            }
            if (recentsEnabled != null && recentsEnabled) {
                feature13 = true;
            }
            if (feature13 != null && feature13) {
                String tabName6 = context.getString(R.string.recents_tab);
                tabNames.put(4, tabName6);
                // Recents or call is the last tab, so currentId is not advanced after it.
                tabPositions.put(4, currentId);
                fragments.put(4, new FragmentItem(FragmentTypeEnum.RECENT_LIST_FRAGMENT));
                pageItems.put(currentId, MapsKt.getValue(tabDefinitions, 4));
            }
        } else if (inCall && cuc.isFeature13Enabled()) {
            String tabName7 = context.getString(R.string.in_call_screen);
            tabNames.put(4, tabName7);
            tabPositions.put(4, currentId);
            fragments.put(4, new FragmentItem(FragmentTypeEnum.CALL_VIEW_FRAGMENT));
            // With feature 13 on, the call view takes over slot 4 and uses the call icon.
            pageItems.put(currentId, MapsKt.getValue(tabDefinitions, 5));
        } else {
            if (inCall && !cuc.isFeature13Enabled()) {
                String tabName8 = context.getString(R.string.in_call_screen);
                tabNames.put(4, tabName8);
                // With feature 13 off, the call view is keyed as tab 5, while its title stays
                // under 4; updateInCallTab then finds no position for tab 4.
                tabPositions.put(5, currentId);
                fragments.put(5, new FragmentItem(FragmentTypeEnum.CALL_VIEW_FRAGMENT));
                pageItems.put(currentId, MapsKt.getValue(tabDefinitions, 5));
            }
        }

        boolean fLogCachedTabNames = false;
        boolean isEmpty = cachedTabNames == null || cachedTabNames.isEmpty();
        // An empty cache is filled without comparing; otherwise the cache is replaced when a_2.d
        // does not accept it against the new names. Either path marks the set as changed.
        if (isEmpty) {
            fLogCachedTabNames = true;
            cachedTabNames.putAll(tabNames);
        } else if (!com.google.gson.internal.bind.a_2.d(cachedTabNames, tabNames)) {
            fLogCachedTabNames = true;
            cachedTabNames.clear();
            cachedTabNames.putAll(tabNames);
        }

        String cLog = "redraw UI fragmentConfigChanged=";
        Logger2.logWithFlag(com.bumptech.glide.d_2.n(cLog,
                fLogCachedTabNames,
                " emitted="), this.emitted, "VPM");

        FragmentPagerView vm = view;
        ViewPagerState vpState;
        // Sends only if a view is attached and the tab set changed or nothing has been sent since
        // emitted was last cleared.
        if ((vm != null) && (fLogCachedTabNames || !this.emitted)) {
            this.currentPosition = ViewPagerController.currentPosition(this);

            if (vm != null) {
                // Drawer menus are rebuilt with visibility false and filtered to the items marked
                // show.
                DrawerMenus drawerMenus = this.drawerMenuProvider.invoke(Boolean.FALSE);
                ArrayList<DrawerTabMenu> drawerTabMenus = new ArrayList<>();
                for (Object menu : drawerMenus.menuDrawers) {
                    DrawerTabMenu item = (DrawerTabMenu) menu;
                    if (item.show)
                        drawerTabMenus.add(item);
                }
                TabViewModel viewModel = (TabViewModel) vm;
                viewModel.getTabMenuItems().postValue(drawerTabMenus);
                // Fragments go as a copy with no added tab (-1); the flag passed in tells the view
                // whether fragments need reconfiguring.
                vpState = new ViewPagerState(this.currentPosition, fragmentConfigChanged, MapsKt.toMap(fragments), -1);
                viewModel.fragmentConfig(vpState);
                viewModel.tabIconConfig(pageItems);
            }

            // Blocks repeat sends of the same tab set until setResumed(false) or a name change.
            this.emitted = true;
        }
    }

    /**
     * A tab screen that is created anew is not resumed yet: the tab set is then sent to it even
     * when the names did not change.
     */
    public final void setResumed(boolean resumed) {
        // Passing false forces the next getFragmentStates call to emit.
        this.emitted = resumed;
    }

    /** Whether the tab pager shows; the tab screen shows its divider while it does. */
    public final void setPagingEnabled(boolean enabled) {
        Debugger.i("VPM", "setPagingEnabled " + enabled);
        this.stateFlow.h(enabled);
    }

    public final String getTabName(int tabNameInt) {
        // Resolves a string resource id into a tab title.
        return this.context.getResources().getString(tabNameInt);
    }

    /**
     * Translates a stable tab id into its pager position. It returns 0 when the map is null or
     * empty or the id has no entry, so an absent tab falls back to the first position.
     */
    public final int getPositionForTab(int pos) {
        int result = 0;
        boolean empty = this.tabPositions == null || tabPositions.isEmpty();
        if (!empty) {
            Integer safeValue = tabPositions.get(pos);
            result = safeValue == null ? 0 : safeValue.intValue();
        }
        return result;
    }

    /**
     * Reads the preference on every call, so a group id stored later takes effect at the next
     * rebuild.
     */
    public final boolean isGroupMembersEnabled() {
        // Group members are shown when a last seen group id is stored or the flag is set
        boolean groupIdIsSet = com.google.gson.internal.bind.a_2.intPreference(-1, this.context, "LAST_SEEN_GROUP_ID") != -1;
        return groupIdIsSet || this.groupMembersFlag;
    }

    public final void removeTabFromCache(String tabName) {
        ConcurrentHashMap<Integer, String> cachedTabNames = this.cachedTabNames;
        // containsValue matches the name under any key, but the two-argument remove only clears
        // key 4, and only while key 4 holds exactly that name.
        if (cachedTabNames.containsValue(tabName)) {
            cachedTabNames.remove(4, tabName);
        }
    }

    /**
     * Only recorded; slot 1 reflects it at the next getFragmentStates call.
     */
    public final void setGroupMembersFlag(boolean isEnabled) {
        ListMapUtil.logWithFlag("setGroupMembersFlag : grp members config ", isEnabled, "VPM");
        this.groupMembersFlag = isEnabled;
    }

    /**
     * Swaps the slot-4 icon between recents (definition 4) and call (definition 5). It does
     * nothing if tab 4 has no position.
     */
    public final void updateInCallTab(boolean isInCall) {
        ConcurrentHashMap<Integer, Integer> tabPositions = this.tabPositions;
        if (!tabPositions.containsKey(4)) {
            return;
        }

        Integer p = tabPositions.get(4);
        if (p != null && p != -1) {
            LinkedHashMap<Integer, TabItem> tabDefinitions = this.tabDefinitions;
            ConcurrentHashMap<Integer, TabItem> pageItems = this.pageItems;
            if (isInCall) {
                // replace with an expected value only swaps when that position currently holds the
                // recents icon, so calling twice with the same flag changes nothing.
                pageItems.replace(p, MapsKt.getValue(tabDefinitions, 4), MapsKt.getValue(tabDefinitions, 5));
            } else {
                pageItems.replace(p, MapsKt.getValue(tabDefinitions, 5), MapsKt.getValue(tabDefinitions, 4));
            }

            FragmentPagerView vm = this.view;
            if (vm != null) {
                ((TabViewModel)vm).tabIconConfig(pageItems);
            }
        }
    }

    /**
     * Posts the drawer menus for the given visibility, keeping only items marked show; nothing
     * happens without an attached view.
     */
    public final void postDrawerMenus(boolean isVisible) {
        FragmentPagerView vm = this.view;
        if (vm != null) {
            DrawerMenus drawerMenus = this.drawerMenuProvider.invoke(isVisible);
            ArrayList<DrawerTabMenu> drawerTabMenus = new ArrayList<>();
            for (Object menu : drawerMenus.menuDrawers) {
                DrawerTabMenu item = (DrawerTabMenu) menu;
                if (item.show)
                    drawerTabMenus.add(item);
            }
            ((TabViewModel)vm).getTabMenuItems().postValue(drawerTabMenus);
        }
    }

    /**
     * Switches the messages tab icon between plain (definition 2) and indicator (definition 9),
     * recording the state in messageIcons under key 2.
     */
    public final void updateMessageIcon(boolean isNewIcon) {
        ConcurrentHashMap<Integer, Integer> tabPositions = this.tabPositions;
        if (!tabPositions.containsKey(2)) {
            return;
        }
        Integer p = tabPositions.get(2);
        if (p != null && p != -1) {
            ConcurrentHashMap<Integer, MessageIconMap> messageIcons = this.messageIcons;
            LinkedHashMap<Integer, TabItem> tabDefinitions = this.tabDefinitions;
            ConcurrentHashMap<Integer, TabItem> pageItems = this.pageItems;
            boolean changeIcon = false;
            // The guard makes repeat calls with the same flag no-ops. For example, on an empty
            // messageIcons, a false call records MessageIcon and resends once; a second false call
            // returns without sending.
            if (isNewIcon && !messageIcons.containsValue(MessageIconMap.NewMessageIcon)) {
                // The conditional replace only swaps if the position still holds the expected old
                // icon.
                pageItems.replace(p, MapsKt.getValue(tabDefinitions, 2),
                        MapsKt.getValue(tabDefinitions, 9));
                messageIcons.put(2, MessageIconMap.NewMessageIcon);
                changeIcon = true;
            } else if (!isNewIcon && !messageIcons.containsValue(MessageIconMap.MessageIcon)) {
                pageItems.replace(p, MapsKt.getValue(tabDefinitions, 9),
                        MapsKt.getValue(tabDefinitions, 2));
                messageIcons.put(2, MessageIconMap.MessageIcon);
                changeIcon = true;
            }

            // The view is refreshed only when the recorded icon state changed.
            if (changeIcon) {
                FragmentPagerView vm = this.view;
                if (vm != null) {
                    ((TabViewModel)vm).tabIconConfig(pageItems);
                }
            }
        }
    }

    /** The pager position of a view id, as a stored last-seen view maps (6, 7 and 8 are tab 1). */
    public final int positionOf(int view) {
        // For example, a stored 8 becomes tab 1 and resolves to tab 1's position, or 0 if tab 1 is
        // absent.
        return getPositionForTab(normalizeView(view));
    }

    // Views 6, 7 and 8 all map to tab 1
    public final int normalizeView(int v) {
        // Every other value passes through unchanged, so 3 stays tab 3.
        return (v == 6 || v == 7 || v == 8) ? 1 : v;
    }
}
