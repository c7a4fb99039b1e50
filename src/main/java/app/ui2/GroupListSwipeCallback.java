/*
 * Controls swiping in the group list. Rows for large groups, or rows with no known entry, cannot
 * be swiped. A swipe on any other row publishes the group to a shared view model and then opens
 * either the in-call screen or the group member page. getMovementFlags and onSwiped find the row
 * the same way, by a bounds-checked index into the adapter's entries. The adapter and listener are
 * assigned after construction; the navigation needs no listener, but the view model update does.
 */
package app.ui2;

import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import app.call.GroupItem;
import app.calls.util.GroupListUtilsKt;
import app.groupchat.SharedFragmentViewModel;
import app.navigation.InCallNavigator;
import app.navigation.ViewPagerController;

import com.bumptech.glide.d_2;
import com.milalia.eptt.android.adapter.GroupListAdapter;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.managers.FragmentTypeEnum;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import touch.SwipeDragCallback;

public final class GroupListSwipeCallback extends SwipeDragCallback {
    public final InCallNavigator inCallNav;
    /**
     * Read on every flag query and every swipe; while it is null, no row can be swiped.
     */
    public GroupListAdapter groupAdapter;
    public GroupListCallback listener;
    public final ViewPagerController viewPagerManager;

    public GroupListSwipeCallback(ViewPagerController vpm, InCallNavigator inCallNav) {
        super(0, 4);
        this.viewPagerManager = vpm;
        this.inCallNav = inCallNav;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Disable swipe when group is large group
        final int pos = viewHolder.getBindingAdapterPosition();

        GroupList.Entry group = null;
        // An unset adapter or an out-of-range position such as -1 leaves group null, which yields
        // 0, so the row cannot be swiped.
        if (groupAdapter != null && pos >= 0 && pos < groupAdapter.entries.size()) {
            GroupItem item = groupAdapter.entries.get(pos);
            group = item.entry;
        }
        Debugger.s("GLSWL", d_2.m("getMovementFlags pos=", pos, " group=").append(group != null ? group.name : null).append(" largeGroup=").append(group != null ? Boolean.valueOf(group.largeGroup) : null).toString());

        // Only a known group that is not large gets the base flags.
        return group != null && !group.largeGroup ? super.getMovementFlags(recyclerView, viewHolder) : 0;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(int direction, RecyclerView.ViewHolder viewHolder) {
        final int pos = viewHolder.getBindingAdapterPosition();

        // Direction 4 is the only one handled, the same value given to the base constructor.
        if (direction == 4) {
            if (groupAdapter != null) {
                GroupList.Entry groupItem = null;
                if (pos >= 0 && pos < groupAdapter.entries.size()) {
                    GroupItem item = groupAdapter.entries.get(pos);
                    groupItem = item.entry;
                }

                // The listener must be a GroupListFragment because it is cast to one; any other
                // implementation throws ClassCastException here.
                if (groupItem != null && listener != null) {
                    GroupListFragment fragment = (GroupListFragment) listener;
                    SharedFragmentViewModel vm = fragment.getGroupViewModel();
                    // The group is published and the clear-selection action is hidden before any
                    // of the navigation below.
                    vm.liveData.setValue(groupItem);
                    fragment.setClearSelectionVisible(false);
                    MenuItem menuItem = fragment.getClearSelectionMenuItem();
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                }

                d_2.u(new StringBuilder("onSwiped group="), groupItem != null ? groupItem.name : null, "GLSWL");
                if (groupItem != null) {
                    // An active group opens the in-call screen instead of the member list
                    if (GroupListUtilsKt.isGroupActive(groupItem)) {
                        inCallNav.navToInCallScreenFromIncomingCall(false, true);
                    } else {
                        // The field is declared as ViewPagerController but must hold a
                        // ViewPagerManager, since the cast is needed to reach cuc; the page is 1
                        // with feature 11 on, else 0.
                        ViewPagerManager vMgr = (ViewPagerManager) viewPagerManager;
                        Debugger.i("VPM", "adjustGroupMemberScreenPos");
                        ViewPagerController.swipeIntoFragment(viewPagerManager, vMgr.cuc.isFeatureEnabled(11) ? 1 : 0, FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT);
                    }
                }
            }
        }
    }
}
