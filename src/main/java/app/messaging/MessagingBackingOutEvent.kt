package app.messaging

import com.milalia.eptt.android.util.messaging.MessagingDestination

/**
 * The compose screen was left with back: the destination messaging was opened from, and whether the
 * tab screen still has to return to it (set when compose is popped, cleared once the tab screen has
 * resumed there).
 */
class MessagingBackingOutEvent(val destination: MessagingDestination) {
    var composePopped = true
}
