package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Base layout with an image and its timestamp, delivery state and read texts.
 */

public abstract class BaseImageMessageBinding
        extends e_2
{
    // view holders
    public final TextView timeStampText;
    public final ImageView imageOnlyMessage;
    public final TextView deliveredStateText;
    public final TextView readText;

    /**
     * The image comes first and the binding component last. The three TextViews are delivered
     * state, read, then timestamp, and swapping them would still compile.
     */
    public BaseImageMessageBinding(
            View root,
            final ImageView _imgReceivedImage,
            TextView _txtDeliveredStateImgSent,
            TextView _txtReadImageSent,
            TextView _txtTimeStampImageSent,
            Object dataBindingComponent)
    {
        // No observed fields.
        super(dataBindingComponent, root, 0);
        this.imageOnlyMessage = _imgReceivedImage;
        this.deliveredStateText = _txtDeliveredStateImgSent;
        this.readText = _txtReadImageSent;
        this.timeStampText = _txtTimeStampImageSent;
    }
}
