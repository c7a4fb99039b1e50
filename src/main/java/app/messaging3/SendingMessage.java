/*
 * Immutable pairing of a temporary id, a real message id and the message metadata, with value
 * equality over all three.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;

public final class SendingMessage {
    public final long tempId;
    public final long realMid;
    public final ExtendedMessageMetaData message;

    public SendingMessage(long tempId, long realMid, ExtendedMessageMetaData message) {
        this.tempId = tempId;
        this.realMid = realMid;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SendingMessage)) return false;

        SendingMessage that = (SendingMessage) obj;

        // Both ids must match, so the same metadata under a different realMid is a different
        // value.
        if (tempId != that.tempId) return false;
        if (realMid != that.realMid) return false;
        return a_2.d(message, that.message);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(tempId);
        result = 31 * result + Long.hashCode(realMid);
        // message is hashed directly, so hashCode needs it to be non-null.
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SendingMessage(tempId=" + tempId + ", realMid=" + realMid + ", message=" + message + ')';
    }
}
