package listeners;

/**
 * A marker with no members; the recents menu handler keeps the screen that shows the recent calls
 * (a RecentsListFragment) under this type and runs the menu's map, contact and default-callee
 * actions on it.
 */
public interface RecentsListListener {}
