/*
 * Concrete binding for a received message row: six ids fill slots 1 to 6 and the root is slot 0.
 * The private constructor casts all seven into ReceivedMessageBaseBinding, then tags the root view
 * with itself and marks itself dirty. executeBindings only clears dirtyFlags.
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

public final class ReceivedMessageBinding extends ReceivedMessageBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imvMessageIconRx, 1);
    sViewsWithIds.put(R.id.imvAttachmentIconRx, 2);
    sViewsWithIds.put(R.id.txtMessRx, 3);
    sViewsWithIds.put(R.id.txtTimeStamp, 4);
    sViewsWithIds.put(R.id.txtReceiveSummary, 5);
    sViewsWithIds.put(R.id.newMessageIndicatorRx, 6);
  }

  public ReceivedMessageBinding(@NonNull final View root) {
    // 7 is the root's slot 0 plus the six mapped ids.
    this(root, androidx.databinding.e_2.Q(root, 7, null, sViewsWithIds));
  }

  private ReceivedMessageBinding(@NonNull final View root, Object[] bindings) {
    // The attachment icon from slot 2 precedes the message icon from slot 1, and the text views go
    // message, summary, timestamp (slots 3, 5, 4). The base constructor's parameter order fixes
    // this sequence, so keep each cast matched to its position.
    super(null, root, (ImageView) bindings[2], (ImageView) bindings[1],
        (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[3],
        (TextView) bindings[5], (TextView) bindings[4]
    );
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
