/*
 * Callback told which message the user selected.
 */
package app.channellist;

import app.messaging3.Message2;

public interface ItemSelectListener {
	public abstract void onSelect(Message2 message);
}
