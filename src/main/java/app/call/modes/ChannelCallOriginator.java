/*
 * Channel-mode call originator that bases every decision on the transmit channel held by the
 * channel list use case. canStartCall needs a tx channel that is set, not bound to a call and able
 * to initiate, and fewer active calls than GoogleMapUtils.INSTANCE.getPreferredLimit(). startCall
 * goes straight to the base originateTxCall, so it skips the base flow's selected-entries and
 * default-callee steps. originateCallToSelectedEntries chooses the default call, no call, or a
 * group call from the channel entry's id.
 */
package app.call.modes;

import app.call.ChannelItem2;
import app.state.CallManager;
import com.bumptech.glide.d_2;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;
import util.GoogleMapUtils;

public final class ChannelCallOriginator extends OriginateCallBase {
    public ChannelCallOriginator() {
    }

    @Override
    public final boolean canStartCall() {
        boolean canStart = false;
        if (this.getChannelListUseCase().hasTxChannel()) {
            // With a preferred limit of 2 and 2 active calls, 2 < 2 is false, so no new call can
            // start.
            if (this.getCallManager().getCallCount() < GoogleMapUtils.INSTANCE.getPreferredLimit()) {
                ChannelItem2 txChannel = this.getChannelListUseCase().getTxChannel();
                // A null tx channel counts as not bound here, but canTxChannelInitiate returns
                // false for it, so a null channel still blocks the start.
                if (!(txChannel != null && txChannel.isBoundToCall()) && this.canTxChannelInitiate()) {
                    canStart = true;
                }
            }
        }

        // The log re-reads the tx channel and the call count instead of reusing the values above,
        // so it shows the state at logging time and does not affect the result.
        StringBuilder builder = d_2.n("canStartCall ", canStart, " isTxSet=").append(this.getChannelListUseCase().hasTxChannel())
                .append(",numberOfActiveCalls=").append(this.getCallManager().getCallCount())
                .append(",MAX_CALLS=").append(GoogleMapUtils.INSTANCE.getPreferredLimit())
                .append(",txChannel=").append(this.getChannelListUseCase().getTxChannel())
                .append(",txChannelIsActive=");
        ChannelItem2 activeChannel = this.getChannelListUseCase().getTxChannel();
        builder.append(activeChannel != null ? Boolean.valueOf(activeChannel.isBoundToCall()) : null).append(",txChannelIsNotActive=");
        ChannelItem2 notActiveChannel = this.getChannelListUseCase().getTxChannel();
        builder.append(!(notActiveChannel != null && notActiveChannel.isBoundToCall())).append(",txChannelCanInitiate=")
                .append(this.canTxChannelInitiate());
        Debugger.s("OCCH", builder.toString());
        return canStart;
    }

    @Override
    public final boolean isPttPressable() {
        boolean pressable;
        // && binds tighter than ||, so PTT is pressable when a tx channel is set and can initiate,
        // or when the base rule allows it.
        pressable = this.getChannelListUseCase().hasTxChannel() && this.canTxChannelInitiate() || super.isPttPressable();
        return pressable;
    }

    @Override
    public final boolean startCall() {
        // Unlike the base startCall, this tries no selected entries and no default callee.
        return this.originateTxCall();
    }

    @Override
    public final boolean originateCallToSelectedEntries() {
        ChannelItem2 loggedChannel = this.getChannelListUseCase().getTxChannel();
        Debugger.s("OCCH", "originateCallToSelectedEntries " + (loggedChannel != null ? loggedChannel.getName() : null));
        ChannelItem2 txChannel = this.getChannelListUseCase().getTxChannel();
        boolean result = true;
        if (txChannel != null) {
            GroupList.Entry entry = txChannel.entry;
            int id = entry.id;
            // Id -3 takes the default-call path, -2 always refuses, and any other id originates a
            // group call to the channel's entry; both calling paths refuse when the channel is
            // already bound to a call.
            if (id != -3) {

                if (id == -2) {
                    result = false;
                } else {
                    if (txChannel.isBoundToCall()) {
                        result = false;
                    } else {
                        CallManager mgr = this.getCallManager();
                        mgr.originateGroupCall(entry, "call selected channel");
                    }
                }
            } else {
                if (txChannel.isBoundToCall()) {
                    result = false;
                } else {
                    CallManager mgr = this.getCallManager();
                    mgr.originateDefaultCall();
                }
            }
        } else {
            // With no tx channel there is nothing to call.
            result = false;
        }
        return result;
    }

    /**
     * Returns the canInitiate flag of the tx channel's entry, and false when there is no tx
     * channel or its entry is null; the Boolean null case ends as false.
     */
    public final boolean canTxChannelInitiate() {
        ChannelItem2 txChannel = this.getChannelListUseCase().getTxChannel();
        boolean canInitiate = false;
        if (txChannel != null) {
            GroupList.Entry entry = txChannel.entry;
            Boolean entryCanInitiate;
            if (entry != null) {
                if (entry.canInitiate) {
                    entryCanInitiate = true;
                } else {
                    entryCanInitiate = false;
                }
            } else {
                entryCanInitiate = null;
            }
            if (entryCanInitiate != null) {
                canInitiate = entryCanInitiate;
            }
        }

        return canInitiate;
    }

    @Override
    public final String toString() {
        return "OCCH";
    }
}
