package com.milalia.eptt.android.dpad.channels

/**
 * Collects toolbar events and hands each one to the view model.
 */
suspend fun observeToolbarEvents(
    viewModel: DpadChannelListViewModel
) {
    // Suspends until the toolbar event flow completes or is cancelled.
    viewModel.toolbarController.actionEvents.collect(ChannelEventCollector(viewModel, 2))
}
