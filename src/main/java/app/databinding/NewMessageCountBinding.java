package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the new-message counter. The count text at index 1 is cast but not kept.
 */
public final class NewMessageCountBinding extends BaseComposeNavBinding {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtNewMessCount, 1);
    }

    public long mDirtyFlags = -1L;

    public NewMessageCountBinding(View root) {
        // Two slots: the root LinearLayout at 0 and the count text at 1.
        this(root, androidx.databinding.e_2.Q(root, 2, null, sViewsWithIds));
    }

    private NewMessageCountBinding(View root, Object[] bindings) {
        // composeButton receives bindings[0]. The later cast to LinearLayout checks that superclass
        // field again before its tag is cleared.
        super(null, root, (LinearLayout) bindings[0]);
        // Views without a field are only type-checked.
        TextView newMessageCount = (TextView) bindings[1];
        ((LinearLayout) composeButton).setTag(null);
        // Stored under a keyed tag, separate from the plain tag cleared above.
        root.setTag(com.renvetro.eptt.android.R.id.dataBinding, this);
        O();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void O() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        R();
    }
}
