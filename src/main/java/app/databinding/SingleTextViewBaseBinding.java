/*
 * Stores one TextView in a final public field, set once by the constructor. It has the same shape
 * as SingleTextBaseBinding but no inflate method.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Represents a default layout with just a single text view.
 */
public abstract class SingleTextViewBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final android.widget.TextView textView;

    public SingleTextViewBaseBinding(Object _bindingComponent, View _root
                                    , android.widget.TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
