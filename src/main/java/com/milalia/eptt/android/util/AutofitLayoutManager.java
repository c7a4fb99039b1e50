/*
 * Grid layout manager that sets its span count to the number of fixed-width columns that fit the
 * content area. The count is computed on the first layout pass after construction that sees a
 * nonzero size.
 */
package com.milalia.eptt.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AutofitLayoutManager extends GridLayoutManager {
    /**
     * 48dp converted to pixels using the system display metrics, for example 144 px at density 3.
     */
    public static final int DEFAULT_COLUMN_WIDTH = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        48f,
        Resources.getSystem().getDisplayMetrics()
    );

    public int columnWidth;
    public boolean needsRecalculate;

    public AutofitLayoutManager(final Context context, final int stringResId) {
        // Initial span count (recalculated on layout)
        super(context, 1, 1, false);

        int width = context.getResources().getDimensionPixelSize(stringResId);
        // A zero or negative dimension falls back to the 48dp default.
        if (width <= 0) {
            width = DEFAULT_COLUMN_WIDTH;
        }

        if (width > 0 && width != columnWidth) {
            columnWidth = width;
            needsRecalculate = true;
        }
    }

    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        com.google.gson.internal.bind.a_2.k("state", state);
        // Waits until the view has a real size; a layout pass at zero size keeps the flag set for
        // a later pass.
        if (needsRecalculate && columnWidth > 0 && getWidth() > 0 && getHeight() > 0) {
            // Orientation 1 is vertical
            final int contentWidth = getOrientation() == 1
                ? getWidth() - getPaddingRight() - getPaddingLeft()
                : getHeight() - getPaddingTop() - getPaddingBottom();

            // Never fewer than one span. For example, 1080 px width minus 40 px padding, divided
            // by 144 px columns, gives 7.
            final int spanCount = Math.max(1, contentWidth / columnWidth);
            setSpanCount(spanCount);
            needsRecalculate = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
