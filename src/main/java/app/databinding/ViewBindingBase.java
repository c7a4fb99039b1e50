package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views of its own and declares no placeholderId.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
