/*
 * Fetches the page that follows the last loaded message and appends it to the shared messages
 * list. It only proceeds when loadState allows loading more, and it wraps the fetch in
 * LoadingMoreMessages(true) and LoadingMoreMessages(false). After appending, both bookmarks are
 * recomputed from the whole list and written back to loadState via copy. A ResetEvent is then sent
 * on the given scope, and fetchDownMessages runs on the updated list.
 */
package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.domain.MessageUseCase
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.messaging3.ConvLoadResult
import app.messaging3.copy
import app.messaging3.LoadingMoreMessages
import app.messaging3.ResetEvent

internal suspend fun MessageRepo.loadMoreMessagesBlock(scope: CoroutineScope): ConvLoadResult {
    val state = loadState
    val cxtId = state.threadId
    var nextLoadPos = state.nextLoadStartPos
    if (!state.loadMoreItems || nextLoadPos <= -1 || cxtId == -1L || pagingParams.pageSize <= -1) {
        Debugger.i("MESSREPO", "loadMoreMessages :  nextLoadPos =   ${state.nextLoadStartPos} or cxtId    =   ${cxtId}  loadAfter   =   ${state.loadMoreItems} ")

        return loadState
    }

    emitLoadingState(LoadingMoreMessages(true))
    // nextLoadStartPos holds the position of the last loaded message, so the next page starts one
    // after it: 19 becomes 20.
    nextLoadPos += 1
    val pageSize = pagingParams.pageSize
    var pulled: Array<ExtendedMessageMetaData>? = (messUsc as MessageUseCase).getMessagesByContext(cxtId, nextLoadPos, pageSize) as Array<ExtendedMessageMetaData>?

    if (pulled == null) {
        emitLoadingState(LoadingMoreMessages(false))
        return loadState
    }
    Debugger.i("MESSREPO", "loadMoreMessages initial Config:  nextLoadPos = ${state.nextLoadStartPos} items after = ${state.loadMoreItems} ")
    Debugger.i("MESSREPO", "loadMoreMessages : mess pulled ${pulled.size}")

    cacheUiMessage(pulled.map { it.mid })

    var list: MutableList<ExtendedMessageMetaData>? = messages
    // An empty shared list is treated as missing, so the pulled page is not appended and loading
    // is reported as finished.
    if (list == null || list.isEmpty())
        list = null
    if (list == null) {
        emitLoadingState(LoadingMoreMessages(false))
        return loadState
    }
    list.addAll(pulled)
    if (list.isEmpty())
        return loadState

    val firstMessId = getFirstMessageId(list)
    val firstMessIndex = findMessPosInDb(cxtId, firstMessId)
    // Both ends are looked up across the whole list, so the bookmarks cover everything loaded so
    // far rather than only this page.
    val lastMessIndex = findMessPosInDb(cxtId, getLastMessageId(list))
    val current = loadState
    loadState = (current.copy(
            threadId = cxtId,
            nextMessKey = getLastMessageId(list),
            prevMessKey = firstMessId,
            nextLoadStartPos = lastMessIndex,
            nextPrevLoadStartPos = firstMessIndex,
            loadMoreItems = lastMessIndex > -1,
            loadPrevItems = firstMessIndex > -1
    ))
    Debugger.i("MESSREPO", "loadMoreMessages : loadResult is  nextMessKey = ${loadState.nextMessKey}  itemsAfter  = ${loadState.loadMoreItems} prevMessKey = ${loadState.prevMessKey}  lastSeenMessInDb  = ${loadState.nextLoadStartPos}")

    emitLoadingState(LoadingMoreMessages(false))
    // Launched rather than awaited, so sending the event does not delay the return.
    scope.launch { sendEvent(ResetEvent.instance) }
    fetchDownMessages(list)
    return loadState
}
