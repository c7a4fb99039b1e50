package events;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

/**
 * Data-free event: the PTT button was released; each SDK listener gets the shared INSTANCE.
 */
public final class PttReleaseEvent extends ESChatEvent {
    public static final PttReleaseEvent INSTANCE = new PttReleaseEvent();

    public PttReleaseEvent() {
        super(null);
    }
}
