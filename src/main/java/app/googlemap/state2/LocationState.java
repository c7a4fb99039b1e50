package app.googlemap.state2;

import android.location.Location;

import shape.ShapeAppearanceCallback;

public final class LocationState {

    public ShapeAppearanceCallback source;

    /**
     * Final, so callers update this one Location in place rather than replacing it.
     */
    public final Location location = new Location("ptt");

}
