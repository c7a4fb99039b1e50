package app.notification;

/**
 * A device's second (front) display that the call notifications mirror the PTT call and new
 * messages on. ServiceNotificationReal keeps one when the device has such a display
 * (ExtDisplayNotifier).
 */
public interface DisplayNotifier {

    /** Shows the call's floor state: 2 transmitting, 3 talking or receiving, else idle. */
    void updatePttCall(int mode, String callerName, boolean emergency, boolean initiator);

    /** Shows a new message from sender while no call is up. */
    void notifyNewMessage(String sender);

    /** Whether the display is to be woken for the current call. */
    boolean shouldWakeUpDisplay();
}
