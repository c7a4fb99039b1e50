/*
 * Abstract base that holds no view references of its own; a subclass supplies only the component
 * and root.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.e_2;

public abstract class EmptyBinding extends e_2 {
    public static final int placeholderId = 0;

    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
