/*
 * One handler emits ErrorComposeState built from e_2.messagingResultMessage for sent.result, and
 * the other sends PurgeSendingMessageEvent for sent.tmpId.
 */
package app.messaging3

import com.milalia.eptt.android.messaging.MessageRepo
import app.messaging3.ErrorComposeState
import app.messaging3.PurgeSendingMessageEvent
import app.messaging3.SentMessageResult
import com.bumptech.glide.e_2

internal suspend fun MessageRepo.messageSent(sent: SentMessageResult) {
    emitUiState(ErrorComposeState(e_2.messagingResultMessage(sent.result)))
}

internal suspend fun MessageRepo.messageSentPurge(sent: SentMessageResult) {
    sendEvent(PurgeSendingMessageEvent(sent.tmpId))
}
