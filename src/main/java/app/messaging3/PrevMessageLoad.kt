package app.messaging3

/**
 * A request for the page of older messages of a thread: the thread (context) id, the thread's
 * first message id, the position in the thread the previous page ends at, how many messages a page
 * holds, and whether the screen shows the load.
 */
data class PrevMessageLoad(
    val threadId: Long,
    val firstThreadMid: Long,
    val prevLoadStartPos: Int,
    val messListSize: Int,
    val loadUI: Boolean,
)
