/*
 * List-manager error event carrying an int code and an extra text that may be null. Equality and
 * hashing both accept a null extra.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;

public final class ListError extends ListManagerEvent {

    public final int error;
    public final String extra;

    public ListError(int error, String extra) {
        super(null);
        this.error = error;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ListError)) return false;

        var otherObj = (ListError) other;

        if (error != otherObj.error) return false;
        return com.google.gson.internal.bind.a_2.d(extra, otherObj.extra);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.error) * 31;
        // A null extra adds 0. For example, ListError(2, null) hashes to 2*31 = 62.
        return result + (this.extra == null ? 0 : this.extra.hashCode());
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("Error(error=").append(this.error).append(", extra="), this.extra, ')');
    }
}
