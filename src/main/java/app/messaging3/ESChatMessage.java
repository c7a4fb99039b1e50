/*
 * Immutable chat message record: id, opened, received and total counts, a fetching flag,
 * timestamp, status and type codes, summary and text, an optional image, and the sender's uid,
 * participant and context info. equals checks all fourteen fields in turn and returns false at the
 * first mismatch, while hashCode folds the same fields in the same order with multiplier 31.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ChannelInfo;
import com.milalia.eptt.core.common.MessageParticipant;

public final class ESChatMessage {
    public final long mid;
    public final int opened;
    public final int received;
    public final boolean fetching;
    public final int total;
    public final long timestamp;
    public final int status;
    public final int type;
    public final String summary;
    public final String text;
    public final String image;
    public final int senderUid;
    public final MessageParticipant sender;
    public final ChannelInfo cxtInfo;

    /**
     * Only summary and text go through a_2.k; image, sender and cxtInfo are stored as given.
     */
    public ESChatMessage(long mid, int opened, int received, boolean fetching, int total, long timestamp, int status, int type, String summary, String text, String image, int senderUid, MessageParticipant sender, ChannelInfo cxtInfo) {
        a_2.k("summary", summary);
        a_2.k("text", text);
        this.mid = mid;
        this.opened = opened;
        this.received = received;
        this.fetching = fetching;
        this.total = total;
        this.timestamp = timestamp;
        this.status = status;
        this.type = type;
        this.summary = summary;
        this.text = text;
        this.image = image;
        this.senderUid = senderUid;
        this.sender = sender;
        this.cxtInfo = cxtInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ESChatMessage)) return false;

        ESChatMessage that = (ESChatMessage) obj;
        // Primitive fields are checked first, so records with different ids return false before
        // any object field reaches a_2.d.
        long mid = this.mid;
        long thatId = that.mid;
        if (mid != thatId) return false;
        if (this.opened != that.opened) return false;
        if (this.received != that.received) return false;
        if (this.fetching != that.fetching) return false;
        if (this.total != that.total) return false;
        if (this.timestamp != that.timestamp) return false;
        if (this.status != that.status) return false;
        if (this.type != that.type) return false;
        if (!a_2.d(this.summary, that.summary)) return false;
        if (!a_2.d(this.text, that.text)) return false;
        if (!a_2.d(this.image, that.image)) return false;
        if (this.senderUid != that.senderUid) return false;
        if (!a_2.d(this.sender, that.sender)) return false;
        return a_2.d(this.cxtInfo, that.cxtInfo);
    }

    @Override
    public int hashCode() {
        long mid = this.mid;
        // mid and timestamp are folded with Long.hashCode, and the int counts and codes are added
        // as they are.
        int result = Long.hashCode(mid);
        result = 31 * result + this.opened;
        result = 31 * result + this.received;
        result = 31 * result + (this.fetching ? 1 : 0);
        result = 31 * result + this.total;
        result = 31 * result + Long.hashCode(this.timestamp);
        result = 31 * result + this.status;
        result = 31 * result + this.type;
        // summary, text, sender and cxtInfo are dereferenced directly, so hashCode throws
        // NullPointerException if any of them is null; only image is guarded and adds 0 when
        // absent.
        result = 31 * result + this.summary.hashCode();
        result = 31 * result + this.text.hashCode();
        result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
        result = 31 * result + this.senderUid;
        result = 31 * result + this.sender.hashCode();
        result = 31 * result + this.cxtInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ESChatMessage(mid=" + this.mid + ", opened=" + this.opened + ", received=" + this.received + ", fetching=" + this.fetching + ", total=" + this.total + ", timestamp=" + this.timestamp + ", status=" + this.status + ", type=" + this.type + ", summary=" + this.summary + ", text=" + this.text + ", image=" + this.image + ", senderUid=" + this.senderUid + ", sender=" + this.sender + ", cxtInfo=" + this.cxtInfo + ')';
    }
}
