/*
 * Abstract holder whose only view reference is a single ConstraintLayout, which a subclass passes
 * once to the constructor and which is kept in a public final field.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class ConstraintBaseBinding extends e_2 {
    public static final int placeholderId = 0;
    public final ConstraintLayout rootLayout;

    public ConstraintBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
