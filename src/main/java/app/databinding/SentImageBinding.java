/*
 * Concrete sent-image binding: five ids take slots 1 to 5, and the root ConstraintLayout takes
 * slot 0. A 6-slot array is cast into SentImageBaseBinding's fields. The constructor then tags the
 * root with itself and marks itself dirty, after which the object only toggles dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class SentImageBinding extends SentImageBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainImageLayout, 1);
    sViewsWithIds.put(R.id.txtTimeStampImageSent, 2);
    sViewsWithIds.put(R.id.txtDeliveredStateImgSent, 3);
    sViewsWithIds.put(R.id.txtReadImageSent, 4);
    sViewsWithIds.put(R.id.imageOnlyMessSent, 5);
  }

  public SentImageBinding(@NonNull final View root) {
    // 6 is the root's slot 0 plus the five mapped ids.
    this(root, androidx.databinding.e_2.Q(root, 6, null, sViewsWithIds));
  }

  private SentImageBinding(@NonNull final View root, Object[] bindings) {
    // Slot 0 becomes mainLayout, so the setTag(null) below clears that view's plain tag. The time
    // text is slot 2 but is the last argument, after delivered state (slot 3) and read (slot 4).
    super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[5],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
    ConstraintLayout mainImageLayout = (ConstraintLayout) bindings[1];
    this.mainLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return  false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

}
