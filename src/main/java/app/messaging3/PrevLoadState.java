package app.messaging3;

import com.milalia.eptt.android.messaging.ComposeState;

/**
 * The compose screen's state after loading earlier messages: whether there are more to pull.
 */
public final class PrevLoadState extends ComposeState {
    public final boolean hasMore;

    public PrevLoadState(boolean hasMore) {
        super("Prev Load", null);
        this.hasMore = hasMore;
    }

    @Override
    public String toString() {
        return "PrevLoadState(hasMore=" + hasMore + ")";
    }
}
