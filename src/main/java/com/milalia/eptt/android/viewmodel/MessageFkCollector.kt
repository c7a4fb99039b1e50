/*
 * Forwards each message event to handleMessageListEvent for as long as collection runs.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import kotlinx.coroutines.flow.collect

internal suspend fun ChannelListViewModel.collectMessageFk() {
    // The cast throws ClassCastException if the listener is not a MessageManagerEventListener.
    val msgEventListener = messageManagerEventListener as MessageManagerEventListener
    msgEventListener.messageEvents.collect { event: Any ->
        handleMessageListEvent(this, event)
    }
}
