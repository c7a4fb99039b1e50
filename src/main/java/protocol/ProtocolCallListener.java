package protocol;

import com.milalia.eptt.core.common.CallTimers;
import media.CallMediaSession;

/**
 * The call module's listener of the signalling packet handler (EpPacketHandler.callListener): told
 * of each call message the server sends, an override, trying, an ad hoc or group invite and a
 * cancel.
 */
public interface ProtocolCallListener {
    void overrideCall(int callid);

    void handleTryingMsg(int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                         CallMediaSession callMediaSession, String callingLine, CallTimers inCallTimers, int rrs,
                         boolean isSupervised, int timeout);

    void handleAdhocInvite(int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                           boolean wasPolledPacket, boolean poll, int rrs, CallMediaSession callMediaSession,
                           String callingLine, CallTimers inCallTimers, int priority, int origTxUserid,
                           int adhocListVersion, int callMode, int[] memberList, int[] multiUserList, byte[] ncm);

    void handleGroupInvite(int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                           boolean wasPolledPacket, boolean emergency, boolean poll, boolean isRestricted, boolean missed,
                           CallMediaSession callMediaSession, String callingLine, CallTimers inCallTimers,
                           int timeout, int requestorUid, int groupListVersion, int groupMemberListVersion, int gid);

    void handleCancel(SocketConnection socketConnection, int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                      int errorCode);
}
