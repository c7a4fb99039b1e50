/*
 * Calls the view model's showActiveList with false, the opposite of activeChannelsSoftKey.
 */
package com.milalia.eptt.android.dpad.channels

fun allChannelsSoftKey(
    viewModel: DpadChannelListViewModel
) {
    viewModel.showActiveList(false)
}
