/*
 * Wraps one CallHistEntry in a call-manager event named "CallHistoryEntry". Equality, hashing and
 * the string form all use only that entry.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.core.common.CallHistEntry;

public final class CallHistoryEntry extends CallManagerEvent {
    public final CallHistEntry entry;

    public CallHistoryEntry(CallHistEntry callHistEntry) {
        super("CallHistoryEntry", null);
        this.entry = callHistEntry;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallHistoryEntry)) return false;
        CallHistoryEntry other = (CallHistoryEntry) o;
        return com.google.gson.internal.bind.a_2.d(this.entry, other.entry);
    }

    @Override
    public final int hashCode() {
        // Reads entry with no null check, so hashing expects a non-null entry, while the equality
        // check in equals is left to a separate call.
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "CallHistoryEntry(entry=" + this.entry + ")";
    }
}
