/*
 * Binds layout/audio_path_list_item, a row with an icon, a name, a remove image and a handle
 * image. The private constructor passes the root ConstraintLayout at index 0 and the views at
 * indexes 5, 2, 4 and 3 to ImageGridBindingBase; the guideline at index 1 is mapped but not kept.
 * After tagging, invalidateAll sets dirtyFlags to 1 and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class ItemIconNameBinding extends ImageGridBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.guideline, 1);
        viewIds.put(R.id.iv_icon, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.iv_remove, 4);
        viewIds.put(R.id.iv_handle, 5);
    }

    public long dirtyFlags = -1;

    public ItemIconNameBinding(View root)
    {
        // 6 is the highest viewIds index, 5, plus one for index 0.
        this(root, androidx.databinding.e_2.Q(root, 6, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private ItemIconNameBinding(View root, Object[] bindings)
    {
        // Indexes 5, 2 and 4 are all cast to ImageView (handle, icon, remove), so only the
        // argument order ties each to its base parameter; reordering them still compiles.
        super(null, root,
                ((ConstraintLayout)bindings[0]),
                ((android.widget.ImageView)bindings[5]),
                ((android.widget.ImageView)bindings[2]),
                ((android.widget.ImageView)bindings[4]),
                ((TextView)bindings[3]))
;
// rootLayout is not declared here, so it is inherited from ImageGridBindingBase; root is tagged
// with this binding before invalidateAll runs.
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

    /** Inflates layout/audio_path_list_item. */
    public static ItemIconNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Forwards the caller's parent and attach flag unchanged, with a null component.
        return androidx.databinding.e_2.N(inflater, R.layout.audio_path_list_item, parent, attachToParent, null);
    }
}
