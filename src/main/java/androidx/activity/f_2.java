/*
 * Does one of two jobs chosen by the code in a. Code 19 drains a MessageDatabase's pending
 * metadata through repeated processNextPass calls. It reports the counts to the listener if any
 * were added. It then releases the helper and clears importThread under the database's lock. Any
 * other code reports a "Reader busy" error through the owner of a CallEventHub.
 */
package androidx.activity;

import android.util.LongSparseArray;

import com.milalia.eptt.jcommon.Debugger;

import app.menu2.CallEventHub;
import eptt.listcache.DbObserver;
import app.messages.MessageDatabase;
import app.snackbar.Dispatcher;

/**
 * Runs one of several posted tasks, selected by the task code in {@link #a}.
 */
public final class f_2 implements Runnable {
    public int a;
    public final Object b;

    public f_2(int i, Object target) {
        this.a = i;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 19: {
                int added = 0;
                Debugger.i("MDB", "Start metadata import thread");
                // Filled across all passes; its size is logged as the number of contexts with new
                // messages and the whole array goes to the listener.
                LongSparseArray longSparseArray = new LongSparseArray<>();
                while (!((MessageDatabase) this.b).pending.isEmpty()) {
                    added += ((MessageDatabase) this.b).processNextPass(longSparseArray);
                    if (!((MessageDatabase) this.b).pending.isEmpty()) {
                        Debugger.i("MDB", "metadata import: take a break");
                        try {
                            // The 250 ms pause happens only between passes. An interrupt is
                            // ignored, so the loop still runs until pending is empty.
                            Thread.sleep(250L);
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
                if (added > 0) {
                    Debugger.i("MDB", com.bumptech.glide.c_2.a(added, "Added ", " metadatas to db. ")
                            .append(longSparseArray.size()).append(" contexts have new messages.").toString());
                    Dispatcher listener = ((MessageDatabase) this.b).listener;
                    if (listener != null) {
                        listener.deliverMessageCounts(longSparseArray);
                    }
                }
                // Holding the database's monitor while clearing importThread lets code that
                // synchronizes on the database see the finished state consistently.
                synchronized (((MessageDatabase) this.b)) {
                    ((MessageDatabase) this.b).helper.release();
                    ((MessageDatabase) this.b).importThread = null;
                }
                Debugger.i("MDB", "Exit metadata import thread");
                return;
            }
            default:
                ((DbObserver) ((CallEventHub) this.b).owner).reportError(0, "Reader busy");
                return;
        }
    }

    public f_2(MessageDatabase messageDatabase) {
        this(19, messageDatabase);
    }
}
