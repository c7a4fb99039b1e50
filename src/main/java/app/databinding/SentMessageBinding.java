/*
 * Concrete binding for a sent message row: six ids take slots 1 to 6, and slot 0 holds the root
 * ConstraintLayout. A 7-slot array is cast into SentMessageBaseBinding's constructor. The object
 * then stores itself on the root under R.id.dataBinding and marks itself dirty; executeBindings
 * only clears that flag.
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

public final class SentMessageBinding extends SentMessageBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageFullMessSent, 1);
    sViewsWithIds.put(R.id.layoutMain, 2);
    sViewsWithIds.put(R.id.txtTimeStamp, 3);
    sViewsWithIds.put(R.id.txtDeliveredState, 4);
    sViewsWithIds.put(R.id.txtRead, 5);
    sViewsWithIds.put(R.id.txtMessageContent, 6);
  }

  public SentMessageBinding(@NonNull final View root) {
    // 7 is the root's slot 0 plus the six mapped ids.
    this(root, androidx.databinding.e_2.Q(root, 7, null, sViewsWithIds));
  }

  private SentMessageBinding(@NonNull final View root, Object[] bindings) {
    // Slot order versus argument order: the image is slot 1, then delivered state (slot 4),
    // message content (slot 6), read (slot 5) and timestamp (slot 3). Keep each cast matched to
    // the type SentMessageBaseBinding's constructor expects at that position.
    super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
        (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5],
        (TextView) bindings[3]
    );
    ConstraintLayout layoutMain = (ConstraintLayout) bindings[2];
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
