package channel;

/**
 * The call manager's selected transmit channel: its type (1 a group, else a call) and its id
 * (the group id for a group). GroupCallTracker.selectTx sets it; single-channel isolation and
 * the alert body of a group invite read the group from it.
 */
public final class ChannelState {
    public int type;
    public int id;
}
