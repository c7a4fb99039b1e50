package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the message compose layout with its message list and buttons.
 */
public abstract class MessageComposeBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    
    public final ImageButton sendButton;
    public final ImageButton attachButton;
    public final ProgressBar loadingProgress;
    public final RecyclerView messageList;
    public final TextView emptyText;
    public final TextView statusText;
    
    /**
     * Send comes before attach, and empty text before status text. Each pair shares a type, so a
     * swap compiles but binds the wrong view.
     */
    public MessageComposeBaseBinding(Object _bindingComponent, View _root
        , ImageButton sendButton
        , ImageButton attachButton
        , ProgressBar loadingProgress
        , RecyclerView messageList
        , TextView emptyText, TextView statusText) {
        // No observed local fields.
        super(_bindingComponent, _root, 0);
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.loadingProgress = loadingProgress;
        this.messageList = messageList;
        this.emptyText = emptyText;
        this.statusText = statusText;
    }
}
