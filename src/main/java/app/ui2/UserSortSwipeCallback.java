/*
 * Lets the user reorder the channel list by dragging; swiping does nothing. Each onMove reads both
 * adapter positions and swaps the two entries in the ChannelListFragment's adapter. It then
 * rewrites the view model's userSortList in place with the ids of all entries in their new order
 * and notifies the adapter. The move is refused and nothing is changed when a position is -1, no
 * listener or sort list is present, a position is out of range, or either entry has id -3.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.call.ChannelItem2;
import app.channellist.ChannelListAdapter;

import collections.CollectionUtils;

import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import textutil.Logger2;
import touch.SwipeDragCallback;

public final class UserSortSwipeCallback extends SwipeDragCallback {
    /**
     * Must be a ChannelListFragment when set, since onMove casts it; while null, every move is
     * refused.
     */
    public UserSortListener listener;
    /**
     * Positions of the latest onMove, kept even when the move is refused; both are -1 until the
     * first call.
     */
    public int fromPosition = -1;
    public int toPosition = -1;

    public UserSortSwipeCallback() {
        super(51, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Swap fromPosition to toPosition
        fromPosition = sourceViewHolder.getBindingAdapterPosition();
        toPosition = targetViewHolder.getBindingAdapterPosition();
        boolean valid = false;

        if (fromPosition != -1 && toPosition != -1) {
            valid = true;
        }

        Debugger.v("USDCB", "onMove oldPos=" + fromPosition + " newPos=" + toPosition);

        if (valid) {
            if (listener == null) {
                return false;
            }
            int oldPos = fromPosition;
            int newPos = toPosition;
            ChannelListFragment fragment = (ChannelListFragment) listener;
            Debugger.v("CHLF", "userSortItemMoved oldPos=" + oldPos + " newPos=" + newPos);
            List userSortList = (List) fragment.getChannelListViewModel().userSortList.getValue();
            // A sort list that has not been set yet stops the move before the adapter is touched.
            if (userSortList == null) {
                return false;
            }
            Debugger.v("CHLF", "userSortItemMoved channel view model initialized. notify adapter");
            ChannelListAdapter viewAdapter = fragment.viewAdapter;
            Debugger.v("CHLA", "notifyUserSortItemMoved oldPos=" + oldPos + " newPos=" + newPos);
            ArrayList channelList = viewAdapter.entries;
            Debugger.v("USU", "swapItems start oldPos=" + oldPos + " newPos=" + newPos + " userSortList.size=" + userSortList.size());
            boolean swapped;
            // Both positions must be in range and entries with id -3 are never moved
            if (oldPos > -1 && oldPos < channelList.size() && newPos > -1 && newPos < channelList.size()
                    && ((ChannelItem2) channelList.get(oldPos)).entry.id != -3
                    && ((ChannelItem2) channelList.get(newPos)).entry.id != -3) {
                try {
                    // Exchanges just the two entries rather than shifting the ones between them;
                    // for neighbours the result is the same, e.g. ids [5, 7, 9] moved from 0 to 1
                    // become [7, 5, 9].
                    Collections.swap(channelList, oldPos, newPos);
                    // The sort list is rebuilt from the whole adapter order rather than edited, so
                    // after the swap above it holds [7, 5, 9]; the list is changed in place and no
                    // new value is set on userSortList.
                    userSortList.clear();
                    ArrayList<Integer> ids = new ArrayList<>(CollectionUtils.sizeOrDefault(channelList, 10));
                    for (Object channel : channelList) {
                        ids.add(Integer.valueOf(((ChannelItem2) channel).entry.id));
                    }
                    userSortList.addAll(ids);
                    Debugger.v("USU", "swapItems  success! return true oldPos=" + oldPos + " newPos=" + newPos + " userSortList.size=" + userSortList.size());
                    swapped = true;
                } catch (Exception e) {
                    // Any exception turns into false, so the adapter is not told of the move.
                    Debugger.e("USU", Logger2.buildTwoIntMessage("swapItems exception return false oldPos=", oldPos, " newPos=", newPos, " userSortList.size=").append(userSortList.size()).toString());
                    swapped = false;
                }
            } else {
                Debugger.v("USU", Logger2.buildTwoIntMessage("swapItems position not valid return false. oldPos=", oldPos, " newPos=", newPos, " userSortList.size=").append(userSortList.size()).toString());
                swapped = false;
            }
            if (!swapped) {
                return false;
            }
            // Notify the adapter's observers of the move
            viewAdapter.notifyItemMoved(oldPos, newPos);
            // Both adapter notifications run only after a successful swap, and in this order.
            viewAdapter.onItemsReordered();
            return true;
        }

        Debugger.w("USDCB", "onMove invalid target or destination oldPos=" + fromPosition + " newPos=" + toPosition + " return false");
        return false;
    }

    /**
     * Left empty, since this callback handles only moves.
     */
    @Override
    public final void onSwiped(int direction, RecyclerView.ViewHolder source) {
    }
}
