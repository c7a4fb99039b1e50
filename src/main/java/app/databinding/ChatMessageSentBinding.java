/*
 * Binds a sent-message row whose layout includes sent_image_view and sent_image_text_view. It
 * passes ten mapped views and the two included bindings to the superclass. The constructor casts
 * the slots returned by Q, points each included binding's p at this outer binding, tags the root
 * and invalidates. invalidateAll pushes invalidation into both children, hasPendingBindings is
 * true if this binding or either child is dirty, and executeBindings clears its own flags before
 * calling K on both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renvetro.eptt.android.R;

public final class ChatMessageSentBinding extends DetailGroupsBinding {

    public static final android.support.v4.media.session.n_2 includes;
    public static final SparseIntArray viewIdIndexMap;

    static {
        // The slots {1, 2} are the ones the constructor casts to BaseImageMessageBinding and
        // MessageSentContentBindingBase, in the same order as the two layout names. Slot 0 is the
        // root ConstraintLayout, and the 16 equals the slot count.
        includes = new android.support.v4.media.session.n_2(16);
        includes.J(0, new String[] {"sent_image_view", "sent_image_text_view"}, new int[] {1, 2},
                new int[] {R.layout.sent_image_view, R.layout.sent_image_text_view});
        // These ids fill slots 3 to 15, after the root and the two includes.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.layoutTime, 3);
        viewIdIndexMap.put(R.id.txtMessageTimeStamp, 4);
        viewIdIndexMap.put(R.id.layoutMain, 5);
        viewIdIndexMap.put(R.id.txtTimeStamp, 6);
        viewIdIndexMap.put(R.id.txtDeliveredState, 7);
        viewIdIndexMap.put(R.id.txtRead, 8);
        viewIdIndexMap.put(R.id.txtMessageContent, 9);
        viewIdIndexMap.put(R.id.textSentGroup, 10);
        viewIdIndexMap.put(R.id.imageSentGroup, 11);
        viewIdIndexMap.put(R.id.fullMessageGroup, 12);
        viewIdIndexMap.put(R.id.sendNewMessageViewGroup, 13);
        viewIdIndexMap.put(R.id.oldVsNewMessSent, 14);
        viewIdIndexMap.put(R.id.txtNewMessCount, 15);
    }

    public long dirtyFlags = -1;

    public ChatMessageSentBinding(View root) {
        // The 16 covers slots 0 to 15.
        this(root, Q(root, 16, includes, viewIdIndexMap));
    }

    private ChatMessageSentBinding(View root, Object[] bindings) {
        super(null, root, (Group) bindings[12], (MessageSentContentBindingBase) bindings[2],
            (Group) bindings[11], (Group) bindings[13], (BaseImageMessageBinding) bindings[1],
            (Group) bindings[10], (TextView) bindings[7], (TextView) bindings[9],
            (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[8],
            (TextView) bindings[6]);
        // Type checks of the mapped views that are not kept as fields
        ConstraintLayout mainLayout = (ConstraintLayout) bindings[5];
        LinearLayout timeLayout = (LinearLayout) bindings[3];
        LinearLayout oldVsNewLayout = (LinearLayout) bindings[14];

        // The back-reference is set only if the slot held a binding. The same guard applies to
        // imageOnlyContent below.
        if (this.fullMessageContent != null) {
            this.fullMessageContent.p = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        if (this.imageOnlyContent != null) {
            this.imageOnlyContent.p = this;
        }

        root.setTag(R.id.dataBinding, this);

        // Must come after the fields are set, because it calls invalidateAll on both included
        // bindings without null checks.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The lock is released before the children run, so an invalidation that arrives during
        // their update leaves dirtyFlags nonzero.
        this.imageOnlyContent.K();
        this.fullMessageContent.K();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when this binding's own flags are 0, outside the lock, with
        // imageOnlyContent asked first.
        if (this.imageOnlyContent.hasPendingBindings()) {
            return true;
        }
        if (this.fullMessageContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work. The children are invalidated separately below,
            // before a single rebind request.
            dirtyFlags = 4;
        }
        this.imageOnlyContent.invalidateAll();
        this.fullMessageContent.invalidateAll();
        requestRebind();
    }
}
