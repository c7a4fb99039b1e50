package com.milalia.eptt.android.messaging

import app.messaging3.MessageSentEvent
import app.messaging3.SendingMessage
import app.state.CallRepository
import com.milalia.eptt.jcommon.Debugger

internal suspend fun MessageRepo.getMessageByIdBody(messId: Long, tempId: Long) {
  val messageInfo = CallRepository.findCallInfo(messUsc,messId)
  if (messageInfo != null) {
    if (messageInfo.channelInfo.timestamp == conversationId && tempIds.contains(tempId)) {
      val sendingMessage = MessageSentEvent(
          SendingMessage(tempId, messId, messageInfo))
      sendEvent(sendingMessage)
    } else {
      Debugger.w("MESSREPO", "getMessageById : cant find tempMid=$tempId")
    }
  }
}
