/*
 * Holds the four views of a call-log row as public final fields, set once by a subclass
 * constructor such as CallLogItemBinding2, which pulls them from the bound layout.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CallLogItemBindingBase extends e_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final ImageView directionIcon;
    public final ConstraintLayout rootLayout;
    public final TextView callTypeText;
    public final TextView timestampText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * rootLayout is fifth in the parameter list but second among the fields, so callers must go by
     * parameter position.
     */
    public CallLogItemBindingBase(View root, ImageView directionIcon, TextView callTypeText,
            TextView timestampText, ConstraintLayout rootLayout, Object bindingComponent) {
        // The third argument is 0, the same value as LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.directionIcon = directionIcon;
        this.rootLayout = rootLayout;
        this.callTypeText = callTypeText;
        this.timestampText = timestampText;
    }

}
