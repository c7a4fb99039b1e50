/*
 * Lists thirteen connection states as enum constants, whose declaration order fixes their ordinal
 * values.
 */
package app.connection;

public enum ConnectionState {

    STOPPED,
    UNREGISTERED,
    CONNECTING,
    REGISTERING,
    AUTHENTICATING,
    KEY_AGREEMENT,
    CONNECTING_S,
    REGISTERING_S,
    IDLE,
    DEGRADED,
    DEREGISTER,
    SECONDARY_ONLY,
    DISCONNECTED
}
