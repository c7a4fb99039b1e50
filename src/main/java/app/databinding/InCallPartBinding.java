package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

/**
 * Binds one in-call participant: the root layout, a presence icon and a name.
 */
public final class InCallPartBinding extends CallStatusBaseBinding {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCallViewPresence, 1);
        sViewsWithIds.put(R.id.txtInCallPartName, 2);
    }

    public long mDirtyFlags = -1L;

    public InCallPartBinding(View root) {
        // Three slots: the root at 0, the presence icon at 1 and the name at 2.
        this(root, androidx.databinding.e_2.Q(root, 3, null, sViewsWithIds));
    }

    private InCallPartBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // root is the view at index 0. Only its plain tag is cleared, and the keyed tag set
        // on root below is separate.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so the flags are set after every field is assigned.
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
