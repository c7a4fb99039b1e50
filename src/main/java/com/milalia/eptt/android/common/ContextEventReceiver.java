/*
 * Base receiver for button sources that need a Context, which setContext supplies. It keeps the
 * PTT listener, drops other-event listeners, and leaves filters, manufacturer matching and both
 * emergency registrations to subclasses.
 */
package com.milalia.eptt.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class ContextEventReceiver extends BroadcastReceiver implements ButtonEventSource {
	protected PttListener pttListener = null;
	protected OtherEventListener otherEventListener = null;
	protected SelectorEvent emergencyActionListener = null;

	public abstract IntentFilter getIntentFilter();
	public abstract void setContext(Context context);
	public abstract boolean isManufacturerMatch();

	@Override
	public void registerOtherEventListener(OtherEventListener listener) {
		// Other events are ignored by this receiver
	}

	@Override
	public void registerPttListener(PttListener callback) {
		pttListener = callback;
	}
}
