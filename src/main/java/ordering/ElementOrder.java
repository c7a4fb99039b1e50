package ordering;

import java.util.Comparator;

import app.injection.CallbackKey;

/**
 * The order in which ChatServiceConnection runs the callbacks registered for one event: by
 * priority, highest first, so a callback registered with Integer.MAX_VALUE (the activities' view
 * models) runs before those registered with 0. Registrations of equal priority keep the order they
 * were added in, since the sort is stable. kind is the index the callers pass with it; every kind
 * orders the same way.
 */
public final class ElementOrder implements Comparator<CallbackKey> {

    public final int kind;

    public ElementOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CallbackKey first, CallbackKey second) {
        return Integer.compare(second.priority, first.priority);
    }
}
