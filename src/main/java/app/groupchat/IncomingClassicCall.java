/*
 * Value object wrapping an emergency call, equal to another IncomingClassicCall when the two calls
 * match under a_2.d.
 */
package app.groupchat;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.service.EmergencyCall;

public final class IncomingClassicCall {

    public final EmergencyCall call;

    public IncomingClassicCall(final EmergencyCall call) {
        this.call = call;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IncomingClassicCall)) {
            return false;
        }
        final IncomingClassicCall icc = (IncomingClassicCall) other;
        return a_2.d(this.call, icc.call);
    }

    @Override
    public int hashCode() {
        // Uses the call's hash alone, so call must be non-null for hashCode.
        return call.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Prints with the label "InComingClassicCall", spelled differently from the class name, so
        // text searches in logs must use that form.
        sb.append("InComingClassicCall").append("(").append("call=").append(call).append(")");

        return sb.toString();
    }
}
