package com.milalia.eptt.android.viewmodel;

import app.call.ChannelItem2;
import app.messaging.InCallMessagingEvent;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;

/**
 * The channel list's side of a conversation's read event: the channel of the conversation's group
 * shows the unread-messages icon while the conversation holds messages (read true), as the keypad
 * channel list marks it. The list redraws afterwards.
 */
public final class MessageReadHandler {
    public final ChannelListUseCase channels;

    public MessageReadHandler(ChannelListUseCase channels) {
        this.channels = channels;
    }

    public final void onMessageRead(InCallMessagingEvent event) {
        ChannelItem2 channel = channels.channelMap.get(event.getContextInfo().channelNumber);
        if (channel != null) {
            channel.unread = event.getRead();
        }
    }
}
