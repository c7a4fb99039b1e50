/*
 * Binds layout/group_list_frag: the public constructor takes an array sized 3 from Q, and the
 * private one passes the RecyclerView at index 2 and the SwipeRefreshLayout at index 1 to
 * BaseGroupListBinding with null as the trailing component. The ConstraintLayout at index 0 has
 * its tag cleared but is not stored. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvetro.eptt.android.R;

public final class GroupListBinding extends BaseGroupListBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.swl_group_list, 1);
        viewIds.put(R.id.rv_group_list, 2);
    }

    public long dirtyFlags = -1;

    public GroupListBinding(View root)
    {
        this(root, androidx.databinding.e_2.Q(root, 3, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private GroupListBinding(View root, Object[] bindings)
    {
        // The base takes root first and the component last, so the null here fills the component
        // slot, not a view.
        super(root,
                ((RecyclerView)bindings[2]), ((SwipeRefreshLayout)bindings[1]),
        null);
        ((ConstraintLayout)bindings[0]).setTag(null);root.setTag(R.id.dataBinding, this);
// Runs after the root tag is set, so the binding is marked dirty only once it is reachable from
// root.
invalidateAll();
    }
    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while it runs.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any non-zero value counts as pending, including the initial -1.
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            this.dirtyFlags = 0;
        }
    }

    /** Inflates layout/group_list_frag. */
    public static GroupListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Forwards the caller's parent and attachToParent unchanged, with a null component.
        return androidx.databinding.e_2.N(inflater, R.layout.group_list_frag, parent, attachToParent, null);
    }
}
