/*
 * Abstract holder whose only view reference is a ScrollView, set once through the constructor by a
 * subclass.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBaseBinding extends e_2 {
    public static final int placeholderId = 0;
    public final ScrollView scrollView;

    public ScrollBaseBinding(Object bindingComponent, View root, ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
    }
}
