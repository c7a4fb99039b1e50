/*
 * Holds an ImageButton, the root ConstraintLayout and a TextView as final fields, set once by the
 * subclass constructor. UserSearchItemBinding fills closeButton with its btn_add_result view, and
 * the superclass gets the binding component, the root and the count 0.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UserSearchItemBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final ImageButton closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public UserSearchItemBindingBase(Object bindingComponent, View root, ImageButton closeButton, ConstraintLayout rootLayout, TextView titleView) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
