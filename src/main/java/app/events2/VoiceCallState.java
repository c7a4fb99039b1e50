/*
 * Carries an integer voice-call state as a chat event. Equality and hashing use only that integer.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class VoiceCallState extends ESChatEvent {
    public final int state;

    public VoiceCallState(int state) {
        super(null);
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VoiceCallState)) return false;
        VoiceCallState other = (VoiceCallState) o;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so state 2 hashes to 2.
        return Integer.hashCode(this.state);
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("VoiceCallState(state="), this.state, ')');
    }
}
