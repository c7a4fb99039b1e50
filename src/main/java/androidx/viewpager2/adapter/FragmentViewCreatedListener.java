/*
 * Waits for one particular fragment's view to be created, then calls fm.j0 with itself and passes
 * the view and page container to the adapter's static q.
 */
package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;

import callbacks.FragmentLifecycleListener;

public final class FragmentViewCreatedListener extends FragmentLifecycleListener {
    public final FrameLayout container;
    public final FragmentPageAdapter adapter;
    public final y_2 fragment;

    public FragmentViewCreatedListener(FragmentPageAdapter adapter, y_2 fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onFragmentViewCreated(s0_2 fm, y_2 f, View v) {
        // The match is by reference, so only the fragment given at construction triggers this.
        // Callbacks for every other fragment pass through.
        if (f == fragment) {
            fm.j0(this);
            FragmentPageAdapter.q(v, container);
        }
    }
}
