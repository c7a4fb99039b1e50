/*
 * Drives the connecting phase of the registration state machine. When the primary socket connects,
 * it tries to send a register request and moves the shared RegistrationProtocol to REGISTERING; if
 * that fails, it picks a fallback state from how ready both connections are. A primary disconnect
 * during this phase picks SECONDARY_ONLY, DISCONNECTED or UNREGISTERED in the same way. Before
 * falling to UNREGISTERED with redundancyType non-negative, it first swaps the primary and
 * secondary server names. Every transition goes through the owner's setState.
 */
package registration;

import com.milalia.eptt.core.platform.DebugLogger;

import app.connection.ConnectionState;

import app.callmanager.CoreEventHandler;

import protocol.SocketConnection;

public final class ConnectingState extends state.BaseState {
    public final RegistrationProtocol owner;

    public ConnectingState(RegistrationProtocol owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final ConnectionState getState() {
        return ConnectionState.CONNECTING;
    }

    @Override
    public final void onConnected(SocketConnection connection) {
        RegistrationProtocol rp = this.owner;
        // Only the primary connection's events are acted on; any other source is just logged.
        if (connection == rp.primaryConnection) {
            // Signing on the primary follows whether the owner already counts as registered.
            rp.primaryConnection.signingEnabled = rp.registered;
            if (RegistrationProtocol.sendRegisterRequest(rp, true, rp.primaryConnection)) {
                rp.setState(ConnectionState.REGISTERING);
            } else if (rp.currentState != rp.stoppedState) {
                // Fallback order: a secondary ready under isReady(true) wins, then either
                // connection ready under isReady(false) gives DISCONNECTED, otherwise
                // UNREGISTERED.
                if (rp.secondaryConnection.isReady(true)) {
                    rp.setState(ConnectionState.SECONDARY_ONLY);
                } else if (rp.primaryConnection.isReady(false) || rp.secondaryConnection.isReady(false)) {
                    rp.setState(ConnectionState.DISCONNECTED);
                } else {
                    rp.setState(ConnectionState.UNREGISTERED);
                }
            }

        } else {
            DebugLogger.debug0(2, "RP: Unexpected connection source in ConnectingState.connected");
        }
    }

    @Override
    public final void onDisconnected(SocketConnection connection) {
        RegistrationProtocol rp = this.owner;
        // Disconnects of any other connection are ignored in this state.
        if (connection == rp.primaryConnection) {
            RegistrationProtocol.logDisconnect(rp, connection);
            if (rp.secondaryConnection.isReady(true)) {
                rp.setState(ConnectionState.SECONDARY_ONLY);
            } else if (rp.primaryConnection.isReady(false)) {
                rp.setState(ConnectionState.DISCONNECTED);
                // Stamps the start of the degraded period; DegradedState.autoRetryTimerExpired
                // stops auto retries once 600000 ms have passed since this value.
                long now = System.currentTimeMillis();
                DegradedState degradedState = rp.degradedState;
                degradedState.degradedSince = now;
            } else if (rp.redundancyType >= 0) {
                DebugLogger.debug0(4, "RP: Connecting.disconnected, swap server names");
                // Swapping the names points the next attempt at the other server, and the listener
                // gets a display update for the primary connection.
                String serverName = rp.serverName;
                rp.serverName = rp.secondaryServerName;
                rp.secondaryServerName = serverName;
                Dispatcher dispatcher = rp.listener;
                SocketConnection primary = rp.primaryConnection;
                ((CoreEventHandler)dispatcher).onDisplayUpdate(primary);
                rp.setState(ConnectionState.UNREGISTERED);
            } else {
                rp.setState(ConnectionState.UNREGISTERED);
            }
        }

    }
}
