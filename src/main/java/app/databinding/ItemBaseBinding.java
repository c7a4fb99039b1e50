/*
 * Base for a row binding with an icon and three text views in final fields. Unlike the other bases
 * here, its constructor takes the root first and the binding component last, then forwards them to
 * e_2 in the usual order with 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

public abstract class ItemBaseBinding extends e_2 {

  public ItemBaseBinding(View _root, ImageView icon, TextView primaryText, TextView secondaryText,
      TextView tertiaryText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public final ImageView icon;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;
}
