package metrics;

/** A pool that keeps at most maxSize buffers for reuse. */
public final class BufferPool {
    public final int maxSize;

    public BufferPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
