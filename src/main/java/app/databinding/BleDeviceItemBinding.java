/*
 * Binds a row whose views carry the ble device ids. e_2.Q turns the root into a four-slot array
 * using VIEW_IDS, and the constructor hands slot 0 to the base as the ConstraintLayout root and
 * slots 1 to 3 as the image and two texts. There are no nested bindings, so O(), M() and J() only
 * set, test and clear this binding's own flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class BleDeviceItemBinding extends BaseImageTextBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Each number must stay in step with the bindings index that the constructor casts for that
    // view.
    VIEW_IDS.put(R.id.iv_ble_device, 1);
    VIEW_IDS.put(R.id.tv_ble_device, 2);
    VIEW_IDS.put(R.id.tv_ble_status, 3);
  }
  public BleDeviceItemBinding(View root) {
    this(root, e_2.Q(root, 4, null, VIEW_IDS));
  }
  private BleDeviceItemBinding(View root, Object[] bindings) {
    super(root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The mDirtyFlags initializer runs right after super(...) returns, so the flag already holds
    // all ones when O() overwrites it with 0x1.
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
