package app.messaging3

/**
 * The last message sent in a remote-contact thread: its mid and the context (thread) id it went to.
 */
data class RemoteMessage(val mid: Long, val cxtThreadId: Long)
