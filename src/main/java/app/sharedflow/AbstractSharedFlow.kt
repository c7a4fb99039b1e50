package app.sharedflow

import kotlin.coroutines.resume

/**
 * Keeps a pool of subscriber slots and hands them out through allocateSlot and freeSlot. Both
 * methods change the array and counters under this object's lock. The subscription count flow is
 * fetched under the lock but changed after it is released. Continuations released by a freed slot
 * are also resumed outside the lock.
 */
internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null
            private set

    protected var numSubscribers = 0
            private set

    private var nextIndex = 0

    private var _subscriptionCount: SubscriptionCountStateFlow? = null

    public val subscriptionCount: SubscriptionCountStateFlow
        get() = synchronized(this) {
            // The count flow is created on first access and starts from the current number of
            // subscribers.
            _subscriptionCount ?: SubscriptionCountStateFlow(numSubscribers).also { _subscriptionCount = it }
        }

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        var subscriptionCount: SubscriptionCountStateFlow?
        val slot = synchronized(this) {
            val curSlots = slots
            // On first use the array comes from createSlotArray. When it is full it is doubled,
            // for example from 2 to 4, and the new tail stays null until it is filled.
            val curSlots2 = if (curSlots == null) createSlotArray().also { slots = it }
            else if (numSubscribers >= curSlots.size) curSlots.copyOf(2 * curSlots.size).also { slots = it }
            else curSlots

            // Scanning starts at nextIndex and wraps to 0, creating empty entries, until a slot
            // accepts allocateLocked; the next scan starts after that slot.
            var index = nextIndex
            var slot: S
            while (true) {
                slot = curSlots2[index] ?: createSlot().also { curSlots2[index] = it }
                index++
                if (index >= curSlots2.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break
            }
            nextIndex = index
            numSubscribers++
            subscriptionCount = _subscriptionCount // retrieve under lock
            slot
        }
        // the subscription count is updated outside of this flow's lock
        subscriptionCount?.increment(1)
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        val subscriptionCount: SubscriptionCountStateFlow?
        val oldSlots = synchronized(this) {
            numSubscribers--
            subscriptionCount = _subscriptionCount // retrieve under lock
            // Once the last subscriber leaves, scanning starts again from slot 0.
            if (numSubscribers == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // resume the continuations released by the freed slot
        for (cont in oldSlots) {
            cont?.resume(Unit)
        }
        // the subscription count is updated outside of this flow's lock
        subscriptionCount?.increment(-1)
    }
}
