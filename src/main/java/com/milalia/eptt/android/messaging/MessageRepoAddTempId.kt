package com.milalia.eptt.android.messaging

import app.messaging3.ConvLoadResult
import com.milalia.eptt.jcommon.Debugger

internal suspend fun MessageRepo.addTempIdBody(tempMid: Long): ConvLoadResult {
  val currentLoadResultState = loadState
  if (!currentLoadResultState.loadMoreItems || currentLoadResultState.nextLoadStartPos <= -1
  ) {
    Debugger.i("MESSREPO", "addTempId : just pull the new sent mess")
    Debugger.i("MESSREPO", " getting temp mess for id $tempMid")
    showSendingMessage(tempMid)
  } else {
    Debugger.i("MESSREPO", "addTempId : we first load some prev mess for now ")
    val newConvLoadResult = this@addTempIdBody.loadMoreMessages()
    loadState = newConvLoadResult
    Debugger.i("MESSREPO", "addTempId : loadResult is " +
        " nextMessKey = ${loadState.nextMessKey} " +
        " itemsAfter  = ${loadState.loadMoreItems}" +
        " prevMessKey = ${loadState.prevMessKey}" +
        " lastSeenMessInDb  = ${loadState.nextLoadStartPos}")
  }
  return currentLoadResultState
}
