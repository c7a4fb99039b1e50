/*
 * Wraps a delivery report in MessageDeliveredEvent and passes it to sendEvent.
 */
package app.messaging3

import com.milalia.eptt.android.messaging.MessageRepo
import app.messaging3.MessageDeliveredEvent
import app.messaging3.MessageDelivery

internal suspend fun MessageRepo.messageDelivery(delivery: MessageDelivery) {
    sendEvent(MessageDeliveredEvent(delivery))
}
