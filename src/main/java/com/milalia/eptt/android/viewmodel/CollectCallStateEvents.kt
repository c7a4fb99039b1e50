/*
 * Uses the same collector type as the call events, but with 0, fed from the call manager flow.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.CallStateCollector

suspend fun collectCallStateEvents(viewModel: AutoCallTesterViewModel) {
    viewModel.callManagerEventListener.eventFlow.collect(CallStateCollector(viewModel, 0))
}
