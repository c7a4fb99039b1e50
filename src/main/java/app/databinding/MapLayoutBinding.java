/*
 * Binds the map fragment layout. Eight ids map to slots 1 to 8, and slot 0 is the top
 * LinearLayout. The constructor passes five views to MapBaseBinding and keeps the FrameLayout in
 * its own field. A lock-guarded dirty flag is set to 1 by O, cleared by J and tested by M. The
 * static inflate builds the binding from the map_frag layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.e_2;
import androidx.fragment.app.FragmentContainerView;

import com.renvetro.eptt.android.R;

public final class MapLayoutBinding extends MapBaseBinding {

	public static final SparseIntArray viewIdIndex;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.map_border, 1);
		sViewsWithIds.put(R.id.map_container, 2);
		sViewsWithIds.put(R.id.map_buttons_frag, 3);
		sViewsWithIds.put(R.id.map_configuration_frag_layout, 4);
		sViewsWithIds.put(R.id.map_configuration_frag, 5);
		sViewsWithIds.put(R.id.map_contexts_frag_layout, 6);
		sViewsWithIds.put(R.id.map_contexts_frag, 7);
		sViewsWithIds.put(R.id.menu_anchor, 8);
	}

	/** The map container, slot 2. */
	public final FrameLayout mapFrame;

	public long mDirtyFlags;

	public MapLayoutBinding(final View root) {
		// 9 is slot 0 plus slots 1 to 8.
		this(root, e_2.Q(root, 9, null, MapLayoutBinding.viewIdIndex));
	}

	private MapLayoutBinding(final View root, final Object[] bindings) {
		/* Map Containers */
		super(null, root,
				(RelativeLayout)  bindings[1],
				(FragmentContainerView) bindings[3],
				(LinearLayout)   bindings[4],
				(LinearLayout) bindings[6],
				(LinearLayout)   bindings[8]);
		this.mapFrame = (FrameLayout) bindings[2];
		this.mDirtyFlags = -1L;
		((LinearLayout) bindings[0]).setTag((Object) null);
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

	/** Inflates layout/map_frag. */
	public static MapLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// parent and attachToParent are passed to N unchanged.
		return androidx.databinding.e_2.N(inflater, R.layout.map_frag, parent, attachToParent, null);
	}
}
