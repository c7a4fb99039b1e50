package registration;

/**
 * The idle registration's listener (IpTransactionHandler.listener): told when location updating is
 * needed, and given the group member presence the server reports.
 */
public interface PresenceObserver {
    void setNeedLocationUpdating(boolean flag);

    void onGroupMemberPresence(int groupId, int version, int[] presence);
}
