/*
 * Keeps the views of one received-conversation row in final public fields, so code that fills the
 * row reaches each view by name; a concrete subclass finds the views and passes them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

/**
 * Base binding of a received conversation in the message list: its icons, title, summary and
 * time, and the mark that it has new messages.
 */
public abstract class ReceivedMessageBaseBinding extends e_2 {

    public final ImageView imvAttachmentIconRx;

    public final ImageView imgReceiveIndicator;

    public final ConstraintLayout newMessageIndicatorRx;

    public final ConstraintLayout mainLayout;

    public final TextView txtReceiveTitle;

    public final TextView txtReceiveSummary;

    public final TextView txtReceiveTime;

    /**
     * Stores each view exactly as passed, with no check, so a view given as null stays null in its
     * field for the life of the binding.
     */
    public ReceivedMessageBaseBinding(Object bindingComponent, View root,
            ImageView imvAttachmentIconRx, ImageView imgReceiveIndicator,
            ConstraintLayout newMessageIndicatorRx, ConstraintLayout mainLayout,
            TextView txtReceiveTitle, TextView txtReceiveSummary, TextView txtReceiveTime) {
        super(bindingComponent, root, 0);
        this.imvAttachmentIconRx = imvAttachmentIconRx;
        this.imgReceiveIndicator = imgReceiveIndicator;
        this.newMessageIndicatorRx = newMessageIndicatorRx;
        this.mainLayout = mainLayout;
        this.txtReceiveTitle = txtReceiveTitle;
        this.txtReceiveSummary = txtReceiveSummary;
        this.txtReceiveTime = txtReceiveTime;
    }
}
