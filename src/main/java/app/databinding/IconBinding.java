/*
 * Binds a one-icon layout. Q gathers the top ConstraintLayout into slot 0 and the ivIcon view into
 * slot 1, and only the ImageView is passed to IconBaseBinding. The dirty flag goes from -1 to 1
 * through O, and M reports it as non-zero until J clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class IconBinding extends IconBaseBinding {

	public static final 		SparseIntArray 	viewIdIndex;
	public 						long 			mDirtyFlags;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.ivIcon, 1);
	}

	public IconBinding(View root) {
		// A slot count of 2 covers indexes 0 and 1.
		this(root, e_2.Q(root, 2, null, IconBinding.viewIdIndex));
	}

	private IconBinding(final View root, final Object[] bindings) {
		super(null, root, (ImageView) bindings[1]);
		this.mDirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag((Object) null);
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
