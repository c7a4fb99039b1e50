/*
 * Binds a ConstraintLayout root whose only slotted id is the rv_recent_list RecyclerView at slot
 * 1. The constructor hands that list to RecyclerViewBinding and clears the tag on the slot-0
 * layout. A static inflate passes the recents_list_frag layout id, the parent and the attach flag
 * to e_2.N. dirtyFlags is the only state: O sets it to 1, J clears it and M tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

public final class RecentListBinding extends RecyclerViewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rv_recent_list, 1);
    }

    public long dirtyFlags;

    public RecentListBinding(View root) {
        // Two slots are used: the root at 0 and the list at 1.
        this(root, androidx.databinding.e_2.Q(root, 2, (android.support.v4.media.session.n_2) null, viewIdMap));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private RecentListBinding(View root, Object[] bindings) {
        super((Object) null, root, ((RecyclerView) bindings[1]));
        // -1 sets every bit, and the O call at the end of the constructor then replaces it with 1.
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

    /** Inflates layout/recents_list_frag. */
    public static RecentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.e_2.N(inflater, R.layout.recents_list_frag, parent, attachToParent, null);
    }
}
