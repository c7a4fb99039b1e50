/*
 * Concrete in-call binding: six view ids map to slots 1 to 6, the root RelativeLayout fills slot
 * 0, and a 7-slot array is cast into InCallBaseBinding's fields. After construction the object is
 * tagged on its root and marked dirty. executeBindings then clears the flag without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

public final class InCallPartsBinding extends InCallBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.talkerViewLayout, 1);
    sViewsWithIds.put(R.id.imvInCallRecoding, 2);
    sViewsWithIds.put(R.id.txtCallStatus, 3);
    sViewsWithIds.put(R.id.imvInClassicCallMess, 4);
    sViewsWithIds.put(R.id.imvAudioPath, 5);
    sViewsWithIds.put(R.id.rvInCallPart, 6);
  }

  public InCallPartsBinding(@NonNull final View root) {
    // 7 is the root's slot 0 plus the six mapped ids.
    this(root, androidx.databinding.e_2.Q(root, 7, null, sViewsWithIds));
  }

  private InCallPartsBinding(@NonNull final View root, Object[] bindings) {
    // Slot order differs from argument order. The audio path icon is slot 5, the recording icon
    // slot 2, the classic message icon slot 4, the participant list slot 6, the talker layout slot
    // 1 and the status text slot 3. Edit this call and sViewsWithIds together.
    super(null, root, (RelativeLayout) bindings[0], (ImageView) bindings[5],
        (ImageView) bindings[2], (ImageView) bindings[4], (RecyclerView) bindings[6],
        (ConstraintLayout) bindings[1], (TextView) bindings[3]
    );
    // inCallBorder is the RelativeLayout from slot 0, the root view itself.
    this.inCallBorder.setTag(null);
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
