package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public static final int placeholderId = 0;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    /**
     * The root layout comes before the list in the argument order.
     */
    public RecyclerBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
