package app.databinding;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvetro.eptt.android.R;

/**
 * Base binding for a layout with a single text view.
 */
public abstract class SingleTextBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final android.widget.TextView textView;

    public SingleTextBaseBinding(Object _bindingComponent, View _root
                                    , android.widget.TextView textView) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    /**
     * Inflates the map's cluster info window (map_marker_cluster_info_window, whose summary is the
     * text view), not attached to a parent: the map shows the root itself.
     */
    public static SingleTextBaseBinding inflate(LayoutInflater inflater) {
        return (SingleTextBaseBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.map_marker_cluster_info_window, null, false, null);
    }
}
