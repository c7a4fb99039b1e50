/*
 * Binds the full activation screen: a ScrollView root in slot 0 with 17 id-bearing views. The
 * public constructor gets the slots from e_2.Q. The private one passes eleven of them plus a null
 * to ProvisionBindingBase and only type-checks the rest. It then clears the root's plain tag,
 * stores this binding on root and calls O. mDirtyFlags, under the instance lock, is the only state
 * M, J and O share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProvisionBinding extends ProvisionBindingBase {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes run 1 to 17 with no gaps, and slot 0 is left for the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.innerConstraintLayout, 1);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.appBar, 2);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.toolbar, 3);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.quit, 4);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.logo, 5);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.editTextWrapper, 6);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.activationCodeEditText, 7);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.provisionButton, 8);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.imeiClearButton, 9);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.help, 10);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.freeTrialText, 11);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.fabBtnCoordinatorLayout, 12);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.emailfab, 13);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.emailText, 14);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.footer, 15);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.copyright, 16);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.version, 17);
    }

    public long mDirtyFlags = -1L;

    public ProvisionBinding(View root) {
        // 18 is one past the highest index, 17.
        this(root, androidx.databinding.e_2.Q(root, 18, null, sViewsWithIds));
    }

    private ProvisionBinding(View root, Object[] bindings) {
        super(null, root, (TextInputEditText) bindings[7], (TextView) bindings[16],
                (FloatingActionButton) bindings[13], (CoordinatorLayout) bindings[12], (TextView) bindings[11],
                (ImageView) bindings[10], (TextView) bindings[9], null, (Button) bindings[8],
                (LinearLayout) bindings[4], (ScrollView) bindings[0], (TextView) bindings[17]);
        // Views without a field are only type-checked.
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        // Like the appBar cast above, these casts only check view types and throw
        // ClassCastException on a mismatch. The variables are not used afterwards.
        TextInputLayout editTextWrapper = (TextInputLayout) bindings[6];
        TextView emailTextView = (TextView) bindings[14];
        ConstraintLayout footer = (ConstraintLayout) bindings[15];
        ConstraintLayout innerConstraintLayout = (ConstraintLayout) bindings[1];
        ImageView logoView = (ImageView) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[3];
        // scrollContainer holds slot 0; only its plain tag is cleared, not the keyed tag set next.
        this.scrollContainer.setTag(null);
        root.setTag(com.renvetro.eptt.android.R.id.dataBinding, this);
        // O runs after every field is set, so R is reached with the binding complete.
        O();
    }

    /**
     * Any nonzero value, including the 1 set by O, gives true.
     */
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
     * Zero makes M return false until O runs again.
     */
    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets the flags to 1 under the lock, then calls R outside it.
     */
    @Override
    public final void O() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        R();
    }
}
