/*
 * Message list state with no data; it passes null to its base and offers a shared instance.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.MessageListState;

public final class ListIdle extends MessageListState {
    public static final ListIdle instance = new ListIdle();

    public ListIdle() {
        super(null);
    }
}
