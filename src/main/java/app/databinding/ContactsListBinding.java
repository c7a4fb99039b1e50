/*
 * Binds layout/dpad_contact_fragment: the private constructor passes the RecyclerView at index 2
 * and the SwipeRefreshLayout at index 1 to ChannelListBindingBase with a null component, and keeps
 * the view at index 3 in its own filterBar field. inflate goes through e_2.N, the public
 * constructor through Q. The dirty-flag methods follow the same set, test and clear cycle as the
 * other bindings here.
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

public final class ContactsListBinding extends ChannelListBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.dpadRefreshContacts, 1);
        viewIds.put(R.id.dpRvContacts, 2);
        viewIds.put(R.id.filterBar, 3);
    }

    /**
     * -1 makes hasPendingBindings true from construction; invalidateAll then narrows it to 1 and
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;
    /**
     * Typed only as View, so any view type under that id fits; it is declared here because
     * ChannelListBindingBase takes no parameter for it.
     */
    public final View filterBar;

    public ContactsListBinding(View root)
    {
        // Four slots: slot 0 for the root plus the three ids in viewIds.
        this(root, androidx.databinding.e_2.Q(root, 4, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private ContactsListBinding(View root, Object[] bindings)
    {
        // Order is root, list, refresh layout, component, so the trailing null is the component,
        // not a view. The RecyclerView and SwipeRefreshLayout casts throw at construction if the
        // layout's view types change.
        super(root,
                ((RecyclerView)bindings[2]), ((SwipeRefreshLayout)bindings[1]),
        null);
        // Assigned after super because Java allows no field write on this before the base
        // constructor returns.
        this.filterBar = (View) bindings[3];
        ((ConstraintLayout)bindings[0]).setTag(null);root.setTag(R.id.dataBinding, this);
// Called last, after filterBar and the base fields are all set and the root is tagged.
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

    /** Inflates layout/dpad_contact_fragment. */
    public static ContactsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Forwards the caller's parent and attach flag unchanged, with a null component.
        return androidx.databinding.e_2.N(inflater, R.layout.dpad_contact_fragment, parent, attachToParent, null);
    }
}
