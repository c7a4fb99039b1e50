/*
 * Immutable value pairing an optional contact entry with a startCsCall flag, with equality and
 * hashing based on both fields.
 */
package app.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.ContactList;

public final class CircuitSwitchCallState {

    public final boolean startCsCall;
    public final ContactList.Entry entry;

    public CircuitSwitchCallState(@Nullable ContactList.Entry entry, boolean startCsCall) {
        this.startCsCall = startCsCall;
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof CircuitSwitchCallState)) return false;

        CircuitSwitchCallState o = (CircuitSwitchCallState) other;
        if (this.startCsCall != o.startCsCall) return false;
        // The flags are compared first, and the entry comparison is left to a_2.d.
        if (!a_2.d(this.entry, o.entry)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The flag contributes 1 or 0, then the entry hash is folded in with factor 31, with null
        // counting as 0; startCsCall true with a null entry gives 1*31 + 0 = 31.
        int result = (this.startCsCall) ? 1 : 0;
        result = result*31 + (this.entry==null ? 0:this.entry.hashCode());
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "CircuitSwitchCall(startCsCall=" + this.startCsCall + ", entry=" + this.entry + ")";
    }
}
