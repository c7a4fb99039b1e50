/*
 * Concrete received-image binding: four ids map to slots 1 to 4, and the root ConstraintLayout is
 * slot 0. The image and two texts are cast and passed to ReceivedImageBaseBinding with a null
 * component. The constructor then tags the root with itself and marks itself dirty; after that,
 * dirtyFlags is the object's only changing state.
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

public final class ReceivedImageBinding extends ReceivedImageBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainView, 1);
    sViewsWithIds.put(R.id.txtSenderNameImv, 2);
    sViewsWithIds.put(R.id.txtTimeStampImv, 3);
    sViewsWithIds.put(R.id.imageBeingReceivedImv, 4);
  }

  public ReceivedImageBinding(@NonNull final View root) {
    this(root, androidx.databinding.e_2.Q(root, 5, null, sViewsWithIds));
  }

  private ReceivedImageBinding(@NonNull final View root, Object[] bindings) {
    // Arguments follow the base order of image, sender and time, so slot 4 comes first, then slots
    // 2 and 3. The trailing null fills the base's last parameter, the binding component.
    super(root, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], null);
    ConstraintLayout mainView = (ConstraintLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
