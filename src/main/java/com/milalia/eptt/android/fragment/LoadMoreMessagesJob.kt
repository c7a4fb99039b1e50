/*
 * Loads more messages anchored on the adapter's first message; an empty list makes first() throw.
 */
package com.milalia.eptt.android.fragment

import app.messaging3.ESChatMessage
import com.milalia.eptt.android.viewmodel.loadMoreMessages

internal suspend fun loadMoreMessages(fragment: MessageComposeFragment, loadMore: Boolean) {
    fragment.composeViewModel.loadMoreMessages(
        fragment.threadAdapter.messages.first() as ESChatMessage,
        loadMore,
    )
}
