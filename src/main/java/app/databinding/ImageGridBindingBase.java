/*
 * Holds a ConstraintLayout, three ImageViews and a TextView as final fields, set once by a
 * subclass constructor in declaration order. The superclass receives the binding component, the
 * root view and the count 0, and a static block fixes DEFAULT_VALUE at 0.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class ImageGridBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final ConstraintLayout rootLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageGridBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
    }
}
