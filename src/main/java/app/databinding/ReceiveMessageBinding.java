/*
 * Binds a received message row whose root includes two image layouts as child bindings. The public
 * constructor looks up views with both the includedLayouts table and the twelve ids in
 * viewIndexes. The private one casts the array, hands eleven entries to the base, clears the
 * root's tag, sets each child's p field to this row and registers the row on the root.
 * invalidateAll, hasPendingBindings and executeBindings act on this row's dirty bits first, then
 * on the image-text child and then the image child.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * The Layout/Binding for a receive message item.
 * Includes the two image layouts as child bindings.
 */
public final class ReceiveMessageBinding extends ReceiveMessageBaseBinding {
    public static final android.support.v4.media.session.n_2 includedLayouts;
    public static final android.util.SparseIntArray viewIndexes;
    static {
        includedLayouts = new android.support.v4.media.session.n_2(15);
        // The 0 matches the root ConstraintLayout at index 0. The image and image-text layouts are
        // given indexes 1 and 2, the two slots that viewIndexes, starting at 3, leaves free.
        includedLayouts.J(0,
        new String[] {"dpad_receive_image_view" ,"dpad_receive_image_text_view"},
        new int[] {1, 2},
        new int[] { R.layout.dpad_receive_image_view
        , R.layout.dpad_receive_image_text_view});
        viewIndexes = new android.util.SparseIntArray();
        viewIndexes.put(R.id.layoutTimeBannerRx, 3);
        viewIndexes.put(R.id.txtMessageTimeStamp, 4);
        viewIndexes.put(R.id.mainView, 5);
        viewIndexes.put(R.id.txtTimeStamp, 6);
        viewIndexes.put(R.id.txtSenderName, 7);
        viewIndexes.put(R.id.txtMessageContent, 8);
        viewIndexes.put(R.id.rxTextGroup, 9);
        viewIndexes.put(R.id.rxNewMessageViewGroup, 10);
        viewIndexes.put(R.id.rxImagedGroup, 11);
        viewIndexes.put(R.id.fullRxMessageGroup, 12);
        viewIndexes.put(R.id.oldVsNewMessReceived, 13);
        viewIndexes.put(R.id.txtNewMessCount, 14);
    }

    public long dirtyFlags = -1L;

    public ReceiveMessageBinding(View rootView) {
        // 15 covers index 0 for the root, 1 and 2 for the included layouts, and 3 to 14 for
        // viewIndexes.
        this(rootView, Q(rootView, 15 , includedLayouts , viewIndexes));
    }
    private ReceiveMessageBinding(View root, Object[] bindings) {
        super(null, root, ((androidx.constraintlayout.widget.Group)bindings[12])
                , ((ItemBaseBinding) bindings[2])
                , ((MessageBaseBinding) bindings[1])
                , ((androidx.constraintlayout.widget.Group)bindings[11])
                , ((androidx.constraintlayout.widget.Group)bindings[10])
                , ((androidx.constraintlayout.widget.Group)bindings[9])
                , ((android.widget.TextView)bindings[8])
                , ((android.widget.TextView)bindings[4])
                , ((android.widget.TextView)bindings[14])
                , ((android.widget.TextView)bindings[7])
                , ((android.widget.TextView)bindings[6])
                );
        android.widget.LinearLayout layoutTimeBannerRx = ((android.widget.LinearLayout) bindings[3]);
        androidx.constraintlayout.widget.ConstraintLayout mainView = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]);
        android.widget.LinearLayout oldVsNewMessReceived = ((android.widget.LinearLayout) bindings[13]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // link the included bindings to this one
        if (this.dpadImageViewBinding != null) {
            // Only a non-null child gets p set, but invalidateAll below calls both children
            // without checks, so both must be present.
            this.dpadImageViewBinding.p = this;
        }
        if (this.dpadImageTextBinding != null) {
            this.dpadImageTextBinding.p = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x4 here too, as in AboutLegalCardBinding; any nonzero value reads
                // as pending.
                dirtyFlags = 0x4L;
        }
        dpadImageTextBinding.invalidateAll();
        dpadImageViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the row's own bits first, then the image-text child, then the image child; the
        // first pending one returns true.
        if (dpadImageTextBinding.hasPendingBindings()) {
            return true;
        }
        if (dpadImageViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs after this row's bits are cleared and outside the synchronized block, so the K
        // calls run without this object's lock held.
        dpadImageTextBinding.K();
        dpadImageViewBinding.K();
    }
}
