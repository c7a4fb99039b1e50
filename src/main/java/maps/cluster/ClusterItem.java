package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/**
 * ClusterItem represents a map position together with the items grouped at it.
 */
public interface ClusterItem {
	/**
	 * The position of this item on the map.
	 */
	LatLng getPosition();

	/**
	 * Raw Collection, so callers must cast the grouped elements themselves.
	 */
	int getSize();
	
	Collection getItems();
}
