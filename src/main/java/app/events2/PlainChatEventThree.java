package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

/**
 * Data-free event: the configuration or the group list changed (sent after the new values).
 */
public final class PlainChatEventThree extends ESChatEvent {
    public static final PlainChatEventThree INSTANCE = new PlainChatEventThree();

    public PlainChatEventThree() {
        super(null);
    }
}
