/*
 * Wraps another ReplayBase so that accept calls reach it one at a time. Subscriptions and
 * hasObservers pass straight through. A call that arrives while another thread is delivering is
 * queued, and the delivering thread sends it.
 */
package app.rx.subject;

import io.reactivex.Observer;

public final class SerializedSubject extends ReplayBase {

    public final ReplayBase actual;

    /**
     * True while some thread is inside the delivery loop; guarded by this object's monitor.
     */
    public boolean emitting;
    public ChunkedBuffer queue;

    public SerializedSubject(com.jakewharton.rxrelay2.a_2 actual) {
        this.actual = actual;
    }

    @Override
    public void subscribeActual(Observer downstream) {
        actual.subscribe(downstream);
    }

    @Override
    public boolean hasObservers() {
        return actual.hasObservers();
    }

    @Override
    public void accept(Object t) {
        synchronized (this) {
            // Another thread is delivering and will pick this value up from the queue before it
            // stops.
            if (emitting) {
                ChunkedBuffer q = queue;
                if (q == null) {
                    q = new ChunkedBuffer(0);
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }

        actual.accept(t);

        // Drains queued batches until none remain. emitting is cleared in the same synchronized
        // block that sees an empty queue, so a value queued just before that is still sent.
        for (; ; ) {
            ChunkedBuffer q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            Object[] h = q.head;
            int c = q.chunkSize;

            while (h != null) {
                for (int i = 0; i < c; i++) {
                    Object v = h[i];
                    if (v == null) {
                        break;
                    }
                    actual.accept(v);
                }
                h = (Object[]) h[c];
            }
        }
    }

}
