/*
 * Callback that receives a channel id as a long value.
 */
package app.channellist;

public interface ChannelIdListener {
	public abstract void onChannelId(long j);
}
