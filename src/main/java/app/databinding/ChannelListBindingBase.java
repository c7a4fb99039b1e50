/*
 * Holds a RecyclerView and a SwipeRefreshLayout as final fields, set by a subclass constructor.
 * The constructor's last argument, contactViewModelAdapter, goes first to the superclass, followed
 * by the root and the count 0.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ChannelListBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChannelListBindingBase(View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Object contactViewModelAdapter) {
        super(contactViewModelAdapter, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
