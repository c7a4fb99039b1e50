package app.messaging3

/**
 * Kotlin's copy of a load result: the arguments left out keep this result's values.
 */
fun ConvLoadResult.copy(
    threadId: Long = this.threadId,
    threadSize: Int = this.threadSize,
    nextMessKey: Long? = this.nextMessKey,
    prevMessKey: Long = this.prevMessKey,
    nextLoadStartPos: Int = this.nextLoadStartPos,
    nextPrevLoadStartPos: Int = this.nextPrevLoadStartPos,
    loadMoreItems: Boolean = this.loadMoreItems,
    loadPrevItems: Boolean = this.loadPrevItems,
): ConvLoadResult = ConvLoadResult(
    threadId, threadSize, nextMessKey, prevMessKey, nextLoadStartPos, nextPrevLoadStartPos,
    loadMoreItems, loadPrevItems
)
