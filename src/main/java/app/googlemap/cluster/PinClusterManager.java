package app.googlemap.cluster;

import a5.c_2;

import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.jcommon.Debugger;

import maps.cluster.i_2;

import java.util.HashMap;
import java.util.Objects;

/**
 * Keeps the pins of the cluster manager and their markers drawn by
 * {@link ClusterIconRenderer} up to date.
 */
public final class PinClusterManager {

    public final i_2 clusterManager;
    /**
     * Map keyed by the user id of each pin's participant
     */
    public final HashMap markers;
    /**
     * Class to render pins into Google Marker on the screen
     */
    public final ClusterIconRenderer renderer;

    static final String TAG = "CMC";

    public PinClusterManager(i_2 clusterManager, ClusterIconRenderer renderer) {
        this.clusterManager = clusterManager;
        this.renderer = renderer;
        markers = new HashMap();
    }

    /**
     * Updates the marker of the pin before indexing it again.
     *
     * @param pin MapPin to update
     * @return the result of adding the pin to the cluster algorithm
     */
    public final boolean updatePin(MapPin pin) {
        // A null pin throws here, before any entry is removed from markers.
        Objects.requireNonNull(pin);

        // Remove the existing entry
        markers.remove(Integer.valueOf(pin.participant.userId));
        // Update the marker before indexing
        updateMarker(pin);
        e7.e_2 algorithm = clusterManager.d;
        algorithm.E();
        // I() runs in the finally block, so it always follows E() even when a(pin) throws, and the
        // result of a(pin) is still returned.
        try {
            return algorithm.a(pin);
        } finally {
            algorithm.I();
        }
    }

    /**
     * Removes all extant [MapPin]'s
     */
    public final void reset() {
        // These counts are read before anything is cleared and are used only in the log line.
        int clusters = clusterManager.c.b().size();
        int users = clusterManager.b.b().size();
        Debugger.v(TAG, "reset " + markers.size() + ", mClusters=" + clusters + ", mUsers=" + users);
        markers.clear();
        e7.e_2 algorithm = clusterManager.d;
        algorithm.E();
        // As in updatePin, I() runs even when e() throws.
        try {
            algorithm.e();
        } finally {
            algorithm.I();
        }
    }

    /**
     * Does nothing when there is no renderer or the renderer holds no marker for this pin.
     */
    public final void updateMarker(MapPin pin) {
        c_2 marker = renderer != null ? (c_2) renderer.j.a.get(pin) : null;

        if (marker != null) {
            // A pin without a valid location stays in place but its marker is hidden.
            marker.i(pin.hasValidLocation()); // visible
            if (marker.d()) {
                marker.f(pin.toLatLng()); // position
            }
            marker.h(renderer != null ? ClusterIconRenderer.getTitle(pin) : null);
            marker.e(renderer != null ? renderer.getUserIcon(pin) : null);
            marker.j(renderer != null ? renderer.getZIndex(pin) : 1f);
        }
    }
}
