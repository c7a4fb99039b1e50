package messagingevents

/** The messaging screens' step once compose has opened a conversation from a call. */
object ConversationOpened
