/*
 * Event with no data, offered through one shared INSTANCE.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ESChatEmpty extends ESChatEvent {

    public static final ESChatEmpty INSTANCE = new ESChatEmpty();

    public ESChatEmpty() {
        super(null);
    }
}
