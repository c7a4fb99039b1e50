/*
 * Loads the page of older messages before firstMessId when the repository reports earlier items,
 * its previous key differs from firstMessId, and no load is running. It signals the UI that a
 * previous load has started, builds the request from the repository's load state and page size,
 * and stores the returned paging state.
 */
package com.milalia.eptt.android.viewmodel

import app.messaging3.PrevMessageLoad
import com.milalia.eptt.android.messaging.MessageRepo
import com.milalia.eptt.android.messaging.loadPrevMessagesBlock
import com.milalia.eptt.jcommon.Debugger
import app.logging.Logger2

internal suspend fun MessageComposeViewModel.loadPreviousPage() {

    val messageRepo = messRepo as MessageRepo

    Debugger.i("MCVM", "loadPreviousMessages test loadPrevItems=${messageRepo.loadState.loadPrevItems} prevMessKey=${messageRepo.loadState.prevMessKey} firstMessId=$firstMessId ")

    // A prevMessKey equal to firstMessId stops the load, and so does a load already in progress.
    if (messageRepo.loadState.loadPrevItems && (messageRepo.loadState.prevMessKey != firstMessId) && !loadMessages) {

        Debugger.i("MCVM", "loadPreviousMessages we can load prevMess prevMessKey=${messageRepo.loadState.prevMessKey} firstMessId=$firstMessId ")

        // previousLoadState launches its signal on uiScope and returns at once, so the signal is
        // not awaited before the load starts.
        previousLoadState(loadPrevious = true)

        loadMessages = true                // mark the fact we are loading and don't trigger more loading until current loading instance is complete

        val prevMessageLoad = PrevMessageLoad(messageRepo.loadState.threadId, firstMessId, messageRepo.loadState.nextPrevLoadStartPos,
            messageRepo.pagingParams.pageSize, true)

        val loadResult = messageRepo.loadPrevMessagesBlock(prevMessageLoad)

        setViewParams(loadResult)

        loadMessages = false

        Logger2.appendAndLog(StringBuilder("loadPreviousMessages : we can load prevMess " + " nextLoadStartPos = ").append(viewParams.nextLoadStartPos).append(" prevMessKey      = ").append(viewParams.prevMessKey).append(" loadMoreItems    = ").append(viewParams.loadMoreItems).append(" nextLoadPrevPos  = "), viewParams.nextPrevLoadStartPos, "MCVM")
    }
}
