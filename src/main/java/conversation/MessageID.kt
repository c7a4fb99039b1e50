package conversation

/** A message of a thread, by its mid (a temporary id while it is sent). */
data class MessageID(val mid: Long)
