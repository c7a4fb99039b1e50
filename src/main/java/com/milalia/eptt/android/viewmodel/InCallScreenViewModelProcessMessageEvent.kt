package com.milalia.eptt.android.viewmodel

import app.events.EventCollector
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent

/**
 * A message event seen by the in-call screen: a new message on a call's channel updates its
 * message status (EventCollector kind 2 holds the rule).
 */
internal suspend fun InCallScreenViewModel.processMessageEvent(event: MessageManagerEvent) {
    EventCollector(2, this).emit(event)
}
