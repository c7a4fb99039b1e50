/*
 * Ties the about screen's device header layout to a binding object that binds no values. The
 * constructor looks up views by the ids in viewIndexes, clears the root layout's tag, stores
 * itself under R.id.dataBinding on the root and marks itself dirty. The other methods only set,
 * test or clear the dirty bits, each under the object's lock.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * Binding for the device header layout of the about screen.
 */
public final class AboutHeaderDeviceBinding extends ViewBaseBinding {

    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.about_headerDevice, 1);
    }

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll call then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public AboutHeaderDeviceBinding(View rootView) {
        this(rootView, Q(rootView, 2 , null , viewIndexes));
    }
    private AboutHeaderDeviceBinding(View root, Object[] bindings) {
        super(null, root);
        android.widget.TextView aboutHeaderDevice = ((android.widget.TextView) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
