/*
 * Append-only storage for queued values. add writes into the tail chunk and links a new chunk when
 * it is full, and the two readers walk from head through the links. Each reader stops within a
 * chunk at the first null slot, which marks the unfilled part of the last chunk.
 */
package app.rx.subject;

import io.reactivex.internal.util.NotificationLite;

import notification.NotificationTarget;
import predicate.ItemPredicate;

/**
 * Grow-only buffer made of fixed-size chunks; the last slot of each chunk
 * links to the next chunk.
 */
public final class ChunkedBuffer {

    /**
     * Items per chunk, 4 in both constructor branches. Each array has one extra slot for the link.
     */
    public final int chunkSize;
    public final Object[] head;
    public Object[] tail;
    /**
     * Counts items in the tail chunk only, not the whole buffer. It restarts at 1 when a new chunk
     * begins.
     */
    public int size;
    public final int kind;

    public ChunkedBuffer(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 0: {
                chunkSize = 4;
                head = new Object[chunkSize + 1];
                tail = head;
                break;
            }
            default: {
                chunkSize = 4;
                head = new Object[chunkSize + 1];
                tail = head;
            }
        }
    }

    public void add(Object ev) {

        int s = size;
        // Example: with chunkSize 4, the fifth add finds size 4, links a new array at tail[4],
        // writes at index 0 and leaves size 1.
        if (s == chunkSize) {
            Object[] b = new Object[chunkSize + 1];
            tail[chunkSize] = b;
            tail = b;
            s = 0;
        }
        tail[s] = ev;
        size = s + 1;
    }

    // Stops as soon as the predicate returns true.
    public void forEachWhile(ItemPredicate consumer) {
        Object[] h = head;
        int c = chunkSize;

        while (h != null) {
            for (int i = 0; i < c; i++) {
                Object o = h[i];
                // Only the tail chunk has empty slots, and its link slot is still null, so the
                // walk ends after that chunk.
                if (o == null) {
                    break;
                }
                if (consumer.test(o)) {
                    return;
                }
            }
            h = (Object[]) h[c];
        }
    }

    public boolean contains(NotificationTarget test) {
        Object[] h = head;
        int c = chunkSize;

        while (h != null) {
            for (int i = 0; i < c; i++) {
                Object o = h[i];
                if (o == null) {
                    break;
                }
                // Returns true at the first element for which NotificationLite.d reports true;
                // otherwise the whole chain is scanned.
                if (NotificationLite.d(o, test)) {
                    return true;
                }
            }
            h = (Object[]) h[c];
        }
        return false;
    }

}
