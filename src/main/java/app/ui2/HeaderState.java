/*
 * Immutable header texts for display, customer and department name, compared by value.
 */
package app.ui2;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;

public final class HeaderState {
    public final String customerName;
    public final String departName;
    public final String displayName;

    public HeaderState(String displayName, String customerName, String departName) {
        this.displayName = displayName;
        this.customerName = customerName;
        this.departName = departName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderState)) {
            return false;
        }
        HeaderState that = (HeaderState) other;
        // Each field is compared with a_2.d in constructor order, stopping at the first mismatch.
        if (!a_2.d(this.displayName, that.displayName)) {
            return false;
        }
        if (!a_2.d(this.customerName, that.customerName)) {
            return false;
        }
        return a_2.d(this.departName, that.departName);
    }

    /**
     * Calls hashCode on all three strings, so a null field throws NullPointerException; for
     * example, "a", "b", "c" give (97*31+98)*31+99 = 96354.
     */
    public final int hashCode() {
        return this.departName.hashCode() + ((this.customerName.hashCode() + (this.displayName.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HeaderState(displayName=");
        sb.append(this.displayName);
        sb.append(", customerName=");
        sb.append(this.customerName);
        sb.append(", departName=");
        return d_2.l(sb, this.departName, ')');
    }
}
