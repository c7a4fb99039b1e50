/*
 * Works like the setup collector, but with its own log message and a ChatEventCollector2 built
 * with 0 instead of 1.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.ChatEventCollector2
import com.milalia.eptt.jcommon.Debugger

internal class GroupListStartedCollector(private val viewModel: GroupListViewModel) {
    suspend fun collect() {
        Debugger.i("EVL", "collect GLVM onStarted")
        viewModel.eschatEventListener.eventFlow.collect(ChatEventCollector2(viewModel, 0))
    }
}
