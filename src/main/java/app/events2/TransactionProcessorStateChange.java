/*
 * Carries an integer transaction-processor state as a chat event. Equality and hashing use only
 * that integer.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class TransactionProcessorStateChange extends ESChatEvent {
    public final int state;

    public TransactionProcessorStateChange(int state) {
        super(null);
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransactionProcessorStateChange)) return false;
        TransactionProcessorStateChange other = (TransactionProcessorStateChange) o;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so state 5 hashes to 5 and events with equal
        // states always share a hash.
        return Integer.hashCode(this.state);
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("TransactionProcessorStateChange(state="), this.state, ')');
    }
}
