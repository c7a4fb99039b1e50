/*
 * Binds a debug tab whose root is a ConstraintLayout with one text view, and no view is kept in a
 * field. Slots come from e_2.Q through sViewsWithIds. mDirtyFlags, guarded by the instance lock,
 * is read by M, cleared by J and set to 1 by O before it calls R.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class DebugTabBinding extends BaseItemBinding {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_frag_debug, 1);
    }

    public long mDirtyFlags = -1L;

    public DebugTabBinding(View root) {
        // Two slots: 0 for the root layout and 1 for the text view.
        this(root, androidx.databinding.e_2.Q(root, 2, null, sViewsWithIds));
    }

    private DebugTabBinding(View root, Object[] bindings) {
        // Only root and a null second argument reach BaseItemBinding, and no view is passed up.
        super(root, null);
        // Views without a field are only type-checked.
        TextView debugText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored on root under the R.id.dataBinding key, which is separate from the
        // plain tag cleared just above.
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void O() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        R();
    }
}
