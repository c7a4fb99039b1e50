/*
 * Holds the single text view of a map marker's info window, taken from slot 1, as a field of its
 * own rather than through an app base binding. It keeps the same dirty flag as the other bindings,
 * set by O(), cleared by J() and read by M().
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.e_2;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/map_marker_info_window: the text of a map marker's info window.
 */
public final class MapMarkerInfoWindowBinding extends e_2 {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
    }

    public final TextView textView;

    private long dirtyFlags = -1;

    public MapMarkerInfoWindowBinding(View root) {
        // 2 covers slot 0 and the text view at slot 1; the empty VIEW_IDS leaves that view's tag
        // to be cleared.
        this(root, e_2.Q(root, 2, null, VIEW_IDS));
    }

    private MapMarkerInfoWindowBinding(View root, Object[] views) {
        // The superclass gets no views, only 0 as its third argument; the text view is read from
        // the array just below.
        super(null, root, 0);
        this.textView = (TextView) views[1];
        ((View) views[1]).setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    public static MapMarkerInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent and attach flag are passed straight on, together with this layout's resource
        // and null as the last argument.
        return e_2.N(inflater, R.layout.map_marker_info_window, parent, attachToParent, null);
    }

    @Override
    public void J() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean M() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void O() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        R();
    }
}
