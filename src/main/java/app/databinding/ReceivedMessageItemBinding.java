/*
 * Binds a received-message row: a ConstraintLayout root with two included layouts and 12
 * id-bearing views. Unlike the other bindings here, it passes sIncludes to e_2.Q, so slots 1 and 2
 * hold the included bindings and are cast to binding types. The constructor links each included
 * binding back to this one. M, J and O first act on this binding's mDirtyFlags, then on
 * rxImageMessage and fullRxMessage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renvetro.eptt.android.R;

public final class ReceivedMessageItemBinding extends CallViewBinding {

    // Layouts included into the root view, with their binding indexes.
    public static final android.support.v4.media.session.n_2 sIncludes;
    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        // The argument 15 matches the slot count later passed to e_2.Q.
        sIncludes = new android.support.v4.media.session.n_2(15);
        // Under index 0, the root, this registers two includes: receive_image_view at slot 1 and
        // receive_image_text_view at slot 2. Each name is paired with its layout id by array
        // position.
        sIncludes.J(0
                , new String[]{"receive_image_view", "receive_image_text_view"},
                new int[]{1, 2},
                new int[]{R.layout.receive_image_view, R.layout.receive_image_text_view});
        // Id indexes start at 3 because slots 1 and 2 are taken by the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.layoutTimeBannerRx, 3);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtMessageTimeStamp, 4);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.mainView, 5);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtSenderName, 6);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtTimeStamp, 7);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtMessageContent, 8);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.rxTextGroup, 9);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.rxNewMessageViewGroup, 10);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.rxImagedGroup, 11);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.fullRxMessageGroup, 12);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.oldVsNewMessReceived, 13);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.txtNewMessCount, 14);
    }

    public long mDirtyFlags = -1L;

    public ReceivedMessageItemBinding(View root) {
        // 15 is one past the highest index, 14.
        this(root, androidx.databinding.e_2.Q(root, 15, sIncludes, sViewsWithIds));
    }

    private ReceivedMessageItemBinding(View root, Object[] bindings) {
        // Slot 2 (receive_image_text_view) is cast to CallInfoBinding and slot 1
        // (receive_image_view) to ReceivedImageBaseBinding. Slots 12, 11, 10 and 9 are Group
        // views, and slot 14 is txtNewMessCount.
        super(null, root, (Group) bindings[12], (CallInfoBinding) bindings[2],
                (ReceivedImageBaseBinding) bindings[1], (Group) bindings[11], (Group) bindings[10],
                (Group) bindings[9], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[14],
                (TextView) bindings[6], (TextView) bindings[7]);
        // Views without a field are only type-checked.
        LinearLayout timeBannerLayout = (LinearLayout) bindings[3];
        // These casts only check types. The time banner (3), main view (5) and old-vs-new layout
        // (13) are not kept in fields.
        ConstraintLayout mainView = (ConstraintLayout) bindings[5];
        LinearLayout oldVsNewLayout = (LinearLayout) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included bindings to this one.
        androidx.databinding.e_2 callInfo = this.fullRxMessage;
        // The null checks let the constructor finish when an include is absent, and each present
        // one gets this binding in its p field.
        if (callInfo != null) {
            callInfo.p = this;
        }
        androidx.databinding.e_2 receivedImage = this.rxImageMessage;
        if (receivedImage != null) {
            receivedImage.p = this;
        }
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
        // Own flags are checked first, under the lock. rxImageMessage is asked next and
        // fullRxMessage last, and the first true ends the checks.
        if (rxImageMessage.M()) {
            return true;
        }
        if (fullRxMessage.M()) {
            return true;
        }
        return false;
    }


    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, this calls K on each included binding, rxImageMessage
        // first.
        rxImageMessage.K();
        fullRxMessage.K();
    }

    @Override
    public final void O() {
        synchronized (this) {
            // Uses 0x4 (4) rather than the 1 used by the single-layout bindings. It is still
            // nonzero, so after O, M returns true without consulting either include.
            mDirtyFlags = 0x4L;
        }
        rxImageMessage.O();
        fullRxMessage.O();
        // R is called on this binding only after both includes have run O.
        R();
    }
}
