/*
 * Two suspending collectors that run while their flow is collected: eschat listener events go to
 * handleChannelFkEvent, and call manager events go to handleCallManagerFkEvent.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.flow.collect

internal suspend fun ChannelListViewModel.collectChannelFk() {
    Debugger.i("EVL", "collect CHLVM setupChannelFkCollectors")
    eschatEventListener.eventFlow.collect { event: Any ->
        handleChannelFkEvent(this, event)
    }
}

internal suspend fun ChannelListViewModel.collectChannelFkSecond() {
    callManagerEventListener.eventFlow.collect { event: Any ->
        handleCallManagerFkEvent(this, event)
    }
}
