/*
 * Binds a toolbar screen with a GestureImageView: the private constructor passes the AppBarLayout
 * at index 1, the root CoordinatorLayout at 0, the GestureImageView at 4, the Toolbar at 2 and the
 * title TextView at 3 to GalleryBindingBase. Every index in the array reaches the base, unlike
 * most bindings here. The constructor then clears coordinatorLayout's tag, tags root with this
 * binding and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.renvetro.eptt.android.R;

public final class ToolbarImmersiveBinding extends GalleryBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.txtToolBarTitle, 3);
        viewIds.put(R.id.imvImmersiveMode, 4);
    }

    public long dirtyFlags = -1;

    public ToolbarImmersiveBinding(View root)
    {
        // 5 slots: index 0 plus the four viewIds indexes 1 to 4.
        this(root, androidx.databinding.e_2.Q(root, 5, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private ToolbarImmersiveBinding(View root, Object[] bindings)
    {
        // The indexes are passed out of order (1, 0, 4, 2, 3) to match the base's parameters; each
        // cast throws ClassCastException at construction if the view at that index has another
        // type.
        super(null, root,
                ((AppBarLayout)bindings[1]),
                ((CoordinatorLayout)bindings[0]),
                ((GestureImageView)bindings[4]),
                ((Toolbar)bindings[2]),
                ((TextView)bindings[3]))
;
// coordinatorLayout is not declared here, so it comes from GalleryBindingBase; the root tag is set
// only after the base has its views.
coordinatorLayout.setTag(null);root.setTag(R.id.dataBinding, this);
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
