/*
 * Wraps an update's message in MessageUpdateEvent and passes it to sendEvent.
 */
package app.messaging3

import com.milalia.eptt.android.messaging.MessageRepo
import app.messaging3.MessageUpdate
import app.messaging3.MessageUpdateEvent

internal suspend fun MessageRepo.messageUpdate(update: MessageUpdate) {
    sendEvent(MessageUpdateEvent(update.message))
}
