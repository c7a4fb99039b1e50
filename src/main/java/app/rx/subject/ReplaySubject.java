/*
 * Keeps only the latest accepted value and a count of accepted values, and gives the latest value
 * to each new subscriber before any live values. accept updates both under the write lock, then
 * calls emitFirst for each subscription in the current array. subscribeActual adds a
 * ReplaySubscription, reads the stored pair under the read lock and delivers the stored value.
 * Per-subscription flags, guarded by synchronized(rs), decide whether a live value arriving during
 * that first delivery is queued in a ChunkedBuffer and drained afterwards, or delivered directly.
 */
package app.rx.subject;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReplaySubject extends ReplayBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ReplaySubscription[] EMPTY_SUBSCRIPTIONS = new ReplaySubscription[0];

    public final Lock writeLock;
    public final Lock readLock;

    /**
     * Never mutated in place: adding and removing build a new array and swap it in with
     * compareAndSet.
     */
    public final AtomicReference<ReplaySubscription[]> subscribers;
    public final AtomicReference<Object> value;

    /**
     * Number of values accepted so far. A subscription records it to tell whether a live value was
     * already covered by its first delivery.
     */
    public long index;

    {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
        subscribers = new AtomicReference<>(EMPTY_SUBSCRIPTIONS);
        value = new AtomicReference<>();
    }

    public ReplaySubject() {
        super();
    }

    @Override
    public void accept(Object t) {
        // Null is refused because a null stored value is how subscribeActual knows nothing has
        // been accepted yet.
        if (t == null) {
            throw new NullPointerException("value == null");
        }
        Lock lock = writeLock;
        lock.lock();
        index++;
        value.lazySet(t);
        lock.unlock();
        // Delivery happens outside the lock, over the array as it was when read. Subscribers added
        // later get this value from the stored copy instead.
        for (ReplaySubscription rs : subscribers.get()) {
            emitFirst(rs, t);
        }
    }

    private void emitFirst(ReplaySubscription rs, Object t) {
        // Read without the lock, so it may already reflect a later accept.
        long idx = index;
        if (rs.disposed) {
            return;
        }
        // Once fastEnter is set, the subscription has finished its handoff, and later values skip
        // the synchronized block.
        if (!rs.fastEnter) {
            synchronized (rs) {
                if (rs.disposed) {
                    return;
                }
                // Equal counters mean the subscription's first delivery already carried this
                // value, so sending it again would duplicate it.
                if (rs.index == idx) {
                    return;
                }
                // subscribeActual is still delivering the stored value. Queue this one so it
                // follows in order.
                if (rs.fastPath) {
                    ChunkedBuffer q = rs.queue;
                    if (q == null) {
                        q = new ChunkedBuffer(0);
                        rs.queue = q;
                    }
                    q.add(t);
                    return;
                }

                rs.emitting = true;
            }
            rs.fastEnter = true;
        }
        rs.test(t);
    }

    @Override
    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    /**
     * Has no effect when the array is empty or p is not in it. Example: removing index 1 of three
     * entries copies entry 0, then copies entry 2 into slot 1.
     */
    public void remove(ReplaySubscription p) {
        for (; ; ) {
            ReplaySubscription[] current = subscribers.get();

            int len = current.length;
            if (len == 0) {
                return;
            }
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (current[i] == p) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            var next = len == 1 ? EMPTY_SUBSCRIPTIONS
                    : new ReplaySubscription[len - 1];

            System.arraycopy(current, 0, next, 0, j);
            System.arraycopy(current, j + 1, next, j, len - j - 1);

            // Retry the swap while the array is unchanged; start over once it changed.
            boolean swapped = false;
            do {
                if (subscribers.compareAndSet(current, next)) {
                    swapped = true;
                    break;
                }
            } while (subscribers.get() == current);
            if (swapped) {
                break;
            }
        }
    }

    @Override
    public void subscribeActual(final Observer observer) {
        ReplaySubscription rs = new ReplaySubscription(observer, this);
        // onSubscribe runs before the subscription is added to the array, so a dispose called
        // there is caught by the disposed check after the add.
        observer.onSubscribe(rs);
        for (; ; ) {
            ReplaySubscription[] current = subscribers.get();
            int len = current.length;

            var next = new ReplaySubscription[len + 1];
            System.arraycopy(current, 0, next, 0, len);
            next[len] = rs;

            // Retry the swap while the array is unchanged; start over once it changed.
            boolean added = false;
            do {
                if (subscribers.compareAndSet(current, next)) {
                    added = true;
                    break;
                }
            } while (subscribers.get() == current);
            if (added) {
                break;
            }
        }
        // If it was disposed during onSubscribe, dispose's own remove may have run before the add
        // and found nothing, so remove it again.
        if (rs.disposed) {
            remove(rs);
        } else {
            Object o;
            if (!rs.disposed) {
                synchronized (rs) {
                    if (rs.disposed) {
                        return;
                    }
                    // An accept has already started direct delivery for this subscription, so the
                    // stored value is not replayed.
                    if (rs.emitting) {
                        return;
                    }

                    ReplaySubject state = rs.parent;
                    Lock lock = state.readLock;

                    lock.lock();
                    rs.index = state.index;
                    o = state.value.get();
                    lock.unlock();

                    // Set only when a stored value exists; while it is true, emitFirst queues
                    // values instead of delivering them.
                    rs.fastPath = o != null;
                    rs.emitting = true;
                }
                if (o != null) {
                    rs.test(o);
                    // Drain values queued while the latest value was being delivered.
                    for (; ; ) {
                        if (rs.disposed) {
                            return;
                        }
                        ChunkedBuffer q;

                        synchronized (rs) {
                            q = rs.queue;

                            if (q == null) {
                                // Clearing fastPath under the lock, once the queue is empty, lets
                                // later accept calls deliver directly.
                                rs.fastPath = false;
                                return;
                            }
                            rs.queue = null;
                        }
                        // Delivered outside the lock, so accept calls on other threads can keep
                        // queueing into a fresh buffer.
                        Object[] h = q.head;
                        int c = q.chunkSize;

                        while (h != null) {
                            for (int i = 0; i < c; i++) {
                                Object v = h[i];
                                if (v == null) {
                                    break;
                                }
                                rs.test(v);
                            }
                            h = (Object[]) h[c];
                        }
                    }
                }
            }
        }
    }

}
