/*
 * Binds the group members layout: a header with icon, name and type, a divider, and a refreshable
 * member list with a loading label. The constructor looks up views by the nine ids in viewIndexes
 * and passes six of them to RefreshListBaseBinding. It then clears the root's tag and registers
 * itself on the root. The dirty bits are set to 1 at construction and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * Binding for the group members list layout.
 */
public final class GroupMembersFragmentBinding extends RefreshListBaseBinding {

    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.groupMembersHeader, 1);
        viewIndexes.put(R.id.ivGroupIcon, 2);
        viewIndexes.put(R.id.txtGroupName, 3);
        viewIndexes.put(R.id.txtGroupType, 4);
        viewIndexes.put(R.id.groupMembersDivider, 5);
        viewIndexes.put(R.id.grpMemberListView, 6);
        viewIndexes.put(R.id.swl_group_member_list, 7);
        viewIndexes.put(R.id.rv_groupMembers, 8);
        viewIndexes.put(R.id.txtLoadingGrpMembers, 9);
    }

    public long dirtyFlags = -1L;

    public GroupMembersFragmentBinding(View rootView) {
        // 10 is one more than the highest index, 9 (txtLoadingGrpMembers); index 0 is the root
        // ConstraintLayout.
        this(rootView, Q(rootView, 10 , null , viewIndexes));
    }
    private GroupMembersFragmentBinding(View root, Object[] bindings) {
        // The base receives, in order, the group icon (2), the member RecyclerView (8), its
        // SwipeRefreshLayout (7), and the name (3), type (4) and loading (9) text views. These
        // indexes are not ascending, so a layout change must keep them matched to viewIndexes.
        super(null, root, ((android.widget.ImageView)bindings[2])
                , ((androidx.recyclerview.widget.RecyclerView)bindings[8])
                , ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[7])
                , ((android.widget.TextView)bindings[3])
                , ((android.widget.TextView)bindings[4])
                , ((android.widget.TextView)bindings[9])
                );
        android.view.View groupMembersDivider = ((android.view.View) bindings[5]);
        androidx.constraintlayout.widget.ConstraintLayout groupMembersHeader = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        androidx.constraintlayout.widget.ConstraintLayout grpMemberListView = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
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
