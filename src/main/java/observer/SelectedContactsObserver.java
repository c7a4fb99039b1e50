package observer;

/**
 * A marker with no members; the selected contacts of a call (SelectedContactsMap) keep the screen
 * that shows them (a ContactListFragment) under this type and have it clear its selection marks.
 */
public interface SelectedContactsObserver {}
