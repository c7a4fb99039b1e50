package util;

/**
 * Initial capacities of the app's queues, as the JDK gives them.
 */
public final class CapacityDefaults {
    /** What a PriorityBlockingQueue holds before it first grows (its default initial capacity). */
    private static final int PRIORITY_QUEUE_INITIAL = 11;

    private CapacityDefaults() {
    }

    /** The initial capacity of the RX priority queue; the queue grows past it as calls wait. */
    public static int queueCapacity() {
        return PRIORITY_QUEUE_INITIAL;
    }
}
