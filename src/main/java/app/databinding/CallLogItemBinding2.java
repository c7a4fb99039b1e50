/*
 * Binds a call-log row: a ConstraintLayout root holding a direction icon and two text views. The
 * public constructor gets view slots from e_2.Q. The private one then casts them into the
 * base-class fields, tags the root with this binding and calls O. mDirtyFlags, touched only under
 * the instance lock, is what M reads, J clears and O sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class CallLogItemBinding2 extends CallLogItemBindingBase {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_direction, 1);
        sViewsWithIds.put(R.id.tv_callType, 2);
        sViewsWithIds.put(R.id.tv_timestamp, 3);
    }

    public long mDirtyFlags = -1L;

    public CallLogItemBinding2(View root) {
        // The count 4 is one past the highest index in sViewsWithIds. Slot 0, which has no entry
        // there, holds the root layout.
        this(root, androidx.databinding.e_2.Q(root, 4, null, sViewsWithIds));
    }

    private CallLogItemBinding2(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ConstraintLayout) bindings[0], null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // O runs last, so the -1L initializer is overwritten with 1 and M returns true until J
        // runs.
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
