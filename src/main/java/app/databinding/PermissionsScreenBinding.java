/*
 * Binds the permission list screen: the RecyclerView at index 5 and the Toolbar at index 2 go to
 * BasePermissionsBinding, while the app bar, scroll view and linear layout at 1, 3 and 4 are
 * mapped but not stored. Index 0 is read as the root CoordinatorLayout, whose tag is cleared
 * before root is tagged with this binding. Dirty-flag handling is the same set, test and clear
 * cycle as elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

public final class PermissionsScreenBinding extends BasePermissionsBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.appBar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.rootScrollView, 3);
        // This id is read from a library's R class rather than the app's own R.
        viewIds.put(com.sonimtech.csmlib.R.id.linearLayout, 4);
        viewIds.put(R.id.permissionList, 5);
    }

    public long dirtyFlags = -1;

    public PermissionsScreenBinding(View root)
    {
        // 6 is the highest viewIds index, 5, plus one for index 0.
        this(root, androidx.databinding.e_2.Q(root, 6, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private PermissionsScreenBinding(View root, Object[] bindings)
    {
        // A ClassCastException here means the view type at index 5 or 2 changed in the layout;
        // nothing else checks the types.
        super(null, root,
                ((RecyclerView)bindings[5]),
                ((Toolbar)bindings[2])
);
((CoordinatorLayout)bindings[0]).setTag(null);root.setTag(R.id.dataBinding, this);
invalidateAll();
    }
    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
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
}
