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
