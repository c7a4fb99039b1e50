/*
 * Shared presenter for one fixed map context. Each subclass supplies the view model, and nearly
 * every method either posts a value to that view model's LiveData fields or forwards the call to
 * one of its handlers. Camera moves, details and mode changes are written both into the
 * per-context MapView reached through the context enum and into the view model or the state store,
 * so the two stay in step. Button states go out through postValue, so these methods may be called
 * off the main thread and observers see the result later. Methods that reach the bound service go
 * through static connection fields and do nothing while it is unbound or any link in the chain is
 * null.
 */
package app.googlemap.state;

import android.content.SharedPreferences;
import com.google.android.gms.maps.GoogleMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.googlemap.state2.MapViewState;
import app.googlemap.state2.MapStateStore;
import app.googlemap.state2.MapUpdateTrigger;
import app.injection.ChatServiceConnection;
import logging.Logger2;
import app.map.state.ButtonsStateEvent;
import app.map.state.ContextsStateEvent;
import app.map.state.MapConfigStateEvent;
import app.state.CoreStateAccessor;
import app.state.GroupActions;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapContext;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapListener;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.android.googlemap.domain.MapUseCase;
import com.milalia.eptt.android.googlemap.domain.MapView;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.MediaSessionBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import androidx.preference.PreferenceManager;

/**
 * Subclasses fix the context through the constructor and must return a non-null view model from
 * getViewModel, because every method here dereferences it without a check.
 */
public abstract class BaseMapPresenter implements MapPresenter {

    /**
     * Called on every use rather than cached. Subclasses assign their view model field only after
     * super() returns, so the base constructor must not call this.
     */
    public abstract MapViewModel getViewModel();

    /**
     * Decides which button states are posted, what refreshMap refreshes and which context resume
     * and pause act on.
     */
    public final MapContextEnum context;

    /**
     * Subclasses overwrite this after super() returns, so it reads BMS only while the constructor
     * runs.
     */
    public String logTag;

    public BaseMapPresenter(
            @NonNull MapContextEnum mapContext,
            @NonNull MapViewModel vm,
            @NonNull HashMap stateMap
    ) {
        context = mapContext;
        new HashMap<>(MapView.Details.values().length);
        logTag = "BMS";
    }

    @Override
    public final MapContextEnum getContext() {
        return context;
    }

    @Override
    public final void showLoading() {
        getViewModel().loadingVisible.postValue(Boolean.TRUE);
    }

    @Override
    public final void clearProgress() {
        // Only the progress flag is cleared here; resetMapView is where it is set to true.
        getViewModel().progressVisible.postValue(Boolean.FALSE);
    }

    @Override
    public final void hideLoading() {
        getViewModel().loadingVisible.postValue(Boolean.FALSE);
    }

    @Override
    public final void updateMapDetails(Map details) {
        MapViewModel vm = getViewModel();
        MapConfigStateEvent value = (MapConfigStateEvent) vm.mapDetailsState.getValue();
        if (value != null) {
            Map currentDetails = value.enabledDetails;
            if (currentDetails != null) {
                // Clearing and then calling putAll replaces the contents rather than merging them,
                // so passing this same map object as details would leave it empty.
                currentDetails.clear();
                currentDetails.putAll(details);
            }
        }
        MapUseCase mapUseCase = vm.mapUseCase;
        // This is the use case's current context, which need not equal this presenter's own
        // context field.
        MapView state = mapUseCase.mapContext.getContext().view;
        Map stateDetails = state.details;
        stateDetails.clear();
        stateDetails.putAll(details);
        MapListener listener = mapUseCase.listener;
        if (listener != null) {
            // The listener gets the view's live details map rather than the argument, so later
            // edits to that map are visible to it.
            listener.onPinsUpdated(mapUseCase.mapContext.getContext().view.details);
        }
    }

    @Override
    public final void storeInitialLocation(double lat, double lng) {
        MapStateStore store = getViewModel().mapPreferences;
        Debugger.s("MP", "storeInitialLocation (" + lat + "," + lng + ")");
        for (MapContextEnum mce : MapContextEnum.values()) {
            mce.getContext().view.lat = lat;
            mce.getContext().view.lng = lng;
        }
        for (Object item : store.states.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            LatLng target = new LatLng(lat, lng);
            // The stored zoom is kept. For example, a GROUP state with desiredZoom 12 is saved
            // with target (lat, lng), zoom 12, tilt 0 and bearing 0.
            float zoom = ((MapViewState) entry.getValue()).desiredZoom;
            store.saveState(new CameraPosition(target, zoom, 0.0F, 0.0F), null, (MapContextEnum) entry.getKey());
        }
        // apply commits asynchronously, so the flag is visible in memory at once but may reach
        // disk later.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(store.context).edit();
        editor.putBoolean("hasInitialLocation", true);
        editor.apply();
    }

    @Override
    public final boolean isInitialLocationStored() {
        // Returns false when the flag was never written.
        return PreferenceManager.getDefaultSharedPreferences(getViewModel().mapPreferences.context).getBoolean("hasInitialLocation", false);
    }

    @Override
    public final void setDetailsMode(MapView.Mode mode) {
        MapViewModel vm = getViewModel();
        MapConfigStateEvent value = (MapConfigStateEvent) vm.mapDetailsState.getValue();
        if (value != null) {
            // The event is changed in place and not reposted, so no observer of mapDetailsState is
            // notified by this step.
            value.enabledMode = mode;
        }
        MapUseCase mapUseCase = vm.mapUseCase;
        MapView state = mapUseCase.mapContext.getContext().view;
        state.mode = mode;
        MapListener listener = mapUseCase.listener;
        if (listener != null) {
            listener.setMode(mode);
        }
    }

    @Override
    public final void setMyLocationButtonState(MapViewModel.Listener.GeoButtonStateEnum s) {
        switch (context) {
            case ALL_CONTACTS:
            case CONTACTS:
                getViewModel().myLocationButtonState.postValue(s);
                break;
            default:
                // only the contact maps may use this button
                getViewModel().myLocationButtonState.postValue(MapViewModel.Listener.GeoButtonStateEnum.DISABLED);
                break;
        }
    }

    @Override
    public final void setGeoButtonState(MapViewModel.Listener.GeoButtonStateEnum s) {
        // Unlike the my-location button, other contexts post nothing here, so the geo button keeps
        // the state it last had.
        switch (context) {
            case ALL_CONTACTS:
            case CONTACTS:
                getViewModel().geoButtonState.postValue(s);
                break;
            default:
                break;
        }
    }

    @Override
    public final void setShowAllButtonState(MapViewModel.Listener.ShowAllButtonStateEnum s) {
        // Posted for every context, with no filtering.
        getViewModel().showAllButtonState.postValue(s);
    }

    @Override
    public final void setTrackMeButtonState(LocationUseCase.Listener.TrackMeButtonStateEnum s) {
        MapViewModel vm = getViewModel();
        vm.trackMeButtonState.postValue(s);
        // The combined event always carries NORMAL and SHOW_ALL for the other two buttons, which
        // overwrites whatever an earlier combined event held for them.
        vm.buttonStates.postValue(new ButtonsStateEvent(MapViewModel.Listener.GeoButtonStateEnum.NORMAL,
                MapViewModel.Listener.ShowAllButtonStateEnum.SHOW_ALL, s));
    }

    @Override
    public final void resetTrackMeState() {
        MapViewModel vm = getViewModel();
        LocationUseCase.Listener.TrackMeButtonStateEnum trackMeState = LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL;
        vm.trackMeButtonState.postValue(trackMeState);
        vm.buttonStates.postValue(new ButtonsStateEvent(MapViewModel.Listener.GeoButtonStateEnum.NORMAL,
                MapViewModel.Listener.ShowAllButtonStateEnum.SHOW_ALL, trackMeState));
    }

    @Override
    public final void showAllPins() {
        getViewModel().pinsToShow.postValue(context);
    }

    @Override
    public final void resetMapState() {
        MapViewModel vm = getViewModel();
        // Publishes the controller's current context, which may differ from this presenter's own,
        // and resets all three buttons in one event.
        vm.currentContext.postValue(vm.getController().getContext());
        vm.buttonStates.postValue(new ButtonsStateEvent(MapViewModel.Listener.GeoButtonStateEnum.NORMAL,
                MapViewModel.Listener.ShowAllButtonStateEnum.SHOW_ALL, LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL));
    }

    /**
     * In the base class this only logs; TxCallMapPresenter overrides it to forward the pin to the
     * view model.
     */
    @Override
    public void onPinSelected(MapPin pin) {
        Debugger.s(logTag, "skip onCallParticipantLocation " + pin);
    }

    @Override
    public final void onShow() {
        Debugger.i(logTag, "skip show");
    }

    /**
     * Only logs here; GroupMapPresenter overrides it to forward to the view model.
     */
    @Override
    public void onStop() {
        Debugger.i(logTag, "skip onUpdateGroupContext");
    }

    @Override
    public void onCallState(boolean singleStreamActive, int numInstances, Boolean onWifi) {
        // Empties the selected-call context's pins before the view model sees the new call state,
        // whatever this presenter's own context is.
        clearCall();
        getViewModel().onCallState(singleStreamActive, numInstances, onWifi);
    }

    @Override
    public void setEnabled(boolean enabled) {
        Logger2.log("skip onCallManagerHasActiveCall ", enabled, logTag);
    }

    @Override
    public void onUserSpeaking(int floorParticipantId, boolean onWifi) {
        clearCall();
        getViewModel().onUserSpeaking(floorParticipantId, onWifi);
    }

    @Override
    public void onClearRequested() {
        Debugger.i(logTag, "skip onCallUpdateParticipants");
    }

    @Override
    public final void onLocationUpdated(
            @NonNull LocationInfo location,
            @NonNull LocationUseCase.Listener.TrackMeButtonStateEnum s) {
        getViewModel().onLocationUpdated(location, s);
    }

    @Override
    public final void onTrackingStopped() {
        getViewModel().onTrackingStopped();
    }

    @Override
    public final void onFailure(@NonNull LocationUseCase.Listener.Failure failureReason) {
        getViewModel().onFailure(failureReason);
    }

    @Override
    public final void onPinsUpdated(@NonNull Map details) {
        getViewModel().onPinsUpdated(details);
    }

    @Override
    public void onPinChanged(MapPin pin, boolean locationChanged) {
        Debugger.s(logTag, "skip onCallTalker " + pin + ", isSelf=" + locationChanged);
    }

    @Override
    public final void onResultsUpdated(@NonNull MapContextEnum context, int count) {
        getViewModel().onResultsUpdated(context, count);
    }

    @Override
    public final void onCameraChanged(CameraPosition position, GoogleMap m_update, MapContextEnum context) {
        // The null checks guard only the copy into the context's MapView. The camera is saved to
        // the store even when position or context is null.
        MapViewModel vm = getViewModel();
        if (position != null && context != null) {
            MapContext mapContext = context.getContext();
            if (mapContext != null) {
                MapView state = mapContext.view;
                if (state != null) {
                    MapView updated = new MapView();
                    LatLng target = position.target;
                    updated.lat = target.latitude;
                    updated.lng = target.longitude;
                    updated.zoom = position.zoom;
                    float zoomLevel = updated.clusteringZoomPercentage = context.getContext().view.clusteringZoomPercentage;
                    state.lat = updated.lat;
                    state.lng = updated.lng;
                    state.zoom = updated.zoom;
                    // Target and zoom come from the camera, while the clustering percentage keeps
                    // the value set by setZoomLevel.
                    state.clusteringZoomPercentage = zoomLevel;
                }
            }
        }
        vm.mapPreferences.saveState(position, m_update, context);
    }

    @Override
    public final void onContextHidden(MapContextEnum prevContext) {
        getViewModel().onContextHidden(prevContext);
    }

    @Override
    public final void onContextChanged(@NonNull MapContextEnum context) {
        // A change to any other context empties that context's pins. Only a change to this
        // presenter's own context reaches the view model.
        if (context != getContext()) {
            context.getContext().replacePins(null);
        } else {
            getViewModel().onContextChanged(context);
        }
    }

    @Override
    public final void onContextReady(@NonNull MapContextEnum context) {
        getViewModel().onContextReady(context);
    }

    @Override
    public final void onContextSwitched(@NonNull MapContextEnum context) {
        // Pin flags are reset before the view model handles the switch; pause uses the same order.
        MapUseCase.resetPinFlags(context);
        getViewModel().onContextSwitched(context);
    }

    @Override
    public final void resetMapView() {
        MapViewModel vm = getViewModel();
        // Raises the progress flag, which clearProgress later lowers.
        vm.progressVisible.postValue(Boolean.TRUE);
        MutableLiveData data = vm.buttonBarState;
        ContextsStateEvent value = (ContextsStateEvent) data.getValue();
        if (value != null) {
            value.applyMapContext(vm.getController().getContext());
        }
        // Reposting the same object notifies observers even though only its fields changed. When
        // no event was set, null is posted.
        data.postValue(value);
        vm.refreshMapDetails();
    }

    @Override
    public final void refreshChatState() {
        getViewModel().refreshChatState();
    }

    @Override
    public final void onError(int resultCode, String error) {
        getViewModel().onError(resultCode, error);
    }

    @Override
    public final void onClear() {
        getViewModel().onClear();
    }

    @Override
    public final void setMode(@NonNull MapView.Mode mode) {
        getViewModel().setMode(mode);
    }

    @Override
    public EmergencyCall getCall() {
        return null;
    }

    @Override
    public final GroupList.Entry getGroupEntry(int gid) {
        return GroupActions.getGroupByGid(gid);
    }

    /**
     * Returns whether the context was already marked as displayed; marks it once one of its pins has a location.
     */
    @Override
    public final boolean hasActiveParticipant() {
        // The old flag is read before the scan, so the call that first marks the context still
        // returns false. For example, a fresh context with a located pin returns false and then
        // true on the next call.
        boolean displayedBefore = context.getContext().displayedBefore;
        if (!context.getContext().displayedBefore) {
            Iterator iterator = context.getContext().pins.values().iterator();
            boolean located = false;
            while (iterator.hasNext()) {
                if (((MapPin) iterator.next()).hasValidLocation()) {
                    located = true;
                    break;
                }
            }
            // A context with no pins, or with no located pin, stays unmarked and is scanned again
            // on the next call.
            if (located) {
                context.getContext().displayedBefore = true;
            }
        }
        return displayedBefore;
    }

    public final void clearCall() {
        // Always targets the selected-call context, not this presenter's own. The logged size is
        // the pin count before replacement.
        Debugger.i(logTag, "clearCall pins.size=" + MapContextEnum.CURRENT_SELECTED_TX_CALL.getContext().pins.size());
        MapContextEnum.CURRENT_SELECTED_TX_CALL.getContext().replacePins(null);
    }

    @Override
    public void onServiceBound(@Nullable EmergencyCall call) {
        // The old call's pins are dropped before the view model is handed the new call.
        clearCall();
        getViewModel().onServiceBound(call);
    }

    @Override
    public final void refreshMap() {
        boolean refreshPresence;
        GroupList.Entry refreshGroup = null;
        boolean refreshLocation;

        MapContextEnum curContext = context;

        switch (curContext) {
            case ALL_CONTACTS:
            case CONTACTS:
                refreshPresence = true;
                refreshLocation = true;
                break;

            case GROUP:
                refreshPresence = false;
                // If no group matches the context's gid, refreshGroup stays null and no group
                // update is sent below.
                refreshGroup = GroupActions.getGroupByGid(curContext.getContext().gid);
                refreshLocation = true;
                break;

            case CURRENT_SELECTED_TX_CALL:
                refreshPresence = false;
                refreshLocation = true;
                break;

            default:
                refreshPresence = refreshLocation = false;
        }

        Debugger.s(logTag, "refresh mapContext=" + curContext
                + " sessionState=" + CoreStateAccessor.getCoreStateOrDefault(getViewModel().commonUseCase)
                + " pres=" + refreshPresence + " group=" + refreshGroup + " loc=" + refreshLocation);

        if (refreshPresence) {
            getViewModel().refreshPresenceUseCase.refreshPresence(true,
                    RefreshPresenceUseCase.UiRequestReason.MapRefresh);
        }
        if (refreshGroup != null) {
            getViewModel().groupMemberUseCase.sendGroupUpdate(refreshGroup);
        }
        if (refreshLocation) {
            getViewModel().mapUseCase.requestPinLocations(curContext);
            // The buttons are reset only when locations are refreshed.
            getViewModel().buttonStates.postValue(new ButtonsStateEvent(MapViewModel.Listener.GeoButtonStateEnum.NORMAL,
                    MapViewModel.Listener.ShowAllButtonStateEnum.SHOW_ALL, LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL));
        }
    }

    @Override
    public final void onRealTimeTrackingChanged(boolean enabled) {
        getViewModel().onRealTimeTrackingChanged(enabled);
    }

    @Override
    public final void resume() {
        // Requests locations for this presenter's own context, which undoes the flag reset done by
        // pause.
        getViewModel().mapUseCase.requestPinLocations(context);
    }

    @Override
    public final void pause() {
        MapUseCase.resetPinFlags(context);
        getViewModel().onContextHidden(context);
    }

    @Override
    public final void detachMapListener() {
        MapUpdateTrigger registration = getViewModel().mapUseCase.pinLocationSource;
        registration.callback = null;
        if (ChatServiceConnection.bound) {
            LocalBinder connection = ChatServiceConnection.serviceCore;
            if (connection != null) {
                PttService service = connection.service.coreManager;
                if (service != null) {
                    service.scheduler.cancel(registration.handler);
                }
            }
        }
    }

    @Override
    public final void clearMap() {
        LocationUseCase locationUseCase = getViewModel().locationUseCase;
        locationUseCase.stopTracking();
        locationUseCase.clearLocations();
    }

    @Override
    public final void disableTalkerMode() {
        if (ChatServiceConnection.bound) {
            LocalBinder connection = ChatServiceConnection.serviceCore;
            if (connection != null) {
                PttService service = connection.service.coreManager;
                if (service != null) {
                    MediaSessionBinder reporter = service.mapManager;
                    if (reporter != null) {
                        LocationTracker tracker = reporter.manager.locationTracker;
                        if (tracker != null) {
                            tracker.uiActive = false;
                            tracker.deactivateLocationUpdating();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void setZoomLevel(float zoomLevel) {
        // Stored in this context's view, where onCameraChanged keeps it on later camera moves, and
        // posted to the view model.
        context.getContext().view.clusteringZoomPercentage = zoomLevel;
        getViewModel().zoomLevel.postValue(zoomLevel);
    }

    @Override
    public final void onStart() {
        // The selected-call context never starts the view model through this method.
        if (getContext() != MapContextEnum.CURRENT_SELECTED_TX_CALL) {
            getViewModel().onStart();
        }
    }

}
