/*
 * Runs one of four session events on the task thread, picked by kind, with owner and the two
 * untyped arguments cast to whatever that event needs. Kind 0 requests the floor for a
 * CallInstance, 1 passes a lost-packet event to a SignalingDataPath, 2 handles a packet received
 * on a SocketConnection, and any other value sends a debug upload for the app.callmanager
 * CallManager. The casts depend only on kind, so the creator must pair each kind with the matching
 * owner and argument types, or run throws ClassCastException. Packet events carrying a socket that
 * is no longer the owner's current one are logged and dropped.
 */
package app.call2;

import callback.CallbackAdapter;
import app.callmanager.ServerConfig;
import app.callmanager.CoreEventHandler;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.RttReportTask;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.DatagramConnection;
import com.milalia.eptt.core.platform.DebugLogger;
import app.sod.SignalingDataPath;
import states.SocketState;
import protocol.EpPacketHandler;
import protocol.SocketConnection;
import registration.RegistrationProtocol;
import app.transaction.FormTransaction;
import app.transaction.TransactionProcessor;
import app.transaction.TransactionRequest;

import java.util.Hashtable;

public final class SessionEventTask extends task.Task {

    public final int kind;
    public final Object owner;
    /**
     * Meaning depends on kind: the floor request's String for 0, the socket for 1 and 2, and the
     * upload URL otherwise; secondArg carries the int[], the Packet or the upload bytes in the
     * same order.
     */
    public final Object firstArg;
    public final Object secondArg;

    public SessionEventTask(Object owner, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                CallInstance instance = (CallInstance) owner;
                if (instance.callData == null) {
                    instance.eventListener.onCallError(instance.instanceId, 36,
                            "FloorRequest");
                } else {
                    if (instance.callData.callHistEntry != null) {
                        instance.callData.callHistEntry.missed = false;
                    }
                    // A listen-only call never asks the state object; the UI is told to reset or
                    // deny the floor, just as when the state refuses the request.
                    if (instance.callData.listenOnly) {
                        DebugLogger.debug2(8, "CI[", instance.instanceId,
                                "]: cannot request floor in listenOnly call");
                        if (instance.uiListener != null) {
                            instance.uiListener.resetOrDenyFloor();
                        }
                    } else if (!instance.callSession.currentState.floorRequest((String) firstArg,
                            (int[]) secondArg)) {
                        if (instance.uiListener != null) {
                            instance.uiListener.resetOrDenyFloor();
                        }
                    }
                }
                return;
            }
            case 1: {
                DatagramConnection dualSock = (DatagramConnection) firstArg;
                SignalingDataPath dataPath = (SignalingDataPath) owner;
                // Packets from a datagram socket other than the path's current transport are
                // dropped, as are events that arrive before the path has started.
                if (dualSock != dataPath.transport) {
                    DebugLogger.debug2(8, "DP[", dataPath.channelId,
                            "]: UDP Socket mismatch. Drop packet event.");
                } else if (!dataPath.started) {
                    DebugLogger.debug2(2, "DP[", dataPath.channelId,
                            "]: not running in packet event");
                } else {
                    dataPath.onPacketLost((Packet) secondArg);
                }
                return;
            }
            case 2: {
                SocketConnection connection = (SocketConnection) owner;
                BufferedConnection pktSock = (BufferedConnection) firstArg;
                Packet pkt = (Packet) secondArg;
                // A packet from a socket that is no longer the connection's current socket is
                // dropped before any timing or state is touched.
                if (connection.socket != pktSock) {
                    DebugLogger.debug2(8, "SC[", connection.connectionId,
                            "]: TCP Socket mismatch. Drop packet event.");
                } else {
                    // pendingSince marks when a request was sent, and the first packet after it
                    // gives the round-trip time, e.g. sent at 10,000 ms and received at 10,180 ms
                    // gives 180 ms; resetting the mark to 0 keeps later packets from reporting
                    // again.
                    if (connection.pendingSince > 0L) {
                        long rtt = System.currentTimeMillis() - connection.pendingSince;
                        SocketConnection source = (SocketConnection) connection.stateCallback.primary;
                        RegistrationProtocol protocol = (RegistrationProtocol) connection.stateCallback.secondary;
                        // report the round-trip time only for the active socket
                        if (source == protocol.primaryConnection && protocol.registered && rtt > 0L) {
                            // The report is posted through the callbacks' handler as an
                            // RttReportTask rather than run here.
                            ManagerCallbacks callbacks =
                                    (ManagerCallbacks) ((CoreEventHandler) protocol.listener).core.callback;
                            callbacks.handler.post(new RttReportTask(callbacks, rtt, 1));
                        }
                        connection.pendingSince = 0L;
                    }
                    // Packets are accepted in CONNECTED, and also in DNS_LOOKUP or CONNECTING once
                    // the connection is registered; in any other state they are logged and
                    // dropped.
                    if ((connection.state != SocketState.CONNECTED) && !(connection.registered &&
                         ((connection.state == SocketState.DNS_LOOKUP) || (connection.state == SocketState.CONNECTING)))) {
                        DebugLogger.debug3(2, "SC[", connection.connectionId, "-" + connection.describeSocket() +
                                "]: Drop packet in state=", connection.state);
                    } else {
                        byte msgId;
                        byte sequenceNumber;
                        String msgName;

                        // The first two bytes are the message id and sequence number; ids 1 to 63
                        // are named from MESSAGE_NAMES and others log as UNKNOWN, and since bytes
                        // are signed a first byte of 0x80 or above reads as negative and is
                        // UNKNOWN too.
                        msgId = pkt.data[0];
                        sequenceNumber = pkt.data[1];
                        if ((msgId <= 0) || (msgId >= 64)) {
                            msgName = "UNKNOWN";
                        } else {
                            if ((msgId > 0) && (msgId < 64)) {
                                msgName = EpPacketHandler.MESSAGE_NAMES[msgId];
                            } else {
                                msgName = "MID-" + msgId;
                            }

                        }

                        DebugLogger.debug9(4, "SC[", connection.connectionId, "-" + connection.describeSocket() +
                                "]: RX SIG ", msgName, "(", (int) msgId, ") ", (int) sequenceNumber, ": ", pkt.pktNum);

                        // lastTxTime is stamped with the receive time, then the packet is
                        // dispatched to the registration data together with the primary connection
                        // from the state callback.
                        connection.lastTxTime = System.currentTimeMillis();
                        ((RegistrationProtocol) connection.stateCallback.secondary).registrationData.dispatch(pkt,
                                (SocketConnection) connection.stateCallback.primary);
                    }
                }
                return;
            }
            default: {
                // A non-null first argument is passed to setUrl on the uploader; a null one leaves
                // the URL as it is.
                if (((String) firstArg) != null) {
                    ((app.callmanager.CallManager) owner).debugUploader.setUrl((String) firstArg);
                }
                ServerConfig uploader = ((app.callmanager.CallManager) owner).debugUploader;
                Hashtable<String, String> params = new Hashtable<>(1);
                params.put("sendEmail", "true");
                // With no endpoint stored in listener, the built-in provisioning address is used
                // as the base.
                if (uploader.listener == null) {
                    uploader.listener = "https://provision.vendor.example/provision/handset.php";
                }
                // upload to the debug endpoint next to the provisioning script
                int indexOf = ((String) uploader.listener).indexOf("handset.php");
                // Only a handset.php found after position 0 is replaced, by cutting there and
                // appending debugUpload.php, so .../handset.php becomes .../debugUpload.php, while
                // a value starting with handset.php is left unchanged.
                if (indexOf > 0) {
                    uploader.listener = ((String) uploader.listener).substring(0, indexOf) + "debugUpload.php";
                }
                // The form sends params with sendEmail set to true and the bytes from secondArg,
                // and its result comes back through a CallbackAdapter of kind 9 on the uploader.
                TransactionRequest request = new FormTransaction((String) uploader.listener, params,
                        (byte[]) secondArg, new CallbackAdapter(9, uploader));
                // A single unsigned attempt of type 20480 (the type the data channel keeps across a
                // reset) with a 300,000 ms (five minute) timeout.
                request.state = 20480;
                request.signed = true;
                request.timeout = 300000;
                request.retryable = false;
                ((TransactionProcessor) uploader.core).enqueue(request);
            }
        }
    }

    /**
     * Builds a floor request with no String or int[] argument; kind 0 casts these nulls, which
     * Java allows.
     */
    public SessionEventTask(CallInstance instance) {
        this(instance, null, null, 0);
    }
}
