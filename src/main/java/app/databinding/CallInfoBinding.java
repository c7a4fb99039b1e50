package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Base binding of a received image with text, included in a received message: the image, its
 * text, its sender and when it came.
 */
public abstract class CallInfoBinding extends e_2 {

    public final ImageView fullImageBeingReceived;

    public final TextView fullTxtMessageContent;

    public final TextView txtSenderName;

    public final TextView txtMessageTime;

    public CallInfoBinding(Object bindingComponent, View root, ImageView fullImageBeingReceived,
            TextView fullTxtMessageContent, TextView txtSenderName, TextView txtMessageTime) {
        super(bindingComponent, root, 0);
        this.fullImageBeingReceived = fullImageBeingReceived;
        this.fullTxtMessageContent = fullTxtMessageContent;
        this.txtSenderName = txtSenderName;
        this.txtMessageTime = txtMessageTime;
    }
}
