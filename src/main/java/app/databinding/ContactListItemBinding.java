/*
 * Declares the four views of a contact list row: container, favourite star, presence icon and
 * username text. It also inflates layout/contact_list_item into an instance through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

public abstract class ContactListItemBinding extends e_2 {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView favStar;

  @NonNull
  public final ImageView presenceIcon;

  @NonNull
  public final AppCompatTextView usernameText;

  public ContactListItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView favStar, ImageView presenceIcon,
      AppCompatTextView usernameText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.favStar = favStar;
    this.presenceIcon = presenceIcon;
    this.usernameText = usernameText;
  }

  /**
   * Always inflates with attachToParent false, so the RecyclerView only supplies layout parameters
   * and attaches the row itself later. root may be null. The result is cast to
   * ContactListItemBinding, which throws ClassCastException if the layout produced a binding of
   * another type.
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView root) {
    DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
    return (ContactListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.contact_list_item, root, false, null);
  }
}
