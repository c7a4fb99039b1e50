/*
 * Keeps three view references for a call status view, a ConstraintLayout, an icon and a title,
 * each copied straight from a constructor argument.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class CallStatusBaseBinding extends e_2 {

  public static final int DEFAULT_VALUE;

  /**
   * Set from its own argument, separate from the _root that the constructor passes to the
   * superclass.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  public CallStatusBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, ImageView icon, TextView title) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.icon = icon;
    this.title = title;
  }
}
