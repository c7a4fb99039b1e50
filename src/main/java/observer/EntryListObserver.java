package observer;

/**
 * A marker with no members; the selected members of a group (ArrayListObservable) keep the screen
 * that shows them (a GroupMembersFragment) under this type and have it show the member picked or
 * drop the one removed.
 */
public interface EntryListObserver {}
