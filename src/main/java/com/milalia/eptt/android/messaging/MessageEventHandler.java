/*
 * Routes message-manager events into the message repository. dispatchEvent checks the event's
 * concrete type, copies its fields into a repository-side value, and launches a coroutine on the
 * repository to apply that value. Nothing reaches the repository until messageRepository is set;
 * while it is null, sent, new-message, update and delivery events are dropped, and error events
 * are still logged. toChannelNumber separately maps an update event to its group id.
 */
package com.milalia.eptt.android.messaging;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import app.events2.ContextThreadUpdate;
import app.events2.ErrorEvent;
import app.events2.MessageDeliveryStatusUpdateEvent;
import app.events2.MessageUpdateEvent;
import app.events2.SentMessageEvent;
import app.messaging3.Lifecycled;
import app.messaging3.MessageDelivery;
import app.messaging3.MessageUpdate;
import app.messaging3.NewMessage;
import app.messaging3.SentMessageResult;

import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.CoroutineContext;

import logging.Logger2;
import builders.AlertUtils;
import app.messaging3.MessageDeliveryKt;
import app.messaging3.MessageSentKt;
import app.messaging3.MessageUpdateKt;
import app.messaging3.NewMessageKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.google.gson.internal.bind.KotlinChecks;

public final class MessageEventHandler implements CoroutineScope {
    public final MessageManagerEventListener listener;
    /**
     * Set from outside after construction. dispatchEvent skips repository work while it is null
     * and otherwise casts it to MessageRepo, so any other Lifecycled assigned here fails with
     * ClassCastException on the next event.
     */
    public Lifecycled messageRepository;

    /**
     * Coroutines using this handler as their scope run on the shared default dispatcher.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.Default;
    }

    public MessageEventHandler(MessageManagerEventListener messageManagerEventListener) {
        // Null is rejected before storing, so listener is never null after construction.
        KotlinChecks.checkNotNullParameter("messageManagerEventListener", messageManagerEventListener);
        listener = messageManagerEventListener;
    }

    /**
     * Checks the event type against five cases in order; an event matching none of them is
     * ignored. Each branch that reaches the repository returns as soon as its coroutine is
     * launched, without waiting for it.
     */
    public static final void dispatchEvent(final MessageEventHandler messageEventHandler, final MessageManagerEvent messageManagerEvent) {
        // Throws NullPointerException on a null handler before any event field is read.
        messageEventHandler.getClass();
        if (messageManagerEvent instanceof SentMessageEvent) {
            SentMessageEvent sentMessageEvent = (SentMessageEvent) messageManagerEvent;
            final long contextId = sentMessageEvent.contextId;
            final long tempMid = sentMessageEvent.tmpId;
            final long mid = sentMessageEvent.mid;
            final int errorCode = sentMessageEvent.result;
            Lifecycled repository = messageEventHandler.messageRepository;
            if (repository != null) {
                final SentMessageResult sentMessageResult = new SentMessageResult(contextId, tempMid, mid, errorCode);
                final MessageRepo messageRepo = (MessageRepo) repository;
                Logger2.logInfo(Logger2.buildLogMessage("messageSent : mess sent mid = ", mid, " tempMid = "), tempMid, "MESSREPO");

                // Result 0 means the send succeeded. For example, result 0 caches the new mid and
                // then fetches the message by mid on the IO dispatcher, with tempMid passed along.
                // Any other result, such as 5, caches the mid and then launches both messageSent
                // and messageSentPurge.
                if (errorCode == 0) {
                    messageRepo.cacheRemoteMessagingMid(mid, contextId);
                    Logger2.logInfo(Logger2.buildLogMessage("getMessageById : mid = ", mid, " tempMid = "), tempMid, "MESSREPO");
                    // Throws if the repository has no dispatcher, even though the launch below
                    // names the IO dispatcher directly.
                    messageRepo.getDispatcher().getClass();
                    // The fetch is the only launch here that names a dispatcher; the others pass
                    // null and run in the repository's own context.
                    AlertUtils.launch(messageRepo, Dispatchers.ioDispatcher, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> MessageRepoGetMessageByIdKt.getMessageByIdBody(messageRepo, mid, tempMid, continuation), 2);
                } else {
                    Debugger.i("MESSREPO", " messageSent errorCode " + errorCode + "  ");
                    // The mid is cached on failure as well, before the failed result is reported.
                    messageRepo.cacheRemoteMessagingMid(mid, contextId);
                    // messageSent and messageSentPurge run as two separate coroutines, so nothing
                    // here orders one before the other.
                    AlertUtils.launch(messageRepo, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> MessageSentKt.messageSent(messageRepo, sentMessageResult, continuation), 3);
                    AlertUtils.launch(messageRepo, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> MessageSentKt.messageSentPurge(messageRepo, sentMessageResult, continuation), 3);
                }
            }
        }
        else if (messageManagerEvent instanceof ContextThreadUpdate) {
            ContextThreadUpdate contextThreadUpdate = (ContextThreadUpdate) messageManagerEvent;
            final long contextId = contextThreadUpdate.getContextId();
            long[] newMessageIds = contextThreadUpdate.getNewMessageIds();
            // A thread update whose id list is null or empty is skipped, even when a repository is
            // set.
            if (newMessageIds != null && newMessageIds.length != 0) {
                Lifecycled repository = messageEventHandler.messageRepository;
                if (repository != null) {
                    final NewMessage newMessage = new NewMessage(contextId, newMessageIds);
                    final MessageRepo messageRepo = (MessageRepo) repository;

                    // The logged count is the repository's cachedUiIds size at the moment the
                    // event arrives, before the new ids are applied.
                    Debugger.i("MESSREPO",
                            Logger2.buildLogMessage("newMessage : new mess for contextId ", contextId, " current Mess is ")
                            .append(messageRepo.cachedUiIds.size()).toString());

                    AlertUtils.launch(messageRepo, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> NewMessageKt.newMessage(messageRepo, newMessage, continuation), 3);
                }
            }
        }
        else if (messageManagerEvent instanceof MessageUpdateEvent) {
            // The metadata is wrapped as it comes; a null message is not checked on this path.
            final ExtendedMessageMetaData extendedMessageMetaData = ((MessageUpdateEvent) messageManagerEvent).message;
            Lifecycled repository = messageEventHandler.messageRepository;
            if (repository != null) {
                final MessageUpdate messageUpdate = new MessageUpdate(extendedMessageMetaData);
                final MessageRepo messageRepo = (MessageRepo) repository;

                Debugger.i("MESSREPO", "messageUpdate : update in progress");

                AlertUtils.launch(messageRepo, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> MessageUpdateKt.messageUpdate(messageRepo, messageUpdate, continuation), 3);

            }
        }
        else if (messageManagerEvent instanceof MessageDeliveryStatusUpdateEvent) {
            MessageDeliveryStatusUpdateEvent messageDeliveryStatusUpdateEvent = (MessageDeliveryStatusUpdateEvent) messageManagerEvent;
            final long contextId = messageDeliveryStatusUpdateEvent.contextId;
            final long mid = messageDeliveryStatusUpdateEvent.mid;
            final int total = messageDeliveryStatusUpdateEvent.total;
            final int received = messageDeliveryStatusUpdateEvent.received;
            final int opened = messageDeliveryStatusUpdateEvent.opened;
            Lifecycled repository = messageEventHandler.messageRepository;
            if (repository != null) {
                // The counts are passed through unchanged; nothing here checks that received or
                // opened stay within total.
                final MessageDelivery messageDelivery = new MessageDelivery(contextId, mid, total, received, opened);
                final MessageRepo messageRepo = (MessageRepo) repository;
                Debugger.i("MESSREPO", "messageDelivery : mess has been delivered in MESSREPO ");
                AlertUtils.launch(messageRepo, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> MessageDeliveryKt.messageDelivery(messageRepo, messageDelivery, continuation), 3);

            }
        }
        else if (messageManagerEvent instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) messageManagerEvent;
            Debugger.e("MDR", errorEvent.error + " " + errorEvent.extra);
        }
    }

    /**
     * The channel (group id) of the conversation a message event is about: the group of a new or
     * updated message. -1 when the event names no group (a one-to-one message, a list update).
     */
    public final Number toChannelNumber(MessageManagerEvent event) {
        // Only a MessageUpdateEvent can yield a group. A null message, or a gid of zero or below,
        // falls through to -1. For example, gid 42 returns 42 and gid 0 returns -1.
        if (event instanceof MessageUpdateEvent) {
            ExtendedMessageMetaData message = ((MessageUpdateEvent) event).message;
            if (message != null && message.gid > 0) {
                return message.gid;
            }
        }
        return -1;
    }
}
