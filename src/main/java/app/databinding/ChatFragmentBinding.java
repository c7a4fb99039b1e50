/*
 * Binds the fragment_message_compose layout. The constructor runs Q over the root with a 20-entry
 * id-to-slot table, casts slots 0 to 20 to their view types and hands eighteen of them to the
 * superclass, while three more are only cast. The root CoordinatorLayout is untagged, the root
 * view is keyed back to this binding, and invalidateAll marks it dirty. No data is bound:
 * executeBindings only clears dirtyFlags, so the three overrides only track whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;

public final class ChatFragmentBinding extends ContactGroupBinding {

    public final static SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

     static {
        // Each id maps to its slot in the array the constructor reads. Slot 0, the root
        // CoordinatorLayout, has no entry, and the 20 ids fill slots 1 to 20.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.appbar, 1);
        viewIdIndexMap.put(R.id.toolbar, 2);
        viewIdIndexMap.put(R.id.txtToolBarTitle, 3);
        viewIdIndexMap.put(R.id.mainComposeLayout, 4);
        viewIdIndexMap.put(R.id.swipeRefresh, 5);
        viewIdIndexMap.put(R.id.rvMessages, 6);
        viewIdIndexMap.put(R.id.txtNewConversation, 7);
        viewIdIndexMap.put(R.id.txtLoadMore, 8);
        viewIdIndexMap.put(R.id.emptyConversationGroup, 9);
        viewIdIndexMap.put(R.id.firstMessageSent, 10);
        viewIdIndexMap.put(R.id.imvScrollToBottom, 11);
        viewIdIndexMap.put(R.id.newMessageIconViewGroup, 12);
        viewIdIndexMap.put(R.id.chatBox, 13);
        viewIdIndexMap.put(R.id.imageAttachmentGroup, 14);
        viewIdIndexMap.put(R.id.rvAttachedImages, 15);
        viewIdIndexMap.put(R.id.messageComposeDivider, 16);
        viewIdIndexMap.put(R.id.ivAttach, 17);
        viewIdIndexMap.put(R.id.edtMessageCompose, 18);
        viewIdIndexMap.put(R.id.imvSend, 19);
        viewIdIndexMap.put(R.id.bottomDivider, 20);
    }

    public ChatFragmentBinding(View root) {
        // The 21 is one more than the highest slot, 20 for bottomDivider. Adding an id to
        // viewIdIndexMap means raising this count.
        this(root, Q(root, 21, null, viewIdIndexMap));
    }

    /** Inflates layout/fragment_message_compose, which the binder mapper binds to this class. */
    public static ChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return N(inflater, R.layout.fragment_message_compose, parent, attachToParent, null);
    }

    private ChatFragmentBinding(View root, Object[] bindings) {
        // The superclass takes views in its own argument order, not slot order, so each position
        // must pick the slot of the matching id. For example, the first view argument is slot 1
        // (appbar), the second is slot 20 (bottomDivider) and the third is slot 0 (the root).
        super(null, root, (AppBarLayout) bindings[1], (View) bindings[20], (CoordinatorLayout) bindings[0],
            (TextInputEditText) bindings[18], (Group) bindings[9], (Group) bindings[14], (ImageView) bindings[11],
            (ImageView) bindings[19], (ImageView) bindings[17], (ConstraintLayout) bindings[4], (Group) bindings[12],
            (RecyclerView) bindings[15], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (Toolbar) bindings[2],
            (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3]);
        // Type checks of the mapped views that are not kept as fields
        ConstraintLayout chatBox = (ConstraintLayout) bindings[13];
        // If the layout changes the type of one of these views, its cast throws ClassCastException
        // while the binding is being built.
        ProgressBar firstMessageSent = (ProgressBar) bindings[10];
        View messageComposeDivider = (View) bindings[16];

        // The coordinator is slot 0, the root. Its plain tag is cleared here, while the keyed tag
        // set next keeps this binding.
        coordinator.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 2 and requests a rebind, so a newly built binding starts with work
        // pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views; clearing the flags is the whole effect.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
