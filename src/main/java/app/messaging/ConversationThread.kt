package app.messaging

import app.messaging3.Message2

/**
 * A conversation opened from the message list: how many messages it holds and how many are
 * unread, the position and mid of the last message seen (-1 when none), the mid the thread starts
 * at, and the message the list showed for it.
 */
data class ConversationThread(
    val messCount: Int,
    val unreadCount: Int,
    val lastSeenPos: Int,
    val lastSeenMid: Long,
    val firstMessId: Long,
    val message: Message2,
)
