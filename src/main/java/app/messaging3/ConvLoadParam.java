/*
 * Immutable value holding the inputs for loading one conversation thread: thread id, start
 * position, thread size and first thread message id, with value equality over all four.
 */
package app.messaging3;

public final class ConvLoadParam {
    public final long threadId;
    public final int startPos;
    public final int threadSize;
    public final long firstThreadMid;

    /**
     * Arguments come as startPos, threadSize, threadId, firstThreadMid, which is not the field
     * order, and the two ints or the two longs can be swapped without a compile error.
     */
    public ConvLoadParam(int startPos, int threadSize, long threadId, long firstThreadMid) {
        this.threadId = threadId;
        this.startPos = startPos;
        this.threadSize = threadSize;
        this.firstThreadMid = firstThreadMid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConvLoadParam)) return false;

        ConvLoadParam that = (ConvLoadParam) obj;
        if (threadId != that.threadId) return false;
        if (startPos != that.startPos) return false;
        if (threadSize != that.threadSize) return false;
        return firstThreadMid == that.firstThreadMid;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so any field added to equals
        // must be added here too.
        int result = Long.hashCode(threadId);
        result = 31 * result + Integer.hashCode(startPos);
        result = 31 * result + Integer.hashCode(threadSize);
        result = 31 * result + Long.hashCode(firstThreadMid);
        return result;
    }

    @Override
    public String toString() {
        return "ConvLoadParam(threadId=" + threadId + ", startPos=" + startPos + ", threadSize=" + threadSize + ", firstThreadMid=" + firstThreadMid + ')';
    }
}
