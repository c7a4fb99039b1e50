/*
 * Location-manager event wrapping a map of location results; equality and hashing go through that
 * map.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.LocationManagerEvent;

import java.util.HashMap;

public final class LocationResults extends LocationManagerEvent {

    /**
     * A raw HashMap, so its key and value types are not fixed here. Callers must know what they
     * stored.
     */
    public final HashMap locations;

    public LocationResults(HashMap locations) {
        super(null);
        this.locations = locations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationResults)) return false;

        var otherObj = (LocationResults) other;

        return com.google.gson.internal.bind.a_2.d(locations, otherObj.locations);
    }

    @Override
    public int hashCode() {
        // locations must be non-null, since its hashCode is called directly.
        return this.locations.hashCode();
    }

    @Override
    public String toString() {
        return "Results(locations=" + this.locations + ")";
    }
}
