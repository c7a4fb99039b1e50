package com.milalia.eptt.android.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The map that activeChannels switches to: only the active channels (ActiveChannelsMapper).
 */
public final class ChannelListViewModel$activeChannels$1 {
    // Raw: the Kotlin mapper takes Map<Integer, ? extends ChannelItem2>.
    public static final Function1 instance = ActiveChannelsMapper.INSTANCE;

    private ChannelListViewModel$activeChannels$1() {
    }
}
