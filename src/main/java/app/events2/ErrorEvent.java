/*
 * Message-manager event carrying an integer error code plus an optional extra string. Both fields
 * are compared, hashed and printed.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

public final class ErrorEvent extends MessageManagerEvent {
    public final int error;
    public final String extra;

    public ErrorEvent(int error, String extra) {
        // The superclass name matches the Error prefix that toString prints.
        super("Error", null);
        this.error = error;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Codes must match exactly, and then extra is checked through a_2.d.
            return (obj instanceof ErrorEvent) && this.error == ((ErrorEvent) obj).error && a_2.d(this.extra, ((ErrorEvent) obj).extra);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.valueOf(this.error).hashCode() * 31;
        String str = this.extra;
        // A null extra adds 0, so error 2 with no extra hashes to 2 * 31 + 0 = 62.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(error=");
        sb.append(this.error);
        sb.append(", extra=");
        sb.append(this.extra);
        sb.append(')');
        return sb.toString();
    }
}
