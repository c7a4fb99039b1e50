/*
 * Message list state with no data; it passes null to its base and offers one shared instance.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.MessageListState;

public final class ListRefreshing extends MessageListState {
    public static final ListRefreshing instance = new ListRefreshing();

    public ListRefreshing() {
        super(null);
    }
}
