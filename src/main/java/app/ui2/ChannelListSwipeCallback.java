/*
 * Decides, row by row, whether a channel list entry may be swiped and what a swipe then does.
 * getMovementFlags and onSwiped both read the call state from CallManager, where a transmitting
 * call takes priority over an active emergency, and they allow a row only when its ChannelItem2
 * fits that state. An accepted swipe goes through handleSwipedChannel, which tells the listener
 * and then moves the view pager through navToFragment. The adapter and listener fields are
 * assigned after construction and may be null.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.call.ChannelItem2;
import app.channellist.ChannelListAdapter;
import app.navigation.ViewPagerController;
import app.state.CallManager;

import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.managers.FragmentTypeEnum;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import touch.SwipeDragCallback;

public final class ChannelListSwipeCallback extends SwipeDragCallback {
    public final CallManager callManagerUseCase;
    /**
     * Source of the row items; while it is null, getMovementFlags returns 0 for every row and
     * onSwiped does nothing.
     */
    public ChannelListAdapter adapter;
    /**
     * Told of each accepted swipe before navigation; when null, only the navigation happens.
     */
    public ChannelListCallback listener;
    public final ViewPagerManager viewPagerManager;

    public ChannelListSwipeCallback(ViewPagerManager vpm, CallManager callManagerUseCase) {
        // The base constructor gets 0 and 4; 4 is also the only direction value onSwiped acts on.
        super(0, 4);
        this.viewPagerManager = vpm;
        this.callManagerUseCase = callManagerUseCase;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swiping is allowed depending on the emergency state and on the channel
        final int pos = viewHolder.getBindingAdapterPosition();
        ChannelItem2 item = adapter != null ? adapter.getEntry(pos) : null;
        d_2.u(d_2.m("getMovementFlags pos=", pos, " channel="), item != null ? item.getName() : null, "CHLSWCB");

        // A missing adapter or an unknown position gives no flags, so the row stays still.
        if (item == null) {
            return 0;
        }
        EmergencyCall call = item.call;
        GroupList.Entry entry = item.entry;
        Debugger.i("CHLSWCB", new StringBuilder("getMovementFlags group=").append(item.isRegularEntry()).append(",active=").append(item.isBoundToCall()).append(",initiatedEmergencyActive=").append(callManagerUseCase.hasTransmittingCall()).append(",channelInitiated=").append(call != null ? Boolean.valueOf(call.isAcked()) : null).append(",emergency=").append(callManagerUseCase.isEmergencyCallActive()).append(",channelEmergency=").append(call != null ? Boolean.valueOf(call.isEmergencyActive()) : null).append(",largeGroup=").append(entry != null ? Boolean.valueOf(entry.largeGroup) : null).toString());
        // The three branches are exclusive and checked in order, so with both a transmitting call
        // and an emergency active, only the acked-call test applies.
        if (callManagerUseCase.hasTransmittingCall()) {
            // During a transmitting call, only the row of an acked call, or a regular entry not
            // bound to any call, may be swiped.
            if ((call != null && call.isAcked()) || (item.isRegularEntry() && !item.isBoundToCall())) {
                return super.getMovementFlags(recyclerView, viewHolder);
            }
        } else if (callManagerUseCase.isEmergencyCallActive()) {
            // During an emergency, only the row whose own call is in emergency, or a regular entry
            // not bound to a call, may be swiped.
            if ((call != null && call.isEmergencyActive()) || (item.isRegularEntry() && !item.isBoundToCall())) {
                return super.getMovementFlags(recyclerView, viewHolder);
            }
        } else {
            // With no call state set, a placeholder bound to a call can be swiped, as can a
            // regular entry that is not a large group; every other row gets 0.
            if (item.isPlaceholder() && item.isBoundToCall()) {
                return super.getMovementFlags(recyclerView, viewHolder);
            }
            if (item.isRegularEntry() && !entry.largeGroup) {
                return super.getMovementFlags(recyclerView, viewHolder);
            }
        }
        return 0;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging is refused, so this callback never reorders rows.
        return false;
    }

    @Override
    public final void onSwiped(int direction, RecyclerView.ViewHolder viewHolder) {
        final int pos = viewHolder.getBindingAdapterPosition();

        if (direction == 4) {
            if (adapter != null) {
                ChannelItem2 vItem = adapter.getEntry(pos);

                String name = vItem != null && vItem.entry != null ? vItem.entry.name : null;
                Debugger.s("CHLSWCB", new StringBuilder("onSwiped channel=").append(name).append(" isActive=").append(vItem != null ? Boolean.valueOf(vItem.isBoundToCall()) : null).append(" isGroupChannel= ").append(vItem != null ? Boolean.valueOf(vItem.isRegularEntry()) : null).append(' ').toString());
                if (vItem != null) {
                    // The call state is read again at swipe time, so a swipe that began before the
                    // state changed is dropped if the row no longer passes the same tests as
                    // getMovementFlags.
                    if (callManagerUseCase.hasTransmittingCall()) {
                        EmergencyCall call = vItem.call;
                        if ((call != null && call.isAcked()) || (vItem.isRegularEntry() && !vItem.isBoundToCall())) {
                            handleSwipedChannel(vItem);
                        }
                    } else if (callManagerUseCase.isEmergencyCallActive()) {
                        EmergencyCall call = vItem.call;
                        if ((call != null && call.isEmergencyActive()) || (vItem.isRegularEntry() && !vItem.isBoundToCall())) {
                            handleSwipedChannel(vItem);
                        }
                    } else {
                        // In the normal state every item is passed on; the placeholder and
                        // large-group tests exist only in getMovementFlags.
                        handleSwipedChannel(vItem);
                    }
                }
            }
        }
    }

    public final void navToFragment(FragmentTypeEnum fte) {
        Debugger.i("CHLSWCB", "navToFragment " + fte.name());

        ViewPagerManager vMgr = viewPagerManager;
        Debugger.i("VPM", "adjustGroupMemberScreenPos");
        // The page argument is 1 when feature 11 is enabled and 0 otherwise, and it is worked out
        // on every call, so a feature change applies from the next swipe.
        ViewPagerController.swipeIntoFragment(vMgr, vMgr.cuc.isFeatureEnabled(11) ? 1 : 0, fte);
    }

    public final void handleSwipedChannel(ChannelItem2 vItem) {
        // The listener hears of every swipe that reaches this point, including items that then
        // lead to no screen.
        if (listener != null) {
            listener.onChannelSwipedRight(vItem);
        }

        // The call binding is checked first, so an item that is both bound and a regular entry
        // opens the call view, not the member list.
        if (vItem.isBoundToCall()) {
            Debugger.i("CHLSWCB", "swipe into channel screen");
            navToFragment(FragmentTypeEnum.CALL_VIEW_FRAGMENT);
        } else if (vItem.isRegularEntry()) {
            Debugger.i("CHLSWCB", "swipe into member screen");
            navToFragment(FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT);
        } else {
            Debugger.w("CHLSWCB", "onSwiped Skip swiped channel");
        }
    }
}
