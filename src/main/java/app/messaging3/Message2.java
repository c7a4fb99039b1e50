package app.messaging3;

import com.milalia.eptt.android.common.ChannelInfo;
import com.milalia.eptt.core.common.MessageParticipant;

import java.util.Arrays;

/**
 * One message as the message lists show it, built from the message store's metadata
 * (MessageUseCase.toMessageItem): its delivery counts, its text and summary, its sender and
 * receivers, and the conversation (context) it belongs to.
 */
public final class Message2 {

    /** The conversation a message belongs to; its id is the context id the store keys it by. */
    public static final class Thread {
        public final long id;

        public Thread(long id) {
            this.id = id;
        }
    }

    public final long id;
    /** Receivers that opened the message. */
    public final int readCount;
    /** Receivers the message reached. */
    public final int deliveredCount;
    /** Receivers the message was sent to. */
    public final int transmittedCount;
    public final long timestamp;
    public final int status;
    /** The message type. */
    public final int state;
    /** Bit 0: opened by a receiver; bit 1: delivered to a receiver. */
    public final int flags;
    /** The summary line shown for the message. */
    public final String attachment;
    public final String body;
    public final int senderId;
    public final ChannelInfo channelInfo;
    /** The receivers; null when the store has none. */
    public final MessageParticipant[] payload;
    public final Thread thread;

    public Message2(long mid, int opened, int received, int total, long timestamp, int status, int type,
                    String summary, String text, int fromUserId, ChannelInfo contextInfo,
                    MessageParticipant[] receivers) {
        this.id = mid;
        this.readCount = opened;
        this.deliveredCount = received;
        this.transmittedCount = total;
        this.timestamp = timestamp;
        this.status = status;
        this.state = type;
        this.flags = (opened > 0 ? 1 : 0) | (received > 0 ? 2 : 0);
        this.attachment = summary;
        this.body = text;
        this.senderId = fromUserId;
        this.channelInfo = contextInfo;
        this.payload = receivers;
        this.thread = new Thread(contextInfo.timestamp);
    }

    /** 0 while the message is not opened yet (its status). */
    public final int getReadState() {
        return status;
    }

    public final long getMid() {
        return id;
    }

    public final String getText() {
        return body;
    }

    public final String getSummary() {
        return attachment;
    }

    public final MessageParticipant[] getParticipants() {
        return payload;
    }

    @Override
    public String toString() {
        return "Message2(id=" + id + ", status=" + status + ", type=" + state + ", opened=" + readCount
                + ", received=" + deliveredCount + ", total=" + transmittedCount + ", cid=" + thread.id
                + ", receivers=" + Arrays.toString(payload) + ")";
    }
}
