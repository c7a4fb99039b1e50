/*
 * Loads the page that comes before the earliest loaded message and passes it to prependMessages,
 * whose result replaces loadState. The loaded flag rejects overlapping calls while a fetch is
 * running and is cleared on every exit.
 */
package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.domain.MessageUseCase
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger
import app.messaging3.ConvLoadResult
import app.messaging3.PrevLoadState
import app.messaging3.PrevMessageLoad

internal suspend fun MessageRepo.loadPrevMessagesBlock(request: PrevMessageLoad): ConvLoadResult {
    val threadId = request.threadId
    val messPos = request.prevLoadStartPos
    Debugger.i("MESSREPO", "loadPrevMessages : messPos = $messPos and cxtId = $threadId loadEndPos=${loadState.nextPrevLoadStartPos}")
    var loadEndPos = loadState.nextPrevLoadStartPos
    val pageSizeConfig = pagingParams.pageSize
    // The window ends at nextPrevLoadStartPos: with 45 and pageSize 20, startPos is 25 and 20 rows
    // are read; with 12, startPos is clamped to 0 and the count becomes 12.
    var startPos = loadEndPos - pageSizeConfig
    if (startPos < 0) startPos = 0
    if (loadEndPos >= pageSizeConfig) loadEndPos = pageSizeConfig
    Debugger.i("MESSREPO", "loadPrevMessages : messPos = $messPos loadEndPos=${loadState.nextPrevLoadStartPos} startPos =$startPos pageSize=$loadEndPos")
    if (!loadState.loadPrevItems || loaded || threadId == -1L || startPos <= -1 || loadEndPos <= -1) {
        Debugger.i("MESSREPO", "loadPrevMessages : Invalid messPos $messPos or cxtId $threadId or no mess were pulled")
        emitUiState(PrevLoadState(false))
        loaded = false
        return loadState
    }
    emitUiState(PrevLoadState(false))
    loaded = true
    val messPulled = (messUsc as MessageUseCase).getMessagesByContext(threadId, startPos, loadEndPos) as Array<ExtendedMessageMetaData>?
    if (messPulled.isNullOrEmpty()) {
        // do nothing
    } else {
        Debugger.i("MESSREPO", "loadPrevMessages : no of messages pulled ${messPulled.size}")
        // Only a non-empty pull reaches this point; a null or empty one keeps the current
        // loadState.
        val result = prependMessages(messPulled, request)
        loadState = (result)
    }
    loaded = false
    return loadState
}
