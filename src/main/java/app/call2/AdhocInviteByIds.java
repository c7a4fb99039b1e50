/*
 * Starts an adhoc call to a set of user ids. A single id goes to StartAdhocCallTask. Otherwise,
 * after the same registration, network, contact-list and size checks as AdhocInviteByEntries, the
 * task merges the caller's own uid into a sorted uid list and builds a CallData whose participant
 * slots follow that order. It then sends an invite whose uid block is padded and encrypted with
 * the packet factory's cipher; this packet is only built for protocol version 13 or later. On
 * success the CallData joins manager.pendingInvites, the shared sequence number advances and
 * registration state 0 moves to 1.
 */
package app.call2;

import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Invite a list of uid's to an adhoc group/conference.
 */
public final class AdhocInviteByIds extends Task {
    public final CallManager manager;
    public final int[] ids;

    public AdhocInviteByIds(CallManager manager, int[] ids) {
        this.manager = manager;
        this.ids = ids;
    }

    @Override
    public void run() {
        DebugLogger.debug1(8, "CMI: startAdhocCall count=", ids.length);
        // A single id becomes a direct adhoc call, with null passed as the last argument.
        if (ids.length == 1) {
            StartAdhocCallTask task = new StartAdhocCallTask(manager, ids[0], null);
            manager.taskRunner.post(task);
            return;
        }
        if ((manager.registrationState != 2)
                && manager.networkMonitor.isAvailable(false)
                && (manager.packetFactory.uid != 65535)) {

            if (manager.contactList == null) {
                DebugLogger.debug0(1, "CMI: contact list null");
                manager.callListener.onCallError(-1, 15, "No contact list");
                return;
            }
            // 127 ids plus the owner is 128, which still fits the count byte packed into the uid
            // block.
            if (ids.length > 127) {
                DebugLogger.debug0(1, "CMI: too many contacts");
                manager.callListener.onCallError(-1, 15, "Too many contacts");
                return;
            }
            // Check if already have a pending invite
            CallData pendingCall = CallManager.findFirstPendingCall(manager);
            if (pendingCall != null) {
                DebugLogger.debug0(8, "CMI: Already have an outstanding adhoc invite");
                manager.callListener.onCallError(-1, 61, "adhocTo=" + ids.length);
                return;
            }
            String callName = "Adhoc";
            CallData callData = new CallData();
            callData.participants = new Participant[ids.length + 1];  //+1 for owner
            callData.adhoc = true;
            callData.title = callName;
            callData.originatorId = manager.userId;
            int i;

            // Populate call history info:
            callData.callHistEntry = new CallHistEntry();
            callData.callHistEntry.timestamp = System.currentTimeMillis() / 1000;
            callData.callHistEntry.callType = 0;
            callData.callHistEntry.mobileOriginated = true;
            callData.callHistEntry.missed = false;
            callData.callHistEntry.originator = new CallHistEntry.Participant(manager.userId, manager.userName, manager.firstName, manager.lastName);
            callData.callHistEntry.participants = new ArrayList<>(ids.length + 1);

            // All participant uids, including ourselves, sorted ascending
            int[] uids = new int[ids.length + 1];
            System.arraycopy(ids, 0, uids, 0, ids.length);
            uids[ids.length] = manager.userId;
            // Sorting puts the owner wherever its uid falls, so myIndex is set inside the loop
            // rather than fixed at 0; e.g. ids {30, 10} with own uid 20 give uids {10, 20, 30} and
            // myIndex 1.
            Arrays.sort(uids);

            // +1 for owner:
            for (i = 0; i < uids.length; i++) {
                callData.participants[i] = new Participant();
                callData.participants[i].index = i;
                callData.participants[i].userId = uids[i];
                // try to find this uid in our contact list

                callData.participants[i].state = 1;
                // If ids already contains our own uid, each copy is treated as the owner and
                // myIndex ends on the last one.
                if (uids[i] == manager.userId) {
                    callData.participants[i].name = manager.userName;
                    callData.participants[i].firstName = manager.firstName;
                    callData.participants[i].lastName = manager.lastName;
                    callData.participants[i].state = 2;

                    callData.callHistEntry.participants.add(new CallHistEntry.Participant(callData.participants[i].userId, callData.participants[i].name,
                            callData.participants[i].firstName, callData.participants[i].lastName));

                    callData.myIndex = i;

                } else {
                    ContactList.Entry contact = manager.contactList.getEntryByUid(uids[i]);
                    if (contact != null) {
                        // set flag if anyone is an RX message
                        if (contact.rxMessages) {
                            callData.rxMessages = true;
                        }
                        callData.participants[i].name = contact.username;
                        callData.participants[i].firstName = contact.firstName;
                        callData.participants[i].lastName = contact.lastName;
                        // Save this in the history entry

                        callData.callHistEntry.participants.add(new CallHistEntry.Participant(contact.id, callData.participants[i].name,
                                callData.participants[i].firstName, callData.participants[i].lastName));
                    } else {
                        // didn't find in the contact list, copy in uid instead
                        DebugLogger.debug2(8, "CMI: Could not find UID ", uids[i], " in contact list.");
                        // An unknown uid still becomes a participant, named "UID:" plus the number
                        // with empty first and last names, but gets no call-history entry.
                        callData.participants[i].name = "UID:" + uids[i];
                        callData.participants[i].firstName = "";
                        callData.participants[i].lastName = "";
                    }
                }
            }

            // Build the adhoc invite packet and send it to the server
            int count = uids.length;
            int seqNumber = manager.nextSeqNumber;
            Packet packet;
            // count is at least 1 because the owner's uid is always included, so in practice only
            // a protocol version below 13 leads to the null-packet error.
            if (manager.packetFactory.protocolVersion >= 13 && count != 0) {
                packet = new Packet();
                packet.pack8(51);
                packet.pack8(seqNumber);
                packet.pack16(manager.packetFactory.uid);
                packet.pack8(2);
                packet.pack8(38);
                packet.pack8(0);
                packet.pack8(1);
                packet.pack8(8);
                // The uid block is padded to a multiple of 16 bytes
                int dataLength = count * 4 + 1;
                int remainder = dataLength % 16;
                int padding;
                if (remainder == 0) {
                    padding = 0;
                } else {
                    padding = 16 - remainder;
                }
                int blockLength = dataLength + padding;
                // The length field covers the block plus the 5 bytes of the byte and 32-bit
                // counter packed next, e.g. 21 for a 16-byte block.
                packet.pack16(blockLength + 5);
                packet.pack8(78);
                packet.pack32(manager.packetFactory.unusedCounter);
                // offset marks the start of the count byte, so the blockLength bytes handed to
                // encryptIdle are exactly the count, the uids and the padding; the counter is
                // packed ahead of that region.
                int offset = packet.len;
                packet.pack8(count);
                for (int k = 0; k < count; k++) {
                    packet.pack32(uids[k]);
                }
                for (int k = 0; k < padding; k++) {
                    packet.pack8(0);
                }
                // The counter advances only on success, so the next packet built takes the next
                // counter value. A failed encryption drops the packet and ends in the null-packet
                // error.
                if (manager.packetFactory.cipher.encryptIdle(offset, blockLength, manager.packetFactory.unusedCounter, packet)) {
                    manager.packetFactory.unusedCounter++;
                } else {
                    packet = null;
                }
            } else {
                packet = null;
            }
            if (packet == null) {
                // This error goes to the media channel rather than the call listener, and nothing
                // is queued or recorded.
                manager.mediaChannel.onCallError(1, "null packet");
                return;
            }
            // The alert block is packed after encryption has run, outside the region passed to
            // encryptIdle.
            if (manager.alertEnabled) {
                packet.pack8(6);
                packet.pack8(76);
                packet.pack8(3);
                packet.pack32(0);
            }

            // Same number as the seqNumber packed into the header; the counter advances only after
            // the transaction is queued.
            callData.seqNumber = manager.nextSeqNumber;
            callData.requestHandle = manager.packetSender.queueTransaction(packet, false);
            if (callData.requestHandle < 0) {
                manager.callListener.onCallError(-1, 15, "Offline");
                return;
            }

            synchronized (manager.pendingInvites) {
                manager.pendingInvites.add(callData);
            }
            ++manager.nextSeqNumber;
            // Wraps after 255, matching the 8-bit sequence field in the header.
            manager.nextSeqNumber %= 256;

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
