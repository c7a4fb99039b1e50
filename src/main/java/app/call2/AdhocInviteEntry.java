/*
 * Starts an adhoc call to one contact-list or group-member entry. A null entry, any other entry
 * type, or a failed registration, network or packet-factory uid check ends with an error. A
 * pending invite or an existing call with that user is refused as well. Otherwise the task gathers
 * the user id, names and message flag, builds the CallData with CallManager.createAdhocCall and
 * hands it to CallManager.initiateCall. The type value is passed to createAdhocCall unchanged.
 */
package app.call2;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

public final class AdhocInviteEntry extends Task {
    public final CallManager manager;
    public final List.Entry entry;
    public final int type;

    public AdhocInviteEntry(CallManager manager, List.Entry entry, int type) {
        this.manager = manager;
        this.entry = entry;
        this.type = type;
    }

    @Override
    public void run() {
        List.Entry entry = this.entry;
        if (entry == null) {
            DebugLogger.debug1(2, "CMI: cannot initiate adhoc call to null List.Entry, type=", type);
            manager.callListener.onCallError(-1, 15, "Null List.Entry");
            return;
        }
        DebugLogger.debug3(8, "CMI: startAdhocCall type=", type, ", userId=", entry.id);
        if ((manager.registrationState != 2)
                && manager.networkMonitor.isAvailable(false)
                && (manager.packetFactory.uid != 65535)) {

            boolean isUser = entry instanceof ContactList.Entry;
            if (!(isUser || entry instanceof GroupMemberList.Entry)) {
                DebugLogger.debug1(2, "CMI: cannot initiate adhoc call to List.Entry type ", entry.getClass().toString());
                manager.callListener.onCallError(-1, 15, "Bad List.Entry");
                return;
            }

            CallData pendingCall = CallManager.findFirstPendingCall(manager);
            // Group members are matched on their userId field, contacts on their id.
            CallInstance activeCall = CallManager.findCallByUserId(manager,
                    isUser ? entry.id : ((GroupMemberList.Entry) entry).userId);
            // check if we have a pending invite
            if (pendingCall != null || activeCall != null) {
                DebugLogger.debug0(8, "CMI: Already have an outstanding adhoc invite or call");
                // Error 62 for an existing call takes precedence over 61 for a pending invite; the
                // message carries entry.id for both entry kinds.
                int error = activeCall != null ? 62 : 61;
                manager.callListener.onCallError(-1, error, "uid=" + entry.id);
                return;
            }
            int userId = entry.id;
            String firstName;
            String lastName;
            boolean receiveMessages;
            if (isUser) {
                if (manager.contactList != null) {
                    // A contact-list entry with the same uid, when present, replaces the passed
                    // entry, so its names, flag and fully qualified name are used; otherwise the
                    // passed entry is kept.
                    List.Entry entry2 = manager.contactList.getEntryByUid(userId);
                    if (entry2 != null) {
                        entry = entry2;
                    }
                }
                ContactList.Entry contactEntry = (ContactList.Entry) entry;
                firstName = contactEntry.firstName;
                lastName = contactEntry.lastName;
                receiveMessages = contactEntry.rxMessages;
            } else {
                GroupMemberList.Entry entry2 = (GroupMemberList.Entry) entry;
                userId = entry2.userId;
                firstName = entry2.firstName;
                lastName = entry2.lastName;
                // Group members are always treated as receiving messages.
                receiveMessages = true;
            }
            String name = entry.getFullyQualifiedName();
            name = name == null ? "(null)" : name;
            CallData callData = CallManager.createAdhocCall(manager, type, userId, name, firstName, lastName, receiveMessages);
            // For contacts this sets the flag to the same value already passed as receiveMessages.
            if (entry instanceof ContactList.Entry) {
                callData.rxMessages = ((ContactList.Entry) entry).rxMessages;
            }
            CallManager.initiateCall(manager, callData, userId);
        } else {
            DebugLogger.debug0(2, "CMI: Cannot do invite when network offline or unregistered");
            manager.callListener.onCallError(-1, 19, null);
        }
    }
}
