/*
 * Message list state that carries a scroll position and passes null to its base.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.MessageListState;

public final class ListScroll extends MessageListState {
    public final int position;

    public ListScroll(int position) {
        super(null);
        this.position = position;
    }
}
