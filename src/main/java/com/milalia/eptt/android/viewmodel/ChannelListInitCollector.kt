/*
 * Logs, then forwards every eschat listener event to handleChannelListEvent; collectChannelFk
 * collects the same eventFlow.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.flow.collect

internal suspend fun ChannelListViewModel.collectChannelListInit() {
    Debugger.i("EVL", "collect CHLVM init")
    eschatEventListener.eventFlow.collect { event: Any ->
        handleChannelListEvent(this, event)
    }
}
