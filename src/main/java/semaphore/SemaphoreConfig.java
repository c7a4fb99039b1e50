/*
 * Holds semaphore constants: a spin-cycle limit and a segment size, each obtained from O with a
 * property name and a default of 100 or 16, plus four named marker objects.
 */
package semaphore;

import com.google.gson.internal.e_2;

public abstract class SemaphoreConfig {
    public static final int MAX_SPIN_CYCLES = com.bumptech.glide.c_2.O("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final e_2 PERMIT = new e_2("PERMIT", 2);
    public static final e_2 TAKEN = new e_2("TAKEN", 2);
    public static final e_2 BROKEN = new e_2("BROKEN", 2);
    public static final e_2 CANCELLED = new e_2("CANCELLED", 2);
    public static final int SEGMENT_SIZE = com.bumptech.glide.c_2.O("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
