package app.channelevents;

/**
 * A marker with no members; ChannelListModel keeps one as its tracker, and the channel search timer
 * posts the filter string to it when it expires.
 */
public interface ChannelStateListener {}
