package app.messaging3

/**
 * Kotlin's copy of a load request: the arguments left out keep this request's values.
 */
fun ConvLoadParam.copy(
    startPos: Int = this.startPos,
    threadSize: Int = this.threadSize,
    threadId: Long = this.threadId,
    firstThreadMid: Long = this.firstThreadMid,
): ConvLoadParam = ConvLoadParam(startPos, threadSize, threadId, firstThreadMid)

/**
 * A load request named by its fields, as Kotlin callers build it: a thread given only by its id
 * loads from the top (position 0), with its size and first message not known yet (-1).
 */
fun ConvLoadParam(
    threadId: Long,
    startPos: Int = 0,
    threadSize: Int = -1,
    firstThreadMid: Long = -1L,
): ConvLoadParam = ConvLoadParam(startPos, threadSize, threadId, firstThreadMid)
