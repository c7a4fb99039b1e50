/*
 * Immutable outgoing message: a DeviceRecord message, the target context id, a MessageConfig type
 * and an optional list of image URIs, with equality and hash over all four.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.DeviceRecord;
import com.milalia.eptt.android.messaging.MessageConfig;

import java.util.ArrayList;

public final class ESChatOutGoingMessage {
    public final DeviceRecord message;
    public final long contextId;
    public final MessageConfig messType;
    public final ArrayList imageUri;

    /**
     * Only messType goes through a_2.k, and the imageUri list is kept by reference as passed.
     */
    public ESChatOutGoingMessage(DeviceRecord message, long contextId, MessageConfig messType, ArrayList imageUri) {
        a_2.k("messType", messType);
        this.message = message;
        this.contextId = contextId;
        this.messType = messType;
        this.imageUri = imageUri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ESChatOutGoingMessage)) return false;

        ESChatOutGoingMessage that = (ESChatOutGoingMessage) obj;
        if (!a_2.d(this.message, that.message)) return false;
        if (this.contextId != that.contextId) return false;
        // MessageConfig is an enum, so the identity test with != agrees with equals.
        if (this.messType != that.messType) return false;
        return a_2.d(this.imageUri, that.imageUri);
    }

    @Override
    public int hashCode() {
        // message is hashed directly and must be non-null here, while a null imageUri adds 0.
        int result = this.message.hashCode();
        result = 31 * result + Long.hashCode(this.contextId);
        result = 31 * result + this.messType.hashCode();
        result = 31 * result + (this.imageUri == null ? 0 : this.imageUri.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ESChatOutGoingMessage(message=" + this.message + ", contextId=" + this.contextId + ", messType=" + this.messType + ", imageUri=" + this.imageUri + ')';
    }
}
