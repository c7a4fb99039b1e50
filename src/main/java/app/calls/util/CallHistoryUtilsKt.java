/*
 * Static helpers that classify a call history entry and relate it to live service state. Type 0
 * counts as a private call and type 1 as a group call, and getRemoteParticipant and
 * getParticipantUserId build on findLastParticipant and hasTwoParticipants to pick the other
 * party. matchesCurrentCall reads the shared ChatServiceConnection fields to reach the bound
 * core's first active call. isCallRestricted looks the entry's group up through GroupActions. Both
 * return a Boolean that is null when the state they need is absent.
 */
package app.calls.util;

import app.injection.ChatServiceConnection;
import app.state.CachedCallHolder;
import app.state.GroupActions;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import collections.CollectionUtil;

public abstract class CallHistoryUtilsKt {


    /**
     * Return the last participants if any, or null
     */
    public static final CallHistEntry.Participant findLastParticipant(AbstractCallHistEntry abstractCallHistEntry) {
        a_2.k("<this>", abstractCallHistEntry);
        // Participants may be null, in which case the loop is skipped and the result is null.
        Iterable<CallHistEntry.Participant> iterable = abstractCallHistEntry.participants;
        CallHistEntry.Participant participant = null;
        if (iterable != null) {
            // Each element that is not skipped overwrites the result, so the last kept one wins.
            // An element whose id a_2.d pairs with CachedCallHolder.EMPTY_ID keeps the previous
            // result instead, so for id 7 followed by such an element the result stays 7.
            for (CallHistEntry.Participant participant2 : iterable) {
                Integer valueOf = participant2 != null ? Integer.valueOf(participant2.userId) : null;
                if (!(!a_2.d(valueOf, CachedCallHolder.EMPTY_ID))) {
                    participant2 = participant;
                }
                participant = participant2;
            }
        }
        return participant;
    }

    public static final boolean isPrivateCall(AbstractCallHistEntry abstractCallHistEntry) {
        a_2.k("<this>", abstractCallHistEntry);
        return abstractCallHistEntry.getType() == 0;
    }

    public static final boolean isGroupCall(AbstractCallHistEntry abstractCallHistEntry) {
        a_2.k("<this>", abstractCallHistEntry);
        return abstractCallHistEntry.getType() == 1;
    }

    public static final boolean hasTwoParticipants(AbstractCallHistEntry abstractCallHistEntry) {
        a_2.k("<this>", abstractCallHistEntry);
        // Counts from participantCount, not from the participants list.
        return abstractCallHistEntry.participantCount == 2;
    }

    /**
     * Was the history call the same as the current call?
     */
    public static final Boolean matchesCurrentCall(AbstractCallHistEntry abstractCallHistEntry) {
        PttService pttService;
        Integer speakerId;
        // Stays null unless a first active call exists and the entry type is 0 or 1, so null means
        // the check could not run or the type is neither.
        Boolean valueOf = null;
        try {
            if (ChatServiceConnection.bound) {
                LocalBinder localBinder = ChatServiceConnection.serviceCore;
                if (!(localBinder == null || (pttService = localBinder.service.coreManager) == null)) {
                    // Only the first active call is compared; later ones are ignored.
                    EmergencyCall[] calls = pttService.callManager.getActiveCalls();
                    if (calls != null) {
                        EmergencyCall emergencyCall = CollectionUtil.firstOrNull(calls);
                        if (emergencyCall != null) {
                            int callType = abstractCallHistEntry.getType();
                            boolean matches = false;
                            if (callType != 0) {
                                if (callType == 1) {
                                    // A group entry matches when its groupId equals the call's
                                    // index: groupId 12 against call index 12 gives TRUE, and
                                    // against 13 gives FALSE.
                                    if (abstractCallHistEntry.groupId == emergencyCall.getCallIndex()) {
                                        matches = true;
                                    }
                                    valueOf = Boolean.valueOf(matches);
                                }
                            } else {
                                CallHistEntry.Participant originator = abstractCallHistEntry.originator;
                                Integer originatorId = originator != null ? Integer.valueOf(originator.userId) : null;
                                Participant findSpeaker = emergencyCall.findSpeaker();
                                if (findSpeaker != null) {
                                    speakerId = Integer.valueOf(findSpeaker.userId);
                                } else {
                                    speakerId = null;
                                }
                                // A private entry needs the same user as both originator and
                                // current speaker, and an equal participant count. When no speaker
                                // is found, speakerId is null.
                                if (a_2.d(originatorId, speakerId)) {
                                    Participant[] participants = emergencyCall.getParticipants();
                                    if (participants != null && abstractCallHistEntry.participantCount == participants.length) {
                                        matches = true;
                                    }
                                }
                                valueOf = Boolean.valueOf(matches);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and the method returns whatever was set before it, normally
            // null.
            e.printStackTrace();
            Debugger.e("RCEXT", "matchesCurrentCallClassicMode: unable to check: ", e);
        }
        return valueOf;
    }

    /**
     * Is a call to this history entry restricted? A private entry is not. A group entry is when its
     * group can neither initiate nor listen only, as ChannelItem2.isSelectableForTx refuses such an
     * entry. Null when the group is not in the bound core's group list, or no core is bound.
     */
    public static final Boolean isCallRestricted(AbstractCallHistEntry abstractCallHistEntry) {
        a_2.k("<this>", abstractCallHistEntry);
        if (isPrivateCall(abstractCallHistEntry)) {
            return Boolean.FALSE;
        }
        // Null when the group id is not found, leaving the restriction unknown.
        GroupList.Entry group = GroupActions.getGroupByGid(abstractCallHistEntry.groupId);
        if (group == null) {
            return null;
        }
        // Restricted only when both flags are false: canInitiate false and listenOnly false gives
        // TRUE, and either flag true gives FALSE.
        return Boolean.valueOf(!group.canInitiate && !group.listenOnly);
    }

    public static final int getParticipantUserId(AbstractCallHistEntry abstractCallHistEntry) {
        a_2.k("<this>", abstractCallHistEntry);
        CallHistEntry.Participant remoteParticipant = getRemoteParticipant(abstractCallHistEntry);
        // -1 marks that no remote participant was found.
        return remoteParticipant != null ? remoteParticipant.userId : -1;
    }

    public static final CallHistEntry.Participant getRemoteParticipant(AbstractCallHistEntry abstractCallHistEntry) {
        a_2.k("<this>", abstractCallHistEntry);
        // An outgoing entry with exactly two participants gives the last kept participant, an
        // outgoing entry with any other count gives null, and an incoming entry gives its
        // originator. For example, an outgoing three-way entry yields null and thus user id -1.
        return hasTwoParticipants(abstractCallHistEntry) && abstractCallHistEntry.mobileOriginated ? findLastParticipant(abstractCallHistEntry) : !abstractCallHistEntry.mobileOriginated ? abstractCallHistEntry.originator : null;
    }
}
