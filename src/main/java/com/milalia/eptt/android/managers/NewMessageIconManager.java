/*
 * Turns message-list update events into position changes recorded in a ChangeTracker, which the
 * icon handler interface exposes through getMessageUpdater. collectJob is launched and stored by
 * FeatureManagerListener once messaging is found to be supported.
 */
package com.milalia.eptt.android.managers;

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

import app.coroutine.CoroutineJob;

import app.events2.MessageListUpdateEvent;

import logging.Logger2;

import app.navigation.NewMessIconHandler;

import tracking.ChangeTracker;

public final class NewMessageIconManager implements NewMessIconHandler {

    public CoroutineJob collectJob;
    public final MessageManagerEventListener listener;
    public final ChangeTracker messageUpdater;

    public NewMessageIconManager(MessageManagerEventListener messageManagerEventListener) {
        this.listener = messageManagerEventListener;
        // Each instance creates its own tracker once, so every call to getMessageUpdater returns
        // that same tracker.
        this.messageUpdater = new ChangeTracker();
    }

    @Override
    public final ChangeTracker<Object> getMessageUpdater() {
        return messageUpdater;
    }

    /**
     * Only MessageListUpdateEvent is handled; other events are ignored. A change is tracked
     * whenever unopenedCount is not negative, so a drop to zero is recorded too.
     */
    public final void onMessageManagerEvent(MessageManagerEvent event) {
        if (event instanceof MessageListUpdateEvent) {

            MessageListUpdateEvent updateEvent = (MessageListUpdateEvent) event;
            StringBuilder sb = new StringBuilder("update newMessageCount=");
            sb.append(updateEvent.newMessageCount);
            sb.append(" unopenedCount=");
            sb.append(updateEvent.unopenedCount);
            sb.append(" totalCount=");
            // All three counts are logged before the filter below, so events with a negative
            // unopenedCount still appear in the log.
            Logger2.logInt(sb, updateEvent.totalCount, "NMIM");
            if (updateEvent.unopenedCount >= 0) {
                this.messageUpdater.trackChange(NewMessageIconPositionUpdateKt.updatePos(updateEvent));
            }
        }
    }
}
