/*
 * Waits for a page container to gain a parent during layout, then unregisters itself and hands the
 * holder to the adapter's u method.
 */
package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;

public final class ContainerAttachListener implements View.OnLayoutChangeListener {
    public final FrameLayout container;
    public final FragmentPageAdapter adapter;
    public final PageViewHolder holder;

    public ContainerAttachListener(FragmentPageAdapter adapter, FrameLayout container, PageViewHolder holder) {
        this.adapter = adapter;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout can run while the container is still detached, so nothing happens until a parent
        // exists. The listener is removed before the hand-off, so it fires at most once.
        if (container.getParent() != null) {
            container.removeOnLayoutChangeListener(this);
            adapter.u(holder);
        }
    }
}
