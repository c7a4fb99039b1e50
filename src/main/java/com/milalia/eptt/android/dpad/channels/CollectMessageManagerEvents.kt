package com.milalia.eptt.android.dpad.channels

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener

/**
 * Collects message manager events and hands each one to the view model.
 */
suspend fun collectMessageManagerEvents(
    viewModel: DpadChannelListViewModel
) {
    (viewModel.messageManagerEventListener as MessageManagerEventListener).messageEvents
        .collect(ChannelEventCollector(viewModel, 1))
}
