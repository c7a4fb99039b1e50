package app.messaging

/**
 * The messages of a conversation not opened yet: the last message seen, the oldest one not
 * opened, and how many there are. The compose screen scrolls to them and shows the count until
 * the user reaches them, which sets the count back to 0.
 */
class UnOpenedMessage(unOpenedMsgId: Long, oldestUnOpenedMsgId: Long, noOfUnOpenedMessages: Int) {
    @JvmField
    val lastMessageId: Long = unOpenedMsgId

    @JvmField
    val firstNewMessId: Long = oldestUnOpenedMsgId

    @JvmField
    var newMessCount: Int = noOfUnOpenedMessages

    override fun toString() =
        "UnOpenedMessage(lastMessageId=$lastMessageId, firstNewMessId=$firstNewMessId, newMessCount=$newMessCount)"
}
