package maps.cluster;

import com.google.android.gms.maps.model.LatLng;
import com.milalia.eptt.android.googlemap.domain.MapPin;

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
	 * How many pins are grouped here.
	 */
	int getSize();

	/**
	 * The map pins grouped at this position.
	 */
	Collection<MapPin> getItems();
}
