package app.messaging3;

import com.milalia.eptt.android.messaging.ComposeState;

/**
 * Whether older messages remain to be loaded; the compose screen enables pull-to-load while hasMore is true.
 */
public final class PrevLoadState extends ComposeState {
    public final boolean hasMore;

    public PrevLoadState(boolean hasMore) {
        super("Prev Load", null);
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PrevLoadState && hasMore == ((PrevLoadState) obj).hasMore);
    }

    @Override
    public int hashCode() {
        return hasMore ? 1 : 0;
    }

    @Override
    public String toString() {
        return "PrevLoadState(hasMore=" + hasMore + ')';
    }
}
