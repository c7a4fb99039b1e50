package com.milalia.eptt.android.util;

import a2.n1_2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.e_2;

public final class AutofitLayoutManager extends GridLayoutManager {
    /**
     * 48dp converted with system metrics, e.g. 144 px at density 3.0.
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
        super(1, 1, false);

        int width = context.getResources().getDimensionPixelSize(stringResId);
        // A zero or negative dimension falls back to DEFAULT_COLUMN_WIDTH.
        if (width <= 0) {
            width = DEFAULT_COLUMN_WIDTH;
        }

        if (width > 0 && width != columnWidth) {
            columnWidth = width;
            needsRecalculate = true;
        }
    }

    @Override
    public final void f0(final e_2 recycler, final n1_2 state) {
        com.google.gson.internal.bind.a_2.k("state", state);
        if (needsRecalculate && columnWidth > 0) {
            // Orientation 1 is vertical
            final int contentWidth = p == 1
                ? n - G() - F()
                : o - H() - E();

            // For example, 1080 px content / 144 px columns = 7 spans. max keeps at least one span
            // when content is narrower than a column.
            final int spanCount = Math.max(1, contentWidth / columnWidth);
            s1(spanCount);
            // Spans are recomputed only after a width change, not on every layout pass.
            needsRecalculate = false;
        }
        super.f0(recycler, state);
    }
}
