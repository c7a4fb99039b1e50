package app.channellist;

/**
 * A marker with no members; ChannelListAdapter keeps the screen that shows the channels (the
 * channel list or the D-pad channels fragment) as its listener and hides the keyboard through it
 * when a row is clicked.
 */
public interface ChannelListListener {}
