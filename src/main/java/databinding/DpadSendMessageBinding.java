/*
 * Builds a sent-message row from thirteen slots and hands them all to SendMessageBinding's
 * constructor: text views and groups in 1 to 10, and two included bindings in 11 and 12. Its dirty
 * handling spans the includes. O() marks itself and both includes, and J() clears itself and calls
 * K() on both. M() is true when its own flag is set or either include's M() is.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.support.v4.media.session.n_2;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.e_2;

import app.databinding.SendMessageBinding;
import app.databinding.SentImageBaseBinding;
import app.databinding.SentMessageBaseBinding;

import com.renvetro.eptt.android.R;

/**
 * Binding of layout/dpad_send_message_view: a sent text message, with the image message and the
 * image and text message included beside it (slots 11 and 12).
 */
public final class DpadSendMessageBinding extends SendMessageBinding {

    private static final n_2 INCLUDES;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The include table is sized 13, the same count passed to Q below; its three arrays line
        // up by position, pairing each included layout name with slot 11 or 12 and with that
        // layout's resource.
        INCLUDES = new n_2(13);
        INCLUDES.J(0, new String[] {"dpad_sent_image_view", "dpad_sent_image_text_view"},
                new int[] {11, 12},
                new int[] {R.layout.dpad_sent_image_view, R.layout.dpad_sent_image_text_view});
        // Slots 2, 4 and 5 are located by id and so keep their tags; the slots cleared below are
        // 1, 3 and 6 to 10.
        VIEW_IDS.put(R.id.txtMessageContent, 2);
        VIEW_IDS.put(R.id.txtRead, 4);
        VIEW_IDS.put(R.id.txtDeliveredState, 5);
    }

    private long dirtyFlags = -1;

    public DpadSendMessageBinding(View root) {
        this(root, e_2.Q(root, 13, INCLUDES, VIEW_IDS));
    }

    private DpadSendMessageBinding(View root, Object[] views) {
        super(null, root, (TextView) views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (Group) views[7],
                (Group) views[8], (Group) views[9], (Group) views[10],
                (SentImageBaseBinding) views[11], (SentMessageBaseBinding) views[12]);
        ((View) views[1]).setTag(null);
        ((View) views[3]).setTag(null);
        ((View) views[6]).setTag(null);
        ((View) views[7]).setTag(null);
        ((View) views[8]).setTag(null);
        ((View) views[9]).setTag(null);
        ((View) views[10]).setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public void J() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        imageMessage.K();
        fullMessage.K();
    }

    @Override
    public boolean M() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the includes are asked, so only this binding's own flag is
        // read under it; either include being dirty still makes the row dirty.
        return imageMessage.M() || fullMessage.M();
    }

    @Override
    public void O() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Both includes are marked before R() runs, so all three bindings are dirty by then.
        imageMessage.O();
        fullMessage.O();
        R();
    }
}
