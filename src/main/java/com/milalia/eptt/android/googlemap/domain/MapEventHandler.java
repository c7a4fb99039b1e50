/*
 * Collects events from two flows and applies them to a MapUseCase, with kind choosing which flow
 * this instance serves. For kind 0, a SetConfig chat event starts or cancels the use case's
 * SDK-listener registration job, depending on whether the feature is enabled, and then asks the
 * listener to refresh chat state. For any other kind, location results are merged into the pins of
 * the current map context. Every location is first cleared, then refilled for users who pass the
 * context's registration rule, and new pins are added where allowed. The pins are written back
 * under the context lock, and the listener gets the valid-location count; location errors are
 * logged and forwarded.
 */
package com.milalia.eptt.android.googlemap.domain;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.LocationManagerEvent;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.NamedLocationInfo;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;
import app.events2.LocationError;
import app.events2.LocationResults;
import app.events2.SetConfig;
import flow.FlowCollector;
import app.coroutine.CoroutineJob;
import app.keystore.Logger2;
import builders.AlertUtils;
import app.kotlin.UnitValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One collector class serves both flows, and emit branches on kind rather than on the event type
 * alone, so a collector built with the wrong kind fails its cast with a ClassCastException.
 */
public final class MapEventHandler implements FlowCollector {

    /**
     * 0 selects the chat-event branch; every other value selects the location-manager branch.
     */
    public final int kind;
    /**
     * Shared with the rest of the use case: emit reads and replaces its registrationJob, reads
     * mapContext, talkerUserId and listener, and calls startLocationTimer.
     */
    public final MapUseCase useCase;

    public MapEventHandler(MapUseCase mapUseCase, int kind) {
        this.kind = kind;
        this.useCase = mapUseCase;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ESChatEvent eSChatEvent;
        int kind = this.kind;
        MapUseCase mapUseCase = this.useCase;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                eSChatEvent = (ESChatEvent) obj;
                if (eSChatEvent instanceof SetConfig) {
                    // The previous job is cancelled before a new one is launched, so repeated
                    // SetConfig events with the feature on leave only the newest registration job
                    // referenced by the use case.
                    if (mapUseCase.mapSdkObserverUseCase.isFeatureEnabled(((SetConfig) eSChatEvent).configuration)) {
                        CoroutineJob runningJob = mapUseCase.registrationJob;
                        if (runningJob != null) {
                            runningJob.cancel(null);
                        }
                        mapUseCase.registrationJob = AlertUtils.launch(mapUseCase, null, null, new MapUseCase$registerSdkListeners$1(mapUseCase, null), 3);
                    } else {
                        CoroutineJob job = mapUseCase.registrationJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // With the reference set to null, a later enabling SetConfig finds nothing
                        // to cancel.
                        mapUseCase.registrationJob = null;
                    }
                    // The listener is told to refresh in both branches, whether registration was
                    // started or stopped.
                    MapListener listener = mapUseCase.listener;
                    if (listener != null) {
                        listener.refreshChatState();
                    }
                }
                return unitValue;
            default:
                LocationManagerEvent event = (LocationManagerEvent) obj;
                if (event instanceof LocationResults) {
                    HashMap locations = ((LocationResults) event).locations;
                    Debugger.i("MUC", "results context=" + mapUseCase.mapContext + " size=" + locations.size());
                    // All changes go into the map returned by copyPins(), and that map replaces
                    // context.pins only at the end, after every result is processed.
                    ConcurrentHashMap copyPins = mapUseCase.mapContext.getContext().copyPins();
                    // Every pin loses its location first, so a user absent from this result set
                    // keeps a pin but has no location afterward.
                    for (Map.Entry entry : (Set<Map.Entry>) copyPins.entrySet()) {
                        ((MapPin) entry.getValue()).locationInfo = null;
                        ((MapPin) entry.getValue()).androidLocation = null;
                    }
                    // Leave out the own user's location
                    LinkedHashMap others = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) locations.entrySet()) {
                        NamedLocationInfo namedLocationInfo = (NamedLocationInfo) entry.getValue();
                        // Entries with a null value are kept here; they are dropped later only if
                        // no pin exists for their key.
                        if (!(namedLocationInfo != null && namedLocationInfo.userId == mapUseCase.talkerUserId)) {
                            others.put(entry.getKey(), entry.getValue());
                        }
                    }
                    int validCount = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) others.entrySet()) {
                        NamedLocationInfo value = (NamedLocationInfo) entry.getValue();
                        Debugger.sv("MUC", "results uid=" + entry.getKey() + " uid=" + (value != null ? Logger2.describe(value) : null));
                        Integer num = (Integer) entry.getKey();
                        // Null keys are skipped entirely, and no pin is created or updated for
                        // them.
                        if (num != null) {
                            int intValue = num.intValue();
                            boolean isGroup = mapUseCase.mapContext == MapContextEnum.GROUP;
                            // Only participants in one of these states count as registered
                            boolean registered = false;
                            // A uid with no pin, or with a pin that has no participant, is never
                            // registered.
                            MapPin registeredPin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                            if (registeredPin != null && registeredPin.participant != null) {
                                int state = registeredPin.participant.state;
                                registered = state == 1 || state == 2 || state == 3 || state == 5 || state == 6 || state == 7;
                            }
                            // Outside the GROUP context, unregistered users are only logged and
                            // skipped, and a uid without a pin counts as unregistered, so new pins
                            // are created only in the GROUP context. Example: in a non-group
                            // context, a pin whose participant has state 4 keeps the null location
                            // set above.
                            if (!isGroup && !registered) {
                                StringBuilder skipMessage = new StringBuilder("results skip unregistered name=");
                                MapPin skippedPin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                                Participant skippedParticipant = skippedPin != null ? skippedPin.participant : null;
                                skipMessage.append(skippedParticipant != null ? skippedParticipant.name : null);
                                skipMessage.append(" state=");
                                MapPin statePin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                                Participant stateParticipant = statePin != null ? statePin.participant : null;
                                skipMessage.append(stateParticipant != null ? Integer.valueOf(stateParticipant.state) : null);
                                Debugger.sv("MUC", skipMessage.toString());
                            } else {
                                // In GROUP, every uid in the results reaches this point, whatever
                                // its participant state.
                                if (copyPins.containsKey(Integer.valueOf(intValue))) {
                                    StringBuilder updateMessage = new StringBuilder("results updated pin ");
                                    MapPin updatedPin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                                    updateMessage.append(updatedPin != null && updatedPin.participant != null ? updatedPin.participant.name : null);
                                    Debugger.sv("MUC", updateMessage.toString());
                                    MapPin pin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                                    if (pin != null) {
                                        // The location is read again from the full locations map
                                        // by the same key; because the own user was filtered out,
                                        // this is the entry being processed.
                                        pin.locationInfo = LocationUtils.copyLocationInfo((LocationInfo) locations.get(Integer.valueOf(intValue)));
                                        pin.androidLocation = LocationUtils.toAndroidLocation((LocationInfo) locations.get(Integer.valueOf(intValue)));
                                    }
                                } else {
                                    NamedLocationInfo info = (NamedLocationInfo) locations.get(Integer.valueOf(intValue));
                                    if (info != null) {
                                        MapPin newPin = new MapPin();
                                        // The new pin takes its user id and name from the result
                                        // and gets state 0, which is not one of the registered
                                        // states.
                                        newPin.participant.userId = info.userId;
                                        newPin.participant.name = info.username;
                                        newPin.participant.state = 0;
                                        newPin.locationInfo = LocationUtils.copyLocationInfo((LocationInfo) locations.get(Integer.valueOf(intValue)));
                                        newPin.androidLocation = LocationUtils.toAndroidLocation((LocationInfo) locations.get(Integer.valueOf(intValue)));
                                        copyPins.put(Integer.valueOf(intValue), newPin);
                                        StringBuilder addMessage = new StringBuilder("results added pin ");
                                        MapPin addedPin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                                        addMessage.append(addedPin != null && addedPin.participant != null ? addedPin.participant.name : null);
                                        Debugger.sv("MUC", addMessage.toString());
                                    }
                                }
                                MapPin checkedPin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                                // validCount counts only users from this result set whose pin
                                // reports a valid location after the update; skipped users and
                                // users missing from the results are not counted. Example: three
                                // results, with one own user, one skipped user and one valid
                                // location, give 1.
                                if (checkedPin != null ? checkedPin.hasValidLocation() : false) {
                                    MapPin validPin = (MapPin) copyPins.get(Integer.valueOf(intValue));
                                    Debugger.sv("MUC", "results valid loc pin name=" + (validPin != null && validPin.participant != null ? validPin.participant.name : null));
                                    validCount++;
                                }
                            }
                        }
                    }
                    MapContext context = mapUseCase.mapContext.getContext();
                    // Clearing and refilling both run while the context's monitor is held, so code
                    // that synchronizes on the same context sees either the old or the new pins,
                    // not a half-replaced map.
                    synchronized (context) {
                        synchronized (context) {
                            context.pins.clear();
                        }
                        context.pins.putAll(copyPins);
                    }
                    MapListener listener2 = mapUseCase.listener;
                    if (listener2 != null) {
                        // The listener receives the context and the valid-location count, not the
                        // total number of pins.
                        listener2.onResultsUpdated(mapUseCase.mapContext, validCount);
                    }
                    // Only the results branch starts the location timer; config and error events
                    // do not.
                    mapUseCase.startLocationTimer();
                    return unitValue;
                }
                // Errors leave the pins unchanged and do not start the location timer.
                if (event instanceof LocationError) {
                    LocationError locationError = (LocationError) event;
                    int error = locationError.error;
                    StringBuilder message = com.bumptech.glide.d_2.m("error=", error, ", extra=");
                    String extra = locationError.extra;
                    message.append(extra);
                    // The error code and extra string are logged and then passed unchanged to the
                    // listener, if one is set.
                    Debugger.e("MUC", message.toString());
                    MapListener listener3 = mapUseCase.listener;
                    if (listener3 != null) {
                        listener3.onError(error, extra);
                    }
                }
                return unitValue;
        }
    }
}
