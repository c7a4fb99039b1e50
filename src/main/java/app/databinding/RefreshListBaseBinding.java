/*
 * Holds the views of a swipe-to-refresh list screen: an icon, a RecyclerView, the
 * SwipeRefreshLayout and three TextViews. The constructor sets each one once in a final field. The
 * static inflate builds a binding from the group members fragment layout through N.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renvetro.eptt.android.R;

public abstract class RefreshListBaseBinding extends e_2 {

	public static final int defaultValue;

	/* Icon */
	public final ImageView iconView;

	/* Recycler view */
	public final RecyclerView rvGroupMembers;

	/* Swipe refresh layout */
	public final SwipeRefreshLayout refreshLayout;

	/* Primary text */
	public final TextView primaryTextView;

	/* Secondary text */
	public final TextView secondaryTextView;

	/* Tertiary text */
	public final TextView txtLoadingGrpMembers;

	/**
	 * Views are stored exactly as given, with no lookups or null checks. The superclass receives
	 * the binding component, the root and 0.
	 */
	public RefreshListBaseBinding(final Object bindingComponent, final View root,
									 final ImageView iconView,
									 final RecyclerView rvGroupMembers,
									 final SwipeRefreshLayout refreshLayout,
									 final TextView primaryTextView,
									 final TextView secondaryTextView,
									 final TextView txtLoadingGrpMembers) {

		super(bindingComponent, root, 0);

		this.iconView         = iconView;
		this.rvGroupMembers     = rvGroupMembers;
		this.refreshLayout    = refreshLayout;
		this.primaryTextView  = primaryTextView;
		this.secondaryTextView = secondaryTextView;
		this.txtLoadingGrpMembers = txtLoadingGrpMembers;
	}

	static {
		defaultValue = 0;
	}

	/** Inflates layout/group_members_fragment, the group members list these views belong to. */
	public static RefreshListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The result is typed as this abstract class, so a caller that needs a subclass's own
		// members must cast it.
		return e_2.N(inflater, R.layout.group_members_fragment, parent, attachToParent, null);
	}
}
