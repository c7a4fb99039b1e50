package app.messaging3;

import com.milalia.eptt.android.messaging.ComposeState;

/**
 * A message handed to the message manager: sending is true when it was queued, false when the send failed at once.
 */
public final class SendingState extends ComposeState {
    public final boolean sending;

    public SendingState(boolean sending) {
        super("Sending", null);
        this.sending = sending;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SendingState && sending == ((SendingState) obj).sending);
    }

    @Override
    public int hashCode() {
        return sending ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SendingState(sending=" + sending + ')';
    }
}
