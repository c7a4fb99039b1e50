package app.messaging3

/**
 * A request for the page of older messages of a thread: the thread (context) id, the thread's
 * first message id, and the position in the thread the previous page ends at.
 */
data class PrevMessageLoad(val threadId: Long, val firstThreadMid: Long, val prevLoadStartPos: Int)
