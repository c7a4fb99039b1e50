/*
 * Logs receipt of a toolbar title under the "MCF" tag at info level, then hands that title to the
 * fragment's applyMessagingTitle.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger
import app.groupchat.MessToolBarTitle

internal class MessageComposeFragmentObserveMessagingTitle1(private val fragment: MessageComposeFragment) :
    (MessToolBarTitle) -> Unit {
    override fun invoke(meta: MessToolBarTitle) {
        Debugger.i("MCF", "observeMessagingTitle conversation vm local contacts")
        fragment.applyMessagingTitle(meta)
    }
}
