/*
 * Holds the views of a screen with a text input, a two-button RadioGroup, a SwipeRefreshLayout, a
 * RecyclerView and a Toolbar. A subclass passes the views to the constructor, which stores each in
 * a public final field. The static inflate builds a binding straight from the layout resource
 * instead.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;

public abstract class ContactsFragmentBindingBase extends e_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final TextInputEditText createGroupEditText;
    public final RadioGroup filterGroup;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final RecyclerView createGroupRv;
    public final Toolbar createGroupToolbar;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Arguments map one to one onto the fields in the same order, and none is checked for null
     * here.
     */
    public ContactsFragmentBindingBase(Object bindingComponent, View root
            , TextInputEditText createGroupEditText, RadioGroup filterGroup, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, RecyclerView createGroupRv, Toolbar createGroupToolbar, RadioButton firstRadioButton, RadioButton secondRadioButton) {
        super(bindingComponent, root, 0);
        this.createGroupEditText = createGroupEditText;
        this.filterGroup = filterGroup;
        this.refreshLayout = refreshLayout;
        this.createGroupRv = createGroupRv;
        this.createGroupToolbar = createGroupToolbar;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    /** Inflates layout/create_group_frag, the group creation screen these views belong to. */
    public static ContactsFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // All three caller arguments go unchanged to e_2.N along with the layout id and a null
        // last argument. The result is returned as is, without a check.
        return androidx.databinding.e_2.N(inflater, R.layout.create_group_frag, parent, attachToParent, null);
    }
}
