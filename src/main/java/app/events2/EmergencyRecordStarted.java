/*
 * An empty call-manager event named "EmergencyRecordStarted", with a shared INSTANCE for reuse.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;

public final class EmergencyRecordStarted extends CallManagerEvent {
    public static final EmergencyRecordStarted INSTANCE = new EmergencyRecordStarted();

    public EmergencyRecordStarted() {
        super("EmergencyRecordStarted", null);
    }
}
