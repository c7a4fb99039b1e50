/*
 * Binds the splash layout onto BaseProgressBinding. e_2.Q turns the root into a five-slot array
 * using VIEW_IDS. The constructor passes slot 3 as a TextView, slot 4 as the ProgressBar and slot
 * 2 as the version text, and it casts the logo. Slot 0 has no base field, so its ConstraintLayout
 * is cast inline just to clear its plain tag, before the root is tagged with this binding and O()
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.e_2;

import com.renvetro.eptt.android.R;

public final class SplashBinding extends BaseProgressBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.logo, 1);
    VIEW_IDS.put(R.id.version, 2);
    VIEW_IDS.put(R.id.progress, 3);
    // progress and progress_bar are ids on two different views: a TextView in slot 3 and a
    // ProgressBar in slot 4. Swapping these numbers would make the constructor's casts throw
    // ClassCastException.
    VIEW_IDS.put(R.id.progress_bar, 4);
  }
  public SplashBinding(View root) {
    this(root, e_2.Q(root, 5, null, VIEW_IDS));
  }
  private SplashBinding(View root, Object[] bindings) {
    super(null, root, (android.widget.TextView) bindings[3],
            (android.widget.ProgressBar) bindings[4],
            (android.widget.TextView) bindings[2]);
    // the logo has no field in the base binding and is only type-checked
    ImageView logo = (ImageView) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    O();
  }

  @Override
  public final void O() {
    synchronized(this) {
        // As in the other concrete bindings here, 0x1 replaces the all-ones initial value before
        // R() runs, and only J() shown here sets it back to 0.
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
