/*
 * Single-method callback that reports one channel id as an int.
 */
package app.channelevents;

public interface ChannelIdCallback {
    void onChannelId(int channelId);
}
