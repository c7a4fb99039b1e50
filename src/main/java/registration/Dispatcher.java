package registration;

import protocol.SocketConnection;

/**
 * The registration protocol's listener (RegistrationProtocol.listener): told the server's protocol
 * version, a failed registration, a change of the connection shown, and a reset session.
 */
public interface Dispatcher {
    void onProtocolVersion(int version);

    void onRegisterFail(int registerError, String message);

    void onDisplayUpdate(SocketConnection connection);

    void onSessionReset();
}
