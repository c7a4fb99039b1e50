/*
 * Logs a line, then makes the same showActiveList(true) call on the view model as
 * activeChannelsSoftKey.
 */
package com.milalia.eptt.android.dpad.channels

import com.milalia.eptt.jcommon.Debugger

fun showActiveOnScreenAction(
    viewModel: DpadChannelListViewModel
) {
    Debugger.i("DCHLVM", "show active set to true")
    viewModel.showActiveList(true)
}
