package com.milalia.eptt.android.dpad.channels

/**
 * Collects ES chat events and hands each one to the view model.
 */
suspend fun collectEschatEvents(
    viewModel: DpadChannelListViewModel
) {
    // Suspends for as long as the event flow keeps emitting.
    viewModel.eschatEventListener.eventFlow.collect(ChannelEventCollector(viewModel, 0))
}
