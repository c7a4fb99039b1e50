/*
 * Binds a CoordinatorLayout root with an app bar, toolbar, scroll view, texts and a next button.
 * Eight ids fill slots 1 to 8, the public constructor builds a nine-slot array from the root, and
 * the private one passes five of those views to FooterBinding. A static inflate forwards the
 * permission_frag layout id to e_2.N. dirtyFlags is the only state: O sets it to 1, J clears it
 * and M tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renvetro.eptt.android.R;

public final class ScrollFormBinding extends FooterBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.rootScrollView, 3);
        // This id and the title id at slot 5 come from another package's R class, not the app's
        // own.
        viewIdMap.put(com.sonimtech.csmlib.R.id.linearLayout, 4);
        viewIdMap.put(com.sonimtech.csmlib.R.id.title, 5);
        viewIdMap.put(R.id.subtitle, 6);
        viewIdMap.put(R.id.description, 7);
        viewIdMap.put(R.id.next, 8);
    }

    public long dirtyFlags;

    public ScrollFormBinding(View root) {
        this(root, androidx.databinding.e_2.Q(root, 9, (android.support.v4.media.session.n_2) null, viewIdMap));
    }

    // bindings holds the views mapped by index; index 0 is the root layout
    private ScrollFormBinding(View root, Object[] bindings) {
        // The arguments are slots 7, 8, 6, 5 and 2, which hold the description, next, subtitle,
        // title and toolbar views, in the order the superclass constructor takes them.
        super((Object) null, root, ((TextView) bindings[7]), ((Button) bindings[8]), ((TextView) bindings[6]), ((TextView) bindings[5]), ((Toolbar) bindings[2]));
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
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

    /** Inflates layout/permission_frag. */
    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.e_2.N(inflater, R.layout.permission_frag, parent, attachToParent, null);
    }
}
