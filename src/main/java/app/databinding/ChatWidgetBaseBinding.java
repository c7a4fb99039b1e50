/*
 * Holds the views of an activity layout that pairs a content area and fragment container with a
 * chat widget. These include the widget's content panel, title, subtitle and min icon, a snackbar
 * anchor and a surveillance overlay. The constructor only stores the nine views it is given;
 * SurveillanceOverlayBinding supplies them from its looked-up array.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity layout holding the chat widget.
 */
public abstract class ChatWidgetBaseBinding extends e_2 {
    
    public final com.milalia.eptt.android.eschatwidget.ESChatWidget eschatWidget;
    
    public final androidx.constraintlayout.widget.ConstraintLayout eschatWidgetContent;
    
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    
    public final android.widget.LinearLayout snackbarAnchorActivity;
    
    public final android.widget.FrameLayout surveillanceOverlay;
    
    public final android.widget.TextView subtitleText;
    
    public final android.widget.TextView titleText;
    
    public final android.widget.ImageView minIcon;
    
    /**
     * Three parameters land in fields with different names: chatWidget in eschatWidget,
     * widgetContent in eschatWidgetContent, and snackbarAnchor in snackbarAnchorActivity.
     */
    public ChatWidgetBaseBinding(Object _bindingComponent, View _root
        , com.milalia.eptt.android.eschatwidget.ESChatWidget chatWidget
        , androidx.constraintlayout.widget.ConstraintLayout widgetContent
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout snackbarAnchor
        , android.widget.FrameLayout surveillanceOverlay, android.widget.TextView subtitleText, android.widget.TextView titleText, android.widget.ImageView minIcon
    ) {
        super(_bindingComponent, _root, 0);
        this.eschatWidget = chatWidget;
        this.eschatWidgetContent = widgetContent;
        this.fragmentContainer = fragmentContainer;
        // In SurveillanceOverlayBinding this is the root view itself, taken from index 0.
        this.contentLayout = contentLayout;
        this.snackbarAnchorActivity = snackbarAnchor;
        this.surveillanceOverlay = surveillanceOverlay;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.minIcon = minIcon;
    }
}
