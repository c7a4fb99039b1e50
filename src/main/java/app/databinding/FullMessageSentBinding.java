/*
 * Binds a layout made of a ConstraintLayout root, an inner ConstraintLayout, an image and four
 * texts. Six ids map to slots 1 to 6, and five views go to MessageSentContentBindingBase. The root
 * is untagged and the root view keyed back to this binding. No data is written, so the dirtyFlags
 * methods only track whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class FullMessageSentBinding extends MessageSentContentBindingBase {

    public final static SparseIntArray viewIdIndexMap;
    public long dirtyFlags = -1;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.imageFullMessSent, 1);
        viewIdIndexMap.put(R.id.layoutMain, 2);
        viewIdIndexMap.put(R.id.txtTimeStamp, 3);
        viewIdIndexMap.put(R.id.txtDeliveredState, 4);
        viewIdIndexMap.put(R.id.txtRead, 5);
        viewIdIndexMap.put(R.id.txtMessageContent, 6);
    }

    public FullMessageSentBinding(View root) {
        // The 7 covers slots 0 to 6.
        this(root, Q(root, 7, null, viewIdIndexMap));
    }

    private FullMessageSentBinding(View root, Object[] bindings) {
        // Arguments fill MessageSentContentBindingBase by position. Slot 4 (txtDeliveredState)
        // lands in txtDeliveredState, slot 6 in txtMessageContent, slot 5 in txtRead, and slot 3
        // (txtTimeStamp) in txtMessageTime.
        super(null, root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        // Type check of a mapped view that is not kept as a field
        ConstraintLayout mainLayout = (ConstraintLayout) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
