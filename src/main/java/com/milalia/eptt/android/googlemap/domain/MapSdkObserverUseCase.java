/*
 * Feeds call and channel events to the map. The constructor records the user's own id, follows the
 * transmit channel only when isFeature23Enabled holds, applies the configuration and launches one
 * job. updateSetup starts three observer coroutines when the map feature is on and disposes them
 * all when it turns off; observing prevents duplicate launches. onParticipantsUpdated rebuilds the
 * pins of the CURRENT_SELECTED_TX_CALL context from a non-group call's participants, leaving out
 * the user's own id, then asks the map listener to clear. Coroutines launched through this scope
 * run on ScopeDispatchers.Default.
 */
package com.milalia.eptt.android.googlemap.domain;

import builders.AlertUtils;

import app.call2.CallData;
import app.call2.CallInstance;
import app.call.ChannelItem2;
import app.channelevents.ChannelTxListener;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.Participant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.coroutine.DisposableHandle;
import app.coroutine.AppContextScope;
import app.coroutine.ScopeDispatchers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class MapSdkObserverUseCase implements ChannelTxListener, AppContextScope {
    public final CallManager callManagerUseCase;
    public final ChannelListUseCase channelListUseCase;
    public final CoreStateAccessor commonUseCase;
    public final ESChatEventListener eschatEventListener;
    public final CallManagerEventListener callManagerEventListener;
    public final CallEventListener callEventListener;
    public final PlatformFlags uiTunables;
    /**
     * Handles of the three setup coroutines, kept so updateSetup can dispose them; the
     * constructor's job is not among them.
     */
    public final HashSet<DisposableHandle> jobs;

    /**
     * Read once at construction; used to keep the user's own entry off the map.
     */
    public int myUserId;
    public boolean observing;

    public ChannelItem2 callback;

    /**
     * Must be a MapUseCase at runtime, since onParticipantsUpdated casts it; while null,
     * participant updates are ignored.
     */
    public TalkerUpdateListener mapUseCase;
    public boolean active;

    public MapSdkObserverUseCase(
        CallManager callManagerUseCase,
        ChannelListUseCase channelListUseCase,
        CoreStateAccessor commonUseCase,
        ESChatEventListener eschatEventListener,
        CallManagerEventListener callManagerEventListener,
        CallEventListener callEventListener,
        PlatformFlags uiTunables
    ) {
        this.callManagerUseCase = callManagerUseCase;
        this.channelListUseCase = channelListUseCase;
        this.commonUseCase = commonUseCase;
        this.eschatEventListener = eschatEventListener;
        this.callManagerEventListener = callManagerEventListener;
        this.callEventListener = callEventListener;
        this.uiTunables = uiTunables;
        this.jobs = new HashSet<>();
        this.myUserId = commonUseCase.getUserId();
        if (!commonUseCase.isFeature23Enabled()) {
            callback = null;
            // With the feature off, callback stays null and no transmit-channel changes are
            // received.
            channelListUseCase.txUpdates.unsubscribe(this);
        } else {
            callback = channelListUseCase.getTxChannel();
            channelListUseCase.txUpdates.subscribe(this);
        }
        updateSetup(commonUseCase.getConfiguration());
        AlertUtils.launch(this, null, null, new MapSdkObserverUseCase$1(this, null), 3);
    }

    @Override
    public void onTxChange(ChannelItem2 channel) {
        this.callback = channel;
    }

    public boolean isFeatureEnabled(Configuration configuration) {
        if (configuration == null) {
            return false;
        }
        // A null configuration or null featureKeys means off. Otherwise featureKeys needs at least
        // two entries, and a compact layout also turns the feature off.
        boolean[] features = configuration.featureKeys;
        return features != null
                && features[1]
                && !uiTunables.hasCompactLayout;

    }

    public void onParticipantsUpdated(EmergencyCall call, boolean checkSelfParticipation) {
        Participant[] participants = call.getParticipants();
        if (participants != null) {
            if (checkSelfParticipation) {
                // the outcome of this search is not used
                int length = participants.length;
                for (int i = 0; i < length && participants[i].userId != myUserId; i++) {
                }
            }

            TalkerUpdateListener mapUseCase2 = mapUseCase;
            if (mapUseCase2 != null) {
                // call.call must be a CallInstance; missing call data counts as a non-group call.
                CallData mCallData = ((CallInstance) call.call).callData;
                boolean z = mCallData != null && mCallData.groupCall;
                Iterable<Participant> participantList = ArraysKt.asList(participants);
                ArrayList<Participant> participantFilteredList = new ArrayList<>();
                for (Object element : participantList) {
                    // The user's own entry is dropped here, so it never gets a pin.
                    if (((Participant) element).userId != myUserId) {
                        participantFilteredList.add((Participant) element);
                    }
                }
                ArrayList<Participant> other = new ArrayList<>(participantFilteredList);
                MapUseCase useCase = (MapUseCase) mapUseCase2;
                com.bumptech.glide.manager.r_2 pinAger = useCase.pinAger;
                pinAger.b = z;
                // Group calls leave the pins as they are.
                if (!z) {
                    // The work is done on a snapshot that is merged under the context lock
                    // afterwards, so the matching below runs without holding the lock.
                    ConcurrentHashMap<Integer, MapPin> copy2 = MapContextEnum.CURRENT_SELECTED_TX_CALL.getContext().copyPins();
                    MapUseCaseOnUpdateParticipants1 obsolete = new MapUseCaseOnUpdateParticipants1(useCase);
                    MapUseCaseOnUpdateParticipants2 generate = new MapUseCaseOnUpdateParticipants2(useCase);
                    Iterator<Map.Entry<Integer, MapPin>> iterator = copy2.entrySet().iterator();
                    ArrayList<Participant> result = new ArrayList<>(other.size());
                    // For each existing pin, the participant with the same userId is searched
                    // linearly. A match updates the pin through obsolete and is recorded in
                    // result; no match removes the pin. For example, with pins 5 and 9 and
                    // participants 5 and 7, pin 9 goes and pin 5 is updated.
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, MapPin> pinEntry = iterator.next();
                        Object obj = null;
                        Iterator<Participant> it = other.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (((Participant) next).userId == pinEntry.getValue().participant.userId) {
                                    obj = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        Participant existingParticipant = (Participant) obj;
                        if (existingParticipant != null) {
                            obsolete.invoke(pinEntry.getValue(), existingParticipant);
                            result.add(existingParticipant);
                        } else {
                            iterator.remove();
                        }
                    }
                    // With no other participants, every pin was already removed above and nothing
                    // is added.
                    if (other.size() > 0) {
                        // Participants not recorded in result (7 in the example) get a new pin
                        // from generate, keyed by their userId.
                        List<Participant> addList = CollectionsKt.minus(CollectionsKt.toList(other), CollectionsKt.toSet(result));
                        for (Object element : addList) {
                            MapPin invoke = generate.invoke((Participant) element);
                            copy2.put(((Participant) element).userId, invoke);
                        }
                    }

                    MapContext context = MapContextEnum.CURRENT_SELECTED_TX_CALL.getContext();
                    synchronized (context) {
                        // retainAll drops pins whose users left, and putAll adds or replaces the
                        // rest. Pins put into the context after the snapshot and missing from
                        // copy2 are dropped too.
                        context.pins.keySet().retainAll(copy2.keySet());
                        context.pins.putAll(copy2);
                    }
                    MapListener mapListener = useCase.listener;
                    if (mapListener != null) {
                        // Called only once the context already holds the merged pin set.
                        mapListener.onClearRequested();
                    }
                }
            }
        }
    }

    public void updateSetup(Configuration configuration) {
        if (isFeatureEnabled(configuration)) {
            // For the sequence on, on, off, on: three jobs start, the second call does nothing,
            // all three are disposed, then three new ones start.
            if (!observing) {
                jobs.add(AlertUtils.launch(this, null, null, new MapSdkObserverUseCase$setup$1(this, null), 3));
                jobs.add(AlertUtils.launch(this, null, null, new MapSdkObserverUseCase$setup$2(this, null), 3));
                jobs.add(AlertUtils.launch(this, null, null, new MapSdkObserverUseCase$setup$3(this, null), 3));
                observing = true;
            }
        } else if (observing) {
            Iterator<DisposableHandle> iterator = jobs.iterator();
            while (iterator.hasNext()) {
                iterator.next().dispose(null);
            }
            jobs.clear();
            observing = false;
        }
    }

    @Override public xc.g_2 getCoroutineContext() {
        return ScopeDispatchers.Default;
    }
}
