package app.googlemap.state2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.n_2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapView;
import com.milalia.eptt.jcommon.Debugger;

import helpers.Logger2;

import app.map.callback.MapDelegate;

import maps.delegate.MapDelegateCodes;

import binder.MapBinder;

import java.util.HashMap;

/**
 * It is a centralized store of the map state.
 */
public final class MapStateStore {

    public final Context context;

    public final HashMap states;

    /**
     * Initialize context and default fields of all map mapContext states.
     */
    public MapStateStore(Context context) {
        a_2.k("context", context);
        this.context = context;
        // One state per MapContextEnum value, sized to the enum, so every context has an entry
        // from the start.
        states = new HashMap(MapContextEnum.values().length);
        MapContextEnum[] values = MapContextEnum.values();
        for (MapContextEnum mapContext : values) {
            states.put(mapContext, new MapViewState());
        }
    }


    /**
     * Save state of the map
     *
     * @param map       optional here
     */
    public final void saveState(CameraPosition cameraPosition, n_2 map,
                                MapContextEnum mapContext) {

        // A null context, or one without a state, makes the call a no-op and nothing is written.
        if (mapContext == null) {
            return;
        }
        MapViewState state = (MapViewState) states.get(mapContext);
        if (state == null) {
            return;
        }
        // construct the key of SharedPreferences
        String pref = "mapContext" + mapContext.ordinal() + ".";
        // Each key is pref plus a suffix that begins with its own dot, so ordinal 2 yields
        // "mapContext2..latitude". Reordering MapContextEnum moves saved values to other contexts.
        SharedPreferences.Editor editor = a_2.u(context).edit();
        Debugger.s("MP", "store mapContext=" + mapContext + "(" + pref +
                ") lat=" + mapContext.getContext().settings.latitude +
                " lng=" + mapContext.getContext().settings.longitude +
                " zoom=" + mapContext.getContext().settings.zoom);

        // save the context
        editor.putInt("mapContext", mapContext.ordinal());

        if (cameraPosition != null) {
            // Save camera parameters
            Debugger.s("MP", "storeCameraPosition: " + mapContext + " " + cameraPosition);
            // SharedPreferences has no double type, so doubles are stored as raw long bits and
            // must be read back with Double.longBitsToDouble.
            editor.putLong(pref + ".desiredZoom", Double.doubleToRawLongBits(cameraPosition.zoom));
            editor.putLong(pref + ".latitude", Double.doubleToRawLongBits(cameraPosition.target.latitude));
            editor.putLong(pref + ".longitude", Double.doubleToRawLongBits(cameraPosition.target.longitude));
            editor.putFloat(pref + ".bearing", cameraPosition.bearing);
            editor.putFloat(pref + ".tilt", cameraPosition.tilt);
        }
        // This also runs for a null camera position, which clears the in-memory value while the
        // stored preferences keep their old camera values.
        state.cameraPosition = cameraPosition;
        // Save the map settings only when a map is given
        if (map != null) {
            editor.putInt(Logger2.concat(pref, ".mapType"), map.w());
            boolean myLocationEnabled;
            // ask the map delegate whether the my-location layer is enabled
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                MapBinder binder = (MapDelegate) map.b;
                // The reply is read as one int, with nonzero meaning enabled, and the parcel is
                // recycled after reading.
                Parcel reply = binder.transact(binder.obtainRequest(), 21);
                int code = MapDelegateCodes.CODE;
                myLocationEnabled = reply.readInt() != 0;
                reply.recycle();
            } catch (RemoteException e) {
                // The exception escapes before apply, so none of the edits from this call are
                // written.
                throw new RuntimeRemoteException(e);
            }
            editor.putBoolean(pref + ".isMyLocationEnabled", myLocationEnabled);
            editor.putBoolean(pref + ".isTrafficEnabled", map.E());
            editor.putBoolean(pref + ".isBuildingsEnabled", map.C());
            editor.putBoolean(pref + ".isIndoorEnabled", map.D());

            // The in-memory flags mirror the values just stored.
            state.trafficEnabled = map.E();
            state.buildingsEnabled = map.C();
            state.indoorEnabled = map.D();
        }

        // Save current cluster zoom level factor
        editor.putLong(Logger2.concat(pref, ".clusterZoom"), Double.doubleToRawLongBits(mapContext.getContext().settings.clusterZoom));
        state.clusterZoom = mapContext.getContext().settings.clusterZoom;
        // apply writes asynchronously; all edits above are committed together.
        editor.apply();

        // Mode is mapped by ordinal, so both enums must list their values in the same order. Mode
        // is kept only in memory and is not stored in preferences.
        state.mode = MapView.Mode.values()[mapContext.getContext().settings.mode.ordinal()];
    }
}
