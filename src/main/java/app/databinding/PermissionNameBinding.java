/*
 * Binds a ConstraintLayout root with one AppCompatTextView, permission_name in slot 1, and passes
 * both to PermissionNameBindingBase. After tagging the root with this binding it invalidates. The
 * dirtyFlags methods only track whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class PermissionNameBinding extends PermissionNameBindingBase {

    public final static SparseIntArray viewIdIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.permission_name, 1);
    }

    public PermissionNameBinding(View root) {
        // The 2 covers slot 0, the root, and slot 1.
        this(root, Q(root, 2, null, viewIdIndexMap));
    }

    private PermissionNameBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Moves dirtyFlags from -1 to 1 and requests a rebind.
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
