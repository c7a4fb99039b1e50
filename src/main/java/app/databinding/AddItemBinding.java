package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.e_2;

/**
 * Base binding of an image in the image gallery: the image and the mark that shows it is selected.
 */
public abstract class AddItemBinding extends e_2 {

    /**
     * Read by the gallery adapter before it inflates the layout; set in a static block, so it is
     * not inlined as a compile-time constant.
     */
    public static final int x;
    static {
        x = 0;
    }

    public final ImageView ivSelect;

    public final ImageView ivImage;

    public AddItemBinding(Object bindingComponent, View root, ImageView ivSelect, ImageView ivImage) {
        super(bindingComponent, root, 0);
        this.ivSelect = ivSelect;
        this.ivImage = ivImage;
    }
}
