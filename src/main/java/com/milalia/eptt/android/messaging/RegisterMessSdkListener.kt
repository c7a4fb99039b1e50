package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent

/**
 * Suspends while the flow emits; the cast throws unless the listener is a
 * MessageManagerEventListener.
 */
internal suspend fun MessageEventHandler.registerMessSdkListener(): Nothing =
    (listener as MessageManagerEventListener).messageEvents.collect { messageEvent: MessageManagerEvent ->
        // Delivery, update, sent and thread events reach the repository through dispatchEvent.
        MessageEventHandler.dispatchEvent(this, messageEvent)
    }
