/*
 * Holds the app bar, coordinator, gesture image view, toolbar and title text of layout
 * fragment_view_image as final fields. They are set once by a subclass constructor, which passes
 * the count 0 to the superclass. The static inflate hands that layout, the parent and
 * attachToParent to N and returns the result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.renvetro.eptt.android.R;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class GalleryBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final GestureImageView imageView;
    public final Toolbar toolbar;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters follow the same order as the field declarations, so a subclass passes its views
     * in that order.
     */
    public GalleryBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, GestureImageView imageView, Toolbar toolbar, TextView titleView) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /** Inflates layout/fragment_view_image, the full-screen image viewer. */
    public static GalleryBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return e_2.N(inflater, R.layout.fragment_view_image, parent, attachToParent, null);
    }
}
