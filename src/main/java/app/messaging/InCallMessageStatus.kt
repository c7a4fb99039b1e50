package app.messaging

/**
 * The message state of the call on the in-call screen: a new message arrived for it
 * (newMessage), its conversation was read (messageRead), or it already held messages when the
 * call started (prevUnreadMess). The screen lights its message icon for a new unread message or
 * for earlier ones.
 */
data class InCallMessageStatus(
    val newMessage: Boolean = false,
    val messageRead: Boolean = false,
    val prevUnreadMess: Boolean = false,
) {
    /**
     * The form the event collector builds with a defaults mask: bit 2 leaves messageRead and bit
     * 4 leaves prevUnreadMess at their default (false), whatever is passed for them.
     */
    constructor(newMessage: Boolean, messageRead: Boolean, prevUnreadMess: Boolean, defaultsMask: Int) : this(
        newMessage,
        if (defaultsMask and 2 != 0) false else messageRead,
        if (defaultsMask and 4 != 0) false else prevUnreadMess,
    )
}
