/*
 * Binds the about-info layout: an array sized 12 is taken from Q, and the private constructor
 * passes six TextViews and the ConstraintLayout at index 0 to AboutCardHeaderBindingBase. Indexes
 * 1, 2, 3, 5 and 6 are mapped but never passed on. invalidateAll sets dirtyFlags to 1,
 * hasPendingBindings tests it for non-zero, and executeBindings only resets it to 0 without
 * writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

public final class AboutInfoBinding extends AboutCardHeaderBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        viewIds.put(R.id.about_userNameLabel, 1);
        viewIds.put(R.id.about_fullNameLabel, 2);
        viewIds.put(R.id.about_customerLabel, 3);
        viewIds.put(R.id.about_departmentLabel, 4);
        viewIds.put(R.id.about_serverLabel, 5);
        viewIds.put(R.id.guideline, 6);
        viewIds.put(R.id.about_usernameVal, 7);
        viewIds.put(R.id.about_fullNameVal, 8);
        viewIds.put(R.id.about_customerVal, 9);
        viewIds.put(R.id.about_departmentVal, 10);
        viewIds.put(R.id.serverVal, 11);
    }

    /**
     * Only zero versus non-zero matters to hasPendingBindings, so -1 counts as pending from
     * construction on.
     */
    public long dirtyFlags = -1;

    public AboutInfoBinding(View root)
    {
        // 12 is the highest index in viewIds (11) plus one; index 0 is read below as the layout's
        // ConstraintLayout.
        this(root, androidx.databinding.e_2.Q(root, 12, null, viewIds));
    }

    // The layout's views are mapped once and handed to the base constructor
    private AboutInfoBinding(View root, Object[] bindings)
    {
        // Arguments go in the base constructor's order, not index order: 9, 4, 10, 8, 7, then 0,
        // then 11. Five of these are TextViews next to each other, so swapping two indexes still
        // compiles but shows a value in the wrong view.
        super(null, root,
                ((android.widget.TextView)bindings[9]),
                ((android.widget.TextView)bindings[4]),
                ((android.widget.TextView)bindings[10]),
                ((android.widget.TextView)bindings[8]),
                ((android.widget.TextView)bindings[7]),
                ((ConstraintLayout)bindings[0]),
                ((android.widget.TextView)bindings[11]))
;
// The tag on layout is cleared first, then root is tagged under R.id.dataBinding with this
// binding, before any dirty flag is set.
layout.setTag(null);root.setTag(R.id.dataBinding, this);
// Runs last, after every view reference has been handed to the base, so the binding is marked
// dirty only once it is fully built.
invalidateAll();
    }
    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            this.dirtyFlags = 0;
        }
    }
}
