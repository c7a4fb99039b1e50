package app.googlemap.state2;

import android.location.Location;

import com.google.android.gms.maps.LocationSource;

/**
 * The own location the map's my-location layer shows: the map activates it as its location
 * source, and each tracking update fills location and hands it to source.
 */
public final class LocationState implements LocationSource {

    public LocationSource.OnLocationChangedListener source;

    /**
     * Final, so callers update this one Location in place rather than replacing it.
     */
    public final Location location = new Location("ptt");

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        source = listener;
    }

    @Override
    public void deactivate() {
        source = null;
    }
}
