/*
 * Binds a layout with a single mapped id, R.id.about_headerConfig at index 1, and reads index 0 of
 * a two-slot array as the root LinearLayout. The constructor clears that layout's tag, tags root
 * with this binding, then calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class AboutHeaderBinding extends BaseAboutHeaderBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.about_headerConfig, 1);
    }

    /**
     * Starting at -1 sets all 64 bits, so hasPendingBindings already returns true before the
     * constructor's invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1;

    public AboutHeaderBinding(View root)
    {
        super(null, root);
((LinearLayout)androidx.databinding.e_2.Q(root, 2, null, viewIds)[0]).setTag(null);root.setTag(R.id.dataBinding, this);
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
