package channellist;

/**
 * A marker with no members; the audio path widget (AudioPathWidgetFragment) is one.
 */
public interface BleErrorPoster {}
