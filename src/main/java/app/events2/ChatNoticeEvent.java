/*
 * An empty chat event with a shared INSTANCE, built with null for the ESChatEvent constructor.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ChatNoticeEvent extends ESChatEvent {
    public static final ChatNoticeEvent INSTANCE = new ChatNoticeEvent();

    public ChatNoticeEvent() {
        super(null);
    }
}
