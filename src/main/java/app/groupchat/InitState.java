package app.groupchat;

import com.milalia.eptt.android.viewmodel.InitViewModel$InitState$State;

/**
 * Wraps a single init state.
 */
public final class InitState {
    public final InitViewModel$InitState$State state;

    public InitState(InitViewModel$InitState$State state) {
        com.google.gson.internal.bind.a_2.k("state", state);
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitState)) {
            return false;
        }
        InitState other = (InitState) obj;
        // Enum constants are compared by identity, which is consistent with hashCode using the
        // same state.
        if (this.state == other.state) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "InitState(state=" + this.state + ")";
    }
}
