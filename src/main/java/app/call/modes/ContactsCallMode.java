/*
 * Call-origination mode that places ad hoc calls to the contacts held by the current map context
 * and updates the map to show the outgoing call. startCall first tries
 * originateCallToSelectedEntries, which dials only when isContactsContext accepts mapContext.
 * Otherwise it falls back to a transmit call or a default-callee call, depending on feature 23.
 * After dialling, if a map view is attached, the contacts become pins, and under the map use
 * case's lock the map either reapplies its current transmit-call context or switches to it.
 * mapContext and mapView are public and set from outside, and every decision here reads them
 * fresh.
 */
package app.call.modes;

import app.call.CallEndedEvent;
import app.calls.util.ContactEntryUtilsKt;
import app.injection.ChatServiceConnection;
import app.map.state.MapViewModel;
import app.googlemap.state2.MapUpdateTrigger;

import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapListener;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.android.googlemap.domain.MapUseCase;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.Participant;

import java.util.ArrayList;
import java.util.Collection;

public final class ContactsCallMode extends OriginateCallBase {

    /** MapFragment view. */
    public MapCallHost mapView;

    /** Keeps track of the MapContext of the MapFragment. */
    public MapContextEnum mapContext = MapContextEnum.NONE;

    @Override
    public final CallEndedEvent createOriginateRequest(
            boolean isPriority,
            int precedence,
            boolean channelsOnly,
            int[] channelIds,
            int topTierCount
    ) {
        // The base request is built first, and only its contacts field is replaced here.
        CallEndedEvent request = super.createOriginateRequest(
                isPriority,
                precedence,
                channelsOnly,
                channelIds,
                topTierCount
        );

        // Priority requests carry null contacts. Non-priority requests copy the context's contacts
        // into a new list, and this happens even when isContactsContext would reject the context.
        ArrayList<ContactList.Entry> contacts = null;
        if (!isPriority) {
            contacts = new ArrayList<>();
            collections.CollectionUtils2.addAll(contacts,
                    mapContext.getContext().getContacts().toArray(new ContactList.Entry[0])
            );
        }

        request.contacts = contacts;
        return request;
    }

    @Override
    public final boolean canStartCall() {
        // Shares every condition with isPttPressable, so a pressable PTT always means a call may
        // start in this mode.
        return isPttPressable();
    }

    @Override
    public final boolean isPttPressable() {
        // The last clause reduces to "mic muted and feature 23 off, or base pressable". For
        // example, with the mic muted and feature 23 off the result is true whatever the map
        // context is. With feature 23 on and the mic muted, it is true only in a contacts context,
        // in CURRENT_SELECTED_TX_CALL, or when the base allows it.
        return isContactsContext(mapContext) ||
                (getCommonUseCase().isFeature23Enabled() && getCallManager().isMicMuted() &&
                (mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL)) ||
                !((!getCallManager().isMicMuted() || getCommonUseCase().isFeature23Enabled()) && !super.isPttPressable());
    }

    @Override
    public final boolean originateCallToSelectedEntries() {
        boolean called = false;
        if (isContactsContext(mapContext)) {
            Collection<ContactList.Entry> contacts = mapContext.getContext().getContacts();
            // The call is placed and called set to true before any map work, so the return value
            // does not depend on whether the map updates.
            getCallManager().originateAdhocCall(contacts.toArray(new ContactList.Entry[0]));
            called = true;
            // With no map view attached the map step is skipped. The host is cast to MapFragment,
            // so any other MapCallHost implementation would throw a ClassCastException here.
            MapCallHost mview = mapView;
            if (mview != null) {
                MapViewModel vm = ((MapFragment)mview).showMapViewModel;
                ArrayList<Participant> participants = new ArrayList<>(contacts.size());
                for (ContactList.Entry entry : contacts) {
                    participants.add(ContactEntryUtilsKt.toParticipant(entry));
                }

                ArrayList<MapPin> outgoingCallingParticipants = new ArrayList<>();
                for (Participant participant : participants) {
                    MapPin pin = new MapPin();
                    // Each pin gets its own copy of the participant, with isEmergency set
                    // explicitly on the copy.
                    pin.participant = new Participant(participant);
                    pin.participant.isEmergency = participant.isEmergency;
                    outgoingCallingParticipants.add(pin);
                }

                MapUseCase mapUseCase = vm.mapUseCase;
                // Holding the map use case's monitor keeps the read of mapContext and the
                // replace-or-reapply step together with respect to other code that locks the same
                // object.
                synchronized (mapUseCase) {
                    // Refresh the map if it already shows this outgoing call, else switch it to the call.
                    MapContextEnum current = mapUseCase.mapContext;
                    MapContextEnum txCall = MapContextEnum.CURRENT_SELECTED_TX_CALL;
                    if (current == txCall && current.matchesCall(outgoingCallingParticipants)) {
                        MapContextEnum latest = mapUseCase.mapContext;
                        if (latest == txCall) {
                            mapUseCase.applyMapContext(latest);
                        }
                    } else {
                        // Before switching context, the trigger's callback is dropped. If the chat
                        // service is bound with a live core manager, the trigger's pending handler
                        // is also cancelled on the scheduler.
                        MapUpdateTrigger trigger = mapUseCase.pinLocationSource;
                        trigger.callback = null;
                        if (ChatServiceConnection.bound) {
                            LocalBinder binder = ChatServiceConnection.serviceCore;
                            if (binder != null) {
                                PttService coreManager = binder.service.coreManager;
                                if (coreManager != null) {
                                    coreManager.scheduler.cancel(trigger.handler);
                                }
                            }
                        }
                        mapUseCase.setMapContext(txCall);
                        mapUseCase.mapContext.getContext().replacePins(outgoingCallingParticipants);
                        MapListener listener = mapUseCase.listener;
                        if (listener != null) {
                            listener.onContextChanged(mapUseCase.mapContext);
                        }
                    }
                    // The use case is marked active only when no listener is attached. This is
                    // recomputed on both branches.
                    mapUseCase.active = mapUseCase.listener == null;
                }
            }
        }
        return called;
    }

    @Override
    public final boolean startCall() {
        // Contacts are tried first. Only if no contact call is placed does feature 23 choose
        // between a transmit call and a default-callee call.
        return originateCallToSelectedEntries() ||
                (getCommonUseCase().isFeature23Enabled() ? originateTxCall() : makeDefaultCalleeCallIfApplicable());
    }

    /**
     * @param mapContext The map context.
     *
     * @return {@code true} if the map context holds contacts that can be called.
     */
    public final boolean isContactsContext(final MapContextEnum mapContext) {
        // The checks short-circuit: contacts are fetched only for CONTACTS or ALL_CONTACTS and
        // only after hasFreeCallSlot(true) succeeds. An empty contact set gives false.
        final boolean isContactsContext =
                (mapContext == MapContextEnum.CONTACTS || mapContext == MapContextEnum.ALL_CONTACTS) &&
                hasFreeCallSlot(true) &&
                !mapContext.getContext().getContacts().isEmpty();

        return isContactsContext;
    }

    @Override
    public final String toString() {
        return "OCM";
    }
}
