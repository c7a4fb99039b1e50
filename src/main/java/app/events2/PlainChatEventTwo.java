package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

/**
 * Data-free event: the service states (DND, silent, location, duty mode) were updated.
 */
public final class PlainChatEventTwo extends ESChatEvent {
    public static final PlainChatEventTwo INSTANCE = new PlainChatEventTwo();

    public PlainChatEventTwo() {
        super(null);
    }
}
