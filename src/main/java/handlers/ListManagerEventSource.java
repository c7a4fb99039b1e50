package handlers;

/**
 * A marker with no members; ListManagerEventListener, which list-management results are handed to
 * and which republishes them as events, is one.
 */
public interface ListManagerEventSource {}
