/*
 * Loads the first page of a conversation thread into the repository's shared messages list and
 * records paging bookmarks in loadState. The query is checked, a page is fetched through the
 * message use case, its ids are cached, and the page is appended to messages. The first and last
 * message ids are then mapped to database positions, which decide whether later or earlier pages
 * may be loaded. Finally the last-seen message is resolved on the IO dispatcher before
 * fetchDownMessages runs on the list.
 */
package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.domain.MessageUseCase
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.messaging3.ConvLoadParam
import app.messaging3.ConvLoadResult
import app.messaging3.InitialLoadState

internal suspend fun MessageRepo.loadInitialThreadConvBlock(initialQuery: ConvLoadParam): ConvLoadResult {
    val query = initialQuery
    Debugger.i("MESSREPO", "loadInitialThreadConv : cxtId = ${query.threadId} ,startPos = ${query.startPos} , pageSizeConfig = ${pagingParams.pageSize}")
    val pageSize = pagingParams.pageSize
    val cxtId = query.threadId
    // -1 marks an unset id or position; on any such value the previous loadState is returned
    // unchanged and no UI state is emitted.
    if (cxtId == -1L || query.startPos <= -1 || pageSize <= -1) {
        Debugger.i("MESSREPO", "loadInitialThreadConv : invalid query params")
        return loadState
    }
    var pulled: Array<ExtendedMessageMetaData>? = (messUsc as MessageUseCase).getMessagesByContext(cxtId, query.startPos, pageSize) as Array<ExtendedMessageMetaData>?
    val firstThreadMid = query.firstThreadMid
    Debugger.i("MESSREPO", "loadInitialThreadConv : no of mess pulled ${pulled?.size} ")
    // A null or empty page emits InitialLoadState but leaves loadState as it was.
    if (pulled.isNullOrEmpty()) {
        emitUiState(InitialLoadState)
        return loadState
    }
    cacheUiMessage(pulled.map { it.mid })
    val messageList: MutableList<ExtendedMessageMetaData> = messages
    messageList.addAll(pulled)
    if ((messageList == null || messageList.isEmpty()))
        return loadState
    Debugger.i("MESSREPO", "loadInitialThreadConv messageListSize=${messageList.size}")
    if ((remoteContactUsc as RemoteContactMessagingUseCase).refreshToolBar.get()) {
        Debugger.i("MESSREPO", "loadInitialThreadConv refreshToolBarTitle for remote contacts")
        remoteContactUsc.setRemoteThreadTitleBar(messageList[0])
    }
    val lastMessIndexInDb = findMessPosInDb(cxtId, getLastMessageId(messageList))
    var firstMessIndexInDb = -1
    val startPos = query.startPos
    // Earlier items are only considered when the page did not start at position 0 and the list
    // holds fewer messages than prefetchDistance; otherwise firstMessIndexInDb stays -1.
    if (startPos != 0 && messageList != null && messageList.size < pagingParams.prefetchDistance) {
        val firstMessId = getFirstMessageId(messageList)
        firstMessIndexInDb = findMessPosInDb(cxtId, firstMessId)
    }
    val threadSize = query.threadSize
    val lastMessId: Long? = if (messageList != null)
        getLastMessageId(messageList)
    else
        null
    val nextMessKey: Long = lastMessId ?: (-1L)
    val firstMessKey: Long? = if (startPos != 0 && messageList != null)
        getFirstMessageId(messageList)
    else
        null
    // With startPos 0, firstMessKey is null, so prevMessKey becomes -1.
    val prevMessKey: Long = firstMessKey ?: (-1L)
    // True only when findMessPosInDb located the last message, e.g. index 19 gives true and -1
    // gives false.
    val loadMoreItems = lastMessIndexInDb > -1
    val loadPrevItems = query.startPos != 0 && messageList != null && messageList.size < pagingParams.prefetchDistance
    // set load state

    loadState = ConvLoadResult(cxtId, threadSize, nextMessKey, prevMessKey, lastMessIndexInDb, firstMessIndexInDb, loadMoreItems, loadPrevItems)
    Debugger.i("MESSREPO", "loadInitialThreadConv: initialThreadSize = ${query.threadSize} lastMessIndexInDb = $lastMessIndexInDb")
    // check for last seen
    withContext(Dispatchers.IO) { getLastSeenMessage(messageList) }
    if (messageList != null)
        fetchDownMessages(messageList)
    return loadState
}
