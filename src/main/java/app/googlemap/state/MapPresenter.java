/*
 * Contract for a map-screen presenter. It adds the commands the UI issues to the map and location
 * listener callbacks: loading and button states, details and mode, the stored initial location,
 * lookups of group entries and the current call, refresh and lifecycle steps, and teardown of
 * listeners and tracking.
 */
package app.googlemap.state;

import com.google.android.gms.maps.GoogleMap;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.milalia.eptt.android.googlemap.domain.LocationListener;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapListener;
import com.milalia.eptt.android.googlemap.domain.MapView;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.GroupList;

import java.util.Map;

public interface MapPresenter extends MapListener, LocationListener {

    void showLoading();

    void clearProgress();

    void hideLoading();

    void setDetailsMode(MapView.Mode mode);

    void setMyLocationButtonState(MapViewModel.Listener.GeoButtonStateEnum s);

    void setGeoButtonState(MapViewModel.Listener.GeoButtonStateEnum s);

    void setShowAllButtonState(MapViewModel.Listener.ShowAllButtonStateEnum s);

    void setTrackMeButtonState(LocationUseCase.Listener.TrackMeButtonStateEnum s);

    void resetTrackMeState();

    /** Fits the map to every pin of this context. */
    void showAllPins();

    void resetMapState();

    void updateMapDetails(Map details);

    void storeInitialLocation(double lat, double lng);

    boolean isInitialLocationStored();

    @Nullable
    GroupList.Entry getGroupEntry(int gid);

    @Nullable
    EmergencyCall getCall();

    MapContextEnum getContext();

    /**
     * Not a pure query: the base implementation can mark the context as displayed while answering.
     */
    boolean hasActiveParticipant();

    void refreshMap();

    void resetMapView();

    void onShow();

    /**
     * The GoogleMap argument is passed on to the state store together with the position.
     */
    void onCameraChanged(CameraPosition position, GoogleMap reason, MapContextEnum context);

    void resume();

    /**
     * Pairs with resume: pause resets the context's pin flags and hides the context, and resume
     * requests its pin locations again.
     */
    void pause();

    void detachMapListener();

    void clearMap();

    void disableTalkerMode();

    void setZoomLevel(float zoomLevel);
}
