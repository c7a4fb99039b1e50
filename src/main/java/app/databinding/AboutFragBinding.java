/*
 * Binds a CoordinatorLayout root that holds a LinearLayout and three included card layouts. A
 * static table pairs the three card layouts and three view ids with numbered slots. The public
 * constructor builds the slot array from the root. The private constructor casts the slots into
 * the AboutBinding fields, points each include back to this object and tags the root with itself.
 * J, M and O each act on dirtyFlags first and then on all three includes, so the whole tree is
 * cleared, queried or marked together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renvetro.eptt.android.R;

public final class AboutFragBinding extends AboutBinding {
    public static final android.support.v4.media.session.n_2 includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new android.support.v4.media.session.n_2(8);
        // The card layouts are paired with slots 2, 3 and 4, which are the slots the constructor
        // casts to the header, body and footer includes, so these lists must stay in step.
        includedLayouts.J(1, new String[]{"about_frag_card_view_config", "about_frag_card_view_device", "about_frag_card_view_legal"}, new int[]{2, 3, 4}, new int[]{R.layout.about_frag_card_view_config, R.layout.about_frag_card_view_device, R.layout.about_frag_card_view_legal});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBar, 5);
        viewIdMap.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.sv, 7);
    }

    public long dirtyFlags;

    public AboutFragBinding(View root) {
        // 8 is one past the highest slot in use, 7, which is given to the sv id.
        this(root, androidx.databinding.e_2.Q(root, 8, includedLayouts, viewIdMap));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private AboutFragBinding(View root, Object[] bindings) {
        super((Object) null, root, ((AboutFragmentBindingBase) bindings[2]), ((AboutFragBaseBinding) bindings[3]), ((AboutLegalCardBaseBinding) bindings[4]), ((LinearLayout) bindings[1]), ((Toolbar) bindings[6]));
        this.dirtyFlags = -1;
        // included bindings point back to this containing binding
        if (this.headerInclude != null) {
            this.headerInclude.p = this;
        }
        if (this.bodyInclude != null) {
            this.bodyInclude.p = this;
        }
        if (this.footerInclude != null) {
            this.footerInclude.p = this;
        }
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public final void J() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.headerInclude.K();
        this.bodyInclude.K();
        this.footerInclude.K();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            // This returns true at the first source that reports pending work, and the includes
            // after it are not asked.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.M()) {
            return true;
        }
        if (this.bodyInclude.M()) {
            return true;
        }
        if (this.footerInclude.M()) {
            return true;
        }
        return false;
    }

    @Override
    public final void O() {
        synchronized (this) {
            // Here O sets the flags to 8 rather than 1, then marks each include before calling R.
            this.dirtyFlags = 8;
        }
        this.headerInclude.O();
        this.bodyInclude.O();
        this.footerInclude.O();
        R();
    }
}
