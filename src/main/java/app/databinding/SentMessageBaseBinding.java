package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

/**
 * Base binding of a sent message with an image and text: the image, the text, when it was sent
 * and whether it was delivered and read.
 */
public abstract class SentMessageBaseBinding extends e_2 {

    public final ConstraintLayout mainLayout;

    public final ImageView imageFullMessSent;

    public final TextView txtDeliveredState;

    public final TextView txtMessageContent;

    public final TextView txtRead;

    public final TextView txtMessageTime;

    public SentMessageBaseBinding(Object bindingComponent, View root, ConstraintLayout mainLayout,
            ImageView imageFullMessSent, TextView txtDeliveredState, TextView txtMessageContent,
            TextView txtRead, TextView txtMessageTime) {
        super(bindingComponent, root, 0);
        this.mainLayout = mainLayout;
        this.imageFullMessSent = imageFullMessSent;
        this.txtDeliveredState = txtDeliveredState;
        this.txtMessageContent = txtMessageContent;
        this.txtRead = txtRead;
        this.txtMessageTime = txtMessageTime;
    }
}
