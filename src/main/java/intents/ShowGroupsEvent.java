/*
 * Fieldless intent event; INSTANCE holds a shared one, though the public constructor allows more
 * to be made.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

public final class ShowGroupsEvent extends IntentEvent {
    public static final ShowGroupsEvent INSTANCE;

    public ShowGroupsEvent() {
        super(null);
    }

    static {
        ShowGroupsEvent instance = new ShowGroupsEvent();
        INSTANCE = instance;
    }
}
