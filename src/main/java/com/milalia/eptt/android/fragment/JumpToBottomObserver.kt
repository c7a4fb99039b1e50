/*
 * On a JumpToBottomEvent equal to its singleton, scrolls to the last message and then tries to
 * give that row focus.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger
import app.messaging.JumpToBottomEvent

internal class JumpToBottomObserver(private val fragment: MessageComposeFragment) : (JumpToBottomEvent) -> Unit {
    override fun invoke(value: JumpToBottomEvent) {
        if (value == JumpToBottomEvent.instance) {
            fragment.scrollToLastMessage()

            // add the focus to the bot message
            val currentLastIndex = fragment.threadAdapter.itemCount - 1
            // An empty adapter gives -1, so no focus is attempted.
            if (currentLastIndex > -1) {
                val child = fragment.messagesLayoutManager?.findViewByPosition(currentLastIndex)
                // findViewByPosition returns null if the row isn't laid out yet, so focus can be
                // skipped right after the scroll.
                if (child != null) {
                    child.requestFocus()
                } else {
                    Debugger.i("MCF", "Child is null")
                }
            }
        }
    }
}
