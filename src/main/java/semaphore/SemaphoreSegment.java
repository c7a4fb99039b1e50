/*
 * One segment in a chain of semaphore cells, linked to the previous segment and holding
 * SEGMENT_SIZE slots in an atomic array.
 */
package semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.coroutines.debug.Segment;

import execution.ExecutionContext;

public final class SemaphoreSegment extends Segment {
    /**
     * Sized from SEGMENT_SIZE, the same value maxSlots reports, so slot indexes run from 0 to
     * SEGMENT_SIZE - 1.
     */
    public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
    }

    @Override // app.coroutines.debug.Segment
    public final int maxSlots() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override // app.coroutines.debug.Segment
    public final void onCancellation(int index, ExecutionContext context) {
        // The cancelled slot is overwritten with the CANCELLED marker, and then the inherited
        // pointer count is increased.
        this.cells.set(index, SemaphoreConfig.CANCELLED);
        incrementPointers();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
