/*
 * A vertical layout manager that lists items in normal order, smooth-scrolls with a
 * LinearSmoothScroller built from the recycler view's own context, and turns off predictive item
 * animations.
 */
package com.milalia.eptt.android.util.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.a_2;

public final class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller() {
        // Orientation 1 is vertical and false keeps items in normal order; no context is passed at
        // construction.
        super(null, 1, false);
    }

    /** The context is not needed: the scroller takes the recycler view's own. */
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        this();
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        a_2.k("recyclerView", recyclerView);
        a_2.k("state", state);
        // A new scroller is made for every scroll request and aimed at the given position before
        // it starts.
        RecyclerView.SmoothScroller contextSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        contextSmoothScroller.setTargetPosition(position);
        startSmoothScroll(contextSmoothScroller);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // Returning false makes the RecyclerView skip the extra pre-layout pass used for
        // predictive animations.
        return false;
    }
}
