/*
 * Base for a row binding that keeps a Material check box, an icon, and a primary and a secondary
 * text view in final fields. The constructor assigns them once and forwards the component and root
 * to e_2 with 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxItemBaseBinding extends e_2 {

  public static final int CONSTANT_ZERO = 0;

  public CheckBoxItemBaseBinding(Object _bindingComponent, View _root, MaterialCheckBox checkBox,
      ImageView icon, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public final MaterialCheckBox checkBox;

  public final ImageView icon;

  public final TextView primaryText;

  public final TextView secondaryText;
}
