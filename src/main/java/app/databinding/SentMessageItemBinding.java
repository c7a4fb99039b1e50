/*
 * Binds a sent-message row: a ConstraintLayout root with two icons, a nested ConstraintLayout
 * indicator and five text views. Slots from e_2.Q go straight to the CallLogItemBinding
 * constructor. mDirtyFlags, under the instance lock, drives M, J and O.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SentMessageItemBinding extends CallLogItemBinding {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.imvMessageIconSend, 1);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.imvAttachmentIconSend, 2);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtGroupOrAdhcoContact, 3);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtSentSummary, 4);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtDeliveryStatus, 5);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtReadStatus, 6);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtTimeStamp, 7);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.newMessageIndicatorSend, 8);
    }

    public long mDirtyFlags = -1L;

    public SentMessageItemBinding(View root) {
        // 9 is one past the highest index, 8, and slot 0 is the root.
        this(root, androidx.databinding.e_2.Q(root, 9, null, sViewsWithIds));
    }

    private SentMessageItemBinding(View root, Object[] bindings) {
        // Argument order differs from index order. The attachment icon (2) comes before the
        // message icon (1), and the texts go delivery status (5), contact (3), read status (6),
        // summary (4) and timestamp (7).
        super(null, root, (ImageView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7]);
        // bottomLayout is set by the super call above, and only its plain tag is cleared.
        this.bottomLayout.setTag(null);
        root.setTag(com.renvetro.eptt.android.R.id.dataBinding, this);
        // O comes last, so every field is set before R runs.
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


    /**
     * Zero makes M return false until O sets 1 again.
     */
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
