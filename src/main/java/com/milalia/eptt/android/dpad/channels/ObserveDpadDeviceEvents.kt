package com.milalia.eptt.android.dpad.channels

/**
 * Collects dpad device events and hands each one to the view model.
 */
suspend fun observeDpadDeviceEvents(
    viewModel: DpadChannelListViewModel
) {
    // Suspends until the device event flow completes or is cancelled.
    viewModel.dpadDevice.keyEvents.collect(ChannelEventCollector(viewModel, 3))
}
