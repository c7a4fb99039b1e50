/*
 * Message list state with no data; it passes null to its base and offers a shared instance.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.MessageListState;

public final class ListEmpty extends MessageListState {
    public static final ListEmpty instance = new ListEmpty();

    public ListEmpty() {
        super(null);
    }
}
