/*
 * Contact-mode call originator that works from a map of selected contacts and an optional focused
 * contact. The constructor sets selectedEntries to selectedContacts.values(), and every check and
 * call reads the selection through that collection, casting its elements to ContactList.Entry.
 * originateCallToSelectedEntries turns one unfocused selected contact into a direct contact call
 * or an adhoc-by-id task on the chat service. Otherwise it builds an adhoc call from the focused
 * entry plus the selection. createOriginateRequest puts a copy of the current selection on the
 * request that the base class builds.
 */
package app.call.modes;

import app.call.CallEndedEvent;
import app.call.ContactItem;
import app.calls.util.ContactEntryUtilsKt;
import app.injection.ChatServiceConnection;
import app.state.CallManager;
import collections.CollectionUtils;
import collections.ListKt;
import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.util.datastructures.SelectedContactsMap;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.jcommon.Debugger;
import logging.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.call2.StartAdhocCallTask;

public final class ContactCallOriginator extends OriginateCallBase {
    public final SelectedContactsMap selectedContacts = new SelectedContactsMap();
    public ContactItem focusedEntry;
    public DialogUseCase dialogUseCase;
    /**
     * Final and set only in the constructor, so every method in this class depends on the
     * constructor having run.
     */
    public final Collection selectedEntries;

    @Override
    public final CallEndedEvent createOriginateRequest(boolean isGroupCall, int reason, boolean conferenceCall, int[] contactIds, int gid) {
        CallEndedEvent request = super.createOriginateRequest(isGroupCall, reason, conferenceCall, contactIds, gid);
        // The copy keeps the request's contacts fixed if the selection changes later, and it
        // replaces any contact list the base request built from contactIds.
        ArrayList entries = new ArrayList();
        entries.addAll(this.selectedEntries);
        request.contacts = entries;
        return request;
    }

    @Override
    public final boolean canStartCall() {
        // A call in progress in single-channel mode blocks a start whatever is selected; otherwise
        // a callable selection or the base rules are enough.
        return !this.isCallInProgress() && (this.canOriginateToSelectedContacts() || super.canStartCall());
    }

    @Override
    public final boolean isPttPressable() {
        // A muted mic or any selected contact makes PTT pressable; a focused entry with an empty
        // selection falls to the base rule.
        if (this.getCallManager().isMicMuted()) {
            return true;
        } else if (!this.selectedEntries.isEmpty()) {
            return true;
        } else {
            return super.isPttPressable();
        }
    }

    @Override
    public final boolean originateCallToSelectedEntries() {
        Debugger.i("OCC", "originateCallToSelectedEntries");
        // These two values are computed only for the log line; the branch below calls
        // canOriginateToSelectedContacts again.
        boolean canCallToSelected = this.canOriginateToSelectedContacts();
        boolean hasSelection = !this.selectedEntries.isEmpty();
        Debugger.i("OCC", canCallToSelected + "," + hasSelection);
        if (this.canOriginateToSelectedContacts()) {
            String prefix = "Originate call to focus=";
            ContactItem focusedEntry = this.focusedEntry;
            StringBuilder builder = (new StringBuilder(prefix)).append(focusedEntry != null &&
                    focusedEntry.entry != null ?
                    this.focusedEntry.entry.username : null)
                    .append(" sel=");
            Collection textList = this.selectedEntries;
            // Builds the list of usernames for the log only; it has no part in which call is made.
            Collection destination = new ArrayList(CollectionUtils.sizeOrDefault(textList, 10));
            Iterator iterator = textList.iterator();
            while (iterator.hasNext()) {
                ContactList.Entry entry = (ContactList.Entry) iterator.next();
                destination.add(entry.username);
            }
            Debugger.s("OCC", builder.append(destination).toString());

            // Exactly one selected contact and no focus: that contact is called on its own instead
            // of through an adhoc call over a list.
            if (this.selectedEntries.size() == 1 && this.focusedEntry == null) {
                ContactList.Entry first = (ContactList.Entry) ListKt.first(this.selectedEntries);
                a_2.j("first()", first);
                // Contacts that pass hasNetwork get originateContactCall; the others are started
                // as an adhoc call by id and username through the bound chat service.
                if (ContactEntryUtilsKt.hasNetwork(first)) {
                    CallManager manager = this.getCallManager();
                    ContactList.Entry contact = (ContactList.Entry) ListKt.first(this.selectedEntries);
                    a_2.j("first()", contact);
                    manager.originateContactCall(contact);
                } else {
                    // The returned manager is not used, but this still throws if callManager was
                    // never set.
                    this.getCallManager();
                    ContactList.Entry entry = (ContactList.Entry) ListKt.first(this.selectedEntries);
                    a_2.j("first()", entry);
                    // Originate the adhoc call by id through the bound chat service
                    if (ChatServiceConnection.bound) {
                        // When the service is not bound or either reference is null, no task is
                        // posted, and the method still returns true below.
                        LocalBinder binder = ChatServiceConnection.serviceCore;
                        if (binder != null) {
                            PttService coreManager = binder.service.coreManager;
                            if (coreManager != null) {
                                Debugger.i("CMUC", "originateAdhocCall");
                                d_2.u(new StringBuilder("originateAdhocCallById ").append(entry)
                                        .append(",username="), entry.username, "CMUC");
                                EmergencyCallManager emergencyManager = coreManager.callManager;
                                int id = entry.id;
                                String username = entry.username;
                                app.call2.CallManager taskHandler = emergencyManager.floorController;
                                StartAdhocCallTask task = new StartAdhocCallTask(taskHandler, id, username);
                                // The task runs later on the floor controller's task runner, so
                                // the adhoc call has not started yet when this method returns.
                                taskHandler.taskRunner.post(task);
                            }
                        }
                    }
                }
                return true;
            }

            ContactItem focused = this.focusedEntry;
            if (focused != null) {
                CallManager manager = this.getCallManager();
                // Focused entry first, then the selected ones
                List<ContactList.Entry> list = new ArrayList<ContactList.Entry>();
                list.add(focused.entry);
                list.addAll(selectedEntries);
                // If this returns null, control falls through and a second adhoc call is tried
                // with the selection alone.
                if (manager.originateAdhocCall(list.toArray(new ContactList.Entry[0])) != null) {
                    return true;
                }
            }

            // Reached with several selected contacts and no focus, or after the focused attempt
            // returned null; for example, no focus and three selected contacts give a three-entry
            // adhoc call, and a focus with an empty selection gives an empty array here.
            this.getCallManager().originateAdhocCall((ContactList.Entry[]) this.selectedEntries.toArray(new ContactList.Entry[0]));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs a selection or a focused entry, no ad hoc call active, and no selected contact already
     * in a call. The focused entry itself is not checked for being in a call.
     */
    public final boolean canOriginateToSelectedContacts() {
        boolean canCall = false;
        if (!this.selectedEntries.isEmpty() || this.focusedEntry != null) {
            if (this.getCallManager().getAdhocCall() == null) {
                ContactList.Entry[] entries = (ContactList.Entry[]) this.selectedEntries.toArray(new ContactList.Entry[0]);
                boolean anyInCall = false;
                for (ContactList.Entry entry : entries) {
                    if (this.getCallManager().isEntryInCall(entry)) {
                        anyInCall = true;
                        break;
                    }
                }
                canCall = !anyInCall;
            }
        }

        // The log repeats the in-call scan so that the result and each condition appear on one
        // line; it does not change canCall.
        StringBuilder builder = new StringBuilder().append(canCall).append(",selectedContactsNotEmpty=")
                .append(!this.selectedEntries.isEmpty()).append(",isAdhocCallActive=")
                .append(this.getCallManager().getAdhocCall() != null).append(",isAnySelectedContactInCall=");
        ContactList.Entry[] selected = (ContactList.Entry[]) this.selectedEntries.toArray(new ContactList.Entry[0]);
        boolean isInCall = false;
        for (ContactList.Entry entry : selected) {
            if (this.getCallManager().isEntryInCall(entry)) {
                isInCall = true;
                break;
            }
        }

        LogUtils.appendAndLog(builder, isInCall, "OCC");
        return canCall;
    }

    public final boolean isSingleSelectedContactCallable() {
        // Needs exactly one entry in selectedEntries and a non-empty map; the entry is callable on
        // the same hasNetwork test that picks the direct contact call.
        if (this.selectedEntries.size() == 1 && !this.selectedContacts.isEmpty()) {
            ContactList.Entry entry = (ContactList.Entry) ListKt.firstOrNull(this.selectedEntries);
            return entry != null && ContactEntryUtilsKt.hasNetwork(entry);
        }
        return false;
    }

    public ContactCallOriginator() {
        // selectedEntries must be assigned here because it is final and read by every other
        // method.
        Collection values = this.selectedContacts.values();
        a_2.j("map.values", values);
        this.selectedEntries = values;
    }
}
