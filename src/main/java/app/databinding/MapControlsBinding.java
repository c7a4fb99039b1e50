/*
 * Binds the map button bar for BaseMapControlsBinding: index 0 is the ConstraintLayout and indexes
 * 2, 3 and 4 are the geo-select, show-all and tri-me ImageButtons, while the guideline at index 1
 * is mapped but not passed on. The constructor clears the layout's tag, tags root with this
 * binding and calls invalidateAll; executeBindings then resets dirtyFlags and binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class MapControlsBinding extends BaseMapControlsBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.guideline, 1);
        viewIds.put(R.id.geo_select_button, 2);
        viewIds.put(R.id.show_all_button, 3);
        viewIds.put(R.id.tri_me_button, 4);
    }

    public long dirtyFlags = -1;

    public MapControlsBinding(View root)
    {
        // 5 is index 0 plus the four viewIds indexes.
        this(root, androidx.databinding.e_2.Q(root, 5, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private MapControlsBinding(View root, Object[] bindings)
    {
        // Passed in the base's field order; all three buttons are ImageButtons, so swapping 2, 3
        // or 4 compiles but wires the wrong button to each field.
        super(null, root,
                ((ConstraintLayout)bindings[0]),
                ((android.widget.ImageButton)bindings[2]),
                ((android.widget.ImageButton)bindings[3]),
                ((android.widget.ImageButton)bindings[4]))
;
// layout is the base field just set from bindings[0], so this clears the ConstraintLayout's tag.
layout.setTag(null);root.setTag(R.id.dataBinding, this);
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
