/*
 * Binds the contact support layout. The public constructor passes the view, 11 and the id table to
 * e_2.Q. The private constructor casts slots 6, 10 and 8 to the three text fields, slot 3 to the
 * send icon and slot 2 to the toolbar for the superclass. One long tracks dirtiness: O sets it to
 * 1 and then calls R, M reports non-zero, and J clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;

public final class ContactSupportBinding extends EditFieldsBindingBase {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public ContactSupportBinding(final View view) {
        // 11 covers slots 1 to 10 from the table plus the root at 0.
        this(view, androidx.databinding.e_2.Q(view, 11, null, viewIdToIndex));
    }

    // Receives the views mapped from the layout, indexed as in viewIdToIndex; index 0 is the root.
    private ContactSupportBinding(final View view, final Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[6], (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[8], (ImageView) bindings[3], (Toolbar) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        O();
    }
    /**
     * Declared after the constructors, but its -1 initializer still runs right after the
     * superclass constructor returns, before O sets 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final void J() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean M() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void O() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        R();
    }

    static {
        viewIdToIndex.put(R.id.appBar, 1);
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.send_icon, 3);
        viewIdToIndex.put(R.id.rootScrollView, 4);
        viewIdToIndex.put(R.id.email_address_layout, 5);
        viewIdToIndex.put(R.id.email_adr, 6);
        viewIdToIndex.put(R.id.phone_number_layout, 7);
        viewIdToIndex.put(R.id.phone_num, 8);
        viewIdToIndex.put(R.id.support_message_text_layout, 9);
        viewIdToIndex.put(R.id.msg, 10);
    }
}
