/*
 * Abstract holder for a root ConstraintLayout, an AppCompatTextView and an ImageView, each
 * assigned once to a public final field in the constructor.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

/**
 * Status layout with icon and text.
 */

public abstract class BaseStatusBinding
        extends e_2
{
    /**
     * Set in the static block rather than at declaration, so it is not a constant variable and is
     * read at run time, never inlined into callers.
     */
    public static final int DEFAULT_VALUE;
    // view holders
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView statusText;
    public final ImageView statusIcon;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are stored exactly as given; nothing here checks them for null.
     */
    public BaseStatusBinding(
            Object dataBindingComponent,
            View root,
            ConstraintLayout _rootLayout,
            AppCompatTextView _statusText,
            ImageView _statusIcon)
    {
        super(dataBindingComponent, root, 0);
        this.rootLayout = _rootLayout;
        this.statusText = _statusText;
        this.statusIcon = _statusIcon;
    }

}//end of BaseStatusBinding
