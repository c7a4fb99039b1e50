/*
 * Keeps the map pins of each MapContextEnum context in step with the bound PTT service and reports
 * pin changes to an optional MapListener. applyMapContext picks a context, rebuilds the
 * ALL_CONTACTS pins from the service contact list, rewires the SDK observer and its registration
 * coroutine, and ends with requestPinLocations, which asks the service for fresh locations or, for
 * the transmit-call context, reads the current call. Location results go through createPin and
 * updatePinLocation, which store pins in the CURRENT_SELECTED_TX_CALL context and restart a
 * per-user expiry task, while updateTalkerPin flags the pin of the user who is talking. Each
 * service access first checks ChatServiceConnection.bound, a non-null binder and a non-null core
 * manager; if any check fails, that step is skipped.
 */
package com.milalia.eptt.android.googlemap.domain;

import app.call.ChannelItem2;
import collections.CollectionUtil;
import collections.ListKt;
import com.bumptech.glide.manager.r_2;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.MediaSessionBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.NamedLocationInfo;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;
import app.calls.util.ContactEntryUtilsKt;
import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.injection.ChatServiceConnection;
import mapstate.MapStateListener;
import app.googlemap.state2.MapUpdateTrigger;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import util.AlertUtils;
import voice.CallStateRequest;
import voice.CallStatesRequest;
import location.VoiceCallState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import androidx.preference.PreferenceManager;

/**
 * This is where we issue requests to update pin locations for the current map context
 * and notify the map listener of pin changes.
 */
public final class MapUseCase implements MapStateListener, TalkerUpdateListener, CoroutineScope {
    /**
     * Coroutine started by applyMapContext to register the SDK listeners; each call cancels it
     * first, and it becomes null when the observer reports the feature off.
     */
    public CoroutineJob registrationJob;
    /**
     * Receiver of every pin and context event; each use checks it for null, so events are dropped
     * while no listener is set.
     */
    public MapListener listener;
    public boolean active;
    /**
     * Replaced with a new instance on every applyMapContext; updatePinLocation keeps the per-user
     * expiry tasks in it, so tasks held by the replaced instance are not rescheduled afterwards.
     */
    public r_2 pinAger;
    /**
     * User id read from commonUseCase in applyMapContext; refreshPins never creates a new pin for
     * this id.
     */
    public int talkerUserId;

    public final MapSdkObserverUseCase mapSdkObserverUseCase;
    public final CoreStateAccessor commonUseCase;
    public final ContactListUseCase contactListUseCase;
    /**
     * startLocationTimer makes this use case the trigger's callback and schedules the trigger's
     * handler.
     */
    public final MapUpdateTrigger pinLocationSource;
    public final LocationManagerEventListener locationManagerEventListener;
    public final ESChatEventListener eschatEventListener;

    /**
     * Current context; it starts as ALL_CONTACTS and is changed by applyMapContext and
     * setMapContext.
     */
    public MapContextEnum mapContext;

    public MapUseCase(
            final MapUpdateTrigger pinLocationSource,
            final MapSdkObserverUseCase mapSdkObserverUseCase,
            final CoreStateAccessor commonUseCase,
            final ContactListUseCase contactListUseCase,
            final LocationManagerEventListener locationManagerEventListener,
            final ESChatEventListener eschatEventListener,
            final CallManager callManagerUseCase
    ) {
        this.pinLocationSource = pinLocationSource;
        this.mapSdkObserverUseCase = mapSdkObserverUseCase;
        this.commonUseCase = commonUseCase;
        this.contactListUseCase = contactListUseCase;
        this.locationManagerEventListener = locationManagerEventListener;
        this.eschatEventListener = eschatEventListener;

        // All final fields are assigned before this call because applyMapContext reads
        // commonUseCase, contactListUseCase and mapSdkObserverUseCase; listener is still null
        // here, so its onError is not sent.
        mapContext = MapContextEnum.ALL_CONTACTS;
        applyMapContext(mapContext);

        // Launches MapUseCase$1 through this scope, so it runs on Dispatchers.DEFAULT.
        AlertUtils.launch(this, null, null, new MapUseCase$1(this, null), 3);
    }

    /**
     * Copies presence and names from a contact entry into the pin's participant; any other entry
     * type, such as a group member, leaves the pin as it is.
     */
    public final void updatePinFromContactListEntry(MapPin mapPin, List.Entry entry) {
        if (entry instanceof ContactList.Entry) {
            ContactList.Entry contactEntry = (ContactList.Entry) entry;
            // Only forces a NullPointerException when mapPin is null, before anything is logged or
            // written.
            mapPin.getClass();
            Debugger.sv("MUC.MP", "updatePin name=" + contactEntry.username + " has=" + contactEntry.hasPresence + " pres=" + contactEntry.presence);
            Participant participant = mapPin.participant;
            // Without presence the state becomes 0 instead of a stale presence value.
            participant.state = contactEntry.hasPresence ? contactEntry.presence : 0;
            participant.name = contactEntry.username;
            participant.firstName = contactEntry.firstName;
            participant.lastName = contactEntry.lastName;
        }
    }

    /**
     * Builds a new userId-to-pin map for the contacts that hasIdleLocation accepts; the pins carry
     * names and raw presence but no location yet. An unbound service, a missing contact list or
     * null entries yield an empty or partial map rather than an error.
     */
    public static ConcurrentHashMap createContactPins() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder != null) {
                PttService pttService = localBinder.service.coreManager;
                if (pttService != null) {
                    List list = pttService.contactList;
                    if (list != null) {
                        List.Entry[] entries = list.entries;
                        if (entries != null) {
                            for (List.Entry entry : entries) {
                                if (entry != null && entry instanceof ContactList.Entry) {
                                    ContactList.Entry contactEntry = (ContactList.Entry) entry;
                                    if (ContactEntryUtilsKt.hasIdleLocation(contactEntry)) {
                                        Integer userId = entry.id;
                                        MapPin mapPin = new MapPin();
                                        Participant participant = mapPin.participant;
                                        participant.userId = contactEntry.id;
                                        participant.name = contactEntry.username;
                                        participant.firstName = contactEntry.firstName;
                                        participant.lastName = contactEntry.lastName;
                                        participant.state = contactEntry.presence;
                                        concurrentHashMap.put(userId, mapPin);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return concurrentHashMap;
    }

    /**
     * Clears the selected flag on every pin of the given context; setMapContext calls it for the
     * context being left.
     */
    public static void resetPinFlags(MapContextEnum mapContextEnum) {
        Iterator it = mapContextEnum.getContext().pins.entrySet().iterator();
        while (it.hasNext()) {
            ((MapPin) ((Map.Entry) it.next()).getValue()).selected = false;
        }
    }

    /**
     * Stores the given context as the map's saved one (preference "mapContext", as the map state
     * store saves it), so the map reopens in it. Nothing is stored while the service is unbound.
     */
    public static void storeContext(MapContextEnum mapContextEnum) {
        LocalBinder binder;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null) {
            // The enum ordinal is what gets saved, so reordering MapContextEnum constants changes
            // which context a stored value reopens.
            PreferenceManager.getDefaultSharedPreferences(binder.service).edit().putInt("mapContext", mapContextEnum.ordinal()).apply();
        }
    }

    // Updates pins that still have an entry in the list, removes the others and adds pins
    // for the remaining entries, except the one of talkerUserId
    public final void refreshPins(ConcurrentHashMap pinMap, List list, Function2 updateExisting, Function1 pinFactory) {
        Iterator iter = pinMap.entrySet().iterator();
        // The matched entries collected here are subtracted later, so the second phase creates
        // pins only for entries no existing pin claimed.
        ArrayList matchedEntries = new ArrayList(list.getEntryCount());
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            List.Entry listEntry;
            // A pin is kept only when its user id resolves to an entry of the type this list
            // holds: ContactList.Entry for a contacts list, GroupMemberList.Entry otherwise.
            if (list.type == List.TYPE_CONTACTS) {
                List.Entry entryById = list.getEntryById(((MapPin) entry.getValue()).participant.userId);
                if (entryById instanceof ContactList.Entry) {
                    listEntry = (ContactList.Entry) entryById;
                } else {
                    listEntry = null;
                }
            } else {
                List.Entry entryById = list.getEntryById(((MapPin) entry.getValue()).participant.userId);
                if (entryById instanceof GroupMemberList.Entry) {
                    listEntry = (GroupMemberList.Entry) entryById;
                } else {
                    listEntry = null;
                }
            }
            if (listEntry != null) {
                updateExisting.invoke(entry.getValue(), listEntry);
                matchedEntries.add(listEntry);
            } else {
                // Removing through the entry-set iterator of a ConcurrentHashMap deletes the
                // mapping from pinMap without a ConcurrentModificationException.
                iter.remove();
            }
        }
        // With an empty list nothing is added, and the loop above has already removed every pin.
        // Example: pins {5, 7}, entries {5, 9}, talkerUserId 9: pin 5 is updated, pin 7 removed,
        // entry 9 excluded, nothing added.
        if (list.getEntryCount() > 0) {
            List.Entry[] entries = list.entries;
            // The list entries that no pin matched above.
            Iterable iterable = ListKt.minus(CollectionUtil.asIterable(entries), ListKt.toIterable(matchedEntries));
            ArrayList newEntries = new ArrayList();
            for (Object obj : iterable) {
                List.Entry candidate = (List.Entry) obj;
                // Group member entries are compared to the talker by their userId field, all other
                // entries by id; null entries are not excluded here but are skipped below.
                boolean isExcluded = candidate instanceof GroupMemberList.Entry
                        ? ((GroupMemberList.Entry) candidate).userId == talkerUserId
                        : candidate != null && candidate.id == talkerUserId;
                if (!isExcluded) {
                    newEntries.add(obj);
                }
            }
            // Each remaining entry goes to pinFactory; the pins updated above keep their locations.
            for (List.Entry newEntry : (ArrayList<List.Entry>) newEntries) {
                if (newEntry != null && pinFactory != null) {
                    // The factory gets the entry looked up again by id, not newEntry itself; a
                    // null factory or a null pin result means no pin is added.
                    List.Entry entryById = list.getEntryById(newEntry.id);
                    MapPin mapPin = (MapPin) pinFactory.invoke(entryById);
                    if (mapPin != null) {
                        // The key uses the same id choice as the exclusion test, userId for group
                        // members and id otherwise.
                        pinMap.put(newEntry instanceof GroupMemberList.Entry ? ((GroupMemberList.Entry) newEntry).userId : newEntry.id, mapPin);
                    }
                }
            }
        }
    }

    /**
     * Builds the participant from the first source available: a copy of the given participant,
     * else the contact entry for uid, else a bare pin holding only uid. updatePinLocation then
     * stores or updates the pin in the transmit-call context; when a pin for that user already
     * exists there, that stored pin is updated and the new pin returned here is not the one in the
     * map.
     */
    public final MapPin createPin(int uid, Participant participant, LocationInfo locationInfo) {
        MapPin mapPin;
        String csvString;
        if (participant != null) {
            StringBuilder sb = new StringBuilder("createPin: participant p.uid=");
            sb.append(participant.userId);
            sb.append(" loc=");
            if (locationInfo != null) {
                csvString = locationInfo.getCsvString();
            } else {
                csvString = null;
            }
            sb.append(csvString);
            Debugger.sv("MUC", sb.toString());
            mapPin = new MapPin();
            // Copying keeps later changes to the caller's participant out of the pin; isEmergency
            // is set again explicitly after the copy.
            mapPin.participant = new Participant(participant);
            mapPin.participant.isEmergency = participant.isEmergency;
        } else {
            ContactList.Entry contactEntry = contactListUseCase.getContactEntry(uid);
            if (contactEntry != null) {
                StringBuilder contactLog = new StringBuilder("createPin: contact uid=").append(uid).append(" loc=");
                contactLog.append(locationInfo != null ? locationInfo.getCsvString() : null);
                Debugger.sv("MUC", contactLog.toString());
                mapPin = new MapPin();
                Participant contactParticipant = mapPin.participant;
                contactParticipant.userId = contactEntry.id;
                contactParticipant.name = contactEntry.username;
                contactParticipant.firstName = contactEntry.firstName;
                contactParticipant.lastName = contactEntry.lastName;
                contactParticipant.state = contactEntry.presence;
            } else {
                StringBuilder uidLog = new StringBuilder("createPin: only uid=").append(uid).append(" loc=");
                if (locationInfo != null) {
                    csvString = locationInfo.getCsvString();
                } else {
                    csvString = null;
                }
                uidLog.append(csvString);
                Debugger.sv("MUC", uidLog.toString());
                // The NamedLocationInfo only carries uid; its username is not set here, so the pin
                // name is whatever that new object holds.
                NamedLocationInfo namedLocationInfo = new NamedLocationInfo();
                namedLocationInfo.userId = uid;
                mapPin = new MapPin();
                Participant uidParticipant = mapPin.participant;
                uidParticipant.userId = namedLocationInfo.userId;
                uidParticipant.name = namedLocationInfo.username;
                uidParticipant.state = 0;
            }
        }
        // Overrides the state chosen in every branch above, including contact presence.
        mapPin.participant.state = 2;
        updatePinLocation(mapPin, locationInfo);
        return mapPin;
    }

    /**
     * Order matters: notify the listener, switch the context, refresh talkerUserId and the pin
     * ager, rewire the observer and its registration job, start the location timer, rebuild the
     * ALL_CONTACTS pins, and only then request locations for the new context.
     */
    public final void applyMapContext(MapContextEnum newMapContext) {
        MapListener listener = this.listener;
        if (listener != null) {
            listener.onError(-1, null);
        }
        mapContext = newMapContext;
        CoreStateAccessor commonUseCase = this.commonUseCase;
        talkerUserId = commonUseCase.getUserId();
        pinAger = new r_2(this);
        final MapSdkObserverUseCase mapSdkObserverUseCase = this.mapSdkObserverUseCase;
        CoreStateAccessor observerCommonUseCase = mapSdkObserverUseCase.commonUseCase;
        mapSdkObserverUseCase.myUserId = observerCommonUseCase.getUserId();
        boolean feature23Enabled = observerCommonUseCase.isFeature23Enabled();
        ChannelListUseCase channelListUseCase = mapSdkObserverUseCase.channelListUseCase;
        // With feature 23 on, the observer follows the current transmit channel and registers for
        // its updates; otherwise its channel is cleared and it is unregistered.
        if (feature23Enabled) {
            mapSdkObserverUseCase.callback = channelListUseCase.getTxChannel();
            channelListUseCase.txUpdates.register(mapSdkObserverUseCase);
        } else {
            mapSdkObserverUseCase.callback = null;
            channelListUseCase.txUpdates.unregister(mapSdkObserverUseCase);
        }
        mapSdkObserverUseCase.updateSetup(observerCommonUseCase.getConfiguration());
        // The back reference lets requestPinLocations reach updateTalkerPin through the observer.
        mapSdkObserverUseCase.mapUseCase = this;
        if (mapSdkObserverUseCase.isFeatureEnabled(commonUseCase.getConfiguration())) {
            // The previous registration coroutine is cancelled before a new one starts, so at most
            // one runs from here at a time.
            CoroutineJob runningJob = registrationJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            registrationJob = AlertUtils.launch(this, null, null, new MapUseCase$registerSdkListeners$1(this, null), 3);
        } else {
            CoroutineJob coroutineJob = registrationJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            registrationJob = null;
        }
        // The transmit-call context gets its pins from the current call in requestPinLocations, so
        // the 60 s location timer is started only for the other contexts.
        if (mapContext != MapContextEnum.CURRENT_SELECTED_TX_CALL) {
            startLocationTimer();
        }
        MapContextEnum currentContext = mapContext;
        if (currentContext == MapContextEnum.ALL_CONTACTS) {
            MapContext context = currentContext.getContext();
            // Pins are built before taking the lock, so the lock is held only for the clear and
            // putAll; the nested lock on the same object is reentrant.
            ConcurrentHashMap contactPins = createContactPins();
            synchronized (context) {
                synchronized (context) {
                    context.pins.clear();
                }
                context.pins.putAll(contactPins);
            }
        }
        requestPinLocations(mapContext);
    }

    /**
     * For another user, the pin in the transmit-call context with a matching user id gets talking
     * set and the given participant copied in, and every other pin is cleared. When none matches
     * and uid > 0, createPin adds one. Example: pins {4, 8}, uid 8 flags 8 only; uid 12 clears
     * both and creates pin 12; uid 0 clears both and sends null. For self, no pin is touched and
     * null is sent with isSelf true.
     */
    public final void updateTalkerPin(int uid, Participant participant, boolean isSelf) {
        MapPin talkerPin = null;
        if (!isSelf) {
            Iterable values = MapContextEnum.CURRENT_SELECTED_TX_CALL.getContext().pins.values();
            for (MapPin next : (Iterable<MapPin>) values) {
                StringBuilder talkerLog = new StringBuilder("updateTalkerPin uid=").append(uid).append(" p.uid=");
                talkerLog.append(next.participant.userId);
                talkerLog.append(" name=");
                talkerLog.append(next.participant.name);
                talkerLog.append(" largeGroup=");
                r_2 pinAger = this.pinAger;
                talkerLog.append(pinAger.b);
                Debugger.sv("MUC", talkerLog.toString());
                if (next.participant.userId == uid) {
                    if (participant != null) {
                        Participant participantCopy = new Participant(participant);
                        participantCopy.isEmergency = participant.isEmergency;
                        next.participant = participantCopy;
                    }
                    next.talking = true;
                    talkerPin = next;
                } else {
                    next.talking = false;
                }
            }
        }
        if (uid > 0 && !isSelf) {
            StringBuilder onTalkerLog = new StringBuilder("onTalker uid=").append(uid).append(" p.uid=");
            onTalkerLog.append(participant != null ? Integer.valueOf(participant.userId) : null);
            onTalkerLog.append(" found=");
            onTalkerLog.append(talkerPin != null);
            Debugger.sv("MUC", onTalkerLog.toString());
            if (talkerPin == null) {
                talkerPin = createPin(uid, participant, null);
                talkerPin.talking = true;
            }
        }
        MapListener listener = this.listener;
        if (listener != null) {
            listener.onPinChanged(talkerPin, isSelf);
        }
    }

    /**
     * Coroutines launched through this scope, in the constructor and in applyMapContext, run on
     * Dispatchers.DEFAULT.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.DEFAULT;
    }

    // If the service is bound, request the latest locations for the pins of the given context
    public final void requestPinLocations(MapContextEnum context) {
        VoiceCallState voiceCallState;
        Debugger.i("MUC", "requestPinLocations mapContext=" + context + " pinSize=" + context.getContext().pins.size() + " sessionState=" + CoreStateAccessor.getCoreStateOrDefault(commonUseCase));
        // Contexts with no pins are skipped, except GROUP and CURRENT_SELECTED_TX_CALL, which do
        // not depend on existing pins: one requests by group id, the other reads the current call.
        if (!context.getContext().pins.isEmpty() || context == MapContextEnum.GROUP || context == MapContextEnum.CURRENT_SELECTED_TX_CALL) {
            switch (context) {
                case ALL_CONTACTS:
                    if (ChatServiceConnection.bound) {
                        LocalBinder localBinder = ChatServiceConnection.serviceCore;
                        if (localBinder != null && localBinder.service.coreManager != null) {
                            if (!MapContextEnum.ALL_CONTACTS.getContext().pins.isEmpty()) {
                                int size = MapContextEnum.ALL_CONTACTS.getContext().pins.size();
                                Debugger.i("MUC", "requestLocations size=" + size);
                                if (ChatServiceConnection.bound) {
                                    LocalBinder localBinder2 = ChatServiceConnection.serviceCore;
                                    if (localBinder2 != null) {
                                        PttService pttService = localBinder2.service.coreManager;
                                        if (pttService != null) {
                                            MediaSessionBinder mapManager = pttService.mapManager;
                                            if (mapManager != null && (voiceCallState = mapManager.manager.coreClient.locationManager) != null) {
                                                // ALL_CONTACTS passes no user-id array, whereas
                                                // CONTACTS passes the ids of its pins; either
                                                // request is handed to the location manager's
                                                // executor, not run on this thread.
                                                CallStatesRequest callStatesRequest = new CallStatesRequest(voiceCallState, null);
                                                voiceCallState.executor.submit(callStatesRequest);
                                            } else if (mapManager != null) {
                                                // Without a location manager, the request falls back
                                                // to posting event 34 on the media session callback.
                                                mapManager.mediaSessionCallback.postEvent(34, null);
                                            }
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                            MapListener listener = this.listener;
                            if (listener != null) {
                                listener.onClear();
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case CONTACTS:
                    ConcurrentHashMap copyPins = context.getContext().copyPins();
                    if (!copyPins.isEmpty()) {
                        if (ChatServiceConnection.bound) {
                            LocalBinder localBinder3 = ChatServiceConnection.serviceCore;
                            if (localBinder3 != null) {
                                PttService pttService2 = localBinder3.service.coreManager;
                                if (pttService2 != null) {
                                    MediaSessionBinder mapManager2 = pttService2.mapManager;
                                    if (mapManager2 != null) {
                                        Set keySet = copyPins.keySet();
                                        // The ids come from the keys of the map copyPins returns;
                                        // for pins keyed 3 and 11, the array holds 3 and 11 in
                                        // key-set order.
                                        int[] userIds = ListKt.toIntArray(keySet);
                                        VoiceCallState voiceCallState2 = mapManager2.manager.coreClient.locationManager;
                                        if (voiceCallState2 != null) {
                                            CallStatesRequest callStatesRequest2 = new CallStatesRequest(voiceCallState2, userIds);
                                            voiceCallState2.executor.submit(callStatesRequest2);
                                            return;
                                        } else {
                                            mapManager2.mediaSessionCallback.postEvent(34, null);
                                            return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    MapListener listener2 = this.listener;
                    if (listener2 != null) {
                        listener2.onClear();
                        return;
                    }
                    return;
                case CURRENT_SELECTED_TX_CALL:
                    MapSdkObserverUseCase mapSdkObserverUseCase = this.mapSdkObserverUseCase;
                    EmergencyCall call = null;
                    // An active observer takes the call from the current transmit channel and
                    // stores that channel as its callback; otherwise the call comes from
                    // CallManager.getCurrentCall.
                    if (mapSdkObserverUseCase.active) {
                        ChannelItem2 channelItem2 = mapSdkObserverUseCase.channelListUseCase.getTxChannel();
                        mapSdkObserverUseCase.callback = channelItem2;
                        if (channelItem2 != null) {
                            call = channelItem2.call;
                        }
                    } else {
                        mapSdkObserverUseCase.callManagerUseCase.getClass();
                        call = CallManager.getCurrentCall();
                    }
                    if (call != null) {
                        // Participants are refreshed first; the talker then counts as self when
                        // its id equals the myUserId set by applyMapContext.
                        mapSdkObserverUseCase.onParticipantsUpdated(call, false);
                        Participant participant = call.getParticipant();
                        if (participant != null) {
                            TalkerUpdateListener talkerUpdateListener = mapSdkObserverUseCase.mapUseCase;
                            if (talkerUpdateListener != null) {
                                int userId = participant.userId;
                                ((MapUseCase) talkerUpdateListener).updateTalkerPin(userId, participant, userId == mapSdkObserverUseCase.myUserId);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    {
                        // Other contexts, GROUP among them, need a positive group id; zero or less
                        // clears the listener, while a positive id with no bound service does
                        // nothing at all.
                        int gid = context.getContext().gid;
                        if (gid > 0) {
                            if (ChatServiceConnection.bound) {
                                LocalBinder localBinder4 = ChatServiceConnection.serviceCore;
                                if (localBinder4 != null) {
                                    PttService pttService3 = localBinder4.service.coreManager;
                                    if (pttService3 != null) {
                                        MediaSessionBinder mapManager3 = pttService3.mapManager;
                                        if (mapManager3 != null) {
                                            VoiceCallState voiceCallState3 = mapManager3.manager.coreClient.locationManager;
                                            if (voiceCallState3 != null) {
                                                CallStateRequest callStateRequest = new CallStateRequest(voiceCallState3, gid);
                                                voiceCallState3.executor.submit(callStateRequest);
                                                return;
                                            } else {
                                                mapManager3.mediaSessionCallback.postEvent(34, null);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            return;
                        }
                        MapListener listener3 = this.listener;
                        if (listener3 != null) {
                            listener3.onClear();
                        }
                    }
                    return;
            }
        }
    }

    /**
     * Pins always go into the CURRENT_SELECTED_TX_CALL context, whatever mapContext is. An
     * existing pin with the same user id gets the new location and is used from then on; otherwise
     * the given pin gets it and is inserted. Then the user's expiry task is restarted and the
     * listener gets the stored pin.
     */
    public final void updatePinLocation(MapPin mapPin, LocationInfo locationInfo) {
        MapPin existingPin;
        Map map = MapContextEnum.CURRENT_SELECTED_TX_CALL.getContext().pins;
        MapPin storedPin = (MapPin) map.get(mapPin.participant.userId);
        if (storedPin != null) {
            storedPin.locationInfo = LocationUtils.copyLocationInfo(locationInfo);
            storedPin.androidLocation = LocationUtils.toAndroidLocation(locationInfo);
            existingPin = storedPin;
        } else {
            existingPin = null;
        }
        if (existingPin == null) {
            mapPin.locationInfo = LocationUtils.copyLocationInfo(locationInfo);
            mapPin.androidLocation = LocationUtils.toAndroidLocation(locationInfo);
            map.put(mapPin.participant.userId, mapPin);
        } else {
            mapPin = existingPin;
        }
        r_2 pinAger = this.pinAger;
        int userId = mapPin.participant.userId;
        // Restart the pin's expiration task on the service scheduler
        if (pinAger.b && ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder != null) {
                PttService pttService = localBinder.service.coreManager;
                if (pttService != null) {
                    // The tasks are kept by user id, one per user, created on that user's first
                    // update while the condition above holds.
                    HashMap expirationTasks = (HashMap) pinAger.c;
                    AbstractServiceComponent task = (AbstractServiceComponent) expirationTasks.get(userId);
                    if (task != null) {
                        pttService.scheduler.cancel(task);
                    } else {
                        expirationTasks.put(userId, new PinExpiryTask(pinAger, userId));
                        task = (AbstractServiceComponent) expirationTasks.get(userId);
                    }
                    if (task != null) {
                        // Cancelling and rescheduling delays the task 10 s from the latest update:
                        // updates at 0 s and 6 s make it run at 16 s.
                        pttService.scheduler.schedule(task, 10000L);
                    }
                }
            }
        }
        final MapListener listener = this.listener;
        if (listener != null) {
            listener.onPinSelected(mapPin);
        }
    }

    /**
     * The callback is set even when the service is unbound; only the scheduling, 60 s ahead, needs
     * the service.
     */
    public final void startLocationTimer() {
        MapUpdateTrigger mapUpdateTrigger = this.pinLocationSource;
        mapUpdateTrigger.getClass();
        mapUpdateTrigger.callback = this;
        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder != null) {
                PttService pttService = localBinder.service.coreManager;
                if (pttService != null) {
                    pttService.scheduler.schedule(mapUpdateTrigger.handler, 60000L);
                }
            }
        }
    }

    /**
     * Switches the context and notifies the listener without rebuilding pins or requesting
     * locations, unlike applyMapContext. The old context loses its selection flags and
     * onContextHidden always fires, but onContextChanged fires only on a real change: setting
     * ALL_CONTACTS while already in it sends only the hidden event.
     */
    public final synchronized void setMapContext(final MapContextEnum newContext) {
        final MapContextEnum previousContext = this.mapContext;
        this.mapContext = newContext;
        resetPinFlags(previousContext);
        final MapListener listener = this.listener;
        if (listener != null) {
            listener.onContextHidden(previousContext);
        }
        if (previousContext != this.mapContext) {
            final MapListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onContextChanged(this.mapContext);
            }
        }
    }
}
