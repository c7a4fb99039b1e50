/*
 * Interface for the tab pager; its static helpers cast the controller to ViewPagerManager. The
 * helpers edit the manager's fragments map, a ConcurrentHashMap from pager position to
 * FragmentItem. When a view is attached, they push it a ViewPagerState built from a view position,
 * the map contents and a target current position. Positions missing from the map are never added,
 * only skipped.
 */
package app.navigation;

import collections.ListKt;
import app.state.CoreStateAccessor;
import app.ui2.ViewPagerState;

import com.milalia.eptt.android.managers.FragmentTypeEnum;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.util.AppMode;
import com.milalia.eptt.android.viewmodel.TabViewModel;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.MapsKt;

public interface ViewPagerController {

    /** The pager position of a tab id (0 contacts, 1 channels or groups, 2 messages, 3 map, 4 recents). */
    int getPositionForTab(int tab);

    /** Shows the Messages tab with or without the new-message indicator. */
    void updateMessageIcon(boolean isNewIcon);

    /**
     * Collapsing here consists only of cacheOrRemoveInCallScreen(false).
     */
    static void collapseFragments(ViewPagerController viewPagerController) {
        ((ViewPagerManager) viewPagerController).cacheOrRemoveInCallScreen(false);
    }

    /**
     * Always edits pager slot 1, whatever displayPosition is; displayPosition is only the position
     * the view is asked to show. If slot 1 is empty, nothing changes and the view is not updated.
     */
    static void swipeIntoFragment(ViewPagerController viewPagerController, int displayPosition, FragmentTypeEnum fragmentTypeEnum) {
        ViewPagerManager viewPagerManager = (ViewPagerManager) viewPagerController;
        com.google.gson.internal.bind.a_2.k("fragmentTypeEnumName", fragmentTypeEnum);
        Debugger.i("VPM", "swipeIntoFragment fragPos=1,displayPos=" + displayPosition + ",fragTypeEnum=" + fragmentTypeEnum.name() + ",setAsCurrent=true");
        ConcurrentHashMap concurrentHashMap = viewPagerManager.fragments;
        FragmentItem fragmentItem = (FragmentItem) concurrentHashMap.get(1);
        if (fragmentItem != null) {
            // The three-argument replace succeeds only if slot 1 still holds the item just read;
            // otherwise the map is left as it is.
            concurrentHashMap.replace(Integer.valueOf(1), fragmentItem, ViewPagerManager.createFragment(fragmentTypeEnum));
            FragmentPagerView fragmentPagerView = viewPagerManager.view;
            if (fragmentPagerView != null) {
                ViewPagerState viewPagerState = new ViewPagerState(currentPosition(viewPagerManager), true, MapsKt.toMap(concurrentHashMap), displayPosition);
                ((TabViewModel) fragmentPagerView).fragmentConfig(viewPagerState);
            }
        }
    }

    /**
     * Current position is defaultViewPosition with view state -1 and not in a call.
     */
    static int currentPosition(ViewPagerController viewPagerController) {
        return ((ViewPagerManager) viewPagerController).defaultViewPosition(-1, false);
    }

    // Bits of defaultMask replace the matching arguments with their default values.
    static void addOrReplaceFragment(ViewPagerController viewPagerController, ArrayList swapFragments, boolean setCurrentTab, boolean inCall, int inCallViewState, boolean mapTabCall, boolean backFromGroupMemberScreen, int defaultMask) {
        // Mask bits: 2 sets setCurrentTab to false, 4 sets inCall to false, 8 sets inCallViewState
        // to -1, 16 sets mapTabCall to false and 32 sets backFromGroupMemberScreen to false; bit 1
        // changes nothing. Example: 60 defaults everything except setCurrentTab.
        if ((defaultMask & 2) != 0) {
            setCurrentTab = false;
        }
        if ((defaultMask & 4) != 0) {
            inCall = false;
        }
        if ((defaultMask & 8) != 0) {
            inCallViewState = -1;
        }
        if ((defaultMask & 16) != 0) {
            mapTabCall = false;
        }
        if ((defaultMask & 32) != 0) {
            backFromGroupMemberScreen = false;
        }
        ViewPagerManager viewPagerManager = (ViewPagerManager) viewPagerController;
        Debugger.i("VPM", "addOrReplaceFragments setCurrentTab=" + setCurrentTab + " inCall=" + inCall + " backFrmGrpMemberScreen=" + backFromGroupMemberScreen);
        Iterator iterator = swapFragments.iterator();
        ConcurrentHashMap concurrentHashMap = viewPagerManager.fragments;
        // Each swap replaces only an existing slot that still holds the item just read; missing
        // slots are logged and skipped. The map is edited even when no view is attached.
        while (iterator.hasNext()) {
            SwapFragment swapFragment = (SwapFragment) iterator.next();
            FragmentItem fragmentItem = (FragmentItem) concurrentHashMap.get(swapFragment.position);
            int position = swapFragment.position;
            FragmentTypeEnum fragmentType = swapFragment.fragmentType;
            if (fragmentItem != null) {
                Debugger.i("VPM", "addOrReplaceFragments swap " + fragmentType + " to position " + position);
                concurrentHashMap.replace(Integer.valueOf(position), fragmentItem, ViewPagerManager.createFragment(fragmentType));
                Debugger.i("VPM", "fragments were swapped hurray");
            } else {
                Debugger.i("VPM", "addOrReplaceFragments : fragment=" + fragmentType + " not found at pos not=" + position);
            }
        }
        FragmentPagerView fragmentPagerView = viewPagerManager.view;
        CoreStateAccessor commonUseCase = viewPagerManager.cuc;
        if (fragmentPagerView != null) {
            int currentPos;
            // Target position precedence: a map-tab call goes to the pager position of tab 3; a
            // return from group members goes to 1 if feature 11 is on, else 0; setCurrentTab goes
            // to the first swap's position; otherwise the target is -1. Example: recents at 4 with
            // only setCurrentTab true gives 4.
            if (mapTabCall) {
                currentPos = viewPagerManager.getPositionForTab(3);
            } else if (backFromGroupMemberScreen) {
                Debugger.i("VPM", "adjustGroupMemberScreenPos");
                currentPos = commonUseCase.isFeatureEnabled(11) ? 1 : 0;
            } else if (setCurrentTab) {
                currentPos = ((SwapFragment) ListKt.first(swapFragments)).position;
            } else {
                currentPos = -1;
            }
            Debugger.i("VPM", "addOrReplaceFragments curPos=" + currentPos);
            // The view position uses the inCallViewState and inCall values left after the mask is
            // applied.
            ViewPagerState viewPagerState = new ViewPagerState(viewPagerManager.defaultViewPosition(inCallViewState, inCall), true, MapsKt.toMap(concurrentHashMap), currentPos);
            ((TabViewModel) fragmentPagerView).fragmentConfig(viewPagerState);
        }
        // The logged position ignores mapTabCall and the back flag, so it can differ from curPos
        // above.
        Debugger.i("VPM", new StringBuilder("addOrReplaceFragment currentPos=").append(setCurrentTab ? ((SwapFragment) ListKt.first(swapFragments)).position : -1)
                .append(" inCall=").append(inCall).append(" appMode=").append(commonUseCase.isFeature23Enabled() ? AppMode.CHANNEL : AppMode.CLASSIC)
                .toString());
    }
}
