/*
 * Binds the phone main screen to TabbedMainBaseBinding. Nine ids map to slots 1 to 9, and slot 0
 * is the DrawerLayout. The constructor casts ten of the resulting views into the thirteen base
 * arguments and passes null for the rest. A dirty flag guarded by the binding's lock is set to 1
 * by O, which then calls R.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.renvetro.eptt.android.R;

public final class MainScreenBinding extends TabbedMainBaseBinding {

	public static final 		SparseIntArray 	viewIdIndex;
	public 						long 			mDirtyFlags;

	static {
		final SparseIntArray sViewsWithIds = new SparseIntArray();
		(viewIdIndex = sViewsWithIds)
				.put(R.id.coordinatorView, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.tabs, 3);
		sViewsWithIds.put(R.id.btn_emergency, 4);
		sViewsWithIds.put(R.id.viewPager2, 5);
		sViewsWithIds.put(R.id.txtConfigureFrags, 6);
		sViewsWithIds.put(R.id.snackbar_anchor, 7);
		sViewsWithIds.put(R.id.btn_ptt, 8);
		sViewsWithIds.put(R.id.nav_view, 9);
	}

	public MainScreenBinding(final View root) {
		// 10 is slot 0 plus the nine ids in viewIdIndex.
		this(root, e_2.Q(root, 10, null, MainScreenBinding.viewIdIndex));
	}

	private MainScreenBinding(final View root, final Object[] bindings) {
		// The three nulls sit where TabletMainScreenBinding passes its divider View, its right
		// FragmentContainerView and its view_layout ConstraintLayout. The CoordinatorLayout fills
		// the third argument, which the tablet binding leaves null.
		super(null, root, (Button) bindings[4], (Button) bindings[8],
				(CoordinatorLayout) bindings[1], null, (DrawerLayout) bindings[0],
				(NavigationView) bindings[9], null, (LinearLayout) bindings[7],
				(TabLayout) bindings[3], (Toolbar) bindings[2],
				(TextView) bindings[6], null, (ViewPager2) bindings[5]);
		this.mDirtyFlags = -1L;
		// drawerLayout is the slot-0 view that was just handed to the superclass.
		this.drawerLayout.setTag((Object) null);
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
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void O() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		this.R();
	}
}
