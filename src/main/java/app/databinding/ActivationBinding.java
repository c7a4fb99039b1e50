/*
 * Binds the activation screen's layout to typed view fields. A static table maps view ids to
 * slots. The public constructor passes the view, 13 and that table to e_2.Q, and the private
 * constructor casts chosen slots of the result into the superclass fields. A single long tracks
 * pending changes: O sets it to 1 and then calls R, M reports whether it is non-zero, and J clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;

public final class ActivationBinding extends ProvisionBindingBase {

    /**
     * Slots start at 1 because slot 0 is the root; the highest slot, 12, is why 13 is passed as
     * the array size.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.innerConstraintLayout, 1);
        viewIdToIndex.put(R.id.appBar, 2);
        viewIdToIndex.put(R.id.toolbar, 3);
        viewIdToIndex.put(R.id.imgHamburger, 4);
        viewIdToIndex.put(R.id.logo, 5);
        viewIdToIndex.put(R.id.editTextWrapper, 6);
        viewIdToIndex.put(R.id.activationCodeEditText, 7);
        viewIdToIndex.put(R.id.provisionButton, 8);
        viewIdToIndex.put(R.id.freeTrialText, 9);
        viewIdToIndex.put(R.id.footer, 10);
        viewIdToIndex.put(R.id.copyright, 11);
        viewIdToIndex.put(R.id.version, 12);
    }

    public ActivationBinding(final View view) {
        this(view, androidx.databinding.e_2.Q(view, 13, null, viewIdToIndex));
    }

    // Receives the views mapped from the layout, indexed as in viewIdToIndex; index 0 is the root.
    private ActivationBinding(final View view, final Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[7], (TextView) bindings[11],
                null, null, (TextView) bindings[9], null,
                null, (ImageView) bindings[4], (Button) bindings[8],
                null, (ScrollView) bindings[0], (TextView) bindings[12]);
        this.scrollContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the new binding marked dirty, so M returns true until J runs.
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
