/*
 * Sends each back press to the newest callback in the CallbackStack b whose a flag is true, or
 * else to the fallback runnable. On API 33 and up, c() keeps the platform callback d registered on
 * e only while some callback has a set, and f records whether it is registered.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import collections.CallbackStack;
import com.google.gson.internal.bind.a_2;
import functions.ActionCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
    public final Runnable a;
    public final CallbackStack b;
    public ActionCallback c;
    public OnBackInvokedDispatcher e;
    public OnBackInvokedCallback d;
    public boolean f;

    /**
     * Below API 33, fields c and d stay null, so c() never registers anything.
     */
    public OnBackPressedDispatcher(Runnable fallback) {
        a = fallback;
        b = new CallbackStack();
        if (Build.VERSION.SDK_INT >= 33) {
            c = new OnBackPressedDispatcher$1(this);
            d = q_2.a.a(new OnBackPressedDispatcher$2(this));
        }
    }

    public final void addCallback(LifecycleOwner owner, OnBackPressedCallback onBackPressedCallback) {
        a_2.k("owner", owner);
        a_2.k("onBackPressedCallback", onBackPressedCallback);
        Lifecycle lifecycle = owner.getLifecycle();
        // A destroyed owner gets no cancellable, and nothing else happens.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        OnBackPressedDispatcher$LifecycleOnBackPressedCancellable cancellable = new OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.b.add(cancellable);
        if (Build.VERSION.SDK_INT >= 33) {
            // Re-evaluates registration right after the add, then passes the dispatcher's field c
            // to the callback.
            c();
            onBackPressedCallback.c = c;
        }
    }

    public final void onBackPressed() {
        List callbacks = this.b;
        ListIterator iterator = callbacks.listIterator(callbacks.size());
        Object candidate;
        do {
            // Walks from the end toward the start. For [X with a true, Y with a false], Y is
            // skipped and X handles the press. An empty stack leaves candidate null.
            if (!iterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = iterator.previous();
        } while (!((OnBackPressedCallback) candidate).a);
        OnBackPressedCallback callback = (OnBackPressedCallback) candidate;
        if (callback != null) {
            callback.handleOnBackPressed();
            return;
        }
        // Runs only when no callback took the press; a null fallback makes the press a no-op.
        Runnable fallback = a;
        if (fallback != null) {
            fallback.run();
        }
    }

    // Keeps the platform back callback registered only while some callback is enabled.
    public final void c() {
        CallbackStack callbacks = this.b;
        int hasEnabled;
        check: {
            scan: {
                // An empty stack skips the scan and gives 0; otherwise the result is 1 at the
                // first entry whose a is true, or 0 after a full pass.
                if (!(callbacks instanceof Collection) || !callbacks.isEmpty()) {
                    Iterator iterator = callbacks.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break scan;
                        }
                    } while (!((OnBackPressedCallback) iterator.next()).a);
                    hasEnabled = 1;
                    break check;
                }
            }
            hasEnabled = 0;
        }
        OnBackInvokedDispatcher dispatcher = this.e;
        // Until both e and d are non-null, nothing changes, f included.
        if (dispatcher != null) {
            OnBackInvokedCallback callback = this.d;
            if (callback != null) {
                q_2 compat = q_2.a;
                // Because of f, each transition calls b or c only once.
                if (hasEnabled != 0 && !f) {
                    compat.b(dispatcher, 0, callback);
                    f = true;
                } else if (hasEnabled == 0 && f) {
                    compat.c(dispatcher, callback);
                    f = false;
                }
            }
        }
    }
}
