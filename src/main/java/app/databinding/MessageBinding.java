/*
 * Binds an image message item to MessageBaseBinding. Four ids map to slots 1 to 4, and the
 * constructor passes the image, sender and time stamp views, with a null binding component as the
 * last argument. The flag starts at -1, becomes 1 when O runs at the end of construction, and M
 * reports true until J sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class MessageBinding extends MessageBaseBinding {

	public static final 		SparseIntArray 	viewIdIndex;
	public 						long 			mDirtyFlags;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.mainView, 1);
		sViewsWithIds.put(R.id.txtTimeStampImv, 2);
		sViewsWithIds.put(R.id.txtSenderNameImv, 3);
		sViewsWithIds.put(R.id.imageBeingReceivedImv, 4);
	}

	public MessageBinding(final View root) {
		// 5 is slot 0 plus the four ids. Slot 0 is cast to ConstraintLayout below.
		this(root, e_2.Q(root, 5, null, MessageBinding.viewIdIndex));
	}

	private MessageBinding(final View root, final Object[] bindings) {
		super(root, (ImageView) bindings[4],
				/* Sender name */
				(TextView) bindings[3],
				/* Time stamp */
				(TextView) bindings[2],
				(Object) null);
		this.mDirtyFlags = -1L;
		/* Root layout */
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
