/*
 * When at least one unopened message is reported, stores the UnOpenedMessage on both the adapter
 * and the fragment and sets hasNewMessages. A zero count is only logged, and hasNewMessages is
 * never cleared here.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger
import app.messaging.UnOpenedMessage

internal class UnOpenedMessFlowHandler(private val fragment: MessageComposeFragment) : (UnOpenedMessage) -> Unit {
    override fun invoke(value: UnOpenedMessage) {
        Debugger.i("MCF", "checkForNewMessFlow : we have some new unOpened mess. " +
            "count = ${value.newMessCount}")
        if (value.newMessCount >= 1) {
            Debugger.i("MESTHADR", "setLastSeenMessage count=${value.newMessCount}")
            fragment.threadAdapter.newMessageCount = value
            fragment.currentThread = value
            fragment.hasNewMessages = true
        }
    }
}
