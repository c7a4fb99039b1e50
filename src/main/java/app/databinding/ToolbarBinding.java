/*
 * Binds a CoordinatorLayout root with an app bar and a toolbar in slots 1 and 2. The constructor
 * passes only the toolbar to ToolbarBinding2 and clears the root's tag. dirtyFlags is the sole
 * state: O sets it to 1, J clears it and M tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renvetro.eptt.android.R;

public final class ToolbarBinding extends ToolbarBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.toolbar, 2);
    }

    public long dirtyFlags;

    public ToolbarBinding(View root) {
        // Three slots: the root plus the two ids.
        this(root, androidx.databinding.e_2.Q(root, 3, (android.support.v4.media.session.n_2) null, viewIdMap));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private ToolbarBinding(View root, Object[] bindings) {
        // The app bar in slot 1 is not passed on; only the Toolbar from slot 2 is.
        super((Object) null, root, ((Toolbar) bindings[2]));
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public final void J() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void O() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        R();
    }
}
