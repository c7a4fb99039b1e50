/*
 * Binds a RelativeLayout of three floating action buttons and two texts found by id, but keeps
 * none of them. The superclass gets only the binding component and the root, and the five mapped
 * views are cast in the constructor and then dropped. The root is keyed back to this binding and
 * invalidated, and the remaining overrides only manage dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvetro.eptt.android.R;

public final class ShareOptionsBinding extends ViewBindingBase {

    public final static SparseIntArray viewIdIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIdIndexMap = new SparseIntArray();
        // Slots 1 to 5 are the ones the constructor casts. Slot 0 is the RelativeLayout root.
        viewIdIndexMap.put(R.id.textview_share, 1);
        viewIdIndexMap.put(R.id.fabAttachImage, 2);
        viewIdIndexMap.put(R.id.textview_mail, 3);
        viewIdIndexMap.put(R.id.fabCamera, 4);
        viewIdIndexMap.put(R.id.fab, 5);
    }

    public ShareOptionsBinding(View root) {
        // The 6 covers slots 0 to 5.
        this(root, Q(root, 6, null, viewIdIndexMap));
    }

    private ShareOptionsBinding(View root, Object[] bindings) {
        super(null, root);
        // Type checks of the mapped views that are not kept as fields
        FloatingActionButton fab = (FloatingActionButton) bindings[5];
        FloatingActionButton attachImageFab = (FloatingActionButton) bindings[2];
        FloatingActionButton cameraFab = (FloatingActionButton) bindings[4];
        TextView mailText = (TextView) bindings[3];
        TextView shareText = (TextView) bindings[1];

        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Leaves dirtyFlags at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
