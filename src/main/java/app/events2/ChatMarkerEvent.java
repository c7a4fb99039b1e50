/*
 * An empty chat event with a shared INSTANCE, built with null for the ESChatEvent constructor.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ChatMarkerEvent extends ESChatEvent {
    public static final ChatMarkerEvent INSTANCE = new ChatMarkerEvent();

    public ChatMarkerEvent() {
        super(null);
    }
}
