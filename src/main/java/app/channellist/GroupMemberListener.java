package app.channellist;

/**
 * A marker with no members; GroupMemberAdapter keeps the screen that shows the members (a
 * GroupMembersFragment) as its host and updates its menu when multi-select starts or ends.
 */
public interface GroupMemberListener {}
