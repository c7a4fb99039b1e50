/*
 * Abstract holder for a RecyclerView and a SwipeRefreshLayout, each stored once in a public final
 * field by a subclass constructor.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base layout with RecyclerView and SwipeRefreshLayout.
 */

public abstract class BaseGroupListBinding
        extends e_2
{
    public static final int DEFAULT_VALUE;
    // view holders
    public final RecyclerView groupList;
    public final SwipeRefreshLayout groupSwipeRefresh;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike most of the bases here, root comes first and the data-binding component last;
     * GroupListBinding passes null in that last slot.
     */
    public BaseGroupListBinding(
            View root,
            RecyclerView _groupList,
            SwipeRefreshLayout _groupSwipeRefresh,
            Object dataBindingComponent)
    {
        super(dataBindingComponent, root, 0);
        this.groupList = _groupList;
        this.groupSwipeRefresh = _groupSwipeRefresh;
    }

}//end of BaseGroupListBinding
