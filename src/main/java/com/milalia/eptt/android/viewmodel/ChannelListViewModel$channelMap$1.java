/*
 * Adapts ChannelMapMapper to the Function1 shape that channelMap's switch map expects. The
 * constructor builds one mapper per instance. Each channel map that arrives goes to that mapper,
 * and its LiveData is returned as is.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.LiveData;
import app.call.ChannelItem2;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The map that channelMap switches to: the channels the search string picks (ChannelMapMapper).
 */
public final class ChannelListViewModel$channelMap$1 implements Function1<Map<Integer, ChannelItem2>, LiveData<Map<Integer, ChannelItem2>>> {
    public final ChannelMapMapper mapper;

    public ChannelListViewModel$channelMap$1(ChannelListViewModel owner) {
        this.mapper = new ChannelMapMapper(owner);
    }

    @Override
    public LiveData<Map<Integer, ChannelItem2>> invoke(Map<Integer, ChannelItem2> channels) {
        return mapper.invoke(channels);
    }
}
