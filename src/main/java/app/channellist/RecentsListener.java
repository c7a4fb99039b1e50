package app.channellist;

/**
 * The screen that shows the recents (a BaseRecentListFragment), as RecentListAdapter keeps it:
 * its rows are bound and handled through it, and as PlayerControls it reports the id of the
 * focused row (getPosition, -1 for none) and is told when a row takes the focus (seekTo).
 */
public interface RecentsListener extends PlayerControls {}
