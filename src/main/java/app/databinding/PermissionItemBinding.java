/*
 * Binds a permission row onto BaseStatusBinding. e_2.Q turns the root into a three-slot array
 * using VIEW_IDS, and the constructor passes slot 0 as the root ConstraintLayout, slot 2 as the
 * name text and slot 1 as the status image. It then clears the layout's plain tag, tags the root
 * with this binding and calls O(). Its flag methods touch only its own flag, under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class PermissionItemBinding extends BaseStatusBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // status is slot 1 and permission_name is slot 2, yet the base takes the name before the
    // status image; the constructor reads them by these numbers, not by argument position.
    VIEW_IDS.put(R.id.status, 1);
    VIEW_IDS.put(R.id.permission_name, 2);
  }
  public PermissionItemBinding(View root) {
    this(root, e_2.Q(root, 3, null, VIEW_IDS));
  }
  private PermissionItemBinding(View root, Object[] bindings) {
    super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2],
            (android.widget.ImageView) bindings[1]);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    O();
  }

  @Override
  public final void O() {
    synchronized(this) {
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
