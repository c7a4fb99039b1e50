/*
 * Logs a line, then makes the same showActiveList(false) call on the view model as
 * allChannelsSoftKey.
 */
package com.milalia.eptt.android.dpad.channels

import com.milalia.eptt.jcommon.Debugger

fun hideActiveOnScreenAction(
    viewModel: DpadChannelListViewModel
) {
    Debugger.i("DCHLVM", "show active set to false")
    viewModel.showActiveList(false)
}
