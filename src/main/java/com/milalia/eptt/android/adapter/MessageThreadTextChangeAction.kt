/*
 * Passes changed text to the thread listener's imageClicked and stores it as the adapter's
 * pendingText.
 */
package com.milalia.eptt.android.adapter

class MessageThreadTextChangeAction(val messageThreadAdapter: MessageThreadAdapter): (String) -> Unit {
    override operator fun invoke(text: String) {
        messageThreadAdapter.threadAdapterListener.imageClicked(text)
        messageThreadAdapter.pendingText = text
    }
}
