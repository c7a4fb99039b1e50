/*
 * Default handling for one state of a per-call signaling state machine. Each indication and local
 * request listed here has a method that, unless a subclass overrides it, only writes a level-8
 * trace holding the call id and the name returned by getState. A concrete state overrides just the
 * events it acts on and supplies getState. Each state object holds the CallProcessor it drives,
 * its own stateTimer, and the resendCount and lastPacket pair that a state uses to retransmit a
 * packet until it is acknowledged.
 */
package app.call2;

import com.milalia.eptt.android.service.CallTimerTask;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;
import callstate.CoreStartListener;
import media.CallMediaSession;

/**
 * Each instance is bound for life to one CallProcessor, and that processor's callId prefixes every
 * trace line written here.
 */
public abstract class BaseCallState {
    /**
     * Final, so a state never moves to another call; subclasses read and write the processor's
     * fields directly.
     */
    public final CallProcessor context;
    /**
     * Built once per state object from this state and its getState value; ConnectedCallState arms
     * it through the processor's TimerService with a backed-off delay and cancels it when an ack
     * arrives.
     */
    public final CallTimerTask stateTimer;
    /**
     * Retransmissions made so far for lastPacket, starting at 0; ConnectedCallState.timeout raises
     * it and uses it both as the shift in the backoff delay and as the count checked against
     * timers.maxResends.
     */
    public int resendCount;
    /**
     * Packet waiting for an acknowledgement, or null until one is stored; it can be set from
     * outside the state, as ConnectedCallState.packetReceived does for processor.byeState.
     */
    public Packet lastPacket;

    public BaseCallState(CallProcessor context) {
        this.context = context;
        // getState runs here, before the subclass constructor body and its field initializers, so
        // an override must return its value without touching subclass fields; the override shown
        // returns a constant.
        this.stateTimer = new CallTimerTask(this, getState());
        this.resendCount = 0;
        this.lastPacket = null;
    }

    /**
     * The arguments are ignored, so a message reaching a state that does not override its handler
     * is dropped without any reply being sent from here.
     */
    public void notifyMessageInd(int sequenceNumber,
                                 int notifyVersion,
                                 int[] sessionIds) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: notifyMsgInd in state ", this.getState());
    }

    public void okMsgInd(int sequenceNumber) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: okMsgInd in state ", this.getState());
    }

    public void ringingMsgInd(int sequenceNumber) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: ringingMsgInd in state ", this.getState());
    }

    public void ringingAckMsgInd() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: ringingAckMsgInd in state ", this.getState());
    }

    public void tryingMsgInd(int sequenceNumber,
                             int groupCallId,
                             int voiceSeqId,
                             CallMediaSession mediaSession,
                             String initialFloorTakenName,
                             CallTimers timers,
                             int initialFloorTakenUid,
                             boolean isCalleeListIncluded) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: tryingMsgInd in state ", this.getState());
    }

    public void adhocInviteMsgInd(int sequenceNumber,
                                  int groupCallId,
                                  int voiceSeqId,
                                  boolean via,
                                  int streamId,
                                  CallMediaSession mediaSession,
                                  String name,
                                  CallTimers timers,
                                  int type,
                                  int callId,
                                  int voiceQos1,
                                  int[] fleet,
                                  int[] group,
                                  byte[] streamSecret) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: adhocInviteMsgInd in state ", this.getState());
    }

    public void groupInviteMsgInd(int sequenceNumber,
                                  int groupCallId,
                                  int voiceSeqId,
                                  boolean via,
                                  boolean dynamic,
                                  boolean regroup,
                                  CallMediaSession mediaSession,
                                  String name,
                                  CallTimers timers,
                                  int voiceQos,
                                  int callId,
                                  int voiceQos1) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: groupInviteMsgInd in state ", this.getState());
    }

    /**
     * Unlike the other defaults this one writes no trace, so a state without an override drops the
     * packet silently.
     */
    public void packetReceived(int emergencyUid) {
    }

    /**
     * Defaults for the state queries: a state reports inviting or terminating only if it overrides
     * these.
     */
    public boolean isInviting() {
        return false;
    }

    public boolean isTerminating() {
        return false;
    }

    public void cancelMsgInd(int sequenceNumber, int callId) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: cancelMsgInd in state ", this.getState());
    }

    public void cancelAckMsgInd() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: cancelAckMsgInd in state ", this.getState());
    }

    public void byeAckMsgInd() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: byeAckMsgInd in state ", this.getState());
    }

    public void byeMsgInd(int sequenceNumber, int callId) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: byeMsgInd in state ", this.getState());
    }

    public void emergencyStateMsgInd(int sequenceNumber,
                                     EmergencyState emergencyState,
                                     int notifyVersion,
                                     int[] sessionIds) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: emergencyStateMsgInd in state ", this.getState());
    }

    public void emergencyStateV13MsgInd(int sequenceNumber,
                                        EmergencyState emergencyState,
                                        int notifyVersion,
                                        int[] sessionIds) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: emergencyStateV13MsgInd in state ", this.getState());
    }

    public void setEmergencyState() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: BaseState: setEmergencyState in state: ", this.getState());
    }

    public void floorIdleMsgInd(int sequenceNumber) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorIdleMsgInd in state ", this.getState());
    }

    public void floorTakenMsgInd(int sequenceNumber, int connectionId, int voiceQos, boolean override) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorTakenMsgInd in state ", this.getState());
    }

    public void floorTakenNameMsgInd(int sequenceNumber,
                                     int connectionId,
                                     int muteUid,
                                     String floorOwnerName,
                                     int voiceQos,
                                     boolean override) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorTakenNameMsgInd in state ", this.getState());
    }

    public void floorTakenV13MsgInd(int sequenceNumber,
                                    int connectionId,
                                    int muteUid,
                                    String floorOwnerName,
                                    int voiceQos,
                                    boolean override) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorTakenV13MsgInd in state ", this.getState());
    }

    public void floorDenyMsgInd(int sequenceNumber) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorDenyMsgInd in state ", this.getState());
    }

    public void floorGrantMsgInd(int sequenceNumber, int voiceSeqId) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorGrantMsgInd in state ", this.getState());
    }

    public void floorRevokeMsgInd(int sequenceNumber) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorRevokeMsgInd in state ", this.getState());
    }

    /**
     * Returns false to say the request was not taken; ConnectedCallState returns true in every
     * case except a floor held by another talker that cannot be overridden.
     */
    public boolean floorRequest(String currentName, int[] sessionIds) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: floorRequest in state ", this.getState());
        return false;
    }

    /**
     * The default ignores the release; only an override, such as ConnectedCallState setting
     * releasePending, defers or performs one.
     */
    public void floorRelease() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: BaseState: floorRelease in state: ", this.getState());
    }

    public void locationMsgInd(int userId, LocationInfo location) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: locationMsgInd in state ", this.getState());
    }

    public void locationV13MsgInd(int userId, LocationInfo location) {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: locationV13MsgInd in state ", this.getState());
    }

    /**
     * The default neither resends lastPacket nor touches resendCount; retransmission happens only
     * in overrides such as ConnectedCallState.timeout.
     */
    public void timeout() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: timeout in state ", this.getState());
    }

    public void talkerNameAckMsgInd() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: talkerNameAckMsgInd in state ", this.getState());
    }

    public void voiceActivityInd() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: voiceActivityInd in state ", this.getState());
    }

    /**
     * A refresh of the call in a state that does not override this is only logged.
     */
    public void onRefreshMsg() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: refreshMsg in state ", this.getState());
    }

    /**
     * Whether this state took the request to answer the call (or, for canRequestFloor, to start).
     * By default a state takes neither.
     */
    public boolean canReleaseFloor() {
        return false;
    }

    /**
     * Defaults to false like canReleaseFloor; ConnectedCallState overrides neither query.
     */
    public boolean canRequestFloor() {
        return false;
    }

    public void ackMsgInd() {
        DebugLogger.debug3(8, "CP[", this.context.callId,
                "]: ackMsgInd in state ", this.getState());
    }

    /**
     * Identifies the state: it names the state in every trace line and is passed to stateTimer at
     * construction, so it must work before subclass fields are set.
     */
    public abstract CoreStartListener getState();

}
