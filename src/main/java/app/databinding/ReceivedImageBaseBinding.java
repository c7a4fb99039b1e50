/*
 * Holds a received-image row's image and its sender-name and time text views. Unlike most bases
 * here, the constructor takes the root first and the binding component last.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.e_2;

public abstract class ReceivedImageBaseBinding extends e_2 {

  @NonNull
  public final ImageView imageBeingReceivedImv;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final TextView txtMessageTime;

  /**
   * The argument timeStamp is stored in txtMessageTime.
   */
  public ReceivedImageBaseBinding(View _root, ImageView image, TextView senderName,
      TextView timeStamp, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.imageBeingReceivedImv = image;
    this.txtSenderName = senderName;
    this.txtMessageTime = timeStamp;
  }
}
