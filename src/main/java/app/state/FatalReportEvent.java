/*
 * State event carrying the message of a fatal report; equality and hashing use only the message,
 * and toString labels it SendFatalReport.
 */
package app.state;

import com.bumptech.glide.d_2;

import com.google.gson.internal.bind.a_2;

public final class FatalReportEvent extends StateBase {
    public final String message;

    public FatalReportEvent(final String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FatalReportEvent)) return false;
        FatalReportEvent that = (FatalReportEvent) o;
        // Message comparison goes through a_2.d, and no other field takes part.
        if (!a_2.d(message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return d_2.l(new StringBuilder("SendFatalReport(message="), message, ')');
    }
}
