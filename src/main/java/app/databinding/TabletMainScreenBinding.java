/*
 * Binds the tablet main screen to TabbedMainBaseBinding. Eleven ids map to slots 1 to 11, slot 0
 * is the DrawerLayout, and the constructor casts twelve views into the thirteen base arguments. It
 * fills the divider, right FragmentContainerView and view_layout ConstraintLayout positions that
 * the phone binding passes as null. It passes null itself for the CoordinatorLayout position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.renvetro.eptt.android.R;

public final class TabletMainScreenBinding extends TabbedMainBaseBinding {

	public static final SparseIntArray viewIdIndex;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.tabs, 2);
		sViewsWithIds.put(R.id.btn_emergency, 3);
		sViewsWithIds.put(R.id.view_layout, 4);
		sViewsWithIds.put(R.id.viewPager2, 5);
		sViewsWithIds.put(R.id.divider, 6);
		sViewsWithIds.put(R.id.rightFragmentContainer, 7);
		sViewsWithIds.put(R.id.txtConfigureFrags, 8);
		sViewsWithIds.put(R.id.snackbar_anchor, 9);
		sViewsWithIds.put(R.id.btn_ptt, 10);
		sViewsWithIds.put(R.id.nav_view, 11);
	}

	public long    mDirtyFlags;

	public TabletMainScreenBinding(final View root) {
		// 12 is slot 0 plus the eleven ids in viewIdIndex.
		this(root, e_2.Q(root, 12, null, TabletMainScreenBinding.viewIdIndex));
	}

	private TabletMainScreenBinding(final View root, final Object[] bindings) {

		// Argument order follows the base constructor, not slot order. btn_emergency at slot 3 and
		// btn_ptt at slot 10 come first, and view_layout at slot 4 comes twelfth. Renumbering an
		// id in viewIdIndex needs the matching index here changed.
		super(null, root, (Button) bindings[3], (Button) bindings[10], null,
				(View) bindings[6], (DrawerLayout) bindings[0],
				(NavigationView) bindings[11], (FragmentContainerView) bindings[7],
				(LinearLayout) bindings[9], (TabLayout) bindings[2],
				(Toolbar) bindings[1], (TextView) bindings[8],
				(ConstraintLayout) bindings[4], (ViewPager2) bindings[5]);
		this.mDirtyFlags = -1L;

		// Only the plain tag is cleared. The keyed tag stored under R.id.dataBinding just below is
		// a separate slot in the View API, so this line does not affect it.
		this.drawerLayout.setTag((Object) null);

		/* Lets the binding be looked up from its root view */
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
