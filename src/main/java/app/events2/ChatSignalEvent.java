/*
 * An empty chat event with a shared INSTANCE, built with null for the ESChatEvent constructor.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ChatSignalEvent extends ESChatEvent {
    public static final ChatSignalEvent INSTANCE = new ChatSignalEvent();

    public ChatSignalEvent() {
        super(null);
    }
}
