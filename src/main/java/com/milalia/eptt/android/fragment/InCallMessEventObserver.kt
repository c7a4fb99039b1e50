/*
 * When an in-call message event arrives, resets the fragment's default destination. It uses the
 * group channel list if feature 23 is enabled and the recent list otherwise. The event's value
 * itself is not read.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.jcommon.Debugger
import app.state.EmptyState

internal class InCallMessEventObserver(private val fragment: MessageComposeFragment) : (EmptyState) -> Unit {
    override fun invoke(value: EmptyState) {
        Debugger.i("MCF", "observeInCallMessEvent : value passed for inCallMess")
        with(fragment) {
            setDefaultDest(
                if (commUseCase.isFeature23Enabled()) MessagingDestination.GROUP_CHANNEL_LIST else MessagingDestination.RECENT_LIST
            )
        }
    }
}
