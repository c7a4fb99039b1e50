/*
 * Suspends while collecting channelSelectorEventListener events into a ChatEventCollector2 built
 * with the view model and 2.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.ChatEventCollector2

internal class GroupListSelectionCollector(private val viewModel: GroupListViewModel) {
    suspend fun collect() {
        viewModel.channelSelectorEventListener.channelEvents.collect(ChatEventCollector2(viewModel, 2))
    }
}
