/*
 * Binds the recent list layout, a root ConstraintLayout holding one RecyclerView, to
 * BaseItemBinding. The constructor looks up views by the single id in viewIndexes and passes the
 * root and null to the base. It then clears the root's tag, registers itself on the root and sets
 * its dirty bits to 1; executeBindings only clears them.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * Binding for the recent list layout.
 */
public final class RecentListBinding2 extends BaseItemBinding {

    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.dpRecentList, 1);
    }

    public long dirtyFlags = -1L;

    public RecentListBinding2(View rootView) {
        // 2 covers the root at 0 and the RecyclerView at 1.
        this(rootView, Q(rootView, 2 , null , viewIndexes));
    }
    private RecentListBinding2(View root, Object[] bindings) {
        super(root, null);
        androidx.recyclerview.widget.RecyclerView dpRecentList = ((androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
