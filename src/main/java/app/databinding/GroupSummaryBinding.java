/*
 * Binds the group summary layout to SingleTextBaseBinding. The summary TextView at index 1 becomes
 * the base's text view, while the names TextView at index 2 is cast but held only in a local. The
 * constructor then clears the root LinearLayout's tag, registers itself on the root and sets its
 * dirty bits to 1.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * Binding for the group summary layout.
 */
public final class GroupSummaryBinding extends SingleTextBaseBinding {

    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.summary, 1);
        viewIndexes.put(R.id.names, 2);
    }

    public long dirtyFlags = -1L;

    public GroupSummaryBinding(View rootView) {
        // 3 covers the root at 0 and the two ids at 1 and 2.
        this(rootView, Q(rootView, 3 , null , viewIndexes));
    }
    private GroupSummaryBinding(View root, Object[] bindings) {
        super(null, root, ((android.widget.TextView)bindings[1])
                
                );
        android.widget.TextView names = ((android.widget.TextView) bindings[2]);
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
