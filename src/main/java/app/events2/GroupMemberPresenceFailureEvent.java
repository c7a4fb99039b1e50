/*
 * ESChatEvent holding a single integer group id, with equality, hash and text derived from that
 * id.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class GroupMemberPresenceFailureEvent extends ESChatEvent {
    public final int groupId;

    public GroupMemberPresenceFailureEvent(int groupId) {
        super(null);
        this.groupId = groupId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GroupMemberPresenceFailureEvent) && this.groupId == ((GroupMemberPresenceFailureEvent) obj).groupId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so group 12 hashes to 12.
        return Integer.valueOf(this.groupId).hashCode();
    }

    @Override
    public final String toString() {
        // toString labels the field gid rather than groupId, so the text reads
        // GroupMemberPresenceFailure(gid=12).
        StringBuilder sb = new StringBuilder("GroupMemberPresenceFailure(gid=");
        sb.append(this.groupId);
        sb.append(')');
        return sb.toString();
    }
}
