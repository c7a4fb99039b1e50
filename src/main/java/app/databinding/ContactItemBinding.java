/*
 * Concrete binding for a contact row. sViewsWithIds gives the presence icon, username and
 * favourite star slots 1 to 3, and the root ConstraintLayout is slot 0. The private constructor
 * casts the four slots into ContactListItemBinding's fields, then tags the root with itself and
 * marks itself dirty. Later calls only set or clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class ContactItemBinding extends ContactListItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_presence, 1);
    sViewsWithIds.put(R.id.tv_username, 2);
    sViewsWithIds.put(R.id.fav_star, 3);
  }

  public ContactItemBinding(@NonNull final View root) {
    this(root, androidx.databinding.e_2.Q(root, 4, null, sViewsWithIds));
  }

  private ContactItemBinding(@NonNull final View root, Object[] bindings) {
    // The star from slot 3 comes before the presence icon from slot 1, because the base
    // constructor's order is container, favStar, presenceIcon, usernameText.
    super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
        (ImageView) bindings[1], (AppCompatTextView) bindings[2]);
    this.container.setTag(null);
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
