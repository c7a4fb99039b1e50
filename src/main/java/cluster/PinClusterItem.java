package cluster;

import com.google.android.gms.maps.model.LatLng;

/**
 * An item that the map's clustering groups by position.
 */
public interface PinClusterItem {

    /** Where the item stands on the map. */
    LatLng toLatLng();
}
