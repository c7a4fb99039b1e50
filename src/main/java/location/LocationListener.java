package location;

import com.milalia.eptt.core.common.NamedLocationInfo;

/** Receives the named locations that the location service reports. */
public interface LocationListener {
    void onLocationsUpdated(NamedLocationInfo[] locations);
}
