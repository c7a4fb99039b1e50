/*
 * Starts an adhoc call to several contacts given as contact-list entries. A single entry goes to
 * AdhocInviteEntry. On protocol version 13 or later, the entries' ids go to AdhocInviteByIds.
 * Otherwise the task builds the CallData itself, with the owner at index 0 and the invitees after
 * it, packs their contact-list indices into an invite packet and queues it through the manager's
 * packet sender. On success the CallData joins manager.pendingInvites, the shared sequence number
 * advances and registration state 0 moves to 1; each failure is reported through
 * callListener.onCallError before pendingInvites or the sequence number change.
 */
package app.call2;

import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

import java.util.ArrayList;

/**
 * Task that invites contacts to an adhoc call.
 */
public final class AdhocInviteByEntries extends Task {
    public final CallManager manager;
    public final ContactList.Entry[] entries;

    public AdhocInviteByEntries(CallManager manager, ContactList.Entry[] entries) {
        this.manager = manager;
        this.entries = entries;
    }

    @Override
    public void run() {
        DebugLogger.debug1(8, "CMI: startAdhocCall count=", entries.length);
        // A lone entry is delegated with call type 0; an empty array is not delegated and falls
        // through to the group path.
        if (entries.length == 1) {
            AdhocInviteEntry task = new AdhocInviteEntry(manager, entries[0], 0);
            manager.taskRunner.post(task);
            return;
        }

        // Invites need a registration state other than 2, an available network and a
        // packet-factory uid other than 65535; otherwise error 19 is reported in the else branch.
        if ((manager.registrationState != 2)
                && manager.networkMonitor.isAvailable(false)
                && (manager.packetFactory.uid != 65535)) {

            if (manager.contactList == null) {
                DebugLogger.debug0(1, "CMI: contact list null");
                manager.callListener.onCallError(-1, 15, "No contact list");
                return;
            }
            // The limit keeps the count, and in AdhocInviteByIds the count plus the owner, within
            // the single byte it is later packed into.
            if (entries.length > 127) {
                DebugLogger.debug0(1, "CMI: too many contacts");
                manager.callListener.onCallError(-1, 15, "Too many contacts");
                return;
            }
            // Newer protocols invite by user id, so the ids are copied in order and the work
            // passes to AdhocInviteByIds, which repeats these gate checks when it runs.
            if (manager.packetFactory.protocolVersion >= 13) {
                int[] idList = new int[entries.length];
                for (int x = 0; x != entries.length; ++x) {
                    idList[x] = entries[x].id;
                }
                AdhocInviteByIds task = new AdhocInviteByIds(manager, idList);
                manager.taskRunner.post(task);
                return;
            }

            // Check if already have a pending invite
            CallData pendingCall = CallManager.findFirstPendingCall(manager);
            // Only one outstanding invite is allowed; error 61 carries the number of requested
            // contacts.
            if (pendingCall != null) {
                DebugLogger.debug0(8, "CMI: Already have an outstanding adhoc invite");
                manager.callListener.onCallError(-1, 61, "adhocTo=" + entries.length);
                return;
            }

            String callName = "Adhoc";
            CallData callData = new CallData();
            callData.participants = new Participant[entries.length + 1];  //+1 for owner
            callData.adhoc = true;
            callData.title = callName;
            callData.originatorId = manager.userId;

            int i;

            // Populate call history info:
            callData.callHistEntry = new CallHistEntry();
            // Stored in seconds since the epoch, not milliseconds.
            callData.callHistEntry.timestamp = System.currentTimeMillis() / 1000;
            callData.callHistEntry.callType = 0;
            callData.callHistEntry.mobileOriginated = true;
            callData.callHistEntry.missed = false;
            callData.callHistEntry.originator = new CallHistEntry.Participant(manager.userId, manager.userName, manager.firstName, manager.lastName);
            callData.callHistEntry.participants = new ArrayList<>(entries.length + 1);

            // Holds each invitee's contact-list index, in the same order as entries, for the index
            // list packed into the invite.
            int[] entryIds = new int[entries.length];

            // Add ourselves first (i=0), then the invited contacts:
            final int ownerIdx = 0;
            callData.participants[ownerIdx] = new Participant();
            callData.participants[ownerIdx].index = ownerIdx;
            callData.participants[ownerIdx].userId = manager.userId;
            callData.participants[ownerIdx].name = manager.userName;
            callData.participants[ownerIdx].firstName = manager.firstName;
            callData.participants[ownerIdx].lastName = manager.lastName;
            // The owner is marked with state 2, each invitee with state 1.
            callData.participants[ownerIdx].state = 2;

            callData.callHistEntry.participants.add(new CallHistEntry.Participant(callData.participants[ownerIdx].userId, callData.participants[ownerIdx].name,
                    callData.participants[ownerIdx].firstName, callData.participants[ownerIdx].lastName));
            callData.myIndex = ownerIdx;

            int j = 1;
            for (i = 0; i != entries.length; ++i) {
                // try to find this uid in our contact list
                List.Entry id = entries[i];
                // Entries are matched by id against the manager's contact list; a null entry
                // yields -1 and takes the not-found path.
                int cIdx = (id == null) ? -1 : manager.contactList.getIndex(id.id);
                // One missing contact aborts the whole invite: the partly built callData is
                // dropped and nothing is sent.
                if (cIdx < 0) {   // did not find in contact list
                    ContactList.Entry culprit = entries[i];
                    String name = (culprit == null) ? "(null)" : culprit.username;
                    DebugLogger.debug2(32, "CMI: Could not find contact ", name, " in contact list");
                    manager.callListener.onCallError(-1, 15, "Could not find contact: " + name);
                    return;
                }

                ContactList.Entry contact = manager.contactList.getEntry(cIdx);
                // set flag if anyone is an RX message
                if (contact.rxMessages) {
                    callData.rxMessages = true;
                }

                callData.participants[j] = new Participant();
                // j runs one ahead of i because slot 0 belongs to the owner, e.g. entries[0]
                // becomes participants[1].
                callData.participants[j].index = j; // The index is always unique - so, set it to index + 1
                callData.participants[j].userId = contact.id;
                callData.participants[j].name = contact.username;
                callData.participants[j].firstName = contact.firstName;
                callData.participants[j].lastName = contact.lastName;
                callData.participants[j].state = 1;
                // Save this in the history entry

                callData.callHistEntry.participants.add(new CallHistEntry.Participant(callData.participants[j].userId, callData.participants[j].name,
                        callData.participants[j].firstName, callData.participants[j].lastName));

                entryIds[i] = cIdx;
                ++j;
            }

            // Build the adhoc invite packet and send it to the server
            int seqNumber = manager.nextSeqNumber;
            int version = manager.contactList.version;
            int count = entryIds.length;
            Packet packet = new Packet();
            packet.pack8(51);
            packet.pack8(seqNumber);
            packet.pack16(manager.packetFactory.uid);
            packet.pack8(8);
            packet.pack8(52);
            packet.pack8(0);
            packet.pack32(0);
            packet.pack16(version);
            // Packed-index bytes rounded up, plus 2; e.g. count 2 gives (20 + 7) / 8 + 2 = 5.
            packet.pack8((count * 10 + 7) / 8 + 2);
            packet.pack8(6);
            packet.pack8(count);
            // Contact list indices are packed as consecutive 10-bit values
            int bitShift = 0;
            int pending = 0;
            // bitShift cycles 0, 2, 4, 6 and equals the number of bits waiting in pending, so four
            // indices fill exactly five bytes. Each index must fit in 10 bits (0 to 1023), because
            // the masks drop higher bits. E.g. indices 5 and 3 emit 0x01, then 0x40, leaving
            // pending 0x30.
            for (int k = 0; k < count; k++) {
                int index = entryIds[k];
                if (bitShift == 0) {
                    packet.pack8(index >> 2 & 0xff);
                    pending = index << 6 & 0xc0;
                } else if (bitShift == 2) {
                    packet.pack8(pending | index >> 4 & 0x3f);
                    pending = index << 4 & 0xf0;
                } else if (bitShift == 4) {
                    packet.pack8(pending | index >> 6 & 0xf);
                    pending = index << 2 & 0xfc;
                } else {
                    pending |= 3 & index >> 8;
                    packet.pack8(pending);
                    packet.pack8(index & 0xff);
                }
                bitShift += 2;
                bitShift %= 8;
            }
            // Flushes leftover bits when the count is not a multiple of four, as with the final
            // 0x30 in the example above.
            if (bitShift != 0) {
                packet.pack8(pending);
            }
            packet.pack8(2);
            packet.pack8(38);
            packet.pack8(0);
            // With alerts enabled, a fixed extra block is appended after the index data.
            if (manager.alertEnabled) {
                packet.pack8(6);
                packet.pack8(76);
                packet.pack8(3);
                packet.pack32(0);
            }

            // Equals the seqNumber packed into the header. The counter advances only after the
            // packet is queued, so a failed send leaves the number for the next invite.
            callData.seqNumber = manager.nextSeqNumber;
            callData.requestHandle = manager.packetSender.queueTransaction(packet, false);
            // A negative handle means the transaction was not queued, and the call is not recorded
            // as pending.
            if (callData.requestHandle < 0) {
                manager.callListener.onCallError(-1, 15, "Offline");
                return;
            }

            synchronized (manager.pendingInvites) {
                manager.pendingInvites.add(callData);
            }
            ++manager.nextSeqNumber;
            // Wraps to 0 after 255 so the value fits the 8-bit field packed at the start of each
            // invite.
            manager.nextSeqNumber %= 256;

            // Only state 0 is advanced to 1; the listener, if set, and the media channel are both
            // told of the new state.
            if (manager.registrationState == 0) {
                manager.registrationState = 1;
                if (manager.callListener != null) {
                    manager.callListener.onStateChange(1);
                }
                manager.mediaChannel.onCallStateChange(manager.registrationState);
            }
        } else {
            DebugLogger.debug0(2, "CMI: Cannot do invite when network offline or unregistered");
            manager.callListener.onCallError(-1, 19, null);
        }
    }
}
