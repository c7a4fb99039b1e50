package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with a single text view.
 */
public abstract class SingleTextBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final android.widget.TextView textView;

    public SingleTextBaseBinding(Object _bindingComponent, View _root
                                    , android.widget.TextView textView) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
