/*
 * Fieldless intent event; INSTANCE is made once at class load and the public constructor still
 * allows others.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

public final class ShowRecentsEvent extends IntentEvent {
    public static final ShowRecentsEvent INSTANCE;

    public ShowRecentsEvent() {
        super(null);
    }

    static {
        ShowRecentsEvent instance = new ShowRecentsEvent();
        INSTANCE = instance;
    }
}
