/*
 * Binds the dpad activity layout. e_2.Q turns the root into an eight-slot array using VIEW_IDS,
 * and the constructor casts slot 0 to the DrawerLayout and slots 1 to 7 to the other views the
 * base keeps. It then clears the drawer's plain tag, stores this binding under R.id.dataBinding on
 * the root and calls O(). O(), M() and J() set, test and clear only this binding's flag, under its
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class DpadActivityBinding extends DpadActivityBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slot 0 has no entry here and is read as the DrawerLayout. Each number below must match a
    // bindings index in the constructor.
    VIEW_IDS.put(R.id.dpadActivityRoot, 1);
    VIEW_IDS.put(R.id.container_view, 2);
    VIEW_IDS.put(R.id.dpadNavHost, 3);
    VIEW_IDS.put(R.id.dpadAppBarLayout, 4);
    VIEW_IDS.put(R.id.toolbar, 5);
    VIEW_IDS.put(R.id.in_progress_indicator, 6);
    VIEW_IDS.put(R.id.dpadNavView, 7);
  }
  public DpadActivityBinding(View root) {
    this(root, e_2.Q(root, 8, null, VIEW_IDS));
  }
  private DpadActivityBinding(View root, Object[] bindings) {
    // For example, dpadNavHost is slot 3 in VIEW_IDS, so bindings[3] is cast to
    // FragmentContainerView and passed as navHost. Slot 2, container_view, goes first as
    // containerView.
    super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
            (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1],
            (com.google.android.material.appbar.AppBarLayout) bindings[4],
            (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
            (androidx.fragment.app.FragmentContainerView) bindings[3],
            (com.google.android.material.navigation.NavigationView) bindings[7],
            (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6],
            (androidx.appcompat.widget.Toolbar) bindings[5]);
    // Only the plain tag is cleared. The keyed tag set next is stored separately on the view, so
    // this call does not undo it.
    this.dpadDrawer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    O();
  }

  @Override
  public final void O() {
    synchronized(this) {
        // 0x1 replaces the all-ones starting value, so after construction the flag is nonzero and
        // M() returns true until something calls J().
        mDirtyFlags = 0x1l;
    }
    R();
  }

  @Override
  public final boolean M() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void J() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
