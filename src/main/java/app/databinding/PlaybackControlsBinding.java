/*
 * Binds the playback screen to ListActivityBaseBinding. Eleven ids map to slots 1 to 11, and slot
 * 0 is the top CoordinatorLayout. The constructor casts the app bar, media buttons, progress bar,
 * time labels, list and toolbar into the base arguments. Its dirty flag follows the same
 * lock-guarded cycle as the other bindings: -1, then 1 through O, then 0 through J.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvetro.eptt.android.R;

public final class PlaybackControlsBinding extends ListActivityBaseBinding {

	public static final SparseIntArray viewIdIndex;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.appbar, 1);
		sViewsWithIds.put(R.id.playback_toolbar, 2);
		sViewsWithIds.put(com.sonimtech.csmlib.R.id.content, 3);
		sViewsWithIds.put(R.id.playback_recycler_view, 4);
		sViewsWithIds.put(R.id.playBackControls, 5);
		sViewsWithIds.put(R.id.media_time_elapsed, 6);
		sViewsWithIds.put(R.id.media_progress_bar, 7);
		sViewsWithIds.put(R.id.media_time_remaining, 8);
		sViewsWithIds.put(R.id.media_reverse_button, 9);
		sViewsWithIds.put(R.id.media_play_pause_button, 10);
		sViewsWithIds.put(R.id.media_forward_button, 11);
	}

	public long mDirtyFlags;

	/**
	 * The 12 array slots cover index 0 plus ids 1 to 11.
	 */
	public PlaybackControlsBinding(final View root) {
		/* Maps the layout's views by their index */
		this(root, e_2.Q(root, 12, null, PlaybackControlsBinding.viewIdIndex));
	}

	private PlaybackControlsBinding(final View root, final Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order: forward is slot 11,
		// play/pause 10, progress 7, reverse 9, elapsed 6, remaining 8, list 4 and toolbar 2. For
		// example, media_forward_button is registered as 11, so bindings[11] is the forward
		// ImageButton. Renumbering an id needs the matching cast changed here.
		super(null, root,
				/* App Bar */
				(AppBarLayout) bindings[1],
				/* forward, play/pause buttons */
				(ImageButton) bindings[11],
				(ImageButton) bindings[10],
				(ProgressBar) bindings[7],
				/* reverse button */
				(ImageButton) bindings[9],
				/* time elapsed, time remaining */
				(TextView) bindings[6],
				(TextView) bindings[8],
				(RecyclerView) bindings[4],
				/* playback toolbar (title) */
				(Toolbar) bindings[2]);
		this.mDirtyFlags = -1L;
		((CoordinatorLayout) bindings[0]).setTag((Object) null);
		/* Lets the binding be looked up from its root view */
		root.setTag(R.id.dataBinding, (Object) this);
		this.O();
	}

	@Override
	public final void J() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean M() {
		synchronized(this) {
			// Returns the comparison directly from inside the lock.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void O() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}

		this.R();
	}


}
