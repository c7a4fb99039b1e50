package app.call2;

/**
 * The owner of the calls (CallManager.mediaChannel): the call manager's CallEventHandler, told
 * of call state changes, errors and the selected transmit channel.
 */
public interface CallOwner {
    void onCallStateChange(int state);

    void updateSelectedTx(int type, int id);

    void onCallError(int code, String message);

    void setNeedLocationUpdating(boolean needed);

    /** Whether the group's block state could be set. */
    boolean setGroupBlock(int groupId, boolean blocked);
}
