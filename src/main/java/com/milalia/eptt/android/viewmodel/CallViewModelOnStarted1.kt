/*
 * Collects the view model's eschat event flow into a CallManagerEventCollector built with 0,
 * suspending while collecting.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.CallManagerEventCollector

internal suspend fun collectEschatEvents(viewModel: CallViewModel) {
    viewModel.eschatEventListener.eventFlow.collect(CallManagerEventCollector(viewModel, 0))
}
