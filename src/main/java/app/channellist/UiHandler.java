package app.channellist;

/**
 * A marker with no members; ContactListAdapter keeps the screen that shows it (a
 * CreateGroupFragment) as its listener and posts the selected contacts to it after each row click.
 */
public interface UiHandler {}
