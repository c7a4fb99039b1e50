/*
 * Groups a channel's receive and transmit state enums. @Keep stops code shrinking from removing or
 * renaming them.
 */
package com.milalia.eptt.android.model;

import androidx.annotation.Keep;

public final class ESChatChannel {

    @Keep
    public enum RxState {
        ENABLED,
        DISABLED,
        INITIATE_ONLY,
        ENABLED_UNPRESSABLE,
        SINGLE_CHANNEL_MODE
    }

    @Keep
    public enum TxState {
        SELECTED, DWELL_TIMER_ACTIVE, NOT_SELECTED, MONITOR_ONLY, MONITOR_ONLY_SELECTED;
    }
}
