/*
 * Runs a handed task during the next draw of the decor view of d's window, then detaches itself as
 * a draw listener. execute stores the task and either forces a redraw (when c is set) or posts a
 * b_2Lib. onDraw runs and clears the task, and once the flag read under lock from d.n is set, or
 * no task is pending ten seconds after construction, posts this object so run removes the
 * listener.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.b0_2;

import java.util.concurrent.Executor;

/**
 * Executor that runs its task on the next draw of the window's decor view.
 */
public final class NextDrawExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {

    /**
     * Uptime deadline ten seconds after construction, checked only on draws with no pending task.
     */
    public final long a = SystemClock.uptimeMillis() + 10_000;
    public final l_2 d;
    public Runnable b;
    public boolean c;

    public NextDrawExecutor(b0_2 owner) {
        this.d = owner;
        c = false;
    }

    @Override
    public final void execute(Runnable task) {
        b = task;
        View decorView = d.getWindow().getDecorView();

        if (c) {
            // invalidate is used only on the main thread; other threads need postInvalidate, which
            // schedules it on the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new b_2Lib(1, this));
        }
    }

    @Override
    public final void onDraw() {
        Runnable task = b;
        if (task != null) {
            task.run();
            b = null;
            n_2 tracker = d.n;
            boolean done;
            synchronized (tracker.a) {
                done = tracker.b;
            }
            if (done) {
                c = false;
                // Removal is posted rather than done inline because a draw listener cannot be
                // removed while onDraw is being dispatched.
                d.getWindow().getDecorView().post(this); // calls run() below
            }
        } else if (SystemClock.uptimeMillis() > a) {
            c = false;
            d.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        d.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
} // NextDrawExecutor
