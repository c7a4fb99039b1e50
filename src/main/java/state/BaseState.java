package state;

import app.callmanager.CoreEventHandler;
import app.connection.ConnectionState;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.platform.DebugLogger;
import protocol.SocketConnection;
import registration.RegistrationProtocol;

/**
 * A state of the registration protocol. Each event that a state does not handle lands here: it is
 * logged as ignored in that state, nothing changes, and requests report that they were not taken.
 */
public abstract class BaseState {
    public final RegistrationProtocol owner;

    public BaseState(RegistrationProtocol protocol) {
        this.owner = protocol;
    }

    public abstract ConnectionState getState();

    private void ignored(String event) {
        DebugLogger.debug3(2, "RP: ", getState(), event, " ignored");
    }

    public boolean start(Configuration configuration, PlatformInfo platformInfo, ServiceStates serviceStates) {
        ignored(".start");
        return false;
    }

    public boolean requestDeregister() {
        ignored(".requestDeregister");
        return false;
    }

    public boolean requestReRegistration() {
        ignored(".requestReRegistration");
        return false;
    }

    public boolean registerOnRetry() {
        ignored(".registerOnRetry");
        return false;
    }

    public boolean scheduleReRegTimer() {
        ignored(".scheduleReRegTimer");
        return false;
    }

    public boolean updateServiceStates() {
        ignored(".updateServiceStates");
        return false;
    }

    public void autoRetryTimerExpired() {
        ignored(".autoRetryTimerExpired");
    }

    public void reRegTimerExpired() {
        ignored(".reRegTimerExpired");
    }

    public void retryConnection() {
        ignored(".retryConnection");
    }

    public void onConnected(SocketConnection connection) {
        ignored(".connected");
    }

    public void onDisconnected(SocketConnection connection) {
        ignored(".disconnected");
    }

    /**
     * Makes connection the primary one, as the failover swaps do: the former primary becomes the
     * secondary, and the links are pointed at the new primary.
     */
    public void setActiveConnection(SocketConnection connection) {
        RegistrationProtocol rp = owner;
        if (connection != rp.primaryConnection) {
            rp.secondaryConnection = rp.primaryConnection;
            rp.primaryConnection = connection;
            ((CoreEventHandler) rp.listener).onDisplayUpdate(connection);
        }
    }

    public void handleResponse(int msgId, int seq, int tid, boolean accepted, int gid, int sc, int se, boolean autoReg, boolean standby) {
        ignored(".registerResponse");
    }

    public void onKeyAgreement(int keyType, int keyVersion, byte[] keyData, byte[] nonce, byte[] signature) {
        ignored(".keyAgreement");
    }

    public void onAuthenticationData(int challengeType, byte[] challenge, int sequence) {
        ignored(".authenticate");
    }
}
