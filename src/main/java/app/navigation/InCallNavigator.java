/*
 * Rearranges the tab pager when calls start and end, choosing paths by two CoreStateAccessor
 * flags: isFeature23Enabled, logged as channel mode, and isFeature13Enabled, logged as the recent
 * screen being enabled. Each move builds SwapFragment position/type pairs and passes them to
 * ViewPagerController.addOrReplaceFragment with a bit mask telling which arguments take defaults.
 * callStartedFromGroupMembers is set when a call begins and is read and cleared by endCall to pick
 * the return screen. Several paths cast vpm to ViewPagerManager, so the controller must be one
 * there.
 */
package app.navigation;

import collections.CollectionUtil;
import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;
import app.keystore.Logger2;
import app.snackbar.Dispatcher;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.util.ListMapUtil;
import app.viewstate.CallDetailViewState;

import com.milalia.eptt.android.fragment.InCallScreenFragment;
import com.milalia.eptt.android.managers.FragmentTypeEnum;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.jcommon.Debugger;

public final class InCallNavigator {
    private static final String TAG = "ICSN";
    /**
     * Set by onCallStartedAtGroupMembers or navToChannelModeInCallScreen; endCall clears it after
     * using it to go back to group members.
     */
    public boolean callStartedFromGroupMembers;
    /**
     * Asked to show the end-call dialog; while null, backOutOfInCallScreen only logs.
     */
    public InCallListener processor;
    public final CoreStateAccessor commonUseCase;
    public final CallManager callManagerUseCase;
    public final ViewPagerController vpm;
    public final TimeoutAction overrideCallTimer;

    public InCallNavigator(CoreStateAccessor coreStateAccessor, CallManager callManager, ViewPagerController viewPagerController) {
        com.google.gson.internal.bind.a_2.k("commonUseCase", coreStateAccessor);
        com.google.gson.internal.bind.a_2.k("callManagerUseCase", callManager);
        com.google.gson.internal.bind.a_2.k("vpm", viewPagerController);
        commonUseCase = coreStateAccessor;
        callManagerUseCase = callManager;
        vpm = viewPagerController;
        // Built with 4 and this navigator; processEndCallReason hands it to the service's
        // Dispatcher.
        overrideCallTimer = new TimeoutAction(4, this);
    }

    /**
     * Each set bit of defaultMask resets one argument: 1 sets inCall to false, 2 sets
     * inCallViewState to 0, 4 sets setCurrentTab to false and 8 sets backFromGroupMemberScreen to
     * false. Mask 15 resets all four; mask 8 keeps the first three as passed. The channel list
     * then goes to pager position 1 with mask 16, which defaults only mapTabCall.
     */
    public static void navToChannelListScreen(InCallNavigator inCallNavigator, boolean inCall, int inCallViewState, boolean setCurrentTab, boolean backFromGroupMemberScreen, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            inCall = false;
        }
        if ((defaultMask & 2) != 0) {
            inCallViewState = 0;
        }
        if ((defaultMask & 4) != 0) {
            setCurrentTab = false;
        }
        if ((defaultMask & 8) != 0) {
            backFromGroupMemberScreen = false;
        }
        Debugger.i(TAG, " navToChannelListScreen incall=" + inCall + " inCallViewState=" + inCallViewState + " setCurrentTab=" + setCurrentTab + " backFrmGrpMemberScreen =" + backFromGroupMemberScreen);
        ViewPagerController.addOrReplaceFragment(inCallNavigator.vpm, CollectionUtil.arrayListOf(new SwapFragment[]{new SwapFragment(1, FragmentTypeEnum.CHANNEL_LIST_FRAGMENT)}), setCurrentTab, inCall, inCallViewState, false, backFromGroupMemberScreen, 16);
    }

    /**
     * Without feature 23, only the call detail view state leads anywhere: it asks the listener for
     * the end-call dialog. With feature 23, it returns to the channel list with inCall true, view
     * state 1 and the tab made current; mask 8 resets only the back flag.
     */
    public final void backOutOfInCallScreen(ViewState ptViewState) {
        com.google.gson.internal.bind.a_2.k("viewState", ptViewState);
        Debugger.i(TAG, "backOutOfInCallScreen navToViewState=" + ptViewState.getName() + " ");
        if (!commonUseCase.isFeature23Enabled()) {
            if (com.google.gson.internal.bind.a_2.d(ptViewState, CallDetailViewState.INSTANCE)) {
                InCallListener inCallListener = processor;
                if (inCallListener != null) {
                    inCallListener.createEndCallDialog();
                } else {
                    Debugger.i(TAG, "listener not reg");
                }
            }
        } else {
            Debugger.i(TAG, "backOutOfInCallScreen channelMode");
            navToChannelListScreen(this, true, 1, true, false, 8);
        }
    }

    /**
     * With feature 23, mask 7 resets inCall, view state and setCurrentTab, keeping only the passed
     * back flag. Otherwise the group list goes to position 1 with mask 30, which defaults
     * setCurrentTab, inCall, view state (to -1) and mapTabCall but keeps the back flag.
     */
    public final void backOutMemberScreen(boolean backFromGroupMemberScreen) {
        Debugger.i(TAG, "backOutMemberScreen : backing out member screen");
        if (commonUseCase.isFeature23Enabled()) {
            navToChannelListScreen(this, false, 0, false, backFromGroupMemberScreen, 7);
        } else {
            Debugger.i(TAG, "navToGroupMemberList backing from member list frag " + backFromGroupMemberScreen + " ");
            ViewPagerController.addOrReplaceFragment(this.vpm, CollectionUtil.arrayListOf(new SwapFragment[]{new SwapFragment(1, FragmentTypeEnum.GROUP_LIST_FRAGMENT)}), false, false, 0, false, backFromGroupMemberScreen, 30);
        }
    }

    public final void onCallStartedAtGroupMembers(boolean startedFromGroupMembers) {
        ListMapUtil.logWithFlag("callAtGroupMembersScreen : callStarted from group member screen ", startedFromGroupMembers, TAG);
        callStartedFromGroupMembers = startedFromGroupMembers;
    }

    /**
     * With feature 23, a call started from group members clears the flag and shows group members
     * at position 1, made current (mask 60 keeps only setCurrentTab true). Any other call returns
     * to the channel list with all four defaults (mask 15).
     */
    public final void endCall() {
        Debugger.i(TAG, "endCall");
        if (commonUseCase.isFeature23Enabled()) {
            if (callStartedFromGroupMembers) {
                callStartedFromGroupMembers = false;
                ViewPagerController.addOrReplaceFragment(this.vpm, CollectionUtil.arrayListOf(new SwapFragment[]{new SwapFragment(1, FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT)}), true, false, 0, false, false, 60);
            } else {
                navToChannelListScreen(this, false, 0, false, false, 15);
            }
        } else {
            // Without feature 23, every end first calls postDrawerMenus(false) on the manager.
            ViewPagerManager viewPagerManager = (ViewPagerManager) this.vpm;
            viewPagerManager.postDrawerMenus(false);
            Logger2.logWithBuilder(new StringBuilder("endCall classic callFromGrpMembersFrag="), this.callStartedFromGroupMembers, TAG);
            // From group members, the flag is cleared and recents at 4 plus group members at 1 are
            // restored. Without feature 13 a placeholder is added before that; with it, the
            // in-call tab is switched off afterwards.
            if (callStartedFromGroupMembers) {
                callStartedFromGroupMembers = false;
                if (!commonUseCase.isFeature13Enabled()) {
                    Debugger.i(TAG, "endCall classic isRecentScreenEnabled=false");
                    viewPagerManager.addPlaceHolderFragment(false);
                    navToRecentAndGroupMembers();
                } else {
                    navToRecentAndGroupMembers();
                    viewPagerManager.updateInCallTab(false);
                }
            } else if (!commonUseCase.isFeature13Enabled()) {
                viewPagerManager.addPlaceHolderFragment(false);
                ViewPagerController.collapseFragments(viewPagerManager);
            } else {
                ViewPagerController.addOrReplaceFragment(vpm, CollectionUtil.arrayListOf(new SwapFragment[]{new SwapFragment(4, FragmentTypeEnum.RECENT_LIST_FRAGMENT)}), false, false, 0, false, false, 62);
                ViewPagerController.collapseFragments(vpm);
                viewPagerManager.updateInCallTab(false);
            }
        }
    }

    /**
     * Records where the call started, then shows the call view at position 1, made current; mask
     * 60 defaults all other arguments.
     */
    public final void navToChannelModeInCallScreen(boolean startedFromGroupMembers) {
        ListMapUtil.logWithFlag(" navToChannelModeInCallScreen : member screen flag ", startedFromGroupMembers, TAG);
        callStartedFromGroupMembers = startedFromGroupMembers;
        ViewPagerController.addOrReplaceFragment(this.vpm, CollectionUtil.arrayListOf(new SwapFragment[]{new SwapFragment(1, FragmentTypeEnum.CALL_VIEW_FRAGMENT)}), true, false, 0, false, false, 60);
    }

    /**
     * Swaps two slots in one call; with setCurrentTab true, the first entry, recents at 4, becomes
     * the target position.
     */
    public final void navToRecentAndGroupMembers() {
        ViewPagerController.addOrReplaceFragment(this.vpm, CollectionUtil.arrayListOf(new SwapFragment[]{new SwapFragment(4, FragmentTypeEnum.RECENT_LIST_FRAGMENT), new SwapFragment(1, FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT)}), true, false, 0, false, false, 60);
    }

    /**
     * Without feature 23: with feature 13, the call view replaces position 4 with inCall and
     * mapTabCall as passed (mask 40 defaults view state to -1 and the back flag), and the in-call
     * tab is turned on. Without feature 13, only a placeholder is added. Both then call
     * cacheOrRemoveInCallScreen(true). With feature 23, it shows the channel-mode call view as not
     * started from group members.
     */
    public final void navToInCallScreenFromIncomingCall(boolean mapTabCall, boolean inCall) {
        Debugger.i(TAG, "navToInCallScreenFromIncomingCall inCall=" + inCall + " mapTabCall=" + mapTabCall);
        if (!commonUseCase.isFeature23Enabled()) {
            boolean recentScreenEnabled = commonUseCase.isFeature13Enabled();
            ViewPagerController viewPagerController = this.vpm;
            if (recentScreenEnabled) {
                Debugger.i(TAG, "navToInCallScreenFromIncomingCall recent screen enabled");
                Debugger.i(TAG, "navToInCallScreen inCall=" + inCall + " mapTabCall=" + mapTabCall);
                ViewPagerController.addOrReplaceFragment(vpm, CollectionUtil.arrayListOf(new SwapFragment[]{new SwapFragment(4, FragmentTypeEnum.CALL_VIEW_FRAGMENT)}), true, inCall, 0, mapTabCall, false, 40);
                ((ViewPagerManager) viewPagerController).updateInCallTab(true);
            } else {
                ViewPagerManager viewPagerManager = (ViewPagerManager) viewPagerController;
                Debugger.i(TAG, "navToInCallScreenFromIncomingCall numOfConfiguredFrags=" + viewPagerManager.fragments.size());
                viewPagerManager.addPlaceHolderFragment(true);
            }
            ((ViewPagerManager) viewPagerController).cacheOrRemoveInCallScreen(true);
        } else {
            navToChannelModeInCallScreen(false);
        }
    }

    /**
     * Reason 17 on the call detail view hands the override timer to the service's Dispatcher: if
     * offerMessage returns false, scheduleMessage is called with 500L. Reason 17 on any other view
     * ends the call only when no call is ongoing and feature 23 is off. Every other reason ends
     * the call at once.
     */
    public final void processEndCallReason(int endCallReason, ViewState ptViewState) {
        com.google.gson.internal.bind.a_2.k("viewState", ptViewState);
        Debugger.i(TAG, "processEndCallReason reason=" + endCallReason + " viewState=" + ptViewState.getName());
        if (endCallReason == 17) {
            if (com.google.gson.internal.bind.a_2.d(ptViewState, CallDetailViewState.INSTANCE)) {
                // If the service is not bound, or the binder or core manager is null, no timer is
                // started and nothing else happens.
                if (ChatServiceConnection.bound) {
                    LocalBinder localBinder = ChatServiceConnection.serviceCore;
                    if (localBinder != null) {
                        PttService service = localBinder.service.coreManager;
                        if (service != null) {
                            Dispatcher sessionCollection = service.sessionCollection;
                            TimeoutAction timer = this.overrideCallTimer;
                            if (!sessionCollection.offerMessage(timer)) {
                                Debugger.i(TAG, "startOverrideCallTimer");
                                sessionCollection.scheduleMessage(timer, 500L);
                            }
                        }
                    }
                }
            } else {
                Debugger.i(TAG, "processEndCallReason OVERRIDE");
                if (!CallManager.isCallOngoing() && !commonUseCase.isFeature23Enabled()) {
                    Debugger.i(TAG, "processEndCallReason OVERRIDE endCall");
                    endCall();
                }
            }
        } else {
            endCall();
        }
    }
}
