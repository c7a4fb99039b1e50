/*
 * Moves message-manager work off the calling thread into coroutines in this object's scope.
 * dispatchEvent launches a task with each MessageManagerEvent after logging how many collectors
 * messageEvents has. updateMissingMetaDataForReceivers launches a task with the message id, next
 * to the remote-contact use case held by this object. Both methods return before their tasks run.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import com.milalia.eptt.android.service.ContextListener;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import handlers.ReceiverMetaDataUpdater;
import builders.AlertUtils;
import util.GoogleMapUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MessageManagerEventListener extends ContextListener implements CoroutineScope, ReceiverMetaDataUpdater {

    public final RemoteContactMessagingUseCase remoteContactUseCase;

    public final MutableSharedFlow<MessageManagerEvent> messageEvents;

    public MessageManagerEventListener(RemoteContactMessagingUseCase remoteContactUsc) {
        com.google.gson.internal.bind.a_2.k("remoteContactUsc", remoteContactUsc);
        this.remoteContactUseCase = remoteContactUsc;

        messageEvents = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
    }

    @Override
    public final void updateMissingMetaDataForReceivers(long messageId) {
        // The message id is passed to the task unchanged, and the call returns without waiting for
        // the update.
        AlertUtils.launch(this, null, null, new MessageManagerEventListener$updateMissingMetaDataForReceivers$1(this, messageId, null), 3);
    }

    public final void dispatchEvent(MessageManagerEvent event) {
        // A count of 0 in this log line shows that nothing was collecting messageEvents when the
        // event arrived.
        Debugger.i("MMEVL", "dispatchEvent messageMngEvent=" + event.getName() + " subCount =" + ((Number) messageEvents.getSubscriptionCount().getValue()).intValue());
        AlertUtils.launch(this, null, null, new MessageManagerEventListener$dispatchEvent$1(this, event, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // As in the other listeners, the context joins the Default dispatcher with a holder from
        // createEmptyHolder.
        return Dispatchers.Default.plus(GoogleMapUtils.createEmptyHolder());
    }
}
