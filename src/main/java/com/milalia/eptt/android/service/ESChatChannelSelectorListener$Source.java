package com.milalia.eptt.android.service;

/**
 * Where a channel selection came from. ChannelSelectorManager stores the ordinal with the selected
 * channel and reads it back through values(), and ChatSourceSwitchMap takes ordinal 1 as the user's
 * own pick on the channel selector, so the order stays as it is.
 */
public enum ESChatChannelSelectorListener$Source {
    API_SELECTION,
    CHANNEL_SELECTOR,
    DEFAULT_CALLEE,
    INTENT,
    PTT_CALL
}
