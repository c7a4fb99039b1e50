package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import com.milalia.eptt.core.common.MessageMetaData

/**
 * Suspends while the flow emits; the cast throws unless the listener is a
 * MessageManagerEventListener.
 */
internal suspend fun MessageServiceApi.registerMessSdkListener() =
    (messageManagerEventListener as MessageManagerEventListener).messageEvents.collect { messageEvent: MessageEvent ->
        when (messageEvent) {
            is DeliveryUpdateEvent -> updateMessageDeliveryStatus(messageEvent.delivery!!)
            is ErrorEvent -> sendMessageErrorEvents(messageEvent.message!!, false)
            is MessageEvent2 -> if (messageEvent.message!!.getConversationId() == conversationId) {
                // Updates for other conversations are ignored.
                updateMessageData(messageEvent.message!!)
            }

            is MessageMetaData ->
                updateMessageData(messageEvent)
        }
    }
