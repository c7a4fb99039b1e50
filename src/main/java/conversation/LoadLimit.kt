package conversation

/** How many messages one load of a thread takes. */
data class LoadLimit(val size: Int)
