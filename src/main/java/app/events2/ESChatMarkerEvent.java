/*
 * ESChatEvent with no data of its own; a shared instance sits in the static instance field.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ESChatMarkerEvent extends ESChatEvent {
    public static final ESChatMarkerEvent instance = new ESChatMarkerEvent();

    public ESChatMarkerEvent() {
        super(null);
    }
}
