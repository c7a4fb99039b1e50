/*
 * Abstract holder for a ConstraintLayout root and a RecyclerView, set once by a subclass. It also
 * has a static inflate that passes the dpad_channel_list_fragment layout id to e_2.N.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

public abstract class RecyclerBaseBinding extends e_2 {
    public static final int placeholderId = 0;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout comes before recyclerView in the arguments, the reverse of the field order.
     */
    public RecyclerBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /** Inflates layout/dpad_channel_list_fragment (a ChannelListBinding). */
    public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent are forwarded unchanged, and the last argument is always null.
        return e_2.N(inflater, R.layout.dpad_channel_list_fragment, parent, attachToParent, null);
    }
}
