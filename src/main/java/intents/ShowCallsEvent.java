/*
 * Intent event with no fields; INSTANCE is one shared object created when the class loads.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

public final class ShowCallsEvent extends IntentEvent {
    public static final ShowCallsEvent INSTANCE;

    public ShowCallsEvent() {
        super(null);
    }

    static {
        ShowCallsEvent instance = new ShowCallsEvent();
        INSTANCE = instance;
    }
}
