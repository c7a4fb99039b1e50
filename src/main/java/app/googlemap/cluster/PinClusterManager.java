package app.googlemap.cluster;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;

import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashMap;
import java.util.Objects;

/**
 * Keeps the pins of the cluster manager and their markers drawn by
 * {@link ClusterIconRenderer} up to date.
 */
public final class PinClusterManager {

    public final ClusterManager<MapPin> clusterManager;
    /**
     * Map keyed by the user id of each pin's participant
     */
    public final HashMap<Integer, MapPin> markers;
    /**
     * Class to render pins into Google Marker on the screen
     */
    public final ClusterIconRenderer renderer;

    static final String TAG = "CMC";

    public PinClusterManager(ClusterManager<MapPin> clusterManager, ClusterIconRenderer renderer) {
        this.clusterManager = clusterManager;
        this.renderer = renderer;
        markers = new HashMap<>();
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
        MapPin previous = markers.remove(Integer.valueOf(pin.participant.userId));
        // Update the marker before indexing
        updateMarker(pin);
        Algorithm<MapPin> algorithm = clusterManager.getAlgorithm();
        algorithm.lock();
        // unlock() runs in the finally block, so it always follows lock() even when addItem throws,
        // and the result of addItem is still returned.
        try {
            algorithm.removeItem(previous != null ? previous : pin);
            return algorithm.addItem(pin);
        } finally {
            algorithm.unlock();
        }
    }

    /**
     * Removes all extant [MapPin]'s
     */
    public final void reset() {
        // These counts are read before anything is cleared and are used only in the log line.
        int clusters = clusterManager.getClusterMarkerCollection().getMarkers().size();
        int users = clusterManager.getMarkerCollection().getMarkers().size();
        Debugger.v(TAG, "reset " + markers.size() + ", mClusters=" + clusters + ", mUsers=" + users);
        markers.clear();
        Algorithm<MapPin> algorithm = clusterManager.getAlgorithm();
        algorithm.lock();
        // As in updatePin, unlock() runs even when clearItems() throws.
        try {
            algorithm.clearItems();
        } finally {
            algorithm.unlock();
        }
    }

    /**
     * Does nothing when there is no renderer or the renderer holds no marker for this pin.
     */
    public final void updateMarker(MapPin pin) {
        Marker marker = renderer != null ? renderer.getMarker(pin) : null;

        if (marker != null) {
            // A pin without a valid location stays in place but its marker is hidden.
            marker.setVisible(pin.hasValidLocation());
            if (marker.isVisible()) {
                marker.setPosition(pin.toLatLng());
            }
            marker.setTitle(renderer != null ? ClusterIconRenderer.getTitle(pin) : null);
            marker.setIcon(renderer != null ? renderer.getUserIcon(pin) : null);
            marker.setZIndex(renderer != null ? renderer.getZIndex(pin) : 1f);
        }
    }

    /**
     * Takes the pin off the map: it leaves markers and the cluster algorithm.
     *
     * @return whether the algorithm held the pin
     */
    public final boolean removePin(MapPin pin) {
        markers.remove(Integer.valueOf(pin.participant.userId));
        Algorithm<MapPin> algorithm = clusterManager.getAlgorithm();
        algorithm.lock();
        try {
            return algorithm.removeItem(pin);
        } finally {
            algorithm.unlock();
        }
    }
}
