package states;

/** States of a signalling transaction queue: stopped, waiting to go online, idle, or a transaction in flight. */
public enum QueueState {
    STOPPED,
    OFFLINE,
    IDLE,
    BUSY
}
