package app.channellist;

/**
 * A marker with no members; PlayBackAdapter keeps one as its listener, and a click on a talk burst
 * is handed to it (a BasePlayBackFragment).
 */
public interface PlaybackListener {}
