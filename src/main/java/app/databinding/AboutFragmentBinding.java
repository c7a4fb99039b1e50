/*
 * Binds a layout that holds a root CardView, a LinearLayout and two included layouts, and it owns
 * the bindings of those two includes. Construction runs Q over the root, casts the returned slots
 * into the fields, tags the root with this binding and marks everything dirty. invalidateAll and
 * executeBindings act on both included bindings, and hasPendingBindings consults them, so dirty
 * state lives here and in the two children.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.renvetro.eptt.android.R;

public final class AboutFragmentBinding extends AboutFragmentBindingBase {

    public static final android.support.v4.media.session.n_2 includes;

    static {
        includes = new android.support.v4.media.session.n_2(4);
        // Slots 2 and 3 are the ones the private constructor casts to the two included bindings,
        // and slot 1 is the LinearLayout. The 4 matches the four slots, 0 to 3, that the
        // constructor reads.
        includes.J(1, new String[] {"about_frag_card_view_config_header", "about_frag_card_view_config_body"}, new int[] {2, 3}, new int[] {R.layout.about_frag_card_view_config_header, R.layout.about_frag_card_view_config_body});
    }

    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    public AboutFragmentBinding(View root) {
        // The 4 covers slots 0 to 3 read by the private constructor. Mapping another view needs a
        // larger count.
        this(root, Q(root, 4, includes, null));
    }

    private AboutFragmentBinding(View root, Object[] bindings) {
        // Slot 3, the about_frag_card_view_config_body include, becomes headerBinding. Slot 2, the
        // header include, becomes bodyBinding. Slot 0 is the root CardView.
        super(null, root, (AboutCardHeaderBindingBase) bindings[3], (CardView) bindings[0], (BaseAboutHeaderBinding) bindings[2]);
        // Each back-reference is set only when its slot held a binding.
        if (this.headerBinding != null) {
            this.headerBinding.p = this;
        }
        this.cardView.setTag(null);
        if (this.bodyBinding != null) {
            this.bodyBinding.p = this;
        }
        ((LinearLayout) bindings[1]).setTag(null);

        // The keyed tag lets code that holds only the root view get this binding back through
        // getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        // Runs last because it dereferences both included bindings, which must already be
        // assigned.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // The flags are cleared under the lock before the children run, so an invalidation that
        // arrives meanwhile sets them again and is not wiped by this clear.
        synchronized (this) {
            dirtyFlags = 0;
        }
        this.bodyBinding.K();
        this.headerBinding.K();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.bodyBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
