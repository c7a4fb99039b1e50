/*
 * Compares two snapshots of channel items by position. A and B return the new and old list sizes.
 * g treats two positions as the same item when their entry ids match, and f decides whether such a
 * pair still has the same contents. Both lists are held by reference and read by index, so they
 * must not change while these methods run. f first asks the helper whether the two group entries
 * match, then checks call, dwell and display state.
 */
package app.diff;

import app.call.ChannelItem2;
import com.milalia.eptt.android.model.DwellTimer;
import app.state.CoreStateAccessor;

import com.milalia.eptt.core.common.GroupList;
import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Diff callback used for comparing channel lists.
 */
public final class ChannelDiffCallback extends com.bumptech.glide.e_2 {

    /**
     * Items before the change; each element read here is cast to ChannelItem2, so the list must
     * hold only that type.
     */
    public final List oldChannels;
    public final List newChannels;
    /**
     * Supplies isSameGroup, the first test that f applies to a matched pair.
     */
    public final CoreStateAccessor helper;

    public ChannelDiffCallback(ArrayList oldChannelList, ArrayList newChannelList, CoreStateAccessor cuc) {
        super();
        String str = "oldChannelList";
        a_2.k(str, oldChannelList);
        str = "cuc";
        a_2.k(str, cuc);
        oldChannels = oldChannelList;
        newChannels = newChannelList;
        helper = cuc;
    }

    @Override
    public int A() {
        return newChannels.size();
    }

    @Override
    public int B() {
        return oldChannels.size();
    }

    @Override
    public boolean g(int oldItemPosition, int newItemPosition) {
        final ChannelItem2 oldCI = ((ChannelItem2) oldChannels.get(oldItemPosition));
        final ChannelItem2 newCI = ((ChannelItem2) newChannels.get(newItemPosition));
        // Identity is decided by the entry id alone, compared with ==. An item whose other fields
        // changed but kept its id is still matched, and f then decides whether its contents
        // differ.
        return oldCI.entry.id == newCI.entry.id;
    }

    @Override
    public boolean f(int oldItemPosition, int newItemPosition) {
        final ChannelItem2 oldItem = (ChannelItem2) oldChannels.get(oldItemPosition);
        final ChannelItem2 newItem = (ChannelItem2) newChannels.get(newItemPosition);

        final GroupList.Entry oldChannelEntry = oldItem.entry;
        final GroupList.Entry newChannelEntry = newItem.entry;

        // Set only in the innermost branch, which returns at once. Every failed check falls
        // through to the final return with this still false. For example, same group and same call
        // but a different rxState skips straight to return false.
        boolean sameGroup = false;
        final var cucInstance = helper;
        // getClass throws NullPointerException when helper is null, so a missing helper fails
        // here, before any item is compared.
        cucInstance.getClass();
        if (cucInstance.isSameGroup(oldChannelEntry, newChannelEntry)) {
            if (oldItem.isBoundToCall() == newItem.isBoundToCall()) {
                // The call objects are compared first, then their priority and emergency flag. A
                // null call leaves the derived value null instead of throwing, so items without a
                // call can still be compared.
                if (a_2.d(oldItem.call, newItem.call)) {
                    com.milalia.eptt.android.service.EmergencyCall call = oldItem.call;
                    Integer oldcallP = null;
                    if (call != null) {
                        int priority = call.getPriority();
                        oldcallP = Integer.valueOf(priority);
                    }

                    call = newItem.call;
                    Integer newCallP = null;
                    if (call != null) {
                        int priority = call.getPriority();
                        newCallP = Integer.valueOf(priority);
                    }

                    if (a_2.d(oldcallP, newCallP)) {
                        call = oldItem.call;

                        Boolean oldcallA = null;
                        if (call != null) {
                            boolean b = call.isEmergencyActive();
                            oldcallA =  Boolean.valueOf(b);
                        }

                        call = newItem.call;

                        Boolean newcallA = null;
                        if (call != null) {
                            boolean b = call.isEmergencyActive();
                            newcallA =  Boolean.valueOf(b);
                        }

                        if (a_2.d(oldcallA, newcallA)) {
                            if (oldItem.isEmergency() == newItem.isEmergency()) {
                                if (oldItem.rxState == newItem.rxState) {
                                    if (oldItem.txState == newItem.txState) {
                                        // The dwell timers are compared whole, then by their
                                        // state. A missing timer counts as a null state.
                                        if (a_2.d(oldItem.dwell, newItem.dwell)) {
                                            DwellTimer olddwellState = oldItem.dwell;
                                            DwellTimer.State oldds = null;
                                            if (olddwellState != null) {
                                                oldds = olddwellState.state;
                                            }

                                            DwellTimer newdwellState = newItem.dwell;

                                            DwellTimer.State newds = null;
                                            if (newdwellState != null) {
                                                newds = newdwellState.state;
                                            }

                                            if (oldds == newds) {
                                                // Seventeen view values must all match, including
                                                // selection, unread, highlight, mute, status, icons,
                                                // tx selectability and the list flags. The && chain
                                                // stops at the first mismatch.
                                                sameGroup = (oldItem.selected == newItem.selected) &&
                                                        (oldItem.unread == newItem.unread) &&
                                                        (oldItem.highlighted == newItem.highlighted) &&
                                                        (oldItem.muted == newItem.muted) &&
                                                        (oldItem.csmUpdated == newItem.csmUpdated) &&
                                                        (oldItem.getStatusColor() == newItem.getStatusColor()) &&
                                                        (oldItem.getStatusText() == newItem.getStatusText()) &&
                                                        (oldItem.getIconRes() == newItem.getIconRes()) &&
                                                        (oldItem.getTxIcon() == newItem.getTxIcon()) &&
                                                        (oldItem.getRxIcon() == newItem.getRxIcon()) &&
                                                        (oldItem.getMailIcon() == newItem.getMailIcon()) &&
                                                        (oldItem.getIndicatorDrawable() == newItem.getIndicatorDrawable()) &&
                                                        (oldItem.isSelectableForTx() == newItem.isSelectableForTx()) &&
                                                        (oldItem.pending == newItem.pending) &&
                                                        (oldItem.searchResult == newItem.searchResult) &&
                                                        (oldItem.divider == newItem.divider) &&
                                                        (oldItem.deleting == newItem.deleting);
                                                return sameGroup;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed, so the result here is false.
        return sameGroup;
    }
}
