package cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * An item that the map's clustering (android-maps-utils) groups by position. Its marker's title,
 * snippet and z-index are set by the renderer, so the item gives none.
 */
public interface PinClusterItem extends ClusterItem {

    /** Where the item stands on the map. */
    LatLng toLatLng();

    @Override
    default LatLng getPosition() {
        return toLatLng();
    }

    @Override
    default String getTitle() {
        return null;
    }

    @Override
    default String getSnippet() {
        return null;
    }

    @Override
    default Float getZIndex() {
        return null;
    }
}
