/*
 * Reports an error as a call-manager event named "Error", carrying an index, an error code and an
 * optional extra string. Equality and hashing use all three fields, and the string form is
 * labelled "Error" instead of the class name.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import helpers.Outlined;

public final class ErrorEvent2 extends CallManagerEvent {
    public final int error;
    public final String extra;
    public final int index;

    /**
     * The arguments come in the order index, error, extra, which differs from the order the fields
     * are declared in.
     */
    public ErrorEvent2(int index, int error, String extra) {
        super("Error", null);
        this.index = index;
        this.error = error;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorEvent2)) return false;
        ErrorEvent2 other = (ErrorEvent2) o;
        return this.index == other.index && this.error == other.error && com.google.gson.internal.bind.a_2.d(this.extra, other.extra);
    }

    @Override
    public final int hashCode() {
        // The hash starts from index times 31 and folds error in with Outlined.mixHash. It then
        // adds extra's hash, or 0 when extra is null.
        int hash = Integer.hashCode(this.index) * 31;
        int hash2 = Outlined.mixHash(this.error, hash, 31);
        return (this.extra == null ? 0 : this.extra.hashCode()) + hash2;
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("Error(index=").append(this.index).append(", error=").append(this.error).append(", extra="), this.extra, ')');
    }
}
