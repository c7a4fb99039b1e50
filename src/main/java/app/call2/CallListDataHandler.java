/*
 * Receives cached lists for one call instance and folds them into its call data. Contact lists
 * (type 0) are stored and replay a parked adhoc invite. Group lists (type 1) rename the current
 * group call and may turn it into a large group call. Other list types are treated as member lists
 * of the call's group and, while the call is not stopping, rebuild the participant array and a
 * fresh call history entry. List fetch errors for the call's group become either a large group
 * setup or an empty member list passed back through onListStored.
 */
package app.call2;

import callstate.CoreStartListener;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.DebugLogger;
import eptt.listcache.ListObserver;

public final class CallListDataHandler implements ListObserver {
    public final CallInstance callProc;

    public CallListDataHandler(CallInstance callProc) {
        this.callProc = callProc;
    }

    /**
     * Status reports are ignored.
     */
    @Override
    public final void onStatus(int status) {

    }

    @Override
    public final void onListStored(List list) {
        CallInstance callProc = this.callProc;
        CallData callData = callProc.callData;
        // Holds the current call's group id, or -1 when there is no call data; later group steps
        // run only when it is positive.
        int waitListSize = -1;
        if (callData != null) {
            waitListSize = callData.groupId;
        }
        // Read up front so that a redelivered member list with the same id and version can be
        // detected below.
        int version = list.version;
        DebugLogger.debug5(32, "CI[", callProc.instanceId, "]: ListData: ", list.name, ", callWaitList=", waitListSize);
        int type = list.type;
        if (type == 0) {
            callProc.contacts = (ContactList) list;
            // A non-null id array marks an adhoc invite waiting in the pending fields; it is
            // replayed now that contacts are stored, using this list's version.
            if (callProc.pendingAdhocIds != null) {
                DebugLogger.debug2(8, "CI[", callProc.instanceId, "]: reprocess invite");
                int pendingAdhocState = callProc.pendingAdhocState;
                int[] pendingAdhocIds = callProc.pendingAdhocIds;
                int pendingAdhocOriginator = callProc.pendingAdhocOriginator;
                boolean pendingAdhocFlag = callProc.pendingAdhocFlagB;
                boolean pendingAdhocFlagB = callProc.pendingAdhocFlagA;
                // The pending fields are cleared before onAdhocInvite runs, so any pending
                // state it records again is not wiped afterwards.
                callProc.pendingAdhocState = 0;
                callProc.pendingAdhocIds = null;
                callProc.pendingAdhocOriginator = -1;
                callProc.pendingAdhocFlagB = false;
                callProc.pendingAdhocFlagA = false;
                callProc.onAdhocInvite(pendingAdhocFlagB, pendingAdhocState, pendingAdhocOriginator, list.version, pendingAdhocIds, null, null, pendingAdhocFlag);
                callProc.doPendingUpdates();
            }
        }
        else if (type == 1) {
            GroupList groups = callProc.groups = (GroupList) list;
            CallData waitListData = callProc.callData;

            // Only a group call whose group id is in the new group list is updated; its title and
            // any history entry take the group's current name.
            if (waitListSize > 0 && waitListData != null && waitListData.groupSelected) {
                GroupList.Entry entry = groups.getEntryByGid(waitListSize);
                if (entry != null) {
                    String groupName = waitListData.title = entry.name;
                    CallHistEntry historyEntry = waitListData.callHistEntry;
                    if (historyEntry != null) {
                        historyEntry.groupName = groupName;
                    }

                    // Conversion runs once: largeGroup is set here, so later group lists for a
                    // large group skip this block.
                    if (entry.largeGroup && !waitListData.largeGroup) {
                        DebugLogger.debug2(8, "CI[", callProc.instanceId, "]: convert to large group call");
                        waitListData.largeGroup = true;
                        // The group participant is set up only when participants or the history
                        // entry are missing, so an already built list is kept.
                        if (waitListData.participants == null || waitListData.callHistEntry == null) {
                            callProc.setupGroupParticipant(waitListSize, entry.name);
                        }
                        // An originated call that has not been initiated yet defers its updates;
                        // calls not originated here, or already initiated, flush now.
                        if (!callProc.callData.originated || callProc.callInitiated) {
                            callProc.doPendingUpdates();
                        }
                    }
                }
            }
        }
        else {
            GroupMemberList groupMembers;
            // Any other list type is cast to a member list and used only when its id matches the
            // call's group id.
            if (waitListSize > 0 && ((GroupMemberList) list).id == waitListSize) {
                CoreStartListener state = callProc.callSession.getState();
                // Lists arriving while the call session is STOPPED, BYE or CANCEL are dropped and
                // only logged.
                if (state != CoreStartListener.STOPPED &&
                        state != CoreStartListener.BYE &&
                        state != CoreStartListener.CANCEL) {
                    groupMembers = callProc.groupMembers;
                    // The same group id and version as the stored list means a redelivery; it is
                    // dropped only if participants already exist, otherwise the participants are
                    // rebuilt from it.
                    if (groupMembers != null && groupMembers.id == waitListSize &&
                            groupMembers.version == version) {
                        DebugLogger.debug7(2, "CI[", callProc.instanceId, "]: ListData. Got same list ", waitListSize, " and version ", version, ". Drop this one? ", callData.participants != null);

                        if (callData.participants != null) {
                            return;
                        }
                    }

                    // The list is cached before the type check, so a type 2 list replaces
                    // groupMembers without rebuilding participants.
                    groupMembers = callProc.groupMembers = (GroupMemberList) list;
                    if (list.type == 2) {
                        return;
                    }

                    callData.title = list.name;

                    // Reset to -1 so the loop can show whether the local user is in the list; it
                    // stays -1 if not.
                    callData.myIndex = -1;
                    int size = groupMembers.getEntryCount();
                    boolean originator = false;
                    // Marked as originator only for an originated call whose positive originatorId
                    // is the local user's id.
                    if (callData.originated && callData.originatorId > 0 && callData.originatorId == callProc.myUserId) {
                        DebugLogger.debug2(8, "CI[", callProc.instanceId, "]: This is a re-invite for a call I started.");
                        originator = true;
                    }
                    // Each rebuild starts a new history entry with call type 1, a timestamp in
                    // whole seconds, the group id and title, and mobileOriginated set if either
                    // originator check holds.
                    callData.callHistEntry = new CallHistEntry();
                    CallHistEntry historyEntry = callData.callHistEntry;
                    historyEntry.callid = callProc.callSession.pendingSeqNum;
                    historyEntry.timestamp = System.currentTimeMillis() / 1000L;
                    historyEntry.callType = 1;
                    historyEntry.mobileOriginated = originator || callData.originated;
                    historyEntry.missed = false;
                    historyEntry.groupId = waitListSize;
                    historyEntry.groupName = callData.title;

                    int addedIndex = 0;

                    // Sized by getEntryCount and filled in iteration order, with each
                    // participant's index equal to its array position.
                    Participant[] participants = new Participant[size];
                    GroupMemberList.GroupMemberListIterator it = callProc.groupMembers.iterator();
                    while (it.hasNext()) {
                        GroupMemberList.Entry entry = it.next();
                        DebugLogger.debug7(32, "CI[", callProc.instanceId, "]: adding ", addedIndex, ": ", entry.username, ", id=", entry.userId);
                        Participant participant = new Participant();
                        participants[addedIndex] = participant;
                        participant.index = addedIndex;
                        participant.name = entry.username;
                        participant.userId = entry.userId;
                        participant.firstName = entry.firstName;
                        participant.lastName = entry.lastName;
                        int userId = entry.userId;
                        // Set only when this entry is myself and the call is an emergency call
                        boolean selfEmergency = false;
                        // Ids of zero or below never match the local user, the originator or a
                        // previous participant.
                        if (userId > 0 && userId == callProc.myUserId) {
                            if (callData.emergency) {
                                DebugLogger.debug2(8, "CI[", callProc.instanceId, "]: Setting myself in emergency state");
                                // The local user in an emergency call is flagged directly and
                                // skips the carry-over below.
                                participants[addedIndex].isEmergency = true;
                                selfEmergency = true;
                            }
                            callData.myIndex = addedIndex;
                            callData.listenOnly = entry.listenOnly;
                        }
                        // Every member starts in state 1; the originator is raised to state 2
                        // below.
                        participants[addedIndex].state = 1;
                        participants[addedIndex].listenOnly = entry.listenOnly;
                        if (!selfEmergency) {
                            // Keep the emergency flag from the previous participant list
                            boolean isEmergency = false;
                            Participant[] previousParticipants = callData.participants;
                            if (previousParticipants != null) {
                                // The emergency flag is copied from the first previous participant
                                // with the same positive user id, and is false when none matches.
                                for (Participant previous : previousParticipants) {
                                    if (previous.userId > 0 && previous.userId == entry.userId) {
                                        isEmergency = previous.isEmergency;
                                        break;
                                    }
                                }
                            }
                            participants[addedIndex].isEmergency = isEmergency;
                        }
                        int originatorId = callData.originatorId;
                        if (originatorId > 0 && participants[addedIndex].userId == originatorId) {
                            DebugLogger.debug3(32, "CI[", callProc.instanceId, "]: setting originator to be ", participants[addedIndex].name);
                            // The originator gets state 2, becomes the history entry's originator
                            // and is added to the history participants.
                            participants[addedIndex].state = 2;
                            callData.callHistEntry.originator = new CallHistEntry.Participant(participants[addedIndex].userId, participants[addedIndex].name, participants[addedIndex].firstName, participants[addedIndex].lastName);
                            callProc.addCallHistParticipant(participants[addedIndex]);
                        }
                        addedIndex++;
                    }

                    if (callData.myIndex == -1) {
                        DebugLogger.debug2(8, "CI[", callProc.instanceId, "]: Add myself to group list");
                        // If the local user was not a member, a copy one longer is made and the
                        // user is appended in state 2; with 4 members the user lands at index 4
                        // and myIndex becomes 4.
                        Participant[] temp1 = new Participant[size + 1];
                        int i;
                        for (i = 0; i < size; i++) {
                            temp1[i] = participants[i];
                        }

                        Participant me = new Participant();
                        temp1[i] = me;
                        me.index = i;
                        me.name = callProc.myName;
                        me.userId = callProc.myUserId;
                        me.firstName = callProc.myFirstName;
                        me.lastName = callProc.myLastName;
                        me.state = 2;
                        if (callData.emergency) {
                            DebugLogger.debug2(8, "CI[", callProc.instanceId, "]: Setting myself in emergency state");
                            me.isEmergency = true;
                        }
                        callData.myIndex = i;
                        participants = temp1;
                    }
                    // For a call not originated here, with at least two participants and the
                    // originator not first, entries 0 and 1 swap places and take new indices; only
                    // those two positions move, wherever the originator sits.
                    if (!callData.originated && participants.length > 1 &&
                            participants[0].userId != callData.originatorId) {
                        DebugLogger.debug2(8, "CI[", callProc.instanceId, "]: Swap list order for MT SCOCLAPG");
                        Participant tempParticipant = participants[0];
                        participants[0] = participants[1];
                        participants[0].index = 0;
                        participants[1] = tempParticipant;
                        participants[1].index = 1;
                    }
                    callData.participants = participants;
                    // The participants are stored either way; only the flush waits while an
                    // originated call is not yet initiated.
                    if (callData.originated && !callProc.callInitiated) {
                        DebugLogger.debug2(2, "CI[", callProc.instanceId, "]: waiting for server, don't call doPendingUpdates");
                    }
                    else {
                        callProc.doPendingUpdates();
                    }
                }
                else {
                    DebugLogger.debug3(32, "CI[", callProc.instanceId, "]: CallProc state invalid for listData, drop it. state=", state);
                }
            }
        }
    }

    @Override
    public final void onListError(int reason, int listType, int groupId) {
        // Only list type 3 errors for the current call's positive group id are handled; reasons
        // other than 0, 1, 3 and 4 are ignored.
        if (listType == 3) {
            CallInstance callProc = this.callProc;
            CallData callData = callProc.callData;
            if (callData != null && groupId > 0 && groupId == callData.groupId) {
                GroupList groups = callProc.groups;
                GroupList.Entry entry = null;
                if (groups != null) {
                    entry = groups.getEntryByGid(groupId);
                }

                // Fallback name for when the group list is missing or lacks this group.
                String name = "Unknown";
                if (reason == 4) {
                    DebugLogger.debug3(2, "CI[", callProc.instanceId, "]: LCO: Failed to fetch call list, large group, gid=", groupId);
                    // Reason 4 sets the call up as a large group from the group id and name alone.
                    callProc.setupGroupParticipant(groupId, entry != null ? entry.name : name);
                    if (callProc.callData.originated && !callProc.callInitiated) {
                        DebugLogger.debug2(2, "CI[", callProc.instanceId, "]: waiting for server, don't call doPendingUpdates");
                    }
                    else {
                        callProc.doPendingUpdates();
                    }
                }
                else if (reason == 0 ||
                        reason == 1 ||
                        reason == 3) {

                    DebugLogger.debug5(2, "CI[", callProc.instanceId, "]: LCO: asyncStatusInd: Fail to fetch call list: ", groupId, ", status=", reason);
                    // Reasons 0, 1 and 3 build an empty member list for the group and run it
                    // through onListStored as though it had arrived, so the usual handling applies
                    // to it.
                    GroupMemberList list = new GroupMemberList();
                    list.id = groupId;
                    list.name = entry != null ? entry.name : name;
                    list.dirtyState = 0;
                    onListStored(list);
                }
            }
        }
    }
}
