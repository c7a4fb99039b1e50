/*
 * Keeps the root ConstraintLayout and an AppCompatTextView as final fields, set by the subclass
 * constructor, which also passes the binding component, the root view and the count 0 to the
 * superclass.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionNameBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final AppCompatTextView nameView;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public PermissionNameBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView nameView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }
}
