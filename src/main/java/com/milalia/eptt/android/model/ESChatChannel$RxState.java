package com.milalia.eptt.android.model;

import androidx.annotation.Keep;

@Keep
public enum ESChatChannel$RxState {
    ENABLED,
    DISABLED,
    INITIATE_ONLY,
    ENABLED_UNPRESSABLE,
    SINGLE_CHANNEL_MODE
}
