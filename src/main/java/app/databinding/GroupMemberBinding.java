/*
 * Binds a group member row to CheckBoxItemBaseBinding. Q fills slot 0 and slots 1 to 5 from the
 * ids below. The constructor passes the delete checkbox, the presence icon, the department text
 * and the name text up, in that order. The dirty flag is set to -1, then set to 1 by O, and M
 * reports true until J clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.renvetro.eptt.android.R;

public final class GroupMemberBinding extends CheckBoxItemBaseBinding {

	public static final 		SparseIntArray 	viewIdIndex;
	public 						long 			mDirtyFlags;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.ivPresenceGrpMembers, 1);
		sViewsWithIds.put(R.id.txtGroupMemberName, 2);
		sViewsWithIds.put(R.id.txtCustomerDep, 3);
		sViewsWithIds.put(R.id.txtMemberType, 4);
		sViewsWithIds.put(R.id.checkboxDeleteUser, 5);
	}

	public GroupMemberBinding(final View root) {
		this(root, e_2.Q(root, 6, null, GroupMemberBinding.viewIdIndex));
	}

	private GroupMemberBinding(final View root, final Object[] bindings) {
		// The super call takes slots 5, 1, 3 and 2 in that order. If an id in viewIdIndex is
		// renumbered, the matching index here must change too, or the cast will pick up the wrong
		// view or fail.
		super(null, root,
				/* Checkbox deleting user */
				(MaterialCheckBox) bindings[5],
				/* Icon */
				(ImageView) bindings[1],
				/* Customer department */
				(TextView) bindings[3],
				/* Group member name */
				(TextView) bindings[2]);
		this.mDirtyFlags = -1L;
		/* Root Layout */
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
		// O goes last, so R runs only after the root's binding tag is set.
		this.O();
	}

	@Override
	public final void J() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean M() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void O() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.R();
	}
}
