/*
 * Abstract holder for an app bar, a Toolbar, a RecyclerView and a description TextView, set once
 * by a subclass. It also has a static inflate that forwards the add_contact_to_group_fragment
 * layout id to e_2.N.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvetro.eptt.android.R;

public abstract class ToolbarListBinding extends e_2 {
    public static final int placeholderId = 0;
    public final AppBarLayout appBar;
    public final TextView description;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The arguments run appBar, recyclerView, toolbar, description, which is not the field order,
     * so subclasses must pass them in exactly this order.
     */
    public ToolbarListBinding(Object bindingComponent, View root, AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar, TextView description) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.description = description;
    }

    /** Inflates layout/add_contact_to_group_fragment, the contact picking list these views belong to. */
    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return e_2.N(inflater, R.layout.add_contact_to_group_fragment, parent, attachToParent, null);
    }
}
