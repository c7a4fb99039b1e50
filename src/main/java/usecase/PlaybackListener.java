package usecase;

/**
 * A marker with no members; the playback use case keeps one as its listener, and the playback timer
 * hands the pending talk burst to it (a CallPlaybackViewModel) when it expires.
 */
public interface PlaybackListener {}
