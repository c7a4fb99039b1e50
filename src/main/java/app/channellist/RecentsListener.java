package app.channellist;

/**
 * A marker with no members; RecentListAdapter keeps the screen that shows the recents (a
 * BaseRecentListFragment) as its listener and binds and handles its rows through it.
 */
public interface RecentsListener {}
