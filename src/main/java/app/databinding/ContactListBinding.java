package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding of the contact list screen: the layout that refreshes the contacts' presence when
 * pulled down.
 */
public abstract class ContactListBinding extends e_2 {

    public final SwipeRefreshLayout refreshLayout;

    public ContactListBinding(Object bindingComponent, View root, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
    }
}
