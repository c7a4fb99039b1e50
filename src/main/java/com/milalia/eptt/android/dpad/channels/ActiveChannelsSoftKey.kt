/*
 * Calls the view model's showActiveList with true; allChannelsSoftKey passes false instead.
 */
package com.milalia.eptt.android.dpad.channels

fun activeChannelsSoftKey(
    viewModel: DpadChannelListViewModel
) {
    viewModel.showActiveList(true)
}
