/*
 * Abstract holder for the map button bar: a ConstraintLayout and three ImageButtons, stored once
 * by a subclass constructor. The static inflate method names layout/map_buttons_frag and forwards
 * the caller's parent and attach flag to e_2.N with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.renvetro.eptt.android.R;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

/**
 * Base layout with the map control buttons.
 */

public abstract class BaseMapControlsBinding
        extends e_2
{
    public static final int DEFAULT_VALUE;
    // view holders
    public final ConstraintLayout layout;
    public final ImageButton geoSelectButton;
    public final ImageButton showAllButton;
    public final ImageButton triMeButton;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters follow field order; MapControlsBinding passes bindings 0, 2, 3 and 4, so its
     * index 1, the guideline, never reaches this class.
     */
    public BaseMapControlsBinding(
            Object dataBindingComponent,
            View root,
            ConstraintLayout _layout,
            ImageButton _geoSelectButton,
            ImageButton _showAllButton,
            ImageButton _triMeButton)
    {
        super(dataBindingComponent, root, 0);
        this.layout = _layout;
        this.geoSelectButton = _geoSelectButton;
        this.showAllButton = _showAllButton;
        this.triMeButton = _triMeButton;
    }


    /** Inflates layout/map_buttons_frag, the map's button bar. */
    public static BaseMapControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The caller's parent and attachToParent go through unchanged; only the layout id and the
        // null component are fixed here.
        return e_2.N(inflater, R.layout.map_buttons_frag, parent, attachToParent, null);
    }
}//end of BaseMapControlsBinding
