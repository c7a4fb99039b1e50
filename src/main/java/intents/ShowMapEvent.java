/*
 * Fieldless intent event; the static initializer creates the shared INSTANCE once, at class load.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

public final class ShowMapEvent extends IntentEvent {
    public static final ShowMapEvent INSTANCE;

    public ShowMapEvent() {
        super(null);
    }

    static {
        ShowMapEvent instance = new ShowMapEvent();
        INSTANCE = instance;
    }
}
