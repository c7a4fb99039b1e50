/*
 * Abstract holder for a row's root ConstraintLayout, icon and two texts, each assigned once in a
 * public final field.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

/**
 * Base layout with Image, Text and Desc text.
 */

public abstract class BaseImageTextBinding
        extends e_2
{
    public static final int DEFAULT_VALUE;
    // view holders
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root layout arrives after the texts although it is assigned first, and _disclosureText
     * is stored as subtitleText. Root comes first and the component last, as in the group-list
     * base, so callers must not assume the usual order.
     */
    public BaseImageTextBinding(
            View root,
            ImageView _iconView,
            TextView _titleText,
            TextView _disclosureText,
            ConstraintLayout _rootLayout,
            Object dataBindingComponent)
    {
        super(dataBindingComponent, root, 0);
        this.rootLayout = _rootLayout;
        this.iconView = _iconView;
        this.titleText = _titleText;
        this.subtitleText = _disclosureText;
    }

}//end of BaseImageTextBinding
