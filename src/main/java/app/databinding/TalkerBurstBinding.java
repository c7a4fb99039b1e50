/*
 * Binds a talker burst row to BurstProgressBaseBinding. Five ids map to slots 1 to 5, slot 0 is
 * the root ConstraintLayout, and the constructor passes all six views up. A dirty flag under the
 * binding's own lock is set to -1, then to 1 by O before the constructor returns, and O also calls
 * R.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class TalkerBurstBinding extends BurstProgressBaseBinding {

	public static final SparseIntArray viewIdIndex;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.timestamp_tv, 1);
		sViewsWithIds.put(R.id.time_remaining_tv, 2);
		sViewsWithIds.put(R.id.talker_name_tv, 3);
		sViewsWithIds.put(R.id.time_elapsed_tv, 4);
		sViewsWithIds.put(R.id.burstProgressBar, 5);
	}

	public long    mDirtyFlags;

	public TalkerBurstBinding(final View view) {
		this(view, e_2.Q(view, 6, null, TalkerBurstBinding.viewIdIndex));
	}

	private TalkerBurstBinding(final View view, final Object[] bindings) {

		// The slot order 5, 0, 3, 4, 2, 1 matches the base parameters: progress bar, root, name,
		// elapsed, remaining, timestamp.
		super(null, view, (ProgressBar) bindings[5], (ConstraintLayout) bindings[0],
				(TextView) bindings[3], (TextView) bindings[4],
				(TextView) bindings[2], (TextView) bindings[1]);

		this.mDirtyFlags = -1L;

		this.rootLayout.setTag((Object) null);

		/* Lets the binding be looked up from its root view */
		view.setTag(R.id.dataBinding, (Object) this);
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
