/*
 * Fills, once at class initialization, a table that turns each TxState ordinal into case numbers 1
 * to 5 in the order listed here, from SELECTED to MONITOR_ONLY.
 */
package app.channelevents;

import com.milalia.eptt.android.model.ESChatChannel;

// Ordinal lookup table used by switches over ESChatChannel.TxState.
public abstract class ChannelTxStateMap {
    public static final int[] $SwitchMap$com$milalia$eptt$android$model$ESChatChannel$TxState;

    static {
        int[] map = new int[ESChatChannel.TxState.values().length];
        // Each store has its own try, so a constant absent at run time only leaves its own slot at
        // 0, which no case number uses.
        try {
            map[ESChatChannel.TxState.SELECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ESChatChannel.TxState.NOT_SELECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ESChatChannel.TxState.DWELL_TIMER_ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ESChatChannel.TxState.MONITOR_ONLY_SELECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ESChatChannel.TxState.MONITOR_ONLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$model$ESChatChannel$TxState = map;
    }
}
