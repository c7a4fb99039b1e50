package channellist;

/**
 * A marker with no members; the group list rows' click and search-result actions run on the screen
 * that shows the list (a GroupListFragment) under this type.
 */
public interface VoiceStateHandler {}
