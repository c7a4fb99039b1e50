/*
 * Carries no fields of its own; a shared instance is kept in the static instance field.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ESChatPingEvent extends ESChatEvent {
    public static final ESChatPingEvent instance = new ESChatPingEvent();

    public ESChatPingEvent() {
        super(null);
    }
}
