/*
 * Intent event without fields, exposed as the shared INSTANCE built in the static initializer.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

public final class ShowMessagesEvent extends IntentEvent {
    public static final ShowMessagesEvent INSTANCE;

    public ShowMessagesEvent() {
        super(null);
    }

    static {
        ShowMessagesEvent instance = new ShowMessagesEvent();
        INSTANCE = instance;
    }
}
