/*
 * Handles protocol events for an IpTransactionHandler owner. Each method updates the owner's
 * transaction state, sends a reply Packet through the owner's transport, or notifies the
 * group-presence listener or its call manager. Several handlers advance the transaction id modulo
 * 256, close matching transactions through completeTransactions, report to the listener, then call
 * onTransactionsDone. Outgoing packets begin with an 8-bit code, an 8-bit mode or type, and the
 * 16-bit uid from the packet builder.
 */
package registration;

import java.util.HashMap;

import app.callmanager.CallManager;
import app.callmanager.GroupPresenceListener;
import app.messages.TimerService;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.RttReportTask;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import protocol.EpPacketHandler;
import protocol.BleSubscriptionHandler;
import protocol.SocketConnection;

public final class ProtocolSender implements BleSubscriptionHandler {
    public final IpTransactionHandler owner;

    public ProtocolSender(IpTransactionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void flush() {
        ((GroupPresenceListener) owner.listener).core.stateCallback.onSessionReset();
    }

    public final void sendDataPacket(int oldState, int newState, int numIds, int pgmId, int[] ids) {
        IpTransactionHandler h = owner;
        // The id wraps within one byte, so 255 becomes 0.
        h.transactionId = (h.transactionId + 1) % 256;
        // Closes matching transactions of code 56, passing both state values, before the listener
        // hears of the presence change. No packet is sent here.
        h.completeTransactions(56, 0, oldState, newState);
        ((GroupPresenceListener) h.listener).onGroupMemberPresence(pgmId, numIds, ids);
        IpTransactionHandler.onTransactionsDone(h);
    }

    public final void sendAckPacket(int oldState, int pgmId, int numIds, int[] ids) {
        IpTransactionHandler h = owner;
        h.transactionId = (h.transactionId + 1) % 256;
        // Same flow as sendDataPacket, but it closes code 59 and passes pgmId where that method
        // passes newState.
        h.completeTransactions(59, 0, oldState, pgmId);
        ((GroupPresenceListener) h.listener).onGroupMemberPresence(pgmId, numIds, ids);
        IpTransactionHandler.onTransactionsDone(h);
    }

    public final void sendLocationReport(SocketConnection sock, int mode) {
        IpTransactionHandler h = owner;
        PlatformAudioListener plat = h.platform;
        TimerService timer = h.scheduler;
        LocationInfo loc = null;

        // With a platform, the current location is read. Once the initial report timer has gone, a
        // pending location update is cleared and the listener stops updating location.
        if (plat != null) {
            loc = ((LocationTracker) plat).getCurrentLocation(false);
            if (!timer.hasTimer(h.initialReportTask)) {
                if (h.locUpdatePending) {
                    h.locUpdatePending = false;
                    GroupPresenceListener gpl = ((GroupPresenceListener) h.listener);

                    // Stop updating location
                    gpl.setNeedLocationUpdating(false);
                }
            }
            if (loc != null) {
                // A location flagged invalid is dropped, so the packet then carries no location
                // block.
                if (loc.valid == 0) {
                    DebugLogger.debug0(8, "IP: null location since it's not valid");
                    loc = null;
                }
            }
        } else if (h.enabled) {
            DebugLogger.debug0(8, "IP: Send invalid location");
            h.enabled = false;
            loc = new LocationInfo();
            loc.valid = 0;
            loc.timestamp = (int) (System.currentTimeMillis() / 1000L);
        }

        EpPacketHandler eph = h.packetBuilder;
        int uid = eph.uid;

        Packet out = new Packet();
        out.pack8(50);
        out.pack8(mode);
        out.pack16(uid);
        // If packLocation fails, the packet is discarded, and the call manager gets an idle
        // network failure instead of a send.
        if (loc != null && !eph.packLocation(out, loc)) {
            out = null;
        } else {
            // This trailer is appended when the location packed or was absent: two fixed bytes,
            // then the current time in epoch seconds.
            out.pack8(5);
            out.pack8(32);
            out.pack32((int) (System.currentTimeMillis() / 1000L));
        }
        if (out != null) {
            h.transport.sendResponse(sock, out, -1);
            IpTransactionHandler.onTransactionsDone(h);
        } else {
            CallManager.handleIdleNetworkFailure(((GroupPresenceListener) h.listener).core, true);
        }
    }

    public final void sendConfigUpdate(SocketConnection sock, int type, String url) {
        IpTransactionHandler h = owner;
        EpPacketHandler eph = h.packetBuilder;
        int uid = eph.uid;

        Packet out = new Packet();
        out.pack8(43);
        out.pack8(type);
        out.pack16(uid);
        // The acknowledgement goes out first. Then session state 9 is set, the registration
        // modules stop, and provisioning requests the config from url with the device token.
        h.transport.sendResponse(sock, out, -1);

        CallManager cm = ((GroupPresenceListener) h.listener).core;
        cm.setSessionState(9);

        DebugLogger.debug0(32, "CM: Do config update, url=" + url +
                         ", username=" + cm.configuration.username);
        CallManager.stopRegistrationModules(cm);
        cm.provisionModule.sendConfigUpdate(url, cm.provisionInfo.deviceToken, true);
    }

    public final void onGroupMemberPresenceNack(int oldState, int newState, int numIds) {
        IpTransactionHandler h = owner;
        h.transactionId = (h.transactionId + 1) % 256;
        h.completeTransactions(59, 0, oldState, newState);
        GroupPresenceListener listener = (GroupPresenceListener) h.listener;
        DebugLogger.debug3(8, "CM: GroupMemberPresenceNack: gid=", newState, ", groupListVersion=", numIds);
        CallManager cm = listener.core;
        // Passes numIds as the group list version, matching the log line above.
        cm.listClient.listLoader.setListVersion(1, 0, numIds);
        Integer gid = newState;
        HashMap map = cm.pendingRequests;
        // newState serves as the group id key. The failure is reported to the callback whether or
        // not a pending request exists, and only an existing one is removed.
        if (map.get(gid) == null) {
            DebugLogger.debug1(8, "CM: groupPresenceFailureInd could not find request for gid=",
                    newState);
            ((ManagerCallbacks) cm.callback).reportGroupMemberPresenceFailure(newState);
        } else {
            map.remove(Integer.valueOf(newState));
            ((ManagerCallbacks) cm.callback).reportGroupMemberPresenceFailure(newState);
        }
        IpTransactionHandler.onTransactionsDone(h);
    }

    public final void sendStatusPacket(SocketConnection s, int atStatusToBeUpdated) {
        IpTransactionHandler h = owner;
        EpPacketHandler eph = h.packetBuilder;
        int uid = eph.uid;

        Packet out = new Packet();
        // Unlike the other paths, this only sends and touches no transaction or listener state.
        out.pack8(45);
        out.pack8(atStatusToBeUpdated);
        out.pack16(uid);
        h.transport.sendResponse(s, out, -1);
    }

    public final void sendRegistrationRequest(int status) {
        IpTransactionHandler h = owner;
        // Sent reports are cleared first. The code-49 transaction is tried with flag 1, and on
        // success the callback gets a service state update; otherwise it is completed with flag 0.
        h.sentReports.clear();

        if (h.completeTransactions(49, 1, status, -1)) {
            ((ManagerCallbacks) ((GroupPresenceListener) h.listener).core.callback).reportServiceStateUpdate();
        } else {
            h.completeTransactions(49, 0, status, -1);
        }
        // Any queued reports are then sent through sendSqmIes.
        if (h.pendingReports.size() > 0)
            h.sendSqmIes();
    }

    public final void reportLatency(int latencyType) {
        IpTransactionHandler h = owner;
        // The reported round trip is currentTimeMillis minus the owner's lastTime, posted to the
        // callback's handler. For example, lastTime 1000 and now 1250 reports 250.
        long lastSent = h.lastTime;
        long now = System.currentTimeMillis();

        h.completeTransactions(44, 0, latencyType, -1);

        ManagerCallbacks cb = (ManagerCallbacks) ((GroupPresenceListener) h.listener).core.callback;
        cb.handler.post(new RttReportTask(cb, now - lastSent, 0));
    }
}
