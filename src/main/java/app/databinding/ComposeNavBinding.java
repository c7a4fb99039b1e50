/*
 * Binds the compose navigation layout: only the Button at index 1 reaches BaseComposeNavBinding as
 * composeButton, index 2 (txtSample) is mapped and dropped, and index 0 is read as the root
 * ConstraintLayout. After tagging, invalidateAll sets dirtyFlags to 1; hasPendingBindings stays
 * true until executeBindings zeroes it, and executeBindings writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class ComposeNavBinding
        extends BaseComposeNavBinding
{

    public static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        viewIds.put(R.id.btnNavCompose, 1);
        viewIds.put(R.id.txtSample, 2);
    }

    public long dirtyFlags = -1;

    public ComposeNavBinding(View root)
    {
        // 3 covers index 0 plus the two viewIds indexes.
        this(root, androidx.databinding.e_2.Q(root, 3, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private ComposeNavBinding(View root, Object[] bindings)
    {
        // bindings[1] is cast to Button although the base field is a plain View, so if the layout
        // puts another view type at that id, construction throws ClassCastException.
        super(null, root,
                ((Button) bindings[1])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Root is tagged with this binding only after the base has stored composeButton.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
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
        synchronized (this)
        {
            this.dirtyFlags = 0;
        }
    }
}
