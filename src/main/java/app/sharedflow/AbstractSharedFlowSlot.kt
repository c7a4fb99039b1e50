package app.sharedflow

import kotlin.coroutines.Continuation

/**
 * A subscriber slot of an [AbstractSharedFlow]. The flow calls both methods while holding its own
 * monitor: allocateLocked claims a free slot for a new subscriber, freeLocked releases it and
 * returns the continuations that were waiting on it, which the flow resumes outside the lock.
 */
internal abstract class AbstractSharedFlowSlot<F> {
    abstract fun allocateLocked(flow: F): Boolean
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
