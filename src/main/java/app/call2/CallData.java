package app.call2;

import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.Participant;

/**
 * What one call carries from its invite to its end: the group or ad hoc participants, who talks, the
 * invite's transaction and the history entry that is written when the call ends. CallManager keeps the
 * pending invites' CallData; a CallInstance holds the call's own.
 */
public class CallData {
    /** The group of a group call; -1 for an ad hoc or private call. */
    public int groupId = -1;
    public boolean groupCall;
    public boolean adhoc;
    /** 0 for an ad hoc call, 1 for a private call (CallManager.createAdhocCall). */
    public int callType;
    public int mode;
    /** The group name, or the ad hoc call's name. */
    public String title;

    /** True when this phone started the call. */
    public boolean originated;
    public int originatorId;
    public Participant[] participants;
    /** This user's index in participants; -1 until the list places it. */
    public int myIndex = -1;
    /** The talker's index in participants; -1 when nobody talks. */
    public int talkerIndex = -1;
    public GroupMemberList groupMembers;

    public boolean emergency;
    public boolean emergencyStarted;
    public boolean emergencyActive;
    public boolean emergencyPending;

    public boolean rxMessages;
    public boolean listenOnly;
    public boolean largeGroup;
    public boolean scoMode;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean fullList;
    public boolean groupSelected;
    public boolean listSyncDisabled;
    public boolean showPin;
    public boolean transmitAccess;
    public boolean alerting;
    public boolean override;
    /** The invite joins again a call this user started (its originator is this user). */
    public boolean reinvite;

    /** The invite's sequence number and the packet sender's handle for its transaction (-1: none). */
    public int seqNumber;
    public int requestHandle = -1;
    /** The call timeout the server gave; -1 until the first reply sets it. */
    public int timeout = -1;

    public CallHistEntry callHistEntry;
}
