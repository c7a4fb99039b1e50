/*
 * Wraps an AutoCallState in a call-manager event named "AutomatedCallTesterStateChangeInd".
 * Equality, hashing and the string form all depend only on that state.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.core.common.AutoCallState;

public final class AutomatedCallTesterStateChange extends CallManagerEvent {
    public final AutoCallState state;

    public AutomatedCallTesterStateChange(AutoCallState autoCallState) {
        super("AutomatedCallTesterStateChangeInd", null);
        this.state = autoCallState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutomatedCallTesterStateChange)) return false;
        AutomatedCallTesterStateChange other = (AutomatedCallTesterStateChange) o;
        // Compares with ==, so two events are equal only when they hold the same state object, or
        // both hold null.
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // A null state hashes to 0, matching equals, which treats two null states as equal.
        return this.state == null ? 0 : this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "AutomatedCallTesterStateChangeInd(state=" + this.state + ")";
    }
}
