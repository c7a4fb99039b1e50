package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.e_2;

public abstract class ReceivedImageBaseBinding extends e_2 {

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView timeStamp;

  /**
   * Takes the root view first and the binding component last, the reverse of ViewDataBinding's own
   * order. Zero means no local field observers are reserved.
   */
  public ReceivedImageBaseBinding(View _root, ImageView image, TextView senderName,
      TextView timeStamp, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.senderName = senderName;
    this.timeStamp = timeStamp;
  }
}
