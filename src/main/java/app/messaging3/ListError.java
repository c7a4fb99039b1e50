/*
 * Message list state with no data; it passes null to its base and offers a shared instance.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.MessageListState;

public final class ListError extends MessageListState {
    public static final ListError instance = new ListError();

    public ListError() {
        super(null);
    }
}
