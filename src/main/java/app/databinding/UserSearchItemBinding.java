/*
 * Binds a row layout made of a ConstraintLayout root, a TextView at slot 1 and an ImageButton at
 * slot 2, passed to UserSearchItemBindingBase in button, root, text order. Construction untags the
 * root, keys the root view to this binding and invalidates. No data is bound, so the dirtyFlags
 * methods only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class UserSearchItemBinding extends UserSearchItemBindingBase {

    public final static SparseIntArray viewIdIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIdIndexMap = new SparseIntArray();
        // The ImageButton btn_add_result takes slot 2 and becomes the base class's closeButton
        // field.
        viewIdIndexMap.put(R.id.tv_username_search, 1);
        viewIdIndexMap.put(R.id.btn_add_result, 2);
    }

    public UserSearchItemBinding(View root) {
        // The 3 covers slots 0 to 2.
        this(root, Q(root, 3, null, viewIdIndexMap));
    }

    private UserSearchItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageButton) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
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
