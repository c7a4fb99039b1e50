/*
 * Linked-list segment whose single packed int holds a pointer count in bits 16 and up and a
 * cleaned-slot count below them. The segment counts as removed once that packed value equals
 * maxSlots, meaning no pointers remain and all slots are cleaned, and a next node exists. Adding a
 * pointer is refused for a removed segment.
 */
package app.coroutines.debug;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import app.coroutine.CompletionMarker;

public abstract class Segment extends LinkedListNode implements CompletionMarker {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");

    private volatile int cleanedAndPointers;
    public final long id;

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        // For example, 2 pointers gives 131072, with zero cleaned slots.
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract int maxSlots();

    public abstract void onCancellation(int index, CoroutineContext context);

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointersUpdater.get(this) == maxSlots() && getNext() != null;
    }

    public final boolean decPointers() {
        // Subtracting 65536 drops one pointer. A true result means this drop has just made the
        // segment removable.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == maxSlots() && getNext() != null;
    }

    public final void incrementPointers() {
        // This adds one cleaned slot, not a pointer. Once the count reaches maxSlots with no
        // pointers left, the segment unlinks itself.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots()) remove();
    }

    public final boolean tryIncPointers() {
        AtomicIntegerFieldUpdater updater = cleanedAndPointersUpdater;
        int oldV, newV;
        do {
            oldV = updater.get(this);
            // This CAS loop never revives a segment that is already removed; it retries only when
            // another thread changed the value in between.
            if (oldV == maxSlots() && getNext() != null) return false;
            newV = oldV + 65536;
        } while (!updater.compareAndSet(this, oldV, newV));
        return true;
    }
}
