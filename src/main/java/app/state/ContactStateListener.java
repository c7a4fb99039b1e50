package app.state;

/**
 * A marker with no members; ContactListUseCase keeps one as its filter listener, and the contact
 * search timer posts the filter string to it when it expires.
 */
public interface ContactStateListener {}
