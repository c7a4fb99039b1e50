package com.milalia.eptt.android.dpad.channels

/**
 * Refreshes the list once the group list update completes.
 */
fun onESChatGroupListFailure(
    viewModel: DpadChannelListViewModel,
    error: Throwable?
) {
    // Unlike adaptGroupListFailure, this only refreshes and leaves TX selection unchanged.
    viewModel.refresh()
}
