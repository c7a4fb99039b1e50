/*
 * Binds a layout with a RecyclerView at index 2, an empty-state TextView at index 1 and the root
 * ConstraintLayout at index 0, handing all three to BaseDeviceListBinding. The constructor clears
 * the root layout's tag, tags root with this binding and marks it dirty; executeBindings only
 * resets dirtyFlags, so no data is pushed into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class DeviceListBinding extends BaseDeviceListBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.tv_no_devices, 1);
        viewIds.put(R.id.apw_list, 2);
    }

    public long dirtyFlags = -1;

    public DeviceListBinding(View root)
    {
        // 3 is the two viewIds indexes plus index 0.
        this(root, androidx.databinding.e_2.Q(root, 3, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private DeviceListBinding(View root, Object[] bindings)
    {
        // The arguments follow the base's order of list, root layout, empty text, which is why the
        // indexes run 2, 0, 1.
        super(null, root,
                ((androidx.recyclerview.widget.RecyclerView)bindings[2]),
                ((ConstraintLayout)bindings[0]),
                ((android.widget.TextView)bindings[1]))
;
// rootLayout is the base field just set from bindings[0], so this clears the ConstraintLayout's
// tag before root gets the R.id.dataBinding tag.
rootLayout.setTag(null);root.setTag(R.id.dataBinding, this);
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
