/*
 * Keeps the views of one sent-message row in final public fields, with two nested bindings for the
 * included image layouts; a concrete subclass finds every view and passes it to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.e_2;

/**
 * Base binding of a sent message in the d-pad conversation: a text message, or one of the two
 * included image messages, with its time, delivery and read state and the new message count.
 */
public abstract class SendMessageBinding extends e_2 {

    public final TextView txtMessageTimeStamp;

    public final TextView txtMessageContent;

    public final TextView txtMessageTime;

    public final TextView txtRead;

    public final TextView txtDeliveredState;

    public final TextView txtNewMessCount;

    /**
     * A ConstraintLayout Group sets the visibility of each view it references, so one call on a
     * group shows or hides that whole set of views together.
     */
    public final Group textSentGroup;

    public final Group imageSentGroup;

    public final Group fullMessageGroup;

    public final Group sendNewMessageViewGroup;

    /**
     * Each included layout comes as its own binding, so its views are reached through that
     * binding's fields rather than through fields of this class.
     */
    public final SentImageBaseBinding imageMessage;

    public final SentMessageBaseBinding fullMessage;

    /**
     * Stores every argument unchanged with no check, so a null view or nested binding stays null
     * in its field.
     */
    public SendMessageBinding(Object bindingComponent, View root, TextView txtMessageTimeStamp,
            TextView txtMessageContent, TextView txtMessageTime, TextView txtRead,
            TextView txtDeliveredState, TextView txtNewMessCount, Group textSentGroup,
            Group imageSentGroup, Group fullMessageGroup, Group sendNewMessageViewGroup,
            SentImageBaseBinding imageMessage, SentMessageBaseBinding fullMessage) {
        super(bindingComponent, root, 2);
        this.txtMessageTimeStamp = txtMessageTimeStamp;
        this.txtMessageContent = txtMessageContent;
        this.txtMessageTime = txtMessageTime;
        this.txtRead = txtRead;
        this.txtDeliveredState = txtDeliveredState;
        this.txtNewMessCount = txtNewMessCount;
        this.textSentGroup = textSentGroup;
        this.imageSentGroup = imageSentGroup;
        this.fullMessageGroup = fullMessageGroup;
        this.sendNewMessageViewGroup = sendNewMessageViewGroup;
        this.imageMessage = imageMessage;
        this.fullMessage = fullMessage;
    }
}
