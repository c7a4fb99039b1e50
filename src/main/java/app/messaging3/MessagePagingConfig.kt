package app.messaging3

/**
 * How many messages one page of a conversation holds, and how many the list keeps at most.
 */
data class MessagePagingConfig(val pageSize: Int, val maxPageSize: Int) {
    /** A page shorter than this is the start (or end) of its thread: one page, as Paging's default. */
    val prefetchDistance: Int
        get() = pageSize
}
