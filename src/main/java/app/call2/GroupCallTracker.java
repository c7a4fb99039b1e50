/*
 * Keeps a CallManager's transmit channel selection and its active and pending call lists up to
 * date. selectTx announces a changed channel to the media channel. onCallStateChange moves a call
 * that went idle back to the pending list and drops registrationState from 1 to 0 once no call is
 * active.
 */
package app.call2;

import com.milalia.eptt.core.common.CallState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.platform.DebugLogger;

public final class GroupCallTracker {

    public final CallManager call;

    public GroupCallTracker(CallManager callModule) {
        call = callModule;
    }

    public final void selectTx(int chanType, int chanId) {
        boolean listenOnly;

        GroupList.Entry e = null;
        // Only group channels (type 1) are looked up, so a call channel never counts as
        // listen-only.
        if (call.groupList != null && chanType == 1) {
            e = call.groupList.getEntryByGid(chanId);
        }

        listenOnly = (e != null && e.listenOnly);

        if (call.alertEnabled) {
            // Nothing happens while alerts are disabled or when the same channel is selected
            // again.
            if (call.channelState.type != chanType || call.channelState.id != chanId) {

                CallManager.updateSingleChannelIsolation(call, chanType, chanId);

                call.channelState.type = chanType;
                call.channelState.id = chanId;

                final String channelType = chanType == 1 ? "GROUP" : "CALL";
                DebugLogger.event("SELECTED_TX TYPE=%s ID=%d", channelType, chanId);

                // a listen-only group is reported as no selected channel
                call.mediaChannel.updateSelectedTx(
                        listenOnly ? 0 : call.channelState.type,
                        listenOnly ? 0 : call.channelState.id);
            }
        }
    }

    public final void onCallStateChange(CallInstance ch, int event) {
        DebugLogger.debug3(4, "CMI: Call[", ch.instanceId, "].stateChange: ", CallState.getName(event));

        // a call that went idle moves from the active list back to the pending list
        if (event == 0) {
            boolean lastIdle;
            // The lists change under the activeChannels lock. An instance that is not active is
            // ignored, so a repeated idle event does nothing.
            synchronized (call.activeChannels) {
                if (!call.activeChannels.contains(ch)) {
                    return;
                }
                call.activeChannels.remove(ch);
                ch.reset();
                call.pendingChannels.add(ch);
                lastIdle = call.activeChannels.size() == 0;
            }

            // Listeners are told outside the lock.
            if (lastIdle) {
                if (call.registrationState == 1) {
                    call.registrationState = 0;

                    if (call.callListener != null) {
                        call.callListener.onStateChange(call.registrationState);
                    }
                    call.mediaChannel.onCallStateChange(call.registrationState);
                }
            }
        }
    }

}
