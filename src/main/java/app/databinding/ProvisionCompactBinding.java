/*
 * Binds the compact activation screen: a ScrollView root in slot 0 with 12 id-bearing views. It
 * maps imgHamburger but has no quit, help, emailfab or emailText ids. Slots come from e_2.Q. The
 * private constructor passes seven of them and five nulls to ProvisionBindingBase and type-checks
 * six more. It then clears the root's plain tag, stores this binding under R.id.dataBinding and
 * calls O, while mDirtyFlags under the instance lock drives M, J and O.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProvisionCompactBinding extends ProvisionBindingBase {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.innerConstraintLayout, 1);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.appBar, 2);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.toolbar, 3);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.imgHamburger, 4);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.logo, 5);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.editTextWrapper, 6);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.activationCodeEditText, 7);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.provisionButton, 8);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.freeTrialText, 9);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.footer, 10);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.copyright, 11);
        // Ids shared with ProvisionBinding get different slots here: freeTrialText is 9 here and
        // 11 there, and version is 12 here and 17 there.
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.version, 12);
    }

    public long mDirtyFlags = -1L;

    public ProvisionCompactBinding(View root) {
        // 13 is one past the highest index, 12.
        this(root, androidx.databinding.e_2.Q(root, 13, null, sViewsWithIds));
    }

    private ProvisionCompactBinding(View root, Object[] bindings) {
        super(null, root, (TextInputEditText) bindings[7], (TextView) bindings[11], null, null,
                (TextView) bindings[9], null, null, (ImageView) bindings[4], (Button) bindings[8], null,
                (ScrollView) bindings[0], (TextView) bindings[12]);
        // Views without a field are only type-checked.
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        // With the appBar cast above, these casts only check types and throw ClassCastException on
        // a mismatch. The logo view is cast here but never reaches the logo field, which gets
        // null.
        TextInputLayout editTextWrapper = (TextInputLayout) bindings[6];
        ConstraintLayout footer = (ConstraintLayout) bindings[10];
        ConstraintLayout innerConstraintLayout = (ConstraintLayout) bindings[1];
        ImageView logoView = (ImageView) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[3];
        this.scrollContainer.setTag(null);
        root.setTag(com.renvetro.eptt.android.R.id.dataBinding, this);
        // Called last, so M reports true from construction until J resets the flags.
        O();
    }

    /**
     * The lock gives threads a consistent view of the 64-bit field, and any nonzero value returns
     * true.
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


    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The flags are set to 1 under the lock before R is called outside it.
     */
    @Override
    public final void O() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        R();
    }
}
