package com.milalia.eptt.android.viewmodel

import app.events.EventCollector
import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent

/**
 * A list manager event seen by the list manager screen: search results go to its group or contact
 * entries (EventCollector kind 4 holds the rule).
 */
internal suspend fun ListManagerViewModel.processListUrlResolved(event: ListManagerEvent) {
    EventCollector(4, this).emit(event)
}
