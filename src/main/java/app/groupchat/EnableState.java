/*
 * Value object pairing an enabled flag with an init state; equality and hash use both fields.
 */
package app.groupchat;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.viewmodel.InitViewModel.InitState;

public final class EnableState {

    public final boolean enabled;
    public final InitState initState;

    public EnableState(final InitState initState) {
        super();
        // No constructor takes the flag, so enabled is always true.
        this.enabled = true;
        this.initState = initState;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableState)) {
            return false;
        }
        final EnableState es = (EnableState) other;
        return this.enabled == es.enabled && a_2.d(this.initState,es.initState);
    }

    @Override
    public int hashCode() {
        // With enabled true the hash is 1 * 31 + initState.hashCode() = 31 + initState.hashCode();
        // initState must be non-null.
        int result = enabled ? 1 : 0;
        result = (result * 31) + initState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("EnableState");
        // The printed label is "enable=", not the field name enabled.
        sb.append("(").append("enable=").append(enabled).append(", ");
        sb.append(("initState=")).append(initState);
        sb.append(")");

        return sb.toString();
    }
}
