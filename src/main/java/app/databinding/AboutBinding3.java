/*
 * Binds a layout whose root is a LinearLayout holding one header TextView, which sViewsWithIds
 * places at slot 1. The constructor casts the slots, stores itself on the root view, then marks
 * itself dirty. executeBindings only clears dirtyFlags, and hasPendingBindings reports whether
 * dirtyFlags is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class AboutBinding3 extends AboutLegalBodyBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 1, and executeBindings
   * later resets it to 0.
   */
  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.about_headerLegal, 1);
  }

  public AboutBinding3(@NonNull final View root) {
    // The count of 2 is the root's slot 0 plus the one mapped header id.
    this(root, androidx.databinding.e_2.Q(root, 2, null, sViewsWithIds));
  }

  private AboutBinding3(@NonNull final View root, Object[] bindings) {
    super(null, root);
    TextView headerLegal = (TextView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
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
