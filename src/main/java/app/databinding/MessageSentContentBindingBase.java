/*
 * Holds an image and four text views of a sent message as final fields, set once by a subclass
 * constructor, which passes the count 0 to the superclass.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageSentContentBindingBase extends e_2 {

    public final TextView txtMessageContent;
    public final ImageView imageFullMessSent;
    public final TextView txtRead;
    public final TextView txtDeliveredState;
    public final TextView txtMessageTime;

    /**
     * Fields are filled by position: the fourth argument goes to txtDeliveredState and the seventh
     * to txtMessageTime, so callers must pass views in that order.
     */
    public MessageSentContentBindingBase(Object bindingComponent, View root, ImageView imageView, TextView sentTimeView, TextView contentView, TextView readView, TextView deliveredStateView) {
        super(bindingComponent, root, 0);
        this.imageFullMessSent = imageView;
        this.txtDeliveredState = sentTimeView;
        this.txtMessageContent = contentView;
        this.txtRead = readView;
        this.txtMessageTime = deliveredStateView;
    }
}
