/*
 * Wraps one EmergencyCall as an ActionBarController value. Its equality, hash and text all come
 * from that call alone, so two CallItem objects holding equal calls compare equal.
 */
package app.call;

import com.milalia.eptt.android.service.EmergencyCall;
import com.google.gson.internal.bind.a_2;

import app.coroutine.ActionBarController;

public final class CallItem extends ActionBarController {
    public final EmergencyCall call;

    public CallItem(EmergencyCall call) {
        this.call = call;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallItem)) {
            return false;
        } else {
            if (!a_2.d(this.call, ((CallItem) other).call)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null call hashes to 0.
        int hash;
        if (this.call != null) {
            hash = this.call.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public final String toString() {
        return "Call(call=" + this.call + ')';
    }
}
