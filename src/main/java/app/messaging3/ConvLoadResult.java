/*
 * Result of a conversation load: thread id and size, next and previous message keys, start
 * positions for the next forward and backward loads, and the flags loadMoreItems and
 * loadPrevItems. Every field but threadId is mutable, and equals and hashCode read all of them, so
 * changing a field after the object is placed in a hash-based collection leaves it under a stale
 * hash. copy$default builds a new instance that mixes an original's fields with supplied values,
 * choosing between them by a bit mask.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;

public final class ConvLoadResult {
    public final long threadId;
    public int threadSize;
    /**
     * Boxed, so it can be null, unlike prevMessKey; hashCode counts null as 0.
     */
    public Long nextMessKey;
    public long prevMessKey;
    public int nextLoadStartPos;
    public int nextPrevLoadStartPos;
    public boolean loadMoreItems;
    public boolean loadPrevItems;

    public ConvLoadResult(long threadId, int threadSize, Long nextMessKey, long prevMessKey, int nextLoadStartPos, int nextPrevLoadStartPos, boolean loadMoreItems, boolean loadPrevItems) {
        this.threadId = threadId;
        this.threadSize = threadSize;
        this.nextMessKey = nextMessKey;
        this.prevMessKey = prevMessKey;
        this.nextLoadStartPos = nextLoadStartPos;
        this.nextPrevLoadStartPos = nextPrevLoadStartPos;
        this.loadMoreItems = loadMoreItems;
        this.loadPrevItems = loadPrevItems;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConvLoadResult)) return false;

        ConvLoadResult that = (ConvLoadResult) obj;
        if (this.threadId != that.threadId) return false;
        if (this.threadSize != that.threadSize) return false;
        if (!a_2.d(this.nextMessKey, that.nextMessKey)) return false;
        if (this.prevMessKey != that.prevMessKey) return false;
        if (this.nextLoadStartPos != that.nextLoadStartPos) return false;
        if (this.nextPrevLoadStartPos != that.nextPrevLoadStartPos) return false;
        if (this.loadMoreItems != that.loadMoreItems) return false;
        if (this.loadPrevItems != that.loadPrevItems) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.threadId);
        result = 31 * result + this.threadSize;
        // A null key and a key of 0 both add 0 here, so only equals tells them apart.
        result = 31 * result + (this.nextMessKey == null ? 0 : this.nextMessKey.hashCode());
        result = 31 * result + Long.hashCode(this.prevMessKey);
        result = 31 * result + this.nextLoadStartPos;
        result = 31 * result + this.nextPrevLoadStartPos;
        // Each boolean adds 1 when true and 0 when false.
        result = 31 * result + (this.loadMoreItems ? 1 : 0);
        result = 31 * result + (this.loadPrevItems ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConvLoadResult(threadId=" + this.threadId + ", threadSize=" + this.threadSize + ", nextMessKey=" + this.nextMessKey + ", prevMessKey=" + this.prevMessKey + ", nextLoadStartPos=" + this.nextLoadStartPos + ", nextPrevLoadStartPos=" + this.nextPrevLoadStartPos + ", loadMoreItems=" + this.loadMoreItems + ", loadPrevItems=" + this.loadPrevItems + ')';
    }

    // Each set bit in the mask keeps the original's value for that field; threadSize otherwise becomes 0.
    public static ConvLoadResult copy$default(ConvLoadResult original, long threadId, Long temp, long prevMessKey, int nextLoadStartPos, int nextPrevLoadStartPos, boolean loadMoreItems, boolean loadPrevItems, int defaultConstructorMarker) {
        // Example: mask 3 keeps the original's threadId and threadSize and takes the other six
        // from the arguments; mask 1 keeps threadId but sets threadSize to 0; mask 255 gives a
        // field-for-field copy.
        threadId = (defaultConstructorMarker & 1) != 0 ? original.threadId : threadId;
        int threadSize = (defaultConstructorMarker & 2) != 0 ? original.threadSize : 0;
        temp = (defaultConstructorMarker & 4) != 0 ? original.nextMessKey : temp;
        prevMessKey = (defaultConstructorMarker & 8) != 0 ? original.prevMessKey : prevMessKey;
        nextLoadStartPos = (defaultConstructorMarker & 16) != 0 ? original.nextLoadStartPos : nextLoadStartPos;
        nextPrevLoadStartPos = (defaultConstructorMarker & 32) != 0 ? original.nextPrevLoadStartPos : nextPrevLoadStartPos;
        loadMoreItems = (defaultConstructorMarker & 64) != 0 ? original.loadMoreItems : loadMoreItems;
        loadPrevItems = (defaultConstructorMarker & 128) != 0 ? original.loadPrevItems : loadPrevItems;

        // The original is only read, and the result is always a new object.
        return new ConvLoadResult(threadId, threadSize, temp, prevMessKey, nextLoadStartPos, nextPrevLoadStartPos, loadMoreItems, loadPrevItems);
    }
}
