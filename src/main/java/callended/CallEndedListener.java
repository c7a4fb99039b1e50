package callended;

import app.call.CallEndedEvent;

/**
 * Told when a call has ended and the user chose to send its participants (or its emergency
 * channel) a message; the touch main activity implements it, and the end-of-call dialog's
 * "send message" button calls it.
 */
public interface CallEndedListener {
    void onCallEnded(CallEndedEvent event);
}
