/*
 * Holds the views of a message compose screen in final public fields set once by the constructor.
 * These are the send and attach buttons, a loading bar, the message RecyclerView, empty and status
 * texts, and the selection buttons and count label for picking images. The static inflate is the
 * way to build one from a layout.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

/**
 * Base binding for the message compose layout with its message list and buttons.
 */
public abstract class MessageComposeBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;
    
    public final ImageButton sendButton;
    public final ImageButton attachButton;
    public final ProgressBar loadingProgress;
    public final RecyclerView messageList;
    public final TextView emptyText;
    public final TextView statusText;
    public final ImageButton btnCancelSelection;
    public final ImageButton btnSelectionDone;
    public final TextView txtSelectedImagesCount;
    
    /**
     * The last three parameters are the cancel and done selection buttons and the selected image
     * count, and they follow the two text views. Callers must keep this order, because parameters
     * of the same type can be swapped without a compile error.
     */
    public MessageComposeBaseBinding(Object _bindingComponent, View _root
        , ImageButton sendButton
        , ImageButton attachButton
        , ProgressBar loadingProgress
        , RecyclerView messageList
        , TextView emptyText, TextView statusText
        , ImageButton btnCancelSelection, ImageButton btnSelectionDone, TextView txtSelectedImagesCount) {
        super(_bindingComponent, _root, 0);
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.loadingProgress = loadingProgress;
        this.messageList = messageList;
        this.emptyText = emptyText;
        this.statusText = statusText;
        this.btnCancelSelection = btnCancelSelection;
        this.btnSelectionDone = btnSelectionDone;
        this.txtSelectedImagesCount = txtSelectedImagesCount;
    }

    /** Inflates layout/image_picker, the image picker these views belong to. */
    public static MessageComposeBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is returned as MessageComposeBaseBinding with no cast, so the call's return
        // type must be assignable to it.
        return e_2.N(inflater, R.layout.image_picker, parent, attachToParent, null);
    }
}
