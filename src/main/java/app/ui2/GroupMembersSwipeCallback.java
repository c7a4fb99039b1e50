/*
 * Turns a swipe on the group member list into a view pager page change and refuses dragging.
 * Movement flags are not overridden, so every row takes the base flags, and the target is chosen
 * at swipe time from CoreStateAccessor feature checks.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ViewPagerController;
import app.state.CoreStateAccessor;

import com.milalia.eptt.android.managers.FragmentTypeEnum;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.jcommon.Debugger;

import touch.SwipeDragCallback;

public final class GroupMembersSwipeCallback extends SwipeDragCallback {
    public final CoreStateAccessor commonUseCase;
    public final ViewPagerManager viewPagerManager;

    public GroupMembersSwipeCallback(ViewPagerManager vpm, CoreStateAccessor commonUseCase) {
        super(0, 4);
        this.viewPagerManager = vpm;
        this.commonUseCase = commonUseCase;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(int direction, RecyclerView.ViewHolder viewHolder) {
        // Only direction 4 moves the pager. The page is 1 with feature 11 on, else 0. The target
        // is the channel list when isFeature23Enabled is true, otherwise the group member
        // fragment.
        if (direction == 4) {
            Debugger.i("GMLSCB", " user swiped to the left ");
            ViewPagerManager vMgr = viewPagerManager;
            CoreStateAccessor useCase = commonUseCase;
            ViewPagerController.swipeIntoFragment(vMgr, useCase.isFeatureEnabled(11) ? 1 : 0, useCase.isFeature23Enabled() ? FragmentTypeEnum.CHANNEL_LIST_FRAGMENT : FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT);
        }
    }
}
