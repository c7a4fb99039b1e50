/*
 * Shows or hides the empty-conversation group according to banner state. Hiding uses INVISIBLE,
 * which keeps its layout space. A null state matches no branch and leaves the view as it is.
 */
package com.milalia.eptt.android.fragment

import android.view.View
import app.messaging3.BannerState
import app.messaging3.HideBannerState
import app.messaging3.ShowBanner

internal class MessageComposeFragmentObserveMessageViewState2(private val fragment: MessageComposeFragment) :
    (BannerState?) -> Unit {
    override fun invoke(viewState: BannerState?) {
        when (viewState) {
            is ShowBanner -> fragment.emptyConversationGroup.visibility = View.VISIBLE
            is HideBannerState -> {
                val emptyConversation = fragment.emptyConversationGroup
                // Writes visibility only when it is not already INVISIBLE.
                if (emptyConversation.visibility != View.INVISIBLE) {
                    emptyConversation.visibility = View.INVISIBLE
                }
            }
        }
    }
}
