/*
 * Loads the next page of newer messages when the repository says more exist and no other load is
 * running, then stores the new paging state and can ask the UI to jump to the bottom. The
 * loadMessages flag is shared with loadPreviousPage, so only one page load, forward or backward,
 * runs at a time.
 */
package com.milalia.eptt.android.viewmodel

import app.messaging3.ESChatMessage
import com.milalia.eptt.jcommon.Debugger
import app.messaging.JumpToBottomEvent
import com.milalia.eptt.android.messaging.MessageRepo
import app.logging.Logger2

internal suspend fun MessageComposeViewModel.loadMoreMessages(lastSeenMessage: ESChatMessage?, jumpToBottom: Boolean) {

    // A null message stops the load here; otherwise the message is only logged and does not steer
    // which page loads.
    if (lastSeenMessage == null) {
        Debugger.i("MCVM", "loadMoreMessages null last seen mess")
        return
    }

    Logger2.appendIdAndLog(StringBuilder("loadMoreMessages in MCVM lastSeeMid="), lastSeenMessage.mid, "MCVM")

    val messageRepo = messRepo as MessageRepo

    // All three must hold: a next key, the more-items flag, and no load already in progress. If
    // any fails, the state is only logged.
    if (messageRepo.loadState.nextMessKey != null && messageRepo.loadState.loadMoreItems && !loadMessages) {

        Logger2.appendFlagAndLog(StringBuilder("loadMoreMessages in MCVM: loadMoreItems=").append(messageRepo.loadState.loadMoreItems).append(" loadMess="), loadMessages, "MCVM")

        loadMessages = true        // mark the fact we are loading and don't trigger more loading until current loading instance is complete

        val loadResult = messageRepo.loadMoreMessages()

        setViewParams(loadResult)

        loadMessages = false

        if (jumpToBottom) {

            Debugger.i("MCVM", "loadMoreMessages  jumpToBottom = $jumpToBottom")

            // Posted only after the new page is stored, so the jump lands on loaded content.
            this.jumpToBottom.postValue(JumpToBottomEvent)
        }

    } else {
        Debugger.i("MCVM", "loadMoreMessages in MCVM: loadMoreItems=${messageRepo.loadState.loadMoreItems} loadMess=$loadMessages nextMessKey=${messageRepo.loadState.nextMessKey}")
    }
}
