/*
 * Pairs a map display mode with a raw Map of details, storing the caller's map reference as given.
 * equals compares the mode by identity and the details with Objects.equals. The mode can be
 * reassigned after construction, while the details reference cannot.
 */
package app.map.state;

import com.milalia.eptt.android.googlemap.domain.MapView;

import java.util.Map;
import java.util.Objects;

public final class MapConfigStateEvent {
    public MapView.Mode enabledMode;
    public final Map enabledDetails;

    public MapConfigStateEvent(MapView.Mode enabledMode, Map enabledDetails) {
        this.enabledMode = enabledMode;
        this.enabledDetails = enabledDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapConfigStateEvent)) {
            return false;
        }
        MapConfigStateEvent that = (MapConfigStateEvent) other;
        if (enabledMode != that.enabledMode) return false;
        return Objects.equals(enabledDetails, that.enabledDetails);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, although equals tolerates a null details map through
        // Objects.equals.
        int r = enabledMode.hashCode() * 31;
        return r + enabledDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "MapConfigStateEvent(enabledMode=" + enabledMode + ", enabledDetails=" + enabledDetails + ")";
    }
}
