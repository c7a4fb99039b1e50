/*
 * Turns a channel list error into a user message. It logs the error code, then resolves the
 * error's string resource through the fragment and shows it with showMessage.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.jcommon.Debugger

internal class TabFragmentChannelListErrorsCallback(
    private val fragment: TabFragment
) : (ChannelListUseCase.Error) -> Unit {
    override fun invoke(error: ChannelListUseCase.Error) {
        Debugger.v("TABFRG", "received channel list error ${error.code}")
        fragment.showMessage(
            length = 0,
            message = fragment.getString(error.stringRes)
        )
    }
}
