/*
 * Call-manager event carrying one int state, which alone decides equality and hashing.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;

public final class StateChange extends CallManagerEvent {

    public final int state;

    public StateChange(int state) {
        super("StateChange", null);
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateChange)) return false;

        var otherObj = (StateChange) other;

        return state == otherObj.state;
    }

    @Override
    public int hashCode() {
        // The hash is the state value itself, so equal states always hash alike.
        return Integer.hashCode(this.state);
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("StateChange(state="), this.state, ')');
    }
}
