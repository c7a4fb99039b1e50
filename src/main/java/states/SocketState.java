package states;

/** States of a signalling socket: closed, resolving the server's name, connecting, or connected. */
public enum SocketState {
    DISCONNECTED,
    DNS_LOOKUP,
    CONNECTING,
    CONNECTED
}
