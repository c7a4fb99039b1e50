package app.channellist;

/**
 * Common base for the kinds of row a list shows besides its items (the divider, a search result),
 * handed to the row listeners; it holds no state of its own.
 */
public abstract class ListViewType {}
