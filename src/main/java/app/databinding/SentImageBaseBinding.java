/*
 * Holds a sent-image row's views: the main ConstraintLayout, the image, and text views for
 * delivered state, read state and time. Arguments are stored by position; imageView,
 * deliveredStateText, readText and timeStampText land in fields with different names.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class SentImageBaseBinding extends e_2 {

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView imageOnlyMessSent;

  @NonNull
  public final TextView txtDeliveredStateImgSent;

  @NonNull
  public final TextView txtReadImageSent;

  @NonNull
  public final TextView txtMessageTime;

  public SentImageBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout mainLayout, ImageView imageView, TextView deliveredStateText,
      TextView readText, TextView timeStampText) {
    super(_bindingComponent, _root, 0);
    this.mainLayout = mainLayout;
    this.imageOnlyMessSent = imageView;
    this.txtDeliveredStateImgSent = deliveredStateText;
    this.txtReadImageSent = readText;
    this.txtMessageTime = timeStampText;
  }
}
