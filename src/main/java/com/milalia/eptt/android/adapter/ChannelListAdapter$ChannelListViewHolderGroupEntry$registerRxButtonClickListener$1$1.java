package com.milalia.eptt.android.adapter;

import app.call.ChannelItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click on a row's receive button: the adapter's tracker runs it on the channel list's item actions (ChannelItemMuteAction).
 */
public final class ChannelListAdapter$ChannelListViewHolderGroupEntry$registerRxButtonClickListener$1$1 implements Function1<Object, Unit> {
    public final ChannelItem2 channel;

    public ChannelListAdapter$ChannelListViewHolderGroupEntry$registerRxButtonClickListener$1$1(ChannelItem2 channel) {
        this.channel = channel;
    }

    @Override
    public Unit invoke(Object actions) {
        new ChannelItemMuteAction(channel).invoke(actions);
        return Unit.INSTANCE;
    }
}
