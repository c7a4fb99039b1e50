/*
 * Binds a layout made of a ConstraintLayout root and one RecyclerView found by id. Its only state
 * is dirtyFlags: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings
 * tests it, all under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

public final class ChannelListBinding extends RecyclerBaseBinding {

    public static final SparseIntArray viewIdIndexMap;

    /**
     * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the
     * flags to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndexMap = new SparseIntArray();
        // Slot 1 is the RecyclerView cast in the private constructor. Slot 0 is the root.
        viewIdIndexMap.put(R.id.rv_channel_list, 1);
    }

    public ChannelListBinding(View root) {
        // The 2 covers slots 0 and 1.
        this(root, Q(root, 2, null, viewIdIndexMap));
    }

    private ChannelListBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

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
