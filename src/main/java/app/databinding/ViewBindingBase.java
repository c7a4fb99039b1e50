/*
 * Abstract base with no fields that passes only the component and root up to e_2.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends e_2 {
    public ViewBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
