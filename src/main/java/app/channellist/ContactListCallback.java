package app.channellist;

/**
 * A marker with no members; the contact list adapter keeps the holder of its screen
 * (ContactListFragmentHolder) under this type and reads the screen's default callee through it.
 */
public interface ContactListCallback {}
