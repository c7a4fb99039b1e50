/*
 * Carries an integer session state as a chat event that is also a PermsEvent. Equality and hashing
 * use only that state.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class SessionState2 extends ESChatEvent implements com.milalia.eptt.android.sdklisteners.PermsEvent {
    public final int state;

    public SessionState2(int state) {
        super(null);
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionState2)) return false;
        SessionState2 other = (SessionState2) o;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so state 3 hashes to 3.
        return Integer.hashCode(this.state);
    }

    @Override
    public final String toString() {
        // The string is labelled "SessionState", without the 2 in the class name.
        return com.bumptech.glide.d_2.j(new StringBuilder("SessionState(state="), this.state, ')');
    }
}
