/*
 * Registration state object covering two connection states chosen by the state field: 0 behaves as
 * SECONDARY_ONLY and 1 as DISCONNECTED. Each override branches on that field and drives the shared
 * RegistrationProtocol through setState, connection attempts and timers. Deregister and
 * re-registration requests defer to BaseState when the field is 0.
 */
package registration;

import app.connection.ConnectionState;
import state.BaseState;
import com.milalia.eptt.core.platform.DebugLogger;
import protocol.SocketConnection;

public final class RegisterState extends BaseState {
    public long pendingTime = 0;
    public final RegistrationProtocol processor;
    public int state; // 0 - secondary-only state, 1 - disconnected state

    public RegisterState(RegistrationProtocol proto, int state) {
        super(proto);
        this.state = state;
        this.processor = proto;
    }

    public RegisterState(RegistrationProtocol proto, int state, int unused) {
        // Any value other than 1 maps to 0, so 2 yields the secondary-only state.
        this(proto, state != 1 ? 0 : 1);
    }

    @Override
    public final ConnectionState getState() {
        if (state == 0) {
            return ConnectionState.SECONDARY_ONLY;
        }
        return ConnectionState.DISCONNECTED;
    }

    @Override
    public final boolean requestDeregister() {
        // When disconnected, a deregister request only moves the protocol to STOPPED and returns
        // false.
        if (state == 1) {
            processor.setState(ConnectionState.STOPPED);
            return false;
        }
        return super.requestDeregister();
    }

    @Override
    public final boolean requestReRegistration() {
        // When disconnected, it marks a session as pending and posts the timer action itself
        // instead of using BaseState. Both paths return true.
        if (state == 1) {
            processor.sessionPending = true;
            scheduleReRegTimer();
            return true;
        }
        super.requestReRegistration();
        return true;
    }

    @Override
    public final boolean scheduleReRegTimer() {
        RegistrationProtocol proto;
        if (state == 0) {
            proto = processor;
            // Both states post the same TimerExpiryAction with zero arguments to the protocol's
            // task queue.
            proto.taskQueue.post(new TimerExpiryAction(proto, 0, 0));
        } else {
            proto = processor;
            proto.taskQueue.post(new TimerExpiryAction(proto, 0, 0));
        }
        return true;
    }

    @Override
    public final void autoRetryTimerExpired() {
        RegistrationProtocol proto;
        ConnectionState connecting = ConnectionState.CONNECTING;
        if (state == 0) {
            DebugLogger.debug2(2, "RP: ", ConnectionState.SECONDARY_ONLY, ".autoRetryTimerExpired");
            proto = processor;
            // Tries the primary connection on the configured port. Success moves to CONNECTING,
            // and failure rearms the auto retry timer. Both states behave the same apart from the
            // log line.
            if (proto.primaryConnection.connect(proto.configuration.serverPort, true, proto.serverName)) {
                RegistrationProtocol rp = processor;
                rp.setState(connecting);
            } else {
                processor.startAutoRetryTimer();
            }
        } else {
            proto = processor;
            if (proto.primaryConnection.connect(proto.configuration.serverPort, true, proto.serverName)) {
                RegistrationProtocol rp = processor;
                rp.setState(connecting);
            } else {
                processor.startAutoRetryTimer();
            }
        }
    }

    @Override
    public final void onDisconnected(SocketConnection connection) {
        ConnectionState disconnectState = ConnectionState.DISCONNECTED;
        ConnectionState unregisteredState = ConnectionState.UNREGISTERED;

        if (state == 0) {
            // In the secondary-only state, only a drop of the secondary connection matters. It
            // leads to DISCONNECTED if the primary is still ready, else to UNREGISTERED.
            if (connection == processor.secondaryConnection) {
                RegistrationProtocol proto = processor;
                if (proto.primaryConnection.isReady(false)) {
                    proto.setState(disconnectState);
                } else {
                    proto.setState(unregisteredState);
                }
            }
        } else {
            DebugLogger.debug2(2, "RP: ", disconnectState, ".disconnected is weird");
            RegistrationProtocol proto = processor;
            // In the disconnected state, another disconnect goes to UNREGISTERED when the primary
            // is not ready; otherwise the auto retry timer restarts.
            if (!proto.primaryConnection.isReady(false)) {
                proto.setState(unregisteredState);
            } else {
                proto.startAutoRetryTimer();
            }
        }
    }

    @Override
    public final void reRegTimerExpired() {
        ConnectionState unregisteredState = ConnectionState.UNREGISTERED;
        ConnectionState disconnectedState = ConnectionState.DISCONNECTED;
        RegistrationProtocol proto;

        if (state == 0) {
            DebugLogger.debug2(2, "RP: ", ConnectionState.SECONDARY_ONLY, ".reRegTimerExpired");
            proto = processor;
            // In the secondary-only state, a register request is sent on the secondary connection,
            // and success moves to REGISTERING_S. On failure, unless the protocol is stopped, it
            // falls to DISCONNECTED while either connection is ready and to UNREGISTERED
            // otherwise.
            if (RegistrationProtocol.sendRegisterRequest(proto, true, proto.secondaryConnection)) {
                proto.setState(ConnectionState.REGISTERING_S);
            } else if (proto.currentState != proto.stoppedState) {
                if (proto.primaryConnection.isReady(false) || proto.secondaryConnection.isReady(false)) {
                    proto.setState(disconnectedState);
                } else {
                    proto.setState(unregisteredState);
                }
            }
        } else {
            DebugLogger.debug2(2, "RP: ", disconnectedState, ".reRegTimerExpired");
            // In the disconnected state, this timer expiry moves straight to UNREGISTERED.
            processor.setState(unregisteredState);
        }
    }
}
