/*
 * Suspends, passing each call event to a CallStateCollector built with 1.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.CallStateCollector

suspend fun collectCallEvents(viewModel: AutoCallTesterViewModel) {
    viewModel.callEventListener.callEvents.collect(CallStateCollector(viewModel, 1))
}
