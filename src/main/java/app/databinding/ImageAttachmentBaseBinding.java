/*
 * Keeps the attach and detach image views in final public fields, set once by the constructor.
 * ImageAttachmentBinding hands them in from indexes 2 and 3 of its looked-up array.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Represents a view for attaching or detaching an image.
 */
public abstract class ImageAttachmentBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final android.widget.ImageView attachImageView;
    public final android.widget.ImageView detachImageView;
    
    public ImageAttachmentBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView attachImageView
        , android.widget.ImageView detachImageView
    ) {
        super(_bindingComponent, _root, 0);
        this.attachImageView = attachImageView;
        this.detachImageView = detachImageView;
    }
}
