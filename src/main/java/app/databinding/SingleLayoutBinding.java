/*
 * Binds a layout with no id table and no included layouts. Only slot 0, the root ConstraintLayout,
 * exists, and EmptyBinding receives just the root. dirtyFlags is the sole state: O sets it to 1, J
 * clears it and M tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class SingleLayoutBinding extends EmptyBinding {
    public long dirtyFlags;

    public SingleLayoutBinding(View root) {
        // One slot and a null id table are passed, since no child view is kept.
        this(root, androidx.databinding.e_2.Q(root, 1, (android.support.v4.media.session.n_2) null, (SparseIntArray) null));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private SingleLayoutBinding(View root, Object[] bindings) {
        super((Object) null, root);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
