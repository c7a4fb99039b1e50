package com.milalia.eptt.android.messaging

import app.messaging3.copy
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.android.util.messaging.PagingDirection
import com.milalia.eptt.jcommon.Debugger

private suspend fun MessageRepo.emitMessUsingMutableBody(
    currentList: List<ExtendedMessageMetaData>,
    pagingDir: PagingDirection
) {
  var con = currentList
  val maxPageSize = pagingParams.maxPageSize
  if (currentList.size > maxPageSize && pagingDir == PagingDirection.DOWN) {
    // dropping messages on the head of the list case
    Debugger.i("MESSREPO", "emitMessUsingMutable : drop messages at the front before " +
        "drop messSize=${con.size} pagingDir=$pagingDir")
    val after = con
        .drop(pagingParams.pageSize)
    if (after.isNotEmpty()) {
      Debugger.i("MESSREPO", "emitMessUsingMutable : after  drop messSize=${after.size}")
      val nextPrevLoadStartPos = findMessPosInDb(conversationId, getFirstMessageId(after))
      loadState = loadState.copy(
          threadId = conversationId,
          nextMessKey = getLastMessageId(after),
          prevMessKey = getFirstMessageId(after),
          nextPrevLoadStartPos = nextPrevLoadStartPos,
          loadPrevItems = nextPrevLoadStartPos > -1,
      )
      messages = after.toMutableList()
      con = after
    } else {
      con = emptyList()
    }
  } else if (currentList.size > maxPageSize && pagingDir == PagingDirection.UP) {
    Debugger.i("MESSREPO", "emitMessUsingMutable : dropping messages at the end before " +
        "drop messSize=${con.size} pagingDir=$pagingDir")
    val l = con
        .dropLast(pagingParams.pageSize)
    if (l.isNotEmpty()) {
      Debugger.i("MESSREPO", "emitMessUsingMutable : after drop  messSize=${l.size}")
      val nextLoadStartPos = findMessPosInDb(conversationId, getLastMessageId(l))
      loadState = loadState.copy(
          threadId = conversationId,
          nextMessKey = getLastMessageId(l),
          nextLoadStartPos = nextLoadStartPos,
          loadMoreItems = (nextLoadStartPos != -1),
      )
      messages = l.toMutableList()
      con = l
    } else {
      con = emptyList()
    }
  } else {
    Debugger.i("MESSREPO", "emitMessUsingMutable return current mess size ${currentList.size} pagingDir=$pagingDir")
    messages = currentList.toMutableList()
  }

  Debugger.i("MESSREPO", "emitMessUsingMutable currentMessSize=${con.size} " +
      " pagingDir=$pagingDir" +
      " nextMessKey=${loadState.nextMessKey}" +
      " nextLoadStartPos=${loadState.nextLoadStartPos}" +
      " prevMessKey=${loadState.prevMessKey}" +
      " loadMoreItems =${loadState.loadMoreItems}" +
      " nextLoadPrevPos =${loadState.nextPrevLoadStartPos}" +
      " loadPrevItems =${loadState.loadPrevItems}" +
      " initialThreadSize=${loadState.threadSize}")
  val newMessList = con.sortedBy { it.mid }.distinctBy { it.mid }
  pagingEventChannel.emit(PagingEvent(newMessList.toMutableList(), pagingDir))
}
