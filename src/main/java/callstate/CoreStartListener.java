package callstate;

/**
 * The states of one call's signalling in the call processor: idle, invite sent (trying), the
 * other side alerted (ringing), connected, being cancelled before connect, being released (bye),
 * stopped, or offline while the server cannot be reached.
 */
public enum CoreStartListener {
    IDLE,
    TRYING,
    RINGING,
    CONNECTED,
    CANCEL,
    BYE,
    STOPPED,
    OFFLINE
}
