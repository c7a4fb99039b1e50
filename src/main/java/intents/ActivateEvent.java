/*
 * Intent event carrying an activation code, with equals, hashCode and toString built on that code
 * alone.
 */
package intents;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.intents.IntentEvent;

public final class ActivateEvent extends IntentEvent {

    public final String activationCode;

    public ActivateEvent(String activationCode) {
        super(null);
        this.activationCode = activationCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivateEvent)) return false;

        ActivateEvent otherActivate = (ActivateEvent) other;

        if (!a_2.d(activationCode, otherActivate.activationCode)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when activationCode is null; equal non-null codes give equal
        // hashes through String.hashCode.
        return this.activationCode.hashCode();
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.l(new java.lang.StringBuilder("Activate(activationCode="), activationCode, ')');
    }
}
