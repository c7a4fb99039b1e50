package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.jcommon.Debugger
import app.events2.ListDataEvent
import com.milalia.eptt.core.common.GroupList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Suspends until the first ListDataEvent arrives, or yields null if the flow ends first.
 */
suspend fun waitForListEvent(listener: ESChatEventListener) =
    listener.eventFlow.filterIsInstance<ListDataEvent>().firstOrNull()?.let {
        Debugger.v("CHLUC", "toggleBlock: list with new dnd states received")
    }

/**
 * The group lists the listener's events carry, in arrival order: what the channel list adapts
 * its channels to.
 */
val ESChatEventListener.groupLists: Flow<GroupList>
    get() = eventFlow.filterIsInstance<ListDataEvent>().map { it.list }.filterIsInstance<GroupList>()
