/*
 * Binds a row whose root is a LinearLayout holding one text view, which is kept in no field. Slots
 * come from e_2.Q through sViewsWithIds. mDirtyFlags, under the instance lock, is what M reads, J
 * clears and O sets to 1 before calling R.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sonimtech.csmlib.R;

public final class TextItemBinding extends BaseItemBinding {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.text comes from the imported R class, while the dataBinding tag key below comes
        // from the fully qualified app R class.
        sViewsWithIds.put(R.id.text, 1);
    }

    public long mDirtyFlags = -1L;

    public TextItemBinding(View root) {
        this(root, androidx.databinding.e_2.Q(root, 2, null, sViewsWithIds));
    }

    private TextItemBinding(View root, Object[] bindings) {
        // BaseItemBinding receives only root and null, and no view is passed up.
        super(root, null);
        // Views without a field are only type-checked.
        TextView textView = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
