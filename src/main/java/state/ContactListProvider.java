package state;

/**
 * A marker with no members; ContactListUseCase, which holds the contact filter and the filtered
 * entries, is one, and ContactListViewModel keeps it under this type.
 */
public interface ContactListProvider {}
