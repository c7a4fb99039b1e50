/*
 * Connects the map and location use cases to the UI: every state the screen observes is a
 * MutableLiveData field here, filled from use-case callbacks. The constructor does the setup, in
 * order. It seeds the user's own pin from the Configuration, reads each context's saved view
 * settings from the default SharedPreferences into mapPreferences.states, and copies them into
 * that context's MapView. It then picks the starting context, builds the MapStateHolder and
 * publishes the first button and detail states. Only after that does it register the controller as
 * listener on both use cases. Later callbacks mostly post the controller's current context or a
 * changed state, and the call callbacks move the map into CURRENT_SELECTED_TX_CALL and back.
 */
package com.milalia.eptt.android.googlemap.viewmodel;

import android.content.Context;
import androidx.annotation.Keep;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import builders.AlertUtils;
import app.call.ErrorEvent;
import app.coroutine.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger2;
import app.googlemap.state2.MapViewState;
import app.googlemap.state2.MapStateStore;
import presence.GroupMemberUseCase;
import app.map.state.ButtonsStateEvent;
import app.map.state.ContextsStateEvent;
import app.map.state.MapConfigStateEvent;
import app.map.state.MapStateHolder;
import app.map.state.ViewStateHolder;
import app.state.CoreStateAccessor;
import com.milalia.eptt.android.service.MessagingController;
import util.GoogleMapUtils;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.googlemap.domain.LocationListener;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapListener;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.android.googlemap.domain.MapUseCase;
import com.milalia.eptt.android.googlemap.domain.MapView;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.preference.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both listener interfaces and CoroutineScope. The constructor uses setValue, which
 * LiveData only allows on the main thread, while the callbacks use postValue, so they may arrive
 * on any thread.
 */
public final class MapViewModel extends ViewModel implements MapListener, LocationListener, CoroutineScope {
    /**
     * Within this class it is only written in onCleared, which sets it to null.
     */
    public ViewStateHolder viewState;
    public final LocationUseCase locationUseCase;
    public final MutableLiveData unusedState;
    /**
     * Receives the context passed to onContextChanged.
     */
    public final MutableLiveData contextClosed;
    /**
     * The context the map shows. Set in the constructor, then posted by onContextSwitched,
     * refreshChatState and, while registered, onCallState.
     */
    public final MutableLiveData currentContext;
    public final MutableLiveData currentContext2;
    public final MutableLiveData geoButtonState;
    /**
     * Receives the controller's context (or the reported one) from onStart, onStop,
     * onResultsUpdated, onPinChanged and onClearRequested, so observers redraw it.
     */
    public final MutableLiveData mapContextUpdates;
    /**
     * The zoom value passed to onResultsUpdated.
     */
    public final MutableLiveData zoomLevel;
    public final MapUseCase mapUseCase;
    /**
     * Holds an ErrorEvent wrapping the code and text passed to onError.
     */
    public final MutableLiveData messageEvent;
    /**
     * Holds one MapConfigStateEvent, created in the constructor. refreshMapDetails changes that
     * object in place and reposts it, so observers always get the same instance.
     */
    public final MutableLiveData mapDetailsState;
    /**
     * The user's own pin, named from the Configuration. Its talking flag is turned on and off by
     * onPinChanged and cleared when a call ends.
     */
    public final MutableLiveData<MapPin> participantState;
    /**
     * Pins reported through onPinSelected.
     */
    public final MutableLiveData participantUpdate;
    /**
     * Set to CALL when the map enters the call context and to NONE when a registered user leaves
     * it.
     */
    public final MutableLiveData borderState;
    public final MutableLiveData contextRefresh;
    /**
     * Posted by onContextHidden and by onServiceBound when an unregistered user's context is set
     * aside for a call.
     */
    public final MutableLiveData contextRequest;
    public final MutableLiveData contextSelected;
    /**
     * Reset to FALSE, together with trafficToggle, when the context being closed is the current
     * one.
     */
    public final MutableLiveData threeDToggle;
    /**
     * Holds a ButtonsStateEvent combining the geo, show-all and track-me button states.
     */
    public final MutableLiveData buttonStates;
    public final MutableLiveData trafficToggle;
    public final MutableLiveData trackMeButtonState;
    public final MutableLiveData showAllButtonState;
    public final MutableLiveData unusedState2;
    /**
     * Holds one ContextsStateEvent. applyMapContext changes it in place, and it is then reposted.
     */
    public final MutableLiveData buttonBarState;
    /** Whether the map configuration panel shows: the presenters' showLoading and hideLoading. */
    public final MutableLiveData loadingVisible = new MutableLiveData();
    /** Whether the map context panel shows: resetMapView shows it, clearProgress hides it. */
    public final MutableLiveData progressVisible = new MutableLiveData();
    /** The context whose pins the map fits on screen (the show-all button). */
    public final MutableLiveData pinsToShow = new MutableLiveData();
    /** The my-location button's state, as the presenters set it. */
    public final MutableLiveData myLocationButtonState = new MutableLiveData();
    /**
     * Gives the per-context MapViewState entries and the Android Context used to open the default
     * SharedPreferences.
     */
    public final MapStateStore mapPreferences;
    /**
     * Gives the Configuration, the user id and the registration flag that decides how calls move
     * between contexts.
     */
    public final CoreStateAccessor commonUseCase;
    public final MessagingController groupListUseCase;
    public final GroupMemberUseCase groupMemberUseCase;
    public final RefreshPresenceUseCase refreshPresenceUseCase;
    /**
     * Assigned once in the constructor, after the starting context is chosen. Read through
     * getController.
     */
    public MapStateHolder mapController;
    /**
     * The context to return to when a call ends for an unregistered user. Starts as ALL_CONTACTS
     * and is overwritten in onServiceBound.
     */
    public MapContextEnum lastContext;

    /**
     * The steps depend on one another: currentContext must be chosen before the controller exists,
     * and mapDetailsState must hold an event before refreshMapDetails can update it. The use-case
     * listeners are attached last, so no callback can reach getController before mapController is
     * set.
     */
    public MapViewModel(LocationUseCase locationUseCase,
                        MapUseCase mapUseCase,
                        MapStateStore mapPreferences,
                        CoreStateAccessor commonUseCase,
                        MessagingController groupListUseCase,
                        GroupMemberUseCase groupMemberUseCase,
                        RefreshPresenceUseCase refreshPresenceUseCase) {

        super();
        this.locationUseCase = locationUseCase;
        this.mapUseCase = mapUseCase;
        this.mapPreferences = mapPreferences;
        this.commonUseCase = commonUseCase;
        this.groupListUseCase = groupListUseCase;
        this.groupMemberUseCase = groupMemberUseCase;
        this.refreshPresenceUseCase = refreshPresenceUseCase;
        this.contextSelected = new MutableLiveData();
        this.currentContext = new MutableLiveData();
        this.mapContextUpdates = new MutableLiveData();
        this.zoomLevel = new MutableLiveData();
        this.participantState = new MutableLiveData();
        new MutableLiveData();
        this.contextRequest = new MutableLiveData();
        this.contextClosed = new MutableLiveData();
        this.contextRefresh = new MutableLiveData();
        this.messageEvent = new MutableLiveData();
        this.buttonStates = new MutableLiveData();
        this.geoButtonState = new MutableLiveData();
        this.unusedState = new MutableLiveData();
        this.trackMeButtonState = new MutableLiveData();
        this.showAllButtonState = new MutableLiveData();
        this.unusedState2 = new MutableLiveData();
        this.buttonBarState = new MutableLiveData();
        this.mapDetailsState = new MutableLiveData();
        this.currentContext2 = new MutableLiveData();
        this.trafficToggle = new MutableLiveData();
        this.threeDToggle = new MutableLiveData();
        this.participantUpdate = new MutableLiveData();
        this.borderState = new MutableLiveData();
        // Default return context for a call that starts before any other context has been
        // recorded.
        this.lastContext = MapContextEnum.ALL_CONTACTS;
        // Without a Configuration the pin keeps whatever name and user id MapPin starts with. It
        // is still published.
        MapPin pin = new MapPin();
        Configuration configuration = commonUseCase.getConfiguration();
        if (configuration != null) {
            pin.participant.userId = commonUseCase.getUserId();
            Participant participant = pin.participant;
            participant.name = configuration.username;
            participant.firstName = configuration.firstname;
            participant.lastName = configuration.lastname;
        }
        this.participantState.setValue(pin);
        // A context the map use case marked as pending (active) wins over the stored one.
        // Otherwise it stays null, and the stored value is used further down.
        MapContextEnum contextEnum = null;
        if (mapUseCase.active) {
            contextEnum = this.mapUseCase.mapContext;
        }
        Debugger.i("MP", "restore");
        MapContextEnum[] values = MapContextEnum.values();
        int length = values.length;
        // Contexts without an entry in mapPreferences.states are skipped, so nothing is restored
        // for them.
        for (int index = 0; index < length; ++index) {
            MapContextEnum mapContext = values[index];
            MapViewState config = (MapViewState) this.mapPreferences.states.get(mapContext);
            if (config != null) {
                // Each context reads keys under its ordinal. Ordinal 2 gives keys such as
                // mapContext2..desiredZoom and mapContext2..tilt, because the prefix already ends
                // in a dot before the suffix is added.
                String s = "mapContext" + mapContext.ordinal() + ".";
                Context context = this.mapPreferences.context;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Debugger.i("MP", "restore mapContext=" + mapContext + "(" + s + ")");
                // Doubles are stored as their long bit pattern and decoded with
                // Double.longBitsToDouble. A missing key decodes to 16.0, which is cast to float.
                config.desiredZoom = (float) Double.longBitsToDouble(sharedPreferences.getLong(s + ".desiredZoom", Double.doubleToLongBits(16.0)));
                // 10000.0 serves as the "not saved" value. No real latitude lies outside ±90 and
                // no real longitude outside ±180, so it cannot be mistaken for a saved position.
                double latitude = Double.longBitsToDouble(sharedPreferences.getLong(Logger2.concat(s, ".latitude"), Double.doubleToLongBits(10000.0)));
                double longitude = Double.longBitsToDouble(sharedPreferences.getLong(Logger2.concat(s, ".longitude"), Double.doubleToLongBits(10000.0)));
                float bearing = sharedPreferences.getFloat(s + ".bearing", 0.0F);
                float tilt = sharedPreferences.getFloat(s + ".tilt", 0.0F);
                LatLng latLng = new LatLng(latitude, longitude);
                // The test uses the raw doubles, not latLng. Google Maps' LatLng clamps latitude
                // and wraps longitude, so the 10000.0 marker would not survive the conversion. If
                // either coordinate is missing, cameraPosition is null.
                CameraPosition cameraPosition = (latitude == 10000.0 || longitude == 10000.0) ? null : new CameraPosition(latLng, config.desiredZoom, tilt, bearing);
                config.cameraPosition = cameraPosition;
                Debugger.s("MP", "restoreCameraPosition: " + mapContext + " " + cameraPosition);
                MapViewState config1 = (MapViewState) this.mapPreferences.states.get(mapContext);
                if (config1 != null) {
                    String s2 = "mapContext" + mapContext.ordinal() + ".";
                    SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(context);
                    // The map type is stored as a MapView.Mode ordinal and indexed straight into
                    // values(). A stored number at or past the current enum size throws here, and
                    // reordering the enum changes which mode an old value restores.
                    MapView.Mode mapType = MapView.Mode.values()[sharedPreferences1.getInt(Logger2.concat(s2, ".mapType"), MapView.Mode.STANDARD.ordinal())];
                    com.google.gson.internal.bind.a_2.k("<set-?>", mapType);
                    config1.mode = mapType;
                    config1.trafficEnabled = sharedPreferences1.getBoolean(s2 + ".isTrafficEnabled", false);
                    config1.buildingsEnabled = sharedPreferences1.getBoolean(s2 + ".isBuildingsEnabled", false);
                    config1.indoorEnabled = sharedPreferences1.getBoolean(s2 + ".isIndoorEnabled", false);
                    // The default equals the float 0.8f widened to double, so after the cast back
                    // to float it reads as exactly 0.8f.
                    config1.clusterZoom = (float) Double.longBitsToDouble(sharedPreferences1.getLong(Logger2.concat(s2, ".clusterZoom"), Double.doubleToLongBits(0.800000011920929)));
                    Logger2.appendAndLog(new StringBuilder("restoreMapConfig: mapContext=").append(mapContext).append('(').append(s2).append(") zoom=").append(config1.desiredZoom).append(" clusterZoom=").append(config1.clusterZoom).append(", type=").append(config1.mode).append(", traffic=").append(config1.trafficEnabled).append(", buildings=").append(config1.buildingsEnabled).append(", indoor="), config1.indoorEnabled, "MP");
                }
            }
        }
        MapContextEnum previouslyStoredContext;

        MapContextEnum storedContext = MapContextEnum.values()[PreferenceManager.getDefaultSharedPreferences(this.mapPreferences.context).getInt("mapContext", MapContextEnum.ALL_CONTACTS.ordinal())];
        Debugger.i("MP", "apply");
        MapContextEnum[] values0 = MapContextEnum.values();
        int length0 = values0.length;
        // A second pass pushes every restored MapViewState into the MapView of its own context, so
        // each context opens with its saved look, not only the starting one.
        for (int index0 = 0; index0 < length0; ++index0) {
            MapContextEnum mapContext0 = values0[index0];
            MapViewState config0 = (MapViewState) this.mapPreferences.states.get(mapContext0);
            if (config0 != null) {
                String s3 = "mapContext" + mapContext0.ordinal() + ".";
                StringBuilder stringBuilder = new StringBuilder().append("apply mapContext=").append(mapContext0).append('(').append(s3).append(") lat=");
                CameraPosition cameraPosition0 = config0.cameraPosition;
                Double latitude0 = (cameraPosition0 == null || cameraPosition0.target == null) ? null : cameraPosition0.target.latitude;
                StringBuilder stringBuilder0 = stringBuilder.append(latitude0).append(" lng=");
                CameraPosition cameraPosition1 = config0.cameraPosition;
                Double longitude0 = null;
                if (cameraPosition1 != null && cameraPosition1.target != null) {
                    longitude0 = cameraPosition1.target.longitude;
                }
                Debugger.s("MP", stringBuilder0.append(longitude0).append(" zoom=").append(config0.desiredZoom).append(' ').toString());
                // Copies each restored zoom and camera target into that context's MapView. A
                // missing camera or target falls back to 10000.0, matching the restore default.
                mapContext0.getContext().view.zoom = config0.desiredZoom;
                mapContext0.getContext().view.lat = (config0.cameraPosition == null || config0.cameraPosition.target == null) ? 10000.0 : config0.cameraPosition.target.latitude;
                mapContext0.getContext().view.lng = (config0.cameraPosition == null || config0.cameraPosition.target == null) ? 10000.0 : config0.cameraPosition.target.longitude;
                MapViewState config1 = (MapViewState) this.mapPreferences.states.get(mapContext0);
                if (config1 != null) {
                    String s4 = "mapContext" + mapContext0.ordinal() + ".";
                    StringBuilder stringBuilder1 = new StringBuilder().append("applyMapConfig: mapContext=").append(mapContext0).append('(').append(s4).append(") clusterZoom=").append(config1.clusterZoom).append(", type=");
                    String message = stringBuilder1.append(config1.mode).append(", traffic=").append(config1.trafficEnabled).append(", buildings=").append(config1.buildingsEnabled).append(", indoor=").append(config1.indoorEnabled).toString();
                    Debugger.i("MP", message);
                    // The THREE_D detail takes its value from the buildings flag, and the
                    // clustering percentage takes its value from clusterZoom.
                    MapView mapViewState = mapContext0.getContext().view;
                    MapView.Mode mapType0 = config1.mode;
                    MapView.Mode mapType1 = mapType0;
                    mapViewState.getClass();
                    com.google.gson.internal.bind.a_2.k("<set-?>", mapType1);
                    mapViewState.mode = mapType1;
                    mapContext0.getContext().view.details.put(MapView.Details.TRAFFIC, Boolean.valueOf(config1.trafficEnabled));
                    mapContext0.getContext().view.details.put(MapView.Details.THREE_D, Boolean.valueOf(config1.buildingsEnabled));
                    mapContext0.getContext().view.clusteringZoomPercentage = config1.clusterZoom;
                }
            }
        }
        // Reads the saved context ordinal, defaulting to ALL_CONTACTS. The ordinal is used as an
        // index into values(), so a stored number beyond the enum's size throws.
        previouslyStoredContext = MapContextEnum.values()[PreferenceManager.getDefaultSharedPreferences(this.mapPreferences.context).getInt("mapContext", MapContextEnum.ALL_CONTACTS.ordinal())];
        MutableLiveData mutableLiveData = this.currentContext;
        Debugger.i("MVM", "restorePreferences context was " + mutableLiveData.getValue() + " pendingContext=" + contextEnum + " previouslyStoredContext=" + previouslyStoredContext);
        // Example: if the map use case was active with CURRENT_SELECTED_TX_CALL pending, that
        // context is shown even when another one was saved. Clearing active afterwards means the
        // pending context is used only once.
        if (contextEnum == null) contextEnum = previouslyStoredContext;
        mutableLiveData.setValue(contextEnum);
        mapUseCase.active = false;
        Debugger.i("MVM", "restorePreferences context is " + mutableLiveData.getValue());

        // Created only once currentContext holds its value. From here on, every getController call
        // succeeds.
        this.mapController = new MapStateHolder(this);
        // Every button starts in its plain state (NORMAL, SHOW_ALL, NORMAL). The same values are
        // stored in the combined event and in the three single-button fields.
        MapViewModel.Listener.GeoButtonStateEnum buttonStateEnum = MapViewModel.Listener.GeoButtonStateEnum.NORMAL;
        MapViewModel.Listener.ShowAllButtonStateEnum stateEnum = MapViewModel.Listener.ShowAllButtonStateEnum.SHOW_ALL;
        LocationUseCase.Listener.TrackMeButtonStateEnum trackMeState = LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL;
        this.buttonStates.setValue(new ButtonsStateEvent(buttonStateEnum, stateEnum, trackMeState));
        // The button bar starts with one state enabled and three disabled, and is then adjusted to
        // the controller's starting context.
        ContextsStateEvent contextsStateEvent = new ContextsStateEvent(ButtonStateEnum.ENABLED, ButtonStateEnum.DISABLED, ButtonStateEnum.DISABLED, ButtonStateEnum.DISABLED);
        contextsStateEvent.applyMapContext(this.getController().getContext());
        this.buttonBarState.setValue(contextsStateEvent);
        MapView mapViewState = this.getController().getContext().getContext().view;
        MapView.Mode mapType = mapViewState.mode;
        // Starts from the current context's TRAFFIC and THREE_D flags, with a missing flag read as
        // false. The linked map keeps TRAFFIC first.
        LinkedHashMap details = MapsKt.linkedMapOf(new Pair[]{new Pair(MapView.Details.TRAFFIC, mapViewState.details.get(MapView.Details.TRAFFIC) == null ? false : mapViewState.details.get(MapView.Details.TRAFFIC)), new Pair(MapView.Details.THREE_D, mapViewState.details.get(MapView.Details.THREE_D) == null ? false : mapViewState.details.get(MapView.Details.THREE_D))});
        this.mapDetailsState.setValue(new MapConfigStateEvent(mapType, details));
        this.geoButtonState.setValue(buttonStateEnum);
        this.showAllButtonState.setValue(stateEnum);
        this.trackMeButtonState.setValue(trackMeState);
        com.google.gson.internal.bind.a_2.k("trackMeState", trackMeState);
        // Posting the same values again makes observers receive them once more after the main
        // thread handles the post.
        this.buttonStates.postValue(new ButtonsStateEvent(buttonStateEnum, stateEnum, trackMeState));
        MapContextEnum context0 = this.getController().getContext();
        ContextsStateEvent contextsStateEvent0 = (ContextsStateEvent) this.buttonBarState.getValue();
        if (contextsStateEvent0 != null) {
            contextsStateEvent0.applyMapContext(context0);
        }
        this.buttonBarState.postValue(this.buttonBarState.getValue());
        // Replaces the event's mode and detail map with the current view's full details, including
        // any entries other than the two seeded above.
        this.refreshMapDetails();
        // Both use cases report to the controller, not to this class directly. The listener is set
        // before attachListener is called.
        this.mapUseCase.listener = this.getController();
        this.locationUseCase.listener = this.getController();
        this.locationUseCase.attachListener();
    }

    @Override
    public void onContextHidden(MapContextEnum context) {
        com.google.gson.internal.bind.a_2.k("context", context);
        this.contextRequest.postValue(context);
    }

    @Override
    public void onError(int i, String s) {
        ErrorEvent errorEvent = new ErrorEvent(i, s);
        this.messageEvent.postValue(errorEvent);
    }

    @Override
    public void setMode(MapView.Mode mode) {
        com.google.gson.internal.bind.a_2.k("mode", mode);
        this.refreshMapDetails();
    }

    @Override
    public void onRealTimeTrackingChanged(boolean z) {
        AlertUtils.launch(this, null, null, new MapViewModel$onTrackingStartup$1(this, z, null), 3);
    }

    @Override
    public void onContextChanged(MapContextEnum context) {
        com.google.gson.internal.bind.a_2.k("context", context);
        if (context == this.getController().getContext()) {
            this.trafficToggle.postValue(Boolean.FALSE);
            this.threeDToggle.postValue(Boolean.FALSE);
        }
        this.contextClosed.postValue(context);
    }

    @Override
    public void setEnabled(boolean z) {
    }

    @Override
    public void onStart() {
        this.mapContextUpdates.postValue(this.getController().getContext());
    }

    @Override
    public void onStop() {
        this.mapContextUpdates.postValue(this.getController().getContext());
    }

    @Override
    public void onContextSwitched(MapContextEnum context) {
        com.google.gson.internal.bind.a_2.k("context", context);
        ContextsStateEvent contextsStateEvent0 = (ContextsStateEvent) this.buttonBarState.getValue();
        if (contextsStateEvent0 != null) {
            contextsStateEvent0.applyMapContext(context);
        }
        this.buttonBarState.postValue(this.buttonBarState.getValue());
        this.refreshMapDetails();
        this.contextSelected.postValue(context);
        this.currentContext.postValue(context);
        if (context != MapContextEnum.CURRENT_SELECTED_TX_CALL) {
            this.mapUseCase.startLocationTimer();
        }
    }

    @Override
    public void onContextReady(MapContextEnum context) {
        com.google.gson.internal.bind.a_2.k("context", context);
        this.onContextChanged(context);
        if (this.getController().getContext() != MapContextEnum.ALL_CONTACTS) {
            this.getController().setContext(MapContextEnum.ALL_CONTACTS);
        }
    }

    @Override
    public void refreshChatState() {
        MapPin pin = this.participantState.getValue();
        if (pin != null) {
            Configuration configuration = this.commonUseCase.getConfiguration();
            if (configuration != null) {
                Participant participant = pin.participant;
                participant.name = configuration.username;
                participant.firstName = configuration.firstname;
                participant.lastName = configuration.lastname;
                this.participantState.postValue(this.participantState.getValue());
            }
        }
        this.currentContext.postValue(this.getController().getContext());
    }

    @Override
    public void onClear() {
        MapContextEnum context = this.getController().getContext();
        this.contextRefresh.postValue(context);
    }

    @Override
    public void onLocationUpdated(LocationInfo info, LocationUseCase.Listener.TrackMeButtonStateEnum trackMeButtonState) {
        com.google.gson.internal.bind.a_2.k("info", info);
        com.google.gson.internal.bind.a_2.k("trackMeState", trackMeButtonState);
        AlertUtils.launch(this, null, null, new MapViewModel$onTrackingLocation$1(this, info, trackMeButtonState, null), 3);
    }

    @Override
    public void onServiceBound(EmergencyCall call) {
        MapContextEnum contextEnum = MapContextEnum.CURRENT_SELECTED_TX_CALL;
        if (this.getController().getContext() != contextEnum) {
            if (!this.commonUseCase.isRegistered()) {
                MapContextEnum context = this.getController().getContext();
                this.lastContext = context;
                MapUseCase.storeContext(context);
                this.contextRequest.postValue(context);
            } else {
                contextEnum = null;
            }
        }
        if (contextEnum != null) {
            MutableLiveData mutableLiveData = this.participantState;
            MapPin pin = (MapPin) mutableLiveData.getValue();
            if(pin != null) {
                pin.talking = false;
            }
            mutableLiveData.postValue(mutableLiveData.getValue());
            this.getController().setContext(contextEnum);
            this.borderState.postValue(MapViewModel.Listener.BorderStateEnum.CALL);
        }
    }

    @Override
    public void onPinsUpdated(Map map) {
        com.google.gson.internal.bind.a_2.k("details", map);
        this.refreshMapDetails();
    }

    @Override
    public void onPinSelected(MapPin pin) {
        this.participantUpdate.postValue(pin);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        CoroutineContext coroutineContext = GoogleMapUtils.createEmptyHolder();
        return GoogleMapUtils.plusContext(coroutineContext, Dispatchers.IO);
    }

    @Override
    public void onCallState(boolean z, int i, Boolean boolean0) {
        if (this.getController().getContext() == MapContextEnum.CURRENT_SELECTED_TX_CALL) {
            MapPin pin = this.participantState.getValue();
            if(pin != null) {
                pin.talking = false;
            }
            this.participantState.postValue(this.participantState.getValue());
            this.getController().onContextChanged(this.getController().getContext());
            if (!this.commonUseCase.isRegistered()) {
                this.getController().setContext(this.lastContext);
            } else {
                this.currentContext.postValue(this.getController().getContext());
                this.borderState.postValue(MapViewModel.Listener.BorderStateEnum.NONE);
            }
        }
    }

    @Override
    public void onTrackingStopped() {
        AlertUtils.launch(this, null, null, new MapViewModel$onTrackingReconnected$1(this, null), 3);
    }

    /**
     * If mapDetailsState is still empty, nothing is changed and the null value is reposted. The
     * constructor fills it before its first call here.
     */
    public void refreshMapDetails() {
        MapConfigStateEvent mapConfigStateEvent = (MapConfigStateEvent) this.mapDetailsState.getValue();
        if (mapConfigStateEvent != null) {
            MapView mapViewState = this.getController().getContext().getContext().view;
            MapView.Mode mapType0 = mapViewState.mode;
            com.google.gson.internal.bind.a_2.k("<set-?>", mapType0);
            mapConfigStateEvent.enabledMode = mapType0;
            // Clearing before putAll means details missing from the view are dropped, not kept
            // from the previous context.
            mapConfigStateEvent.enabledDetails.clear();
            mapConfigStateEvent.enabledDetails.putAll(mapViewState.details);
        }
        this.mapDetailsState.postValue(this.mapDetailsState.getValue());
    }

    /**
     * Before the constructor assigns mapController, Kotlin's Intrinsics call throws
     * UninitializedPropertyAccessException. That call always throws, so the following throw null
     * never runs.
     */
    public MapStateHolder getController() {
        MapStateHolder mapStateHolder = this.mapController;
        if (mapStateHolder != null) {
            return mapStateHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    @Override
    public void onCleared() {
        this.viewState = null;
        this.mapUseCase.listener = null;
        this.locationUseCase.listener = null;
    }

    @Override
    public void onFailure(LocationUseCase.Listener.Failure failure) {
        com.google.gson.internal.bind.a_2.k("failure", failure);
        AlertUtils.launch(this, null, null, new MapViewModel$onTrackingFailure$1(this, failure, null), 3);
    }

    @Override
    public void onResultsUpdated(MapContextEnum context, int zoom) {
        com.google.gson.internal.bind.a_2.k("context", context);
        this.zoomLevel.postValue(zoom);
        this.mapContextUpdates.postValue(context);
    }

    @Override
    public void onPinChanged(MapPin mapPin, boolean z) {
        MutableLiveData mutableLiveData = this.participantState;
        MapPin pin = (MapPin) mutableLiveData.getValue();
        if(pin != null) {
            pin.talking = z;
        }
        mutableLiveData.postValue(mutableLiveData.getValue());
        MapContextEnum context = this.getController().getContext();
        this.mapContextUpdates.postValue(context);
    }

    @Override
    public void onUserSpeaking(int i, boolean z) {
        this.onCallState(false, i, Boolean.valueOf(false));
    }

    @Override
    public void onClearRequested() {
        MapContextEnum context = this.getController().getContext();
        this.mapContextUpdates.postValue(context);
    }

    public interface Listener {
        @Keep
        public enum GeoButtonStateEnum {
            DISABLED,
            NORMAL,
            SELECTED
        }

        @Keep
        public enum ShowAllButtonStateEnum {
            DISABLED,
            SHOW_ALL,
            SHOW_ALL_TALKER
        }

        @Keep
        public enum BorderStateEnum {
            NONE,
            CALL,
            TALKING
        }
    }
}
