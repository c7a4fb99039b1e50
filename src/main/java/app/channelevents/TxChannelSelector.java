/*
 * Tracks which group id is selected for transmit and pushes changes to the call and group
 * selection layers. setTxChannel first tries to select the channel's active call. It then acts
 * only if the gid differs from the current one: it records the gid, saves a user-driven choice to
 * preferences, and selects the group, the first idle ad hoc call for gid -3, or no group. clearTx
 * resets the TX state and the saved preference to -1. All gids are held in atomic integers where
 * -1 means none.
 */
package app.channelevents;

import app.call.ChannelItem2;
import app.injection.ChatServiceConnection;
import app.state.CallManager;
import app.state.GroupActions;

import com.bumptech.glide.d_2;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.domain.channels.RxPriorityManager;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks and decides whether to select a new TX channel
 */
public final class TxChannelSelector {

    public final ChannelListUseCase channelUseCase;
    /**
     * -1 means no TX channel; setTxChannel compares against this to decide between acting and
     * ignoring.
     */
    public final AtomicInteger currentTxGid;
    /**
     * Written only by setDwellChannel; -1 when there is no dwell channel.
     */
    public final AtomicInteger dwellGid;
    /** The gid TX waits to move to while a PendingTxChange runs; -1 when none is pending. */
    public final AtomicInteger pendingGid = new AtomicInteger(-1);

    public TxChannelSelector(
        ChannelListUseCase channelUseCase
    ) {
        this.channelUseCase = channelUseCase;
        this.currentTxGid = new AtomicInteger(-1);
        this.dwellGid = new AtomicInteger(-1);
        com.google.gson.internal.a_2.q("CHLUC.TXCM", "init");
    }

    public boolean setTxChannel(ChannelItem2 channel, int reason, boolean userDriven) {
        int groupId = channel.entry.id;
        // The channel is looked up by id in channelMap, so the call comes from the map's item, not
        // from the argument.
        ChannelItem2 channel2 = this.channelUseCase.channelMap.get(groupId);
        EmergencyCall call = channel2 != null ? channel2.call : null;
        Debugger.v("CHLUC.TXCM", "selectCallForTx gid=" + groupId + ",user=" + userDriven + ",call=" + call);
        boolean interrupt = true;
        boolean selected = false;
        if (call != null) {
            RxPriorityManager rxManager = channelUseCase.rxChannelManager;
            // interrupt only when not user driven and more than one call is being received
            if (userDriven || rxManager.rxQueue.size() <= 1) {
                interrupt = false;
            }
            try {
                selected = channelUseCase.selectCall(call, interrupt);
                Debugger.i("CHLUC.TXCM", "selectCallForTx " + selected + ",gid=" + groupId + ",interrupt=" + interrupt + ",user=" + userDriven + ",rxCount=" + rxManager.rxQueue.size());
            } catch (NullPointerException e) {
                Debugger.e("CHLUC.TXCM", "selectCallForTx gid=" + groupId + " error: call is null", e);
            }
        }
        Debugger.v("CHLUC.TXCM", d_2.m("set: gid=", groupId, ",current=").append(currentTxGid.get()).append(",source=").append(reason).append(",userDriven=").append(userDriven).append(",call=").append(selected).append('}').toString());
        // An unchanged gid returns false even if a call was selected above.
        if (this.currentTxGid.get() != groupId) {
            Debugger.v("CHLUC.TXCM", "setTX gid=" + groupId);
            this.currentTxGid.set(groupId);
            // Gid -2 is never saved. The saved value is the id of getTxChannel read after
            // currentTxGid changed, or -1.
            if (userDriven && groupId != -2) {
                ChannelItem2 currentTx = this.channelUseCase.getTxChannel();
                this.channelUseCase.storeTxChannelToPref(currentTx != null ? currentTx.entry.id : -1);
            }

            // Returns null when the gid is not in the local group list.
            GroupList.Entry groupEntry = GroupActions.getGroupByGid(groupId);

            boolean groupSelected = false;
            if (groupEntry != null) {
                Debugger.v("CHLUC.TXCM", "set: group selection");
                // Success means setSelectedGroupTx returned non-null; otherwise the fallbacks
                // below run.
                groupSelected = CallManager.setSelectedGroupTx(groupEntry, reason) != null;
            }
            if (!groupSelected) {
                // Gid -3 selects an ad hoc call and needs a bound service with a core manager.
                if (groupId == -3) {
                    Debugger.v("CHLUC.TXCM", "set: adhoc selection");
                    if (ChatServiceConnection.bound) {
                        LocalBinder core = ChatServiceConnection.serviceCore;
                        PttService pttService = core != null ? core.service.coreManager : null;
                        if (pttService != null) {
                            EmergencyCall firstIdleCall = CallManager.getFirstIdleCall();
                            if (firstIdleCall != null) {
                                Debugger.i("CMUC", "setAdhocCallForTx");
                                pttService.callManager.setSelectedCallTx(firstIdleCall);
                            } else {
                                Debugger.w("CMUC", "setAdhocCallForTx: No adhoc call");
                            }
                        }
                    }
                } else {
                    Debugger.v("CHLUC.TXCM", "set: null selection because " + groupId + " is not in local list");
                    // Any other gid without a selected group clears the group TX selection.
                    CallManager.setSelectedGroupTx(null, reason);
                }
            }
            // Returns true whenever the gid changed, even if no group or call ended up selected.
            return true;
        } else {
            Debugger.i("CHLUC.TXCM", "set: ignore");
            return false;
        }
    }

    /**
     * reason is only logged; the group clear below passes its own fixed value.
     */
    public void clearTx(int reason) {
        Debugger.i("CHLUC.TXCM", "clear TX reason=" + reason + " - set selected NO_ID select channel for Tx");
        Debugger.v("CHLUC.TXCM", "setTX gid=-1");
        this.currentTxGid.set(-1);
        // Deselects any TX call without interrupting.
        this.channelUseCase.selectCall(null, false);
        CallManager.setSelectedGroupTx(null, 4);
        Debugger.i("CHLUC.TXCM", "clear TX " + this.currentTxGid);
        Debugger.i("CHLUC", "clearTxChannelPref");
        ChannelSelection txSelection = this.channelUseCase.getCurrentTX();
        Debugger.i("CHLTX", "clearTxPref");
        // Clears the saved TX channel by storing -1 through ChannelSelection.
        txSelection.setTxChannel(-1);
        StringBuilder appended = new StringBuilder("clearTxChannelPref txChannel=");
        ChannelItem2 tx = this.channelUseCase.getTxChannel();
        d_2.u(appended, tx != null ? tx.getName() : null, "CHLUC");
    }

    public int getTxGid() {
        return this.currentTxGid.get();
    }

    public void setDwellChannel(ChannelItem2 channel) {
        d_2.u(new StringBuilder("setDwell name="), channel != null ? channel.getName() : null, "CHLUC.TXCM");
        // A null channel stores -1.
        this.dwellGid.set(channel != null ? channel.entry.id : -1);
    }
}
