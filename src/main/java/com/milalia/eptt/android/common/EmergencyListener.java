/*
 * Callbacks for the start and end of an emergency.
 */
package com.milalia.eptt.android.common;

public interface EmergencyListener {
	void onEmergencyEnd();
	void onEmergencyStart();
}
