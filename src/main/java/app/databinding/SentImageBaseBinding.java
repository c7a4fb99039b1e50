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
  public final ImageView imageView;

  @NonNull
  public final TextView deliveredStateText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView timeStampText;

  /**
   * Stores the five views in parameter order. The subclass passes the layout root as mainLayout
   * and clears its tag. Zero means no local field observers.
   */
  public SentImageBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout mainLayout, ImageView imageView, TextView deliveredStateText,
      TextView readText, TextView timeStampText) {
    super(_bindingComponent, _root, 0);
    this.mainLayout = mainLayout;
    this.imageView = imageView;
    this.deliveredStateText = deliveredStateText;
    this.readText = readText;
    this.timeStampText = timeStampText;
  }
}
