/*
 * Message list state with no data; it passes null to its base and offers a shared instance.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.MessageListState;

public final class ListLoading extends MessageListState {
    public static final ListLoading instance = new ListLoading();

    public ListLoading() {
        super(null);
    }
}
