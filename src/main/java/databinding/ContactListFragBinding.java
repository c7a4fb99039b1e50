/*
 * Binds the contact list screen's SwipeRefreshLayout (slot 1) and RecyclerView (slot 2) into
 * ContactListBinding, with a dirty flag that O() sets, J() clears and M() reads.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.ContactListBinding;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/contact_list_frag: the contact list screen, its pull-to-refresh layout and the
 * list of contacts.
 */
public final class ContactListFragBinding extends ContactListBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The list is found by its id at slot 2; only slot 1, which has no id entry, has its tag
        // cleared below.
        VIEW_IDS.put(R.id.contact_list, 2);
    }

    private long dirtyFlags = -1;

    public ContactListFragBinding(View root) {
        // 3 covers slots 0 to 2, the highest read being the list at 2.
        this(root, e_2.Q(root, 3, null, VIEW_IDS));
    }

    private ContactListFragBinding(View root, Object[] views) {
        super(null, root, (SwipeRefreshLayout) views[1], (RecyclerView) views[2]);
        ((View) views[1]).setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public void J() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean M() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void O() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        R();
    }
}
