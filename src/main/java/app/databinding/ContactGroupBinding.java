/*
 * Abstract holder for a layout with an app bar, a name input, two RecyclerViews, a
 * SwipeRefreshLayout, three Groups, three ImageViews, three TextViews and a plain divider View. A
 * subclass passes all eighteen views to the constructor, which stores each one in the public final
 * field of the same name. Nothing else is kept or computed.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ContactGroupBinding extends e_2 {
    public static final int placeholderId = 0;
    public final AppBarLayout appBar;
    public final View divider;
    public final CoordinatorLayout coordinator;
    public final TextInputEditText nameInput;
    public final Group groupTop;
    public final Group groupBottom;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ConstraintLayout contentLayout;
    public final Group emptyGroup;
    public final RecyclerView contactList;
    public final RecyclerView groupList;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView countText;

    /**
     * After bindingComponent and root, the eighteen view arguments follow the field declaration
     * order exactly. Types catch some swaps, but not between views of the same type, such as the
     * three ImageViews, the three Groups, the three TextViews or the two RecyclerViews.
     */
    public ContactGroupBinding(Object bindingComponent, View root, AppBarLayout appBar, View divider, CoordinatorLayout coordinator, TextInputEditText nameInput, Group groupTop, Group groupBottom, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ConstraintLayout contentLayout, Group emptyGroup, RecyclerView contactList, RecyclerView groupList, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView headerText, TextView subtitleText, TextView countText) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.divider = divider;
        this.coordinator = coordinator;
        this.nameInput = nameInput;
        this.groupTop = groupTop;
        this.groupBottom = groupBottom;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.contentLayout = contentLayout;
        this.emptyGroup = emptyGroup;
        this.contactList = contactList;
        this.groupList = groupList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
