/*
 * Collects callManagerEventListener events with the same collector type as eschat events, but
 * built with 1.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.CallManagerEventCollector

internal suspend fun collectCallManagerEvents(viewModel: CallViewModel) {
    viewModel.callManagerEventListener.eventFlow.collect(CallManagerEventCollector(viewModel, 1))
}
