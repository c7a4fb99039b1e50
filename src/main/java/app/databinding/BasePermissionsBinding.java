/*
 * Abstract holder for a permission screen's RecyclerView and Toolbar, stored once by a subclass
 * constructor. The static inflate method forwards layout/permission_list_frag, the caller's parent
 * and attach flag, and a null component to e_2.N.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.renvetro.eptt.android.R;

import androidx.databinding.e_2;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base layout with RecyclerView and Toolbar.
 */

public abstract class BasePermissionsBinding
        extends e_2
{
    public static final int DEFAULT_VALUE;
    // view holders
    public final RecyclerView permissionList;
    public final Toolbar toolbar;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * _permissionsList is stored as permissionList. PermissionsScreenBinding passes its bindings 5
     * and 2, so the app bar, scroll view and linear layout it also maps are not kept here.
     */
    public BasePermissionsBinding(
            Object dataBindingComponent,
            View root,
            RecyclerView _permissionsList,
            Toolbar _toolbar)
    {
        super(dataBindingComponent, root, 0);
        this.permissionList = _permissionsList;
        this.toolbar = _toolbar;
    }


    /** Inflates layout/permission_list_frag, the permission list screen. */
    public static BasePermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return e_2.N(inflater, R.layout.permission_list_frag, parent, attachToParent, null);
    }
}//end of BasePermissionsBinding
