/*
 * Data-free ESChatEvent; the static instance field holds one ready-made object for reuse.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ESChatSignalEvent extends ESChatEvent {
    public static final ESChatSignalEvent instance = new ESChatSignalEvent();

    public ESChatSignalEvent() {
        super(null);
    }
}
