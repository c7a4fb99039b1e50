package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.LiveData;
import app.call.ChannelItem2;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The map that activeChannels switches to: only the active channels (ActiveChannelsMapper).
 */
public final class ChannelListViewModel$activeChannels$1 {
    public static final Function1<Map<Integer, ChannelItem2>, LiveData<Map<Integer, ChannelItem2>>> instance = ActiveChannelsMapper.INSTANCE;

    private ChannelListViewModel$activeChannels$1() {
    }
}
