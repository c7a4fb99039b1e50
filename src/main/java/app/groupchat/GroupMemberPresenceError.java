/*
 * View state naming the group whose member presence failed; equality and hashCode depend only on
 * groupId, so equal errors hash alike, and toString labels it gid.
 */
package app.groupchat;

import com.bumptech.glide.d_2;

public final class GroupMemberPresenceError extends ViewState {
  public final int groupId;

  public GroupMemberPresenceError(int groupId) {
    this.groupId = groupId;
  }

  @Override
  public final boolean equals(Object other) {
    return this == other || ((other instanceof GroupMemberPresenceError) && groupId == ((GroupMemberPresenceError) other).groupId);
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(groupId);
  }

  @Override
  public final String toString() {
    return d_2.j(new StringBuilder("GroupMemberPresenceError(gid="), groupId, ')');
  }
}
