/*
 * Mutable view settings for one map context, created once per context by MapStateStore and updated
 * in its saveState. Each starts at desired zoom 16, cluster zoom 0.8, STANDARD mode and a null
 * camera, with all three layer flags false.
 */
package app.googlemap.state2;

import com.google.android.gms.maps.model.CameraPosition;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapView;

public final class MapViewState {

    public float desiredZoom = 16.0f;

    public float clusterZoom = 0.8f;

    public MapView.Mode mode;

    public CameraPosition cameraPosition;

    public boolean trafficEnabled;

    public boolean buildingsEnabled;

    public boolean indoorEnabled;

    public MapViewState() {
        LocationUseCase.Listener.TrackMeButtonStateEnum trackMeButtonState = LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL;
        this.mode = MapView.Mode.STANDARD;
    }
}
