/*
 * Logs, then suspends while collecting the eschat listener's event flow into a ChatEventCollector2
 * built with the view model and 1.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.ChatEventCollector2
import com.milalia.eptt.jcommon.Debugger

internal class GroupListSetupCollector(private val viewModel: GroupListViewModel) {
    suspend fun collect() {
        Debugger.i("EVL", "collect GLVM setup")
        viewModel.eschatEventListener.eventFlow.collect(ChatEventCollector2(viewModel, 1))
    }
}
