package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a single ScrollView alongside the root.
 */
public abstract class ScrollBaseBinding extends ViewDataBinding {
    public static final int placeholderId = 0;
    public final ScrollView scrollView;

    public ScrollBaseBinding(Object bindingComponent, View root, ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
    }
}
