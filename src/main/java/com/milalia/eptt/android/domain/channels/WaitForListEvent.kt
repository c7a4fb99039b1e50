package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.jcommon.Debugger
import app.events2.ListDataEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull

/**
 * Suspends until the first ListDataEvent arrives, or yields null if the flow ends first.
 */
suspend fun waitForListEvent(listener: ESChatEventListener) =
    listener.eventFlow.filterIsInstance<ListDataEvent>().firstOrNull()?.let {
        Debugger.v("CHLUC", "toggleBlock: list with new dnd states received")
    }
