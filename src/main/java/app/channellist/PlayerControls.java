/*
 * Declares reading a playback position and seeking to one, both as long values.
 */
package app.channellist;

public interface PlayerControls {
    long getPosition();
    void seekTo(long position);
}
