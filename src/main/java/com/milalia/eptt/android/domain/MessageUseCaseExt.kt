package com.milalia.eptt.android.domain

import app.events2.MessageDeliveryStatusUpdateEvent
import app.events2.MessageUpdateEvent
import app.messaging3.MessageDelivery
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.android.messaging.PrevMessageLoadParam
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import com.milalia.eptt.jcommon.Debugger
import dispatch.Dispatcher
import kotlinx.coroutines.withContext

/*
 * MessageUseCase's paging of a conversation and the message screens' subscriptions to the message
 * events.
 */

/**
 * The page of at most [limit] messages of conversation [convId] that follow [lastMessId] (from the
 * thread's start when it is -1), newest first.
 */
suspend fun MessageUseCase.loadMoreMessages(convId: Long, lastMessId: Long, limit: Int): List<ExtendedMessageMetaData> {
    val lastPos = if (lastMessId > -1) convThreadUseCase.getPositionOfMessageInContext(convId, lastMessId) else -1
    Debugger.i("MESSUSECASE", "loadMoreMessages convId=$convId lastMessId=$lastMessId lastPos=$lastPos")
    return getMessagesByContext(convId, lastPos + 1, limit)?.reversed() ?: emptyList()
}

/**
 * The page of at most [PrevMessageLoadParam.messListSize] messages before position
 * nextLoadStartPos of the thread, oldest first; none when no older message exists.
 */
suspend fun MessageUseCase.loadPrevMessages(param: PrevMessageLoadParam): Array<ExtendedMessageMetaData> {
    if (!param.isThreadStart || param.nextLoadStartPos <= 0) {
        return emptyArray()
    }
    val startPos = maxOf(param.nextLoadStartPos - param.messListSize, 0)
    Debugger.i("MESSUSECASE", "loadPrevMessages cid=${param.threadId} startPos=$startPos end=${param.nextLoadStartPos}")
    return getMessagesByContext(param.threadId, startPos, param.nextLoadStartPos - startPos) ?: emptyArray()
}

/** The message list screen starts: the messages it shows are no longer new. */
fun MessageUseCase.onStarted(tag: String) {
    Debugger.i(tag, "onStarted reset new message count")
    resetNewMessageCount()
}

/** Hands every ESChat event to [onEvent] on the main thread, until the caller is cancelled. */
suspend fun MessageUseCase.setUpEschatEventListener(
    tag: String,
    listener: ESChatEventListener,
    dispatcher: Dispatcher,
    onEvent: suspend (ESChatEvent) -> Unit
) {
    Debugger.i(tag, "setUpEschatEventListener")
    withContext(dispatcher.main) { listener.eventFlow.collect { onEvent(it) } }
}

/** Hands the delivery counts of each delivery status update to [onDelivery] on the main thread. */
suspend fun MessageUseCase.setUpMessageDeliveryListener(
    tag: String,
    listener: MessageManagerEventListener,
    dispatcher: Dispatcher,
    onDelivery: suspend (MessageDelivery) -> Unit
) {
    Debugger.i(tag, "setUpMessageDeliveryListener")
    withContext(dispatcher.main) {
        listener.messageEvents.collect {
            if (it is MessageDeliveryStatusUpdateEvent) {
                onDelivery(MessageDelivery(it.contextId, it.mid, it.total, it.received, it.opened))
            }
        }
    }
}

/** Hands the message of each message update to [onMessage] on the main thread. */
suspend fun MessageUseCase.setUpMessageEventListener(
    tag: String,
    listener: MessageManagerEventListener,
    dispatcher: Dispatcher,
    onMessage: suspend (ExtendedMessageMetaData) -> Unit
) {
    Debugger.i(tag, "setUpMessageEventListener")
    withContext(dispatcher.main) {
        listener.messageEvents.collect {
            if (it is MessageUpdateEvent) {
                onMessage(it.message)
            }
        }
    }
}
