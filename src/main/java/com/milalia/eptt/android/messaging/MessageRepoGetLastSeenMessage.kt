package com.milalia.eptt.android.messaging

import app.messaging.UnOpenedMessage
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.launch

internal suspend fun MessageRepo.getLastSeenMessage(currentMess: List<ExtendedMessageMetaData>) {
  val messages: List<ExtendedMessageMetaData> = currentMess.toList()
  if (messages.isEmpty()) {
    Debugger.w("MESSREPO", "getLastSeenMessage skip null/empty message list")
    return
  }
  val lastSeenMess = messages.findLast { message: ExtendedMessageMetaData ->
    message.status == 1
  }
  val firstUnseenMess = messages.find { message: ExtendedMessageMetaData ->
    message.status == 0
  }
  if (lastSeenMess != null && firstUnseenMess != null) {
    val noOfUnOpenedMessages = messages
        .filter { it.timestamp.time > lastSeenMess.timestamp.time &&
            it.status == 0 }
        .distinctBy { it.mid }
        .size
    if (noOfUnOpenedMessages > 0) {
      val unOpenedMess = UnOpenedMessage(
          unOpenedMsgId = lastSeenMess.mid,
          oldestUnOpenedMsgId = firstUnseenMess.mid,
          noOfUnOpenedMessages = noOfUnOpenedMessages,
      )
      Debugger.i("MESSREPO", "emitUnOpenedMessFlow : emitting new mess")
      launch {
        pagingRequests.emit(unOpenedMess)
      }
    }
  }
}
