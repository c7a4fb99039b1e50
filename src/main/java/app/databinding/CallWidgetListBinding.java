/*
 * Binds a call widget list layout to ListFragBaseBinding. Q collects the top layout into slot 0
 * and the RecyclerView into slot 1, and the constructor passes both up. mDirtyFlags is -1 during
 * construction, 1 after O and 0 after J, and M reports true for any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

public final class CallWidgetListBinding extends ListFragBaseBinding {

	public static final SparseIntArray viewIdIndex;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.rv_call_widget_list2, 1);
	}

	public long mDirtyFlags;

	public CallWidgetListBinding(final View root) {
		// A count of 2 covers slot 0 and slot 1, the only id in viewIdIndex.
		this(root, e_2.Q(root, 2, null, CallWidgetListBinding.viewIdIndex));
	}

	private CallWidgetListBinding(final View root, final Object[] bindings) {
		super(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
		this.mDirtyFlags = -1L;
		// rootLayout is the slot-0 view that was just passed to the superclass, so this clears the
		// tag on that same object.
		this.rootLayout.setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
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
