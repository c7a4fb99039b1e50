/*
 * Abstract binding base keeping one RecyclerView of its layout, passing binding component and root
 * view to the superclass with 0.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.e_2 {

    public static final int layoutId;
    static {
        layoutId = 0;
    }
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
