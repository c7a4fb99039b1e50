/*
 * Binds the create-group layout: a text field, a radio group with two buttons, and a refreshable
 * list under a toolbar. The public constructor passes the view, 10 and the id table to e_2.Q. The
 * private constructor casts the slots to the superclass fields and clears the root's tag. One long
 * tracks pending changes: O sets it to 1 and then calls R, M reports non-zero, and J sets 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;

public final class CreateGroupBinding extends ContactsFragmentBindingBase {

    /**
     * Slot 0 is the root, so ids are numbered 1 to 9 and the array size passed below is 10.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.create_group_toolbar, 1);
        viewIdToIndex.put(R.id.body, 2);
        viewIdToIndex.put(R.id.textInputLayout, 3);
        viewIdToIndex.put(R.id.create_group_edit_text, 4);
        viewIdToIndex.put(R.id.create_group_radio_group, 5);
        viewIdToIndex.put(R.id.member_radio_button, 6);
        viewIdToIndex.put(R.id.personal_radio_button, 7);
        viewIdToIndex.put(R.id.createGroupRefreshContainer, 8);
        viewIdToIndex.put(R.id.create_group_rv, 9);
    }

    public CreateGroupBinding(final View view) {
        this(view, androidx.databinding.e_2.Q(view, 10, null, viewIdToIndex));
    }

    // Receives the views mapped from the layout, indexed as in viewIdToIndex; index 0 is the root.
    private CreateGroupBinding(final View view, final Object[] bindings) {
        // Slots 2 and 3, the body and the input wrapper, are mapped by the table but not passed
        // on.
        super(null, view, (TextInputEditText) bindings[4], (RadioGroup) bindings[5],
                (SwipeRefreshLayout) bindings[8], (RecyclerView) bindings[9], (Toolbar) bindings[1],
                (RadioButton) bindings[6], (RadioButton) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        O();
    }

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
}
