/*
 * Collects the view model's callEvents flow, handing each event to a CallEventCollector built from
 * it.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.CallEventCollector

internal suspend fun collectCallEvents(viewModel: CallViewModel) {
    viewModel.callEventListener.callEvents.collect(CallEventCollector(viewModel))
}
