/*
 * Static table for switch statements over ESChatChannelSelectorListener$Source, sized to that
 * enum's number of constants.
 */
package app.channelevents;

import com.milalia.eptt.android.service.ESChatChannelSelectorListener$Source;

/**
 * Switch table for ESChatChannelSelectorListener$Source
 */
public abstract class ChatSourceSwitchMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$service$ESChatChannelSelectorListener$Source;

    static {
        int[] map = new int[ESChatChannelSelectorListener$Source.values().length];
        try {
            // Only slot 1 is set, to case label 1; all other slots keep 0 and match no case.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$service$ESChatChannelSelectorListener$Source = map;
    }
}
