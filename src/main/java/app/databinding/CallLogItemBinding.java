/*
 * Holds references to a call-log row's views: two icons, a top and a bottom ConstraintLayout, and
 * five text views for title, subtitle, duration, date and status. The constructor copies each
 * argument into the field of the same name; no inflate or binding logic lives here.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class CallLogItemBinding extends e_2 {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  static {
    // Gives the blank final DEFAULT_VALUE its only value, 0.
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments of the same type, such as the five TextViews, still compile if swapped, so their
   * order must match this parameter list.
   */
  public CallLogItemBinding(Object _bindingComponent, View _root,
      ImageView primaryIcon, ImageView secondaryIcon, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, TextView titleText, TextView subtitleText,
      TextView durationText, TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
