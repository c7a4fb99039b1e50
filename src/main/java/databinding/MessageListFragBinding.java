/*
 * Exposes the conversation list, the empty-list text and the snackbar anchor from slots 1 to 3 as
 * final fields of an e_2 subclass. It keeps a dirty flag that O() sets, J() clears and M() reads,
 * each under the binding's own lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/message_list_frag: the list of conversations, the text shown when there is none and the anchor of its snackbars.
 */
public final class MessageListFragBinding extends e_2 {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
    }

    public final RecyclerView messageList;
    public final TextView txtEmptyMessageThread;
    public final CoordinatorLayout snackbarAnchor;

    private long dirtyFlags = -1;

    public MessageListFragBinding(View root) {
        // 4 is one more than the last slot read, 3; VIEW_IDS is empty, so all three views have
        // their tags cleared.
        this(root, e_2.Q(root, 4, null, VIEW_IDS));
    }

    private MessageListFragBinding(View root, Object[] views) {
        super(null, root, 0);
        this.messageList = (RecyclerView) views[1];
        this.txtEmptyMessageThread = (TextView) views[2];
        this.snackbarAnchor = (CoordinatorLayout) views[3];
        ((View) views[1]).setTag(null);
        ((View) views[2]).setTag(null);
        ((View) views[3]).setTag(null);
        root.setTag(null);
        // This keyed tag is set after the root's plain tag is cleared, and the root keeps this
        // binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        O();
    }

    public static MessageListFragBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent and attachToParent are passed through unchanged, with this layout's resource
        // and null as the last argument.
        return e_2.N(inflater, R.layout.message_list_frag, parent, attachToParent, null);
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
            // Flag 1 marks everything dirty, and R() is then called outside the lock.
            dirtyFlags = 1;
        }
        R();
    }
}
