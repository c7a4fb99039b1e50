package com.milalia.eptt.android.util.view;

import recycler.ContextSmoothScroller;
import recycler.RecyclerState;
import recycler.SmoothScrollerBase;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.a_2;

public final class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, and items are not laid out in reverse.
        super(1, false);
    }

    @Override
    public final void C0(RecyclerView recyclerView, RecyclerState state, int position) {
        a_2.k("recyclerView", recyclerView);
        a_2.k("state", state);
        // A new scroller is built for each request from the recycler view's context, so only the
        // given position is targeted.
        SmoothScrollerBase contextSmoothScroller = new ContextSmoothScroller(this, recyclerView.getContext(), 3);
        contextSmoothScroller.targetPosition = position;
        D0(contextSmoothScroller);
    }

    @Override
    public final boolean E0() {
        return false;
    }
}
