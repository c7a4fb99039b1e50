package app.ui;

/**
 * A marker with no members; the contact list's context-menu actions run on the D-pad screen that
 * shows the contacts (a DpadContactFragment) under this type.
 */
public interface ContactFragmentListener {}
