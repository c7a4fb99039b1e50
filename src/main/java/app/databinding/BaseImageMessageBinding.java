/*
 * Abstract holder for a sent-image row's image and three texts, stored once from a subclass
 * constructor into public final fields.
 */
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
    public final TextView txtMessageTime;
    public final ImageView imageOnlyMessSent;
    public final TextView txtDeliveredStateImgSent;
    public final TextView txtReadImageSent;

    /**
     * Parameter names don't match the fields: _imgReceivedImage is stored as imageOnlyMessSent and
     * _txtTimeStampImageSent as txtMessageTime. ImageMessageSentBinding passes bindings 5, 3, 4
     * and 2, then null as the component.
     */
    public BaseImageMessageBinding(
            View root,
            final ImageView _imgReceivedImage,
            TextView _txtDeliveredStateImgSent,
            TextView _txtReadImageSent,
            TextView _txtTimeStampImageSent,
            Object dataBindingComponent)
    {
        super(dataBindingComponent, root, 0);
        this.imageOnlyMessSent = _imgReceivedImage;
        this.txtDeliveredStateImgSent = _txtDeliveredStateImgSent;
        this.txtReadImageSent = _txtReadImageSent;
        this.txtMessageTime = _txtTimeStampImageSent;
    }
}
