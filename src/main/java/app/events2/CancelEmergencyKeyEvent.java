package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

/**
 * The emergency was cancelled with the device's key: the keypad view model lowers the emergency
 * flag and raises its cancel flag, which the activity shows as the emergency offline bar.
 */
public final class CancelEmergencyKeyEvent extends ESChatEvent {
    public static final CancelEmergencyKeyEvent instance = new CancelEmergencyKeyEvent();

    public CancelEmergencyKeyEvent() {
        super(null);
    }
}
