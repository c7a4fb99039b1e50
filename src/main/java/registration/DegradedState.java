/*
 * Handles the DEGRADED registration state. Register, deregister and re-register timer events each
 * send a request on the primary connection and move to REGISTERING or DEREGISTER when the send
 * succeeds. On failure they fall back to DISCONNECTED or UNREGISTERED based on connection
 * readiness, or to STOPPED for a deregister. The auto-retry timer keeps trying to connect the
 * secondary until ten minutes have passed since degradedSince.
 */
package registration;

import com.milalia.eptt.core.platform.DebugLogger;

import app.connection.ConnectionState;

import protocol.SocketConnection;

public final class DegradedState extends state.BaseState {
    public int retryCount = 0;
    /**
     * Start of the degraded period in epoch milliseconds. While it is still zero, the ten-minute
     * window counts as already over, so no auto retry is made.
     */
    public long degradedSince = 0L;
    public boolean autoRetryEnabled = true;
    public final RegistrationProtocol owner;

    public DegradedState(RegistrationProtocol owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final ConnectionState getState() {
        return ConnectionState.DEGRADED;
    }

    @Override
    public final boolean requestDeregister() {
        RegistrationProtocol rp = this.owner;
        // A false send means no deregister went out, so the machine stops instead of waiting for a
        // reply; the return value tells the caller which happened.
        if (RegistrationProtocol.sendRegisterRequest(rp, false, rp.primaryConnection)) {
            rp.setState(ConnectionState.DEREGISTER);
            return true;
        } else {
            rp.setState(ConnectionState.STOPPED);
            return false;
        }
    }

    @Override
    public final void onDisconnected(SocketConnection connection) {
        RegistrationProtocol rp = this.owner;
        if (connection == rp.primaryConnection) {
            // Only the primary's readiness matters here, unlike the register paths, which also
            // check the secondary.
            if (rp.primaryConnection.isReady(false)) {
                rp.setState(ConnectionState.DISCONNECTED);
            } else {
                rp.setState(ConnectionState.UNREGISTERED);
            }
        }

    }

    @Override
    public final void autoRetryTimerExpired() {
        DebugLogger.debug2(2, "RP: ", ConnectionState.DEGRADED, ".autoRetryTimerExpired");
        RegistrationProtocol rp = this.owner;
        // Example: with degradedSince 1,000,000 and now 1,500,000, 500,000 ms have elapsed, which
        // is under 600,000, so a retry is made. At 1,700,000 it is not, and because the timer is
        // not rearmed, retries end.
        if (System.currentTimeMillis() - this.degradedSince < 600000L) {
            SocketConnection secondary = rp.secondaryConnection;
            String secondaryServerName = rp.secondaryServerName;
            // If the secondary connect cannot be started, the auto-retry timer is rearmed so it
            // will try again later.
            if (secondary.connect(rp.configuration.serverPort, true, secondaryServerName)) {
                rp.setState(ConnectionState.CONNECTING_S);
            } else {
                rp.startAutoRetryTimer();
            }
        } else {
            DebugLogger.debug0(2, "RP: Not doing auto retry connect in degraded state because ten minutes has elapsed");
        }

    }

    @Override
    public final boolean registerOnRetry() {
        RegistrationProtocol rp = this.owner;
        // Set before the send, so it stays set even when the request fails.
        rp.sessionPending = true;
        if (RegistrationProtocol.sendRegisterRequest(rp, true, rp.primaryConnection)) {
            rp.setState(ConnectionState.REGISTERING);
            return true;
        } else {
            // The failed send may have stopped the owner already; a stopped owner is not moved
            // again.
            if (rp.currentState != rp.stoppedState) {
                // Only when neither connection is ready under isReady(false) does the state become
                // UNREGISTERED; otherwise it becomes DISCONNECTED.
                if (!rp.primaryConnection.isReady(false) && !rp.secondaryConnection.isReady(false)) {
                    rp.setState(ConnectionState.UNREGISTERED);
                } else {
                    rp.setState(ConnectionState.DISCONNECTED);
                }
            }

            return false;
        }
    }

    @Override
    public final void reRegTimerExpired() {
        DebugLogger.debug2(2, "RP: ", ConnectionState.DEGRADED, ".reRegTimerExpired");
        RegistrationProtocol rp = this.owner;
        if (RegistrationProtocol.sendRegisterRequest(rp, true, rp.primaryConnection)) {
            rp.setState(ConnectionState.REGISTERING);
        } else if (rp.currentState != rp.stoppedState) {
            if (!rp.primaryConnection.isReady(false) && !rp.secondaryConnection.isReady(false)) {
                rp.setState(ConnectionState.UNREGISTERED);
            } else {
                rp.setState(ConnectionState.DISCONNECTED);
            }
        }

    }

    @Override
    public final boolean scheduleReRegTimer() {
        RegistrationProtocol rp = this.owner;
        // Rather than arming a timer, this posts an immediate kind-1 expiry action. That action
        // cancels the re-register timer and calls reRegTimerExpired on whichever state is current
        // when the task runs.
        rp.taskQueue.post(new TimerExpiryAction(rp, 1));
        return true;
    }
}
