/*
 * Abstract holder for the views of one layout: three included sub-bindings, a LinearLayout and a
 * Toolbar. A subclass sets each of them once through the constructor, and they are kept in public
 * final fields.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBinding extends e_2 {
    public static final int placeholderId = 0;
    public final LinearLayout contentLayout;
    public final AboutFragBaseBinding bodyInclude;
    public final AboutFragmentBindingBase headerInclude;
    public final AboutLegalCardBaseBinding footerInclude;
    public final Toolbar toolbar;

    /**
     * The includes come before the layout and toolbar here, which is not the field order, so a
     * subclass must pass the arguments in exactly this order.
     */
    public AboutBinding(Object bindingComponent, View root, AboutFragmentBindingBase headerInclude, AboutFragBaseBinding bodyInclude, AboutLegalCardBaseBinding footerInclude, LinearLayout contentLayout, Toolbar toolbar) {
        super(bindingComponent, root, 3);
        this.headerInclude = headerInclude;
        this.bodyInclude = bodyInclude;
        this.footerInclude = footerInclude;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }
}
