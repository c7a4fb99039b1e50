/*
 * Binds the about layout. The static table maps five view ids to slots 1 to 5, Q fills an array of
 * views from the root, and the private constructor casts the two value slots into the base fields.
 * A long dirty flag starts at -1 and is set to 1 by O at the end of construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class AboutBinding2 extends AboutBaseBinding{

	/**
	 * Each value is a slot number into the array Q returns. Slot 0 is not listed; it is cast to
	 * the top ConstraintLayout.
	 */
	public static final 		SparseIntArray 	viewIdIndex;
	public 						long 			dirtyFlags;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.about_hardwareLabel, 1);
		sViewsWithIds.put(R.id.about_androidLabel, 2);
		sViewsWithIds.put(R.id.guideline, 3);
		sViewsWithIds.put(R.id.about_hardwareVal, 4);
		sViewsWithIds.put(R.id.about_androidVal, 5);
	}

	public AboutBinding2(final View root) {
		// The slot count 6 is one more than the highest slot, 5, so the array covers indexes 0 to
		// 5.
		this(root, e_2.Q(root, 6, null, AboutBinding2.viewIdIndex));
	}

	private AboutBinding2(final View root, final Object[] bindings) {

		super(null, root,
				/* About - android value (on right) */
				(TextView) bindings[5],
				/* About - hardware value (on right) */
				(TextView) bindings[4]);
		this.dirtyFlags = -1L;
		/* Root Layout */
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		/* Lets the binding be looked up from its root view */
		root.setTag(R.id.dataBinding, (Object) this);
		// O runs last, so R, which O calls, runs only after both fields and the root's binding tag
		// are in place.
		this.O();
	}

	@Override
	public final void J() {
		// The lock is needed because Java does not guarantee atomic writes to a long without it.
		// It also keeps J, M and O from interleaving on the flag.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean M() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void O() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.R();
	}
}
