/*
 * Holds the views of a received message row. There are four ConstraintLayout Groups that switch
 * sets of views together, five text views for sender, content, time stamps and a new-message
 * count, and two child bindings for the included image layouts. The constructor stores each one
 * once; ReceiveMessageBinding supplies them and links the children back to itself.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * The Layout/Binding for a receive message item.
 * Holds the bindings of the two included image layouts.
 */
public abstract class ReceiveMessageBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final androidx.constraintlayout.widget.Group fullMessageGroup;
    public final androidx.constraintlayout.widget.Group imagedGroup;
    public final androidx.constraintlayout.widget.Group newMessageGroup;
    public final androidx.constraintlayout.widget.Group textGroup;
    public final ItemBaseBinding dpadImageViewBinding;
    public final MessageBaseBinding dpadImageTextBinding;
    public final TextView messageContentText;
    public final TextView messageTimeStampText;
    public final TextView newMessageCountText;
    public final TextView senderNameText;
    public final TextView timeStampText;

    /**
     * The parameter order is the full group, the two child bindings, the imaged, new message and
     * text groups, then the five text views; ReceiveMessageBinding casts its array in exactly this
     * order.
     */
    public ReceiveMessageBaseBinding(Object _bindingComponent, View _root
            , Group fullMessageGroup
            , ItemBaseBinding dpadImageViewBinding
            , MessageBaseBinding dpadImageTextBinding
            , Group imagedGroup
            , Group newMessageGroup
            , Group textGroup
            , TextView messageContentText
            , TextView messageTimeStampText, TextView newMessageCountText, TextView senderNameText, TextView timeStampText
    ) {
        // Passes 2 here, as AboutLegalCardBaseBinding does for its two included layouts; the bases
        // without included layouts pass 0.
        super(_bindingComponent, _root, 2);
        this.fullMessageGroup = fullMessageGroup;
        this.dpadImageViewBinding = dpadImageViewBinding;
        this.dpadImageTextBinding = dpadImageTextBinding;
        this.imagedGroup = imagedGroup;
        this.newMessageGroup = newMessageGroup;
        this.textGroup = textGroup;
        this.messageContentText = messageContentText;
        this.messageTimeStampText = messageTimeStampText;
        this.newMessageCountText = newMessageCountText;
        this.senderNameText = senderNameText;
        this.timeStampText = timeStampText;
    }
}
