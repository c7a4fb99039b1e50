/*
 * General error event carrying an int code and an extra text that may be null. Equality and
 * hashing both accept a null extra.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ESChatError extends ESChatEvent {

    public final int error;
    public final String extra;

    public ESChatError(int error, String extra) {
        super(null);
        this.error = error;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ESChatError)) return false;

        var otherObj = (ESChatError) other;

        if (error != otherObj.error) return false;
        return com.google.gson.internal.bind.a_2.d(extra, otherObj.extra);
    }

    @Override
    public int hashCode() {
        // A null extra adds 0. For example, ESChatError(5, null) hashes to 5*31 = 155, and two
        // such events are equal.
        int result = Integer.hashCode(this.error) * 31;
        return result + (this.extra == null ? 0 : this.extra.hashCode());
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("Error(error=").append(this.error).append(", extra="), this.extra, ')');
    }
}
