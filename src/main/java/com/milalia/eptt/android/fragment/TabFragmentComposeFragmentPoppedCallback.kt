/*
 * Sends the tab fragment back to its desired tab once a messaging compose screen has been popped.
 * Events with composePopped false are only logged.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger
import app.messaging.MessagingBackingOutEvent

internal class TabFragmentComposeFragmentPoppedCallback(
    private val fragment: TabFragment
) : (MessagingBackingOutEvent) -> Unit {
    override fun invoke(popped: MessagingBackingOutEvent) {
        Debugger.i("TABFRG", "observeComposeFragmentBeingPopped : popped=$popped")
        if (popped.composePopped) {
            fragment.resumeToDesiredTab(false, true)
        }
    }
}
