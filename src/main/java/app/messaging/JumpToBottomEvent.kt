package app.messaging

/** Asks the compose screen to scroll to its newest message (posted after a page loads below). */
object JumpToBottomEvent {
    /** The one event, as Java-style callers compare against it. */
    val instance: JumpToBottomEvent
        get() = this
}
