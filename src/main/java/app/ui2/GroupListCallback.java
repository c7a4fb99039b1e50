package app.ui2;

/**
 * A marker with no members; GroupListSwipeCallback keeps the screen whose rows it swipes (a
 * GroupListFragment) as its listener and opens the swiped group from it.
 */
public interface GroupListCallback {}
