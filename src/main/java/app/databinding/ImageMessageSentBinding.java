/*
 * Binds a sent-image message row: of the five ids in viewIds, indexes 2 to 5 reach
 * BaseImageMessageBinding and index 1 (mainImageLayout) is mapped but not stored. The
 * ConstraintLayout at index 0 has its tag cleared and root is tagged with this binding before
 * invalidateAll marks it dirty. executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class ImageMessageSentBinding extends BaseImageMessageBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.mainImageLayout, 1);
        viewIds.put(R.id.txtTimeStampImageSent, 2);
        viewIds.put(R.id.txtDeliveredStateImgSent, 3);
        viewIds.put(R.id.txtReadImageSent, 4);
        viewIds.put(R.id.imageOnlyMessSent, 5);
    }

    public long dirtyFlags = -1;

    public ImageMessageSentBinding(View root)
    {
        // 6 slots cover index 0 and the five viewIds indexes 1 to 5.
        this(root, androidx.databinding.e_2.Q(root, 6, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private ImageMessageSentBinding(View root, Object[] bindings)
    {
        // Order follows the base: image 5, delivered state 3, read 4, timestamp 2, then null for
        // the component. Indexes 3, 4 and 2 are all TextViews, so a swap compiles and shows text
        // in the wrong view.
        super(root,
                ((android.widget.ImageView)bindings[5]),
                ((android.widget.TextView)bindings[3]),
                ((android.widget.TextView)bindings[4]),
                ((android.widget.TextView)bindings[2]), null);
        ((ConstraintLayout)bindings[0]).setTag(null);root.setTag(R.id.dataBinding, this);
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
