/*
 * Contract for a button source: listeners for emergency, emergency action, PTT and other events,
 * plus feature and debouncing queries.
 */
package com.milalia.eptt.android.common;

public interface ButtonEventSource {
	void registerEmergencyListener(EmergencyListener callback);

	void registerEmergencyActionListener(SelectorEvent callback);

	void registerPttListener(PttListener callback);

	void registerOtherEventListener(OtherEventListener callback);

	boolean hasEmergencyButton();

	boolean hasEmergencyAction();

	boolean hasPttButton();

	boolean hasOtherEvents();

	boolean debounceEvents();

}
