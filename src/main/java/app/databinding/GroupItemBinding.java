/*
 * Binds a group list row. e_2.Q turns the root into a five-slot array using VIEW_IDS, and the
 * constructor passes slot 4 as the star, slot 0 as the root layout and slots 1 to 3 as presence,
 * name and type. It then clears the layout's plain tag, tags the root with this binding and calls
 * O().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class GroupItemBinding extends GroupItemBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.iv_group_presence, 1);
    VIEW_IDS.put(R.id.tv_group_name, 2);
    VIEW_IDS.put(R.id.tv_group_type, 3);
    // fav_star_groups is numbered 4 even though it comes first in the base constructor; the slot
    // number, not the argument order, decides which bindings entry holds it.
    VIEW_IDS.put(R.id.fav_star_groups, 4);
  }
  public GroupItemBinding(View root) {
    this(root, e_2.Q(root, 5, null, VIEW_IDS));
  }
  private GroupItemBinding(View root, Object[] bindings) {
    super(null, root, (android.widget.ImageView) bindings[4],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (android.widget.ImageView) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2],
            (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    O();
  }

  @Override
  public final void O() {
    synchronized(this) {
        // Setting 0x1 before R() leaves the flag nonzero, so M() returns true until J() writes 0.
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
