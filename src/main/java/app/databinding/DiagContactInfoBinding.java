/*
 * Binds a layout with three ids in slots 1 to 3, built from a four-slot array and passed to
 * ButtonCardBinding. dirtyFlags is its only state: O sets it to 1, J clears it and M tests it for
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvetro.eptt.android.R;

public final class DiagContactInfoBinding extends ButtonCardBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.diag_contact_info_child, 1);
        viewIdMap.put(com.sonimtech.csmlib.R.id.info, 2);
        viewIdMap.put(R.id.okay, 3);
    }

    public long dirtyFlags;

    public DiagContactInfoBinding(View root) {
        this(root, androidx.databinding.e_2.Q(root, 4, (android.support.v4.media.session.n_2) null, viewIdMap));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private DiagContactInfoBinding(View root, Object[] bindings) {
        // The slot-0 root becomes buttonLayout, and slot 1, the diag_contact_info_child view,
        // becomes contentLayout, so buttonLayout here is the outer layout.
        super((Object) null, root, ((ConstraintLayout) bindings[1]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[2]), ((Button) bindings[3]));
        this.dirtyFlags = -1;
        // Clears the tag on the slot-0 root, reached here through buttonLayout.
        this.buttonLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public final void J() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void O() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        R();
    }
}
