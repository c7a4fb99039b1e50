package com.milalia.eptt.android.model;

import androidx.annotation.Keep;

@Keep
public enum ESChatChannel$TxState {
    SELECTED, DWELL_TIMER_ACTIVE, NOT_SELECTED, MONITOR_ONLY, MONITOR_ONLY_SELECTED;
}
