/*
 * Abstract holder for a list screen's RecyclerView, root ConstraintLayout and empty-state
 * TextView, each set once by a subclass constructor. The static inflate method names
 * layout/audio_path_widget_frag and hands it to e_2.N.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

/**
 * Base layout with RecyclerView, no toolbar.
 */

public abstract class BaseDeviceListBinding
        extends e_2
{
    public static final int DEFAULT_VALUE;
    // view holders
    public final RecyclerView deviceList;
    public final ConstraintLayout rootLayout;
    public final TextView emptyText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The order is component, root, list, root layout, empty text; DeviceListBinding fills it with
     * bindings 2, 0 and 1 in that order.
     */
    public BaseDeviceListBinding(
            Object dataBindingComponent,
            View root,
            RecyclerView _deviceList,
            ConstraintLayout _rootLayout,
            TextView _emptyText)
    {
        super(dataBindingComponent, root, 0);
        this.deviceList = _deviceList;
        this.rootLayout = _rootLayout;
        this.emptyText = _emptyText;
    }

    /** Inflates layout/audio_path_widget_frag, the audio path list of the call widget. */
    public static BaseDeviceListBinding inflate(LayoutInflater inflater) {
        // Takes no parent: null and false are always passed for the parent and attach flag, and
        // null for the component, so a caller cannot choose a parent here.
        return e_2.N(inflater, R.layout.audio_path_widget_frag, null, false, null);
    }

}//end of BaseDeviceListBinding
