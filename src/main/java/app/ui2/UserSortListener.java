package app.ui2;

/**
 * A marker with no members; UserSortSwipeCallback keeps the screen whose channel rows the user drags
 * into order (a ChannelListFragment) as its listener and moves the rows in its sort list.
 */
public interface UserSortListener {}
