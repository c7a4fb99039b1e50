/*
 * Holds a RecyclerView and the SwipeRefreshLayout around it for a refreshable list. Both are set
 * once by the constructor, and subclasses such as ChannelListBinding2 supply them.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a refreshable list layout.
 */
public abstract class ChannelListBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Unlike the other bases here, the binding component comes last, after the root and the views;
     * ChannelListBinding2 passes null there.
     */
    public ChannelListBaseBinding(View _root
                                    , androidx.recyclerview.widget.RecyclerView recyclerView
                                    , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
                                    , Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
