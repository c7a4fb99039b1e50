/*
 * Runs one call manager job chosen by mode. Mode 0 sends a presence update. Mode 1 sends service
 * states, either through the registration state or, when ready and on protocol version 14 or
 * later, as an IP message from the idle module. Mode 2 forces re-registration unless the session
 * is offline. Mode 3 handles the lower layer coming back: it restores the pending session state,
 * re-enables auto retry, nudges registration, and notifies every pending and active call instance
 * and the host. Any other mode handles a network change by clearing DNS results and disconnecting
 * or resetting both connections.
 */
package app.callmanager;

import app.call2.CallInstance;
import app.connection.ConnectionState;
import codec.PacketBytes;
import task.Task;
import states.QueueState;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.ServiceStateRunnable;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;
import protocol.EpPacketHandler;
import registration.IpTransactionHandler;
import registration.RegistrationProtocol;
import registration.TimerExpiryAction;
import registration.Transaction;

import java.util.Iterator;

/**
 * Service updaters and misc
 */
public final class ServiceTask extends Task {
    /**
     * Picks the run() branch. The three-argument constructor maps values outside 1..4 to 0, so
     * those send a presence update.
     */
    public int mode;
    public final CallManager callManager;

    public ServiceTask(CallManager callManager, int mode) {
        this.callManager = callManager;
        this.mode = mode;
    }

    public ServiceTask(CallManager callManager, int mode, int unused) {
        this(callManager, (mode < 1 || mode > 4) ? 0 : mode);
    }

    @Override
    public final void run() {
        boolean z = false;
        switch (this.mode) {
            case 0:
                // Modes 0, 1 and 2 each require a running core, a configuration and no stop in
                // progress; otherwise they only log.
                if (!this.callManager.coreRunning || this.callManager.configuration == null || this.callManager.deviceStopping) {
                    DebugLogger.debug0(2, "CM: Cannot updatePresence when not running, stopping or with no config");
                    return;
                } else if (!this.callManager.eventBus.isAvailable(false)) {
                    ((ManagerCallbacks) this.callManager.callback).reportError(19, null);
                    return;
                } else if (!this.callManager.idleModule.sendPresenceUpdate()) {
                    ((ManagerCallbacks) this.callManager.callback).reportError(13, null);
                    return;
                } else {
                    return;
                }
            case 1:
                if (!this.callManager.coreRunning || this.callManager.configuration == null || this.callManager.deviceStopping) {
                    DebugLogger.debug0(2, "CM: Cannot updateServiceStates when not running, stopping or with no config");
                } else if (!this.callManager.updateReadyState() || this.callManager.lowerLayer.protocolVersion < 14) {
                    if (!this.callManager.primaryModule.currentState.updateServiceStates()) {
                        ((ManagerCallbacks) this.callManager.callback).reportError(12, null);
                    }
                } else {
                    DebugLogger.debug0(8, "CM: Use IP for service state update");
                    IpTransactionHandler handler = this.callManager.idleModule;
                    ServiceStates serviceStates = this.callManager.serviceStates;
                    // Same preconditions as the selected-TX update: a transport that is not
                    // STOPPED and a uid other than 65535.
                    if (handler.transport.state != QueueState.STOPPED && handler.packetBuilder.uid != 65535) {
                        synchronized (handler.transactions) {
                            Iterator<Transaction> it = handler.transactions.iterator();
                            while (it.hasNext()) {
                                Transaction next = it.next();
                                // Only the newest service-state update (msgId 49, flags 1) stays
                                // tracked; older pending ones are discarded.
                                if (next.msgId == 49 && next.flags == 1) {
                                    it.remove();
                                }
                            }
                        }
                        int sequence = handler.sequence;
                        // Wraps at 256; the value before the increment goes into the packet and is
                        // tracked.
                        handler.sequence = (handler.sequence + 1) % 256;
                        EpPacketHandler epPacketHandler = handler.packetBuilder;
                        Packet packet = new Packet();
                        packet.pack8(49);
                        packet.pack8(sequence);
                        packet.pack8(5);
                        packet.pack8(57);
                        packet.pack32(epPacketHandler.uid);
                        packet.pack8(3);
                        packet.pack8(41);
                        packet.pack8(2);
                        // Three tag-41 IEs of length 3, as in the register request: sub-type 2
                        // carries dnd|silent, 0 the location flag and 1 the duty mode.
                        PacketBytes.pack(packet, serviceStates.dnd | serviceStates.silent, 3, 41, 0);
                        PacketBytes.pack(packet, serviceStates.location, 3, 41, 1);
                        packet.pack8(serviceStates.dutyMode);
                        if (handler.trackAndSend(1, sequence, packet)) {
                            z = true;
                        }
                    } else {
                        DebugLogger.debug3(2, "IP: Cannot update service states in state=", handler.transport.state, " or with uid=", handler.packetBuilder.uid);
                    }
                    // z stays false both when the preconditions fail and when trackAndSend returns
                    // false, and both cases report error 12.
                    if (!z) {
                        ((ManagerCallbacks) this.callManager.callback).reportError(12, null);
                    }
                }
                return;
            case 2:
                if (!this.callManager.coreRunning || this.callManager.configuration == null || this.callManager.deviceStopping) {
                    DebugLogger.debug0(2, "CM: Cannot re-register when not running, stopping or with no config");
                    return;
                } else if (this.callManager.sessionState == 11 || callManager.sessionState == 12 || callManager.sessionState == 13) {
                    DebugLogger.debug0(2, "CM: Offline in ForceRegister. Waiting");
                    return;
                } else {
                    this.callManager.primaryModule.forceReRegister();
                    return;
                }
            case 3: {
                DebugLogger.debug3(8, "CM: LowerLayerUp: ", SessionState.getName(this.callManager.sessionState), ": ", SessionState.getName(this.callManager.pendingSessionState));
                // Leaving an offline state restores the session state saved in
                // pendingSessionState; any other state is kept.
                if (this.callManager.sessionState == 11 || callManager.sessionState == 12 || callManager.sessionState == 13) {
                    this.callManager.setSessionState(this.callManager.pendingSessionState);
                }
                RegistrationProtocol registrationProtocol = this.callManager.primaryModule;
                registrationProtocol.autoRetryEnabled = true;
                int ordinal = registrationProtocol.currentState.getState().ordinal();
                // Ordinal 8 forces re-registration, and ordinals 1, 9, 11 and 12 post an immediate
                // timer expiry; other states are left alone. Ordinals follow the declaration order
                // of the state enum, so reordering it changes this choice.
                if (ordinal == 8) {
                    registrationProtocol.forceReRegister();
                } else if (ordinal == 1 || ordinal == 9 || ordinal == 11 || ordinal == 12) {
                    registrationProtocol.taskQueue.post(new TimerExpiryAction(registrationProtocol, 0, 0));
                }
                app.call2.CallManager callModule = this.callManager.callModule;
                DebugLogger.debug0(8, "CMI: lowerLayerUp");
                CallInstance[] pendingInstances;
                CallInstance[] activeInstances;
                // Both lists are copied under the activeChannels lock, so onLowerLayerUp runs
                // without holding it.
                synchronized (callModule.activeChannels) {
                    pendingInstances = callModule.pendingChannels.toArray(new CallInstance[0]);
                    activeInstances = callModule.activeChannels.toArray(new CallInstance[0]);
                }
                // Pending instances are notified before active ones.
                for (CallInstance callInstance : pendingInstances) {
                    callInstance.onLowerLayerUp();
                }
                for (CallInstance callInstance2 : activeInstances) {
                    callInstance2.onLowerLayerUp();
                }
                ManagerCallbacks serviceHost = (ManagerCallbacks) this.callManager.callback;
                Debugger.i("MO", "lowerLayerUp");
                // The host is told on its own handler thread, with code 4.
                serviceHost.handler.post(new ServiceStateRunnable(serviceHost, 4));
                return;
            }
            default: {
                RegistrationProtocol registration = this.callManager.primaryModule;
                boolean isReady = registration.primaryConnection.isReady(false);
                DebugLogger.debug3(8, "RP: networkChanged state=", registration.currentState.getState(), ", primaryReady=", isReady ? "Yes" : "No");
                // Once registration is STOPPED, a network change is ignored.
                if (registration.currentState.getState() == ConnectionState.STOPPED) {
                    return;
                } else {
                    registration.primaryConnection.clearDns();
                    registration.secondaryConnection.clearDns();
                    // DNS results are cleared on both connections so the next connect resolves the
                    // names again.
                    registration.callsPending = true;
                    // If the primary was ready, both connections are torn down and the state
                    // becomes DISCONNECTED. Otherwise both are reset, the state becomes
                    // UNREGISTERED, and an immediate timer expiry is posted to the registration
                    // task queue.
                    if (isReady) {
                        registration.primaryConnection.disconnect(false);
                        if (registration.secondaryConnection.isReady(false)) {
                            registration.secondaryConnection.disconnect(false);
                        } else {
                            registration.secondaryConnection.reset();
                        }
                        registration.setState(ConnectionState.DISCONNECTED);
                        return;
                    }
                    registration.primaryConnection.reset();
                    registration.secondaryConnection.reset();
                    registration.setState(ConnectionState.UNREGISTERED);
                    registration.taskQueue.post(new TimerExpiryAction(registration, 0, 0));
                    return;
                }
            }
        }
    }
}
