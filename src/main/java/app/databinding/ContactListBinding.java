package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvetro.eptt.android.R;

/**
 * Base binding of the contact list screen: the layout that refreshes the contacts' presence when
 * pulled down, and the list of contacts in it.
 */
public abstract class ContactListBinding extends e_2 {

    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView contactList;

    public ContactListBinding(Object bindingComponent, View root, SwipeRefreshLayout refreshLayout, RecyclerView contactList) {
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.contactList = contactList;
    }

    /** Inflates layout/contact_list_frag. */
    public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return e_2.N(inflater, R.layout.contact_list_frag, parent, attachToParent, null);
    }
}
