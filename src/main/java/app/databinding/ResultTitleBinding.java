/*
 * Binds a two-slot array whose slot 1 holds the tv_result_title view. Only slot 0 reaches
 * ConstraintBaseBinding, as rootLayout. dirtyFlags is set to 1 by O, cleared by J and tested by M.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class ResultTitleBinding extends ConstraintBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_result_title, 1);
    }

    public long dirtyFlags;

    public ResultTitleBinding(View root) {
        this(root, androidx.databinding.e_2.Q(root, 2, (android.support.v4.media.session.n_2) null, viewIdMap));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private ResultTitleBinding(View root, Object[] bindings) {
        // rootLayout is the slot-0 view, so the setTag call that follows clears the tag on the
        // root layout.
        super((Object) null, root, ((ConstraintLayout) bindings[0]));
        this.dirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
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
