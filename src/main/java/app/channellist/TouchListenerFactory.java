/*
 * Supplies the emergency long-press touch listener for a channel row; a null return leaves the
 * button's current listener in place.
 */
package app.channellist;

import app.call.ChannelItem2;
import emergency.EmergencyRxLongPressListener;

public interface TouchListenerFactory {
	public abstract EmergencyRxLongPressListener createTouchListener(ChannelItem2 channel);
}
