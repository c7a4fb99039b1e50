/*
 * Abstract binding base keeping one Toolbar of its layout, passing binding component and root view
 * to the superclass with 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding2 extends androidx.databinding.e_2 {

    public static final int layoutId;
    static {
        layoutId = 0;
    }
    public final Toolbar toolbar;

    public ToolbarBinding2(Object bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
