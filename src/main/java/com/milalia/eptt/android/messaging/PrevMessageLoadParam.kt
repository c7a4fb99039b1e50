package com.milalia.eptt.android.messaging

/**
 * A request for the page of older messages of a thread: whether the screen shows the load, the
 * thread (context) id, how many messages a page holds, the position of the first message held, and
 * whether older messages exist before it.
 */
data class PrevMessageLoadParam(
    val loadUI: Boolean,
    val threadId: Long,
    val messListSize: Int,
    val nextLoadStartPos: Int,
    val isThreadStart: Boolean,
)
