/*
 * Keeps one image request manager for each androidx lifecycle, cached in a map and created only on
 * the main thread. GlideLifecycle turns that lifecycle's start, stop and destroy events into calls
 * on Glide's listeners. On destroy it stops observing and removes the cached manager from the map.
 * Each new manager can ask for the request managers of the fragments nested under its fragment,
 * which descendants finds by walking the child fragment managers.
 */
package com.bumptech.glide.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.s0_2;

/**
 * The request managers of fragments: one per fragment lifecycle, whose loads start, stop and end
 * with it (Glide's lifecycle request managers, on Glide's public RequestManager).
 */
public final class LifecycleRequestManagers {
    /**
     * An entry lives from its first lookup until its lifecycle is destroyed, when GlideLifecycle's
     * destroyed callback removes it.
     */
    private final Map<androidx.lifecycle.Lifecycle, o_2> managers = new HashMap<>();

    /** The request manager of lifecycle; a new one starts at once when its fragment is visible. */
    public o_2 a(Context context, b_2 glide, androidx.lifecycle.Lifecycle lifecycle, s0_2 childManager, boolean visible) {
        // The map is a plain HashMap, so every lookup and insert must run on the main thread; this
        // call fails on any other thread.
        Util.assertMainThread();
        o_2 existing = managers.get(lifecycle);
        if (existing != null) {
            return existing;
        }
        // The callback removes this lifecycle's entry, so the map does not keep a destroyed
        // lifecycle or its manager.
        GlideLifecycle glideLifecycle = new GlideLifecycle(lifecycle, () -> managers.remove(lifecycle));
        RequestManager manager = new RequestManager(glide.glide, glideLifecycle, () -> descendants(childManager), context);
        o_2 created = new o_2(glide, manager, context);
        managers.put(lifecycle, created);
        // A manager whose fragment is not visible is not started here; it waits for the
        // lifecycle's start event to reach its listeners.
        if (visible) {
            manager.onStart();
        }
        return created;
    }

    /** The request managers of the fragments under manager, at any depth, that have one. */
    private Set<RequestManager> descendants(s0_2 manager) {
        Set<RequestManager> found = new HashSet<>();
        // A fragment that has no request manager still has its child fragments searched.
        for (Object child : manager.a.getFragments()) {
            Fragment fragment = (Fragment) child;
            o_2 held = managers.get(fragment.getLifecycle());
            if (held != null) {
                found.add(held.requestManager);
            }
            found.addAll(descendants(new s0_2(fragment.getChildFragmentManager())));
        }
        return found;
    }

    /** An androidx lifecycle as Glide's: its listeners hear start, stop and destroy. */
    static final class GlideLifecycle implements Lifecycle, DefaultLifecycleObserver {
        private final Set<LifecycleListener> listeners = new HashSet<>();
        private final androidx.lifecycle.Lifecycle lifecycle;
        private final Runnable destroyed;

        GlideLifecycle(androidx.lifecycle.Lifecycle lifecycle, Runnable destroyed) {
            this.lifecycle = lifecycle;
            this.destroyed = destroyed;
            lifecycle.addObserver(this);
        }

        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listeners.add(listener);
            // A listener hears the current state at once, so it does not wait for an event that
            // has already passed. For example, a listener added while RESUMED gets onStart, and
            // one added while CREATED gets onStop.
            androidx.lifecycle.Lifecycle.State state = lifecycle.getCurrentState();
            if (state == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                listener.onDestroy();
            } else if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            // Looping over a snapshot lets a listener remove itself during the loop without
            // breaking the loop.
            for (LifecycleListener listener : Util.getSnapshot(listeners)) {
                listener.onStart();
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : Util.getSnapshot(listeners)) {
                listener.onStop();
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : Util.getSnapshot(listeners)) {
                listener.onDestroy();
            }
            owner.getLifecycle().removeObserver(this);
            destroyed.run();
        }
    }
}
