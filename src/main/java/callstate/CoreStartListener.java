package callstate;

/** The states of a call processor, from stopped through a call's setup, talk and teardown. */
public enum CoreStartListener {
    STOPPED,
    IDLE,
    TRYING,
    RINGING,
    CONNECTED,
    CANCEL,
    BYE,
    OFFLINE
}
