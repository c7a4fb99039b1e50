/*
 * Abstract holder for a message row's views: four Groups, two included sub-bindings for full and
 * image-only content, and six TextViews, all given once by a subclass.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class DetailGroupsBinding extends e_2 {
    public static final int placeholderId = 0;
    public final Group fullMessageGroup;
    public final Group imageSentGroup;
    public final Group sendNewMessageViewGroup;
    public final Group textSentGroup;
    public final MessageSentContentBindingBase fullMessageContent;
    public final BaseImageMessageBinding imageOnlyContent;
    public final TextView txtDeliveredState;
    public final TextView txtMessageContent;
    public final TextView txtMessageTimeStamp;
    public final TextView txtNewMessCount;
    public final TextView txtRead;
    public final TextView txtMessageTime;

    /**
     * The parameters are interleaved under generic names. groupA goes to fullMessageGroup,
     * includeB to fullMessageContent, groupB to imageSentGroup, groupC to sendNewMessageViewGroup,
     * includeC to imageOnlyContent and groupD to textSentGroup. labelA to labelF fill the TextView
     * fields in their declared order.
     */
    public DetailGroupsBinding(Object bindingComponent, View root, Group groupA, MessageSentContentBindingBase includeB, Group groupB, Group groupC, BaseImageMessageBinding includeC, Group groupD, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF) {
        super(bindingComponent, root, 2);
        this.fullMessageGroup = groupA;
        this.fullMessageContent = includeB;
        this.imageSentGroup = groupB;
        this.sendNewMessageViewGroup = groupC;
        this.imageOnlyContent = includeC;
        this.textSentGroup = groupD;
        this.txtDeliveredState = labelA;
        this.txtMessageContent = labelB;
        this.txtMessageTimeStamp = labelC;
        this.txtNewMessCount = labelD;
        this.txtRead = labelE;
        this.txtMessageTime = labelF;
    }
}
