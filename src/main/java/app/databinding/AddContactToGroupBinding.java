/*
 * Binds a CoordinatorLayout root whose id table puts five views in slots 1 to 5. The public
 * constructor fills a slot array from the root, and the private one passes four of those views to
 * ToolbarListBinding. A long dirtyFlags is the only state: O sets it to 1, J clears it and M
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvetro.eptt.android.R;

public final class AddContactToGroupBinding extends ToolbarListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.txtContactGroupName, 3);
        viewIdMap.put(R.id.swlAddContactToGroup, 4);
        viewIdMap.put(R.id.rvAddContactToGroup, 5);
    }

    public long dirtyFlags;

    public AddContactToGroupBinding(View root) {
        // The 6 slots are the root at 0 plus the ids at 1 to 5, and no included layouts are given.
        this(root, androidx.databinding.e_2.Q(root, 6, (android.support.v4.media.session.n_2) null, viewIdMap));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private AddContactToGroupBinding(View root, Object[] bindings) {
        // The txtContactGroupName view from slot 3 becomes the superclass's description field, and
        // the list from slot 5 becomes recyclerView.
        super((Object) null, root, ((AppBarLayout) bindings[1]), ((RecyclerView) bindings[5]), ((Toolbar) bindings[2]), ((TextView) bindings[3]));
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
