package app.ui;

/**
 * A marker with no members; the message list's context-menu actions run on the D-pad screen that
 * shows the list (a DpadMessageListFragment) under this type.
 */
public interface DpadMessageListListener {}
