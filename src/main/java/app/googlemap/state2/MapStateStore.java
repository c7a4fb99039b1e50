/*
 * Keeps one MapViewState per MapContextEnum value in memory and persists each context's camera,
 * map settings and cluster zoom to the default SharedPreferences. saveState writes both at once:
 * preference keys start with mapContext plus the context's ordinal, and the same call updates the
 * matching in-memory state. Doubles are stored as raw long bits, so a reader must convert them
 * back with Double.longBitsToDouble.
 */
package app.googlemap.state2;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapView;
import com.milalia.eptt.jcommon.Debugger;

import helpers.Logger2;




import java.util.HashMap;
import androidx.preference.PreferenceManager;

/**
 * It is a centralized store of the map state.
 */
public final class MapStateStore {

    public final Context context;

    /**
     * Keyed by MapContextEnum with MapViewState values; the map is raw, so lookups must cast.
     */
    public final HashMap states;

    /**
     * Initialize context and default fields of all map mapContext states.
     */
    public MapStateStore(Context context) {
        a_2.k("context", context);
        this.context = context;
        states = new HashMap(MapContextEnum.values().length);
        MapContextEnum[] values = MapContextEnum.values();
        // Every context gets its own fresh state, so a lookup for any enum value finds one.
        for (MapContextEnum mapContext : values) {
            states.put(mapContext, new MapViewState());
        }
    }


    /**
     * Save state of the map
     *
     * @param map       optional here
     */
    public final void saveState(CameraPosition cameraPosition, GoogleMap map,
                                MapContextEnum mapContext) {

        if (mapContext == null) {
            return;
        }
        MapViewState state = (MapViewState) states.get(mapContext);
        // A context without state saves nothing at all.
        if (state == null) {
            return;
        }
        // construct the key of SharedPreferences
        String pref = "mapContext" + mapContext.ordinal() + ".";
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Debugger.s("MP", "store mapContext=" + mapContext + "(" + pref +
                ") lat=" + mapContext.getContext().view.lat +
                " lng=" + mapContext.getContext().view.lng +
                " zoom=" + mapContext.getContext().view.zoom);

        // save the context
        editor.putInt("mapContext", mapContext.ordinal());

        // With a null camera no camera keys are written, yet state.cameraPosition is still set to
        // null below, so memory and preferences can then differ.
        if (cameraPosition != null) {
            // Save camera parameters
            Debugger.s("MP", "storeCameraPosition: " + mapContext + " " + cameraPosition);
            // SharedPreferences has no double type, hence putLong of the raw bits.
            editor.putLong(pref + ".desiredZoom", Double.doubleToRawLongBits(cameraPosition.zoom));
            editor.putLong(pref + ".latitude", Double.doubleToRawLongBits(cameraPosition.target.latitude));
            editor.putLong(pref + ".longitude", Double.doubleToRawLongBits(cameraPosition.target.longitude));
            editor.putFloat(pref + ".bearing", cameraPosition.bearing);
            editor.putFloat(pref + ".tilt", cameraPosition.tilt);
        }
        state.cameraPosition = cameraPosition;
        // Save the map settings only when a map is given
        if (map != null) {
            editor.putInt(Logger2.concat(pref, ".mapType"), map.getMapType());
            boolean myLocationEnabled = map.isMyLocationEnabled();
            // isMyLocationEnabled is only persisted; MapViewState has no field for it.
            editor.putBoolean(pref + ".isMyLocationEnabled", myLocationEnabled);
            editor.putBoolean(pref + ".isTrafficEnabled", map.isTrafficEnabled());
            editor.putBoolean(pref + ".isBuildingsEnabled", map.isBuildingsEnabled());
            editor.putBoolean(pref + ".isIndoorEnabled", map.isIndoorEnabled());

            // Without a map, these three flags keep their earlier in-memory values.
            state.trafficEnabled = map.isTrafficEnabled();
            state.buildingsEnabled = map.isBuildingsEnabled();
            state.indoorEnabled = map.isIndoorEnabled();
        }

        // Save current cluster zoom level factor
        editor.putLong(Logger2.concat(pref, ".clusterZoom"), Double.doubleToRawLongBits(mapContext.getContext().view.clusteringZoomPercentage));
        state.clusterZoom = mapContext.getContext().view.clusteringZoomPercentage;
        // apply writes in the background and reports no errors.
        editor.apply();

        // Converts by ordinal, so both Mode enums must list their values in the same order; an
        // ordinal past the end of MapView.Mode throws.
        state.mode = MapView.Mode.values()[mapContext.getContext().view.mode.ordinal()];
    }
}
