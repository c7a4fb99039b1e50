/*
 * Binds a full image message item to ItemBaseBinding. Five ids map to slots 1 to 5, and the
 * constructor passes the image, message, sender and time stamp views up, with null as the last
 * argument. The dirty flag is read and written only under the binding's own lock, and O sets it to
 * 1 before calling R.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class FullImageMessageBinding extends ItemBaseBinding {

	public static final 		SparseIntArray 	viewIdIndex;
	public 						long 			mDirtyFlags;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.fullImageBeingReceived, 1);
		sViewsWithIds.put(R.id.mainView, 2);
		sViewsWithIds.put(R.id.fullTxtTimeStamp, 3);
		sViewsWithIds.put(R.id.fullTxtSenderName, 4);
		sViewsWithIds.put(R.id.fullTxtMessageContent, 5);
	}

	/**
	 * The six-slot array covers index 0 plus the five ids in viewIdIndex.
	 */
	public FullImageMessageBinding(final View root) {
		// Set up views and view stubs.
		this(root, e_2.Q(root, 6, null, FullImageMessageBinding.viewIdIndex));
	}

	private FullImageMessageBinding(final View root, final Object[] bindings) {
		// Argument order is not slot order: the message content is slot 5 but comes second,
		// followed by sender at slot 4 and time stamp at slot 3.
		super(root,
				/* Image being received */
				(ImageView) bindings[1],
				/* Raw message */
				(TextView) bindings[5],
				/* Sender name */
				(TextView) bindings[4],
				/* Time stamp */
				(TextView) bindings[3],
				null);
		this.mDirtyFlags = -1L;
		/* Root layout */
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
		this.O();
	}

	@Override
	public final void J() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean M() {
		synchronized (this) {
			// Returns the comparison from inside the lock, which gives the same result as the
			// if/return form used by the other bindings.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void O() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		this.R();
	}

}
