/*
 * Tracks one call slot: it builds the call's CallData from invites and from the contact, group and
 * group-member lists, and reports state, talker, participant, emergency and location changes to
 * the UI listener and the call host. The constructor wires a framer, a CallProcessor and a
 * CallIndications together. Later, setProtocolVersion may swap the framer for the other framing
 * type. Updates that arrive before the lists they depend on are parked in the pending fields.
 * doPendingUpdates applies them once a list is current, and it also fires the first call start.
 * stop and reset move the processor to STOPPED or IDLE and clear the per-call fields, so the slot
 * can be used again.
 */
package app.call2;

import com.milalia.eptt.android.service.CallCoordinator;
import com.milalia.eptt.core.common.CallDropReason;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.CallState;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.FeatureFlag;
import com.milalia.eptt.core.platform.ListenerMarker;
import com.milalia.eptt.core.platform.MediaListener;
import com.milalia.eptt.core.platform.NetworkPlatformApi;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.jcommon.NetworkPlatform;
import callapi.CallEventSink;
import callapi.EmergencyReportTarget;
import app.callmanager.CallEventHandler;
import app.sod.SignalingDataPath;
import app.sod.SodDataPacketHandler;
import app.sod.SodDataPath;
import app.tasks.CallTask;
import eptt.listcache.ListCache;
import listmanagement.ListManagementClient;
import lookup.ContactLookupTask;
import media.CallMediaSession;
import protocol.EpPacketHandler;
import callstate.CoreStartListener;
import task.TaskRunner;
import app.messages.TimerService;
import recording.CallRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

/**
 * Nearly every field is public and is read or written directly by collaborators. That includes
 * CallIndications and CallListDataHandler, which are handed this instance. So the meaning of a
 * field and its reset value in reset() must stay in step with those users.
 */
public final class CallInstance
  implements CallEventSink
{
  /**
   * Prefixes every "CI[...]" log line, and is passed to the framers, the processor and onCallError
   * so that they identify the same slot.
   */
  public final int instanceId;
  public final TaskRunner taskRunner;
  public final ListenerMarker platformNetwork;
  /**
   * Cast to NetworkPlatform by every call-start and call-end log to read the host status, so the
   * object passed in must be of that type or logging throws ClassCastException.
   */
  public final NetworkPlatformApi platformNetworkInfo;
  public final AudioStream platformDevice;
  public final EpPacketHandler protocolSettings;
  public final SigningContext platformTimers;
  /**
   * The constructor registers this instance's listener here. Group-member and contact fetches are
   * requested here, and member lists loaded here come back through that listener.
   */
  public final ListCache listFetcher;
  
  /**
   * Its voiceLayer is kept identical to framer; setProtocolVersion replaces both together.
   */
  public final CallProcessor callSession;
  
  /**
   * Dereferenced without a null check when a call first starts, in doPendingUpdates and
   * onAdhocInvite, and in endCall with no call data. It must be set before any of those run.
   */
  public CallCoordinator eventListener = null;
  /**
   * Also installed as callSession.callState in the constructor, so callbacks from the processor
   * land in this handler.
   */
  public final CallIndications callEndHandler;
  /**
   * Not final because setProtocolVersion replaces it. It starts as the type-1 framer.
   */
  public SignalingDataPath framer;
  /**
   * Cast to CallEventHandler when an adhoc invite lists user ids that must be looked up on the
   * server.
   */
  public CallOwner owner = null;
  /**
   * Optional. When set, it is told about every state change, restarts emergency calls, receives
   * call history entries and performs group blocks. setupGroupCall's late-entry path uses it
   * without a null check.
   */
  public GroupCallTracker callHost = null;
  /**
   * Cleared by reset. Every notification from this class checks it for null first.
   */
  public EmergencyReportTarget uiListener = null;
  
  /**
   * Plain int copy of the last applied state. setState can withhold the change to 0 while a call
   * end is pending.
   */
  public int callState = 0;
  public ContactList contacts = null;
  public GroupList groups = null;
  public GroupMemberList groupMembers = null;
  /**
   * Null between calls. startCall, setupGroupCall and onAdhocInvite create it on demand, and reset
   * sets it back to null.
   */
  public CallData callData = null;
  public CallMediaSession callMedia = null;

  public int myUserId = 0;
  public String myName = null;
  public String myFirstName = null;
  public String myLastName = null;
  
  public int pendingSeq = 0;
  
  /**
   * Preferred source for the current talker. -1 means unknown, and talkerUserId is then used
   * instead.
   */
  public int talkerIndex = -1;
  /**
   * Matched against participant user ids only when talkerIndex is negative. Values of 0 or less
   * are ignored.
   */
  public int talkerUserId = -1;
  public Participant currentTalker = null;
  public String currentTalkerName = null;
  public boolean currentTalkerFlag = false;
  
  public final CallListDataHandler listener = new CallListDataHandler(this);
  
  public boolean callStarted = false;
  public boolean callInitiated = false;
  /**
   * While true, setState(0) only sets pendingIdle. doPendingUpdates clears this flag, delivers
   * onCallEnded with the stored reason and cause, and only after that applies the deferred idle
   * state.
   */
  public boolean pendingCallEnd;
  public int pendingEndReason;
  public int pendingEndCause;
  public boolean pendingIdle;
  public boolean initFlag = false;
  public boolean endWithBlock = false;
  // An emergency that ended while the call was still active, to report as cancelled when the call
  // ends (set by CallEventTask, read by CallIndications).
  public boolean notifyFlag = false;
  /**
   * Participant states from a notify that could not be applied yet. They are kept together with
   * the group-member list version they were sent for.
   */
  public int[] pendingNotifyIds = null;
  public int pendingNotifyVersion = -1;
  /**
   * Keyed by participant index (Integer) with LocationInfo values. doPendingUpdates flushes the
   * map and clears it only in a round where it also applied a notify.
   */
  public final HashMap locationUpdates = new HashMap();
  
  /**
   * Saved copy of an adhoc invite that arrived while the contact list was out of date.
   * pendingAdhocFlagA holds flagJoin, pendingAdhocFlagB holds lateEntry, and pendingAdhocState
   * holds the mode.
   */
  public int[] pendingAdhocIds = null;
  public int pendingAdhocOriginator = -1;
  public boolean pendingAdhocFlagA = false;
  public boolean pendingAdhocFlagB = false;
  
  /**
   * Group-member list version that the parked emergency data refers to, or -1 when nothing is
   * parked. Only one of the two arrays below is non-null at a time: indexes or user ids.
   */
  public int pendingEmergencySeq = -1;
  public int[] pendingEmergencyStates = null;
  public int[] pendingEmergencyUids = null;
  
  public boolean prioritySwitch;
  /**
   * Handed to each new framer as its recorder. reset casts it to CallRecorder to end the call's
   * recording under topicId.
   */
  public FeatureFlag topicRegistry = null;
  public UUID topicId = null;
  public int pendingAdhocState;
    
  public CallInstance(
      int instanceId,
      TaskRunner taskRunner,
      ListenerMarker platformNetwork,
      NetworkPlatformApi platformNetworkInfo,
      AudioStream platformDevice,
      EpPacketHandler protocolSettings,
      SigningContext platformTimers,
      ListCache listFetcher)
  {
    this.instanceId = instanceId;
    this.taskRunner = taskRunner;
    this.platformNetwork = platformNetwork;
    this.platformNetworkInfo = platformNetworkInfo;
    this.platformDevice = platformDevice;
    this.protocolSettings = protocolSettings;
    this.platformTimers = platformTimers;
    this.listFetcher = listFetcher;
    // Registered before the framer and processor exist, so list events can reach this instance
    // from construction on.
    this.listFetcher.listeners.add(this.listener);
        
    // Every slot starts with type-1 framing. setProtocolVersion switches to the other framing type
    // once the protocol version reaches 14.
    this.framer = new SodDataPacketHandler(instanceId,
                             taskRunner,
                             platformNetworkInfo,
                             platformDevice,
                             platformTimers);
    
    callSession = new CallProcessor(instanceId,
            platformNetwork,
            platformNetworkInfo,
            protocolSettings,
            framer);
    // Created last because it takes this instance, and the next line hands it to the processor
    // that was built just above.
    this.callEndHandler = new CallIndications(this);

    this.callSession.callState = this.callEndHandler;
  }
  
  public static void logEmergencyCall(CallInstance instance)
  {
    // ME is YES when the current call data is flagged emergency, and NO otherwise, including when
    // there is no call data.
    DebugLogger.event("EMERGENCY_CALL CALLID=%d ME=%s", instance.callSession.pendingSeqNum, instance.isEmergency() ? "YES" : "NO");
  }
  
  public static void logEmergencyCancel(CallInstance instance)
  {
    DebugLogger.event("EMERGENCY_CANCEL CALLID=%d", instance.callSession.pendingSeqNum);
  }
  
  public static void logCallEnd(CallInstance instance, int callEndReason, int callDropReason)
  {
    // End reason 12 is logged as CALL_DROP with the drop reason's name. Every other reason is
    // logged as CALL_END with the end reason's name. Both lines add the current network type.
    if (callEndReason == 12) {
      DebugLogger.event("CALL_DROP CALLID=%d REASON=%s NETWORK=%s",
          instance.callSession.pendingSeqNum, CallDropReason.getName(callDropReason),
          NetworkTypeNames.toName(((NetworkPlatform) instance.platformNetworkInfo).getHostStatus()));
    } else {
      DebugLogger.event("CALL_END CALLID=%d REASON=%s NETWORK=%s",
          instance.callSession.pendingSeqNum, CallEndReason.getName(callEndReason),
          NetworkTypeNames.toName(((NetworkPlatform) instance.platformNetworkInfo).getHostStatus()));
    }
  }
  
  /**
   * Applies a new state, notifies the UI, then notifies the call host. A change to 0 (idle) is
   * postponed while a call end is pending, so the UI sees the end before the idle state.
   */
  public final void setState(int newState)
  {
    // For example, if pendingCallEnd is true and setState(0) is called, callState keeps its old
    // value and nothing is notified. The next doPendingUpdates ends the call first and then calls
    // setState(0) again.
    if ((newState == 0) && (this.pendingCallEnd == true))
    {
      DebugLogger.debug2(2, "CI[", this.instanceId, "]: Don't change to idle state until pendingCallEnded called");
      this.pendingIdle = true;
      return;
    }
    DebugLogger.debug5(4, "CI[", this.instanceId, "]: State Change: ", CallState.getName(this.callState), "->", CallState.getName(newState));
    this.callState = newState;
    if (this.uiListener != null) {
      this.uiListener.notifyCallStateChanged(newState);
    }
        if (this.callHost != null)
        {
          if (newState == 0)
          {
            // Only a call that is still marked emergency in its call data is redialled. callData
            // is still set at this point because reset has not run yet.
            if ((this.callData != null) && (this.callData.emergency))
            {
              DebugLogger.debug3(1, "CI[", this.instanceId, "]: Restart emergency call to gid=", this.callData.groupId);
              DebugLogger.debug3(32, "CI[", this.instanceId, "]: Restart emergency call to title=", this.callData.title);
              // restart the emergency call to the same group after a short delay
              this.callHost.call.emergencyGroupId = this.callData.groupId;
              // emergencyGroupId is set before the timer is armed, so the timer, firing 1000 ms
              // later, finds the group to redial.
              this.callHost.call.scheduler.setTimer(this.callHost.call.emergencyTimeout, 1000L);
            }
          }
          this.callHost.onCallStateChange(this, this.callState);
        }
  }
  
  public final void setProtocolVersion(int pv)
  {
    DebugLogger.debug3(64, "CI[", this.instanceId, "]: Protocol Version ", pv);
    // Protocol version 14 or higher needs SodDataPath, and lower versions need
    // SodDataPacketHandler. If the framer is already the right type, nothing happens. For example,
    // version 15 on a new slot switches to SodDataPath, and a later version 13 switches back.
    if ((pv >= 14) && (!(this.framer instanceof SodDataPath)))
    {
      DebugLogger.debug2(4, "CI[", this.instanceId, "]: Switch data protocol to Framing Type 2");
      // The old framer is stopped and its jitter-buffer listener for its channel is cleared before
      // it is replaced, so it no longer holds the media listener.
      this.framer.stop();
      this.framer.jitterBuffer.setListener2(this.framer.channelId, (MediaListener) null);
      this.framer = new SodDataPath(this.instanceId,
                        this.taskRunner,
                        this.platformNetworkInfo,
                        this.platformDevice,
                        this.platformTimers);
      // The new framer must get the recorder, become the processor's voiceLayer and take the
      // processor's timer handler as its callback. Without these three steps, the processor would
      // keep driving the stopped framer.
      this.framer.recorder = this.topicRegistry;
      this.callSession.voiceLayer = this.framer;
      this.framer.callback = this.callSession.timerHandler;
    }
    else if ((pv < 14) && (!(this.framer instanceof SodDataPacketHandler)))
    {
      DebugLogger.debug2(4, "CI[", this.instanceId, "]: Switch data protocol to Framing Type 1");
      this.framer.stop();
      this.framer.jitterBuffer.setListener2(this.framer.channelId, (MediaListener) null);
      this.framer = new SodDataPacketHandler(this.instanceId,
                          this.taskRunner,
                          this.platformNetworkInfo,
                          this.platformDevice,
                          this.platformTimers);
      this.framer.recorder = this.topicRegistry;
      this.callSession.voiceLayer = this.framer;
      this.framer.callback = this.callSession.timerHandler;
    }
  }
  
  public final void logCallStart()
  {
    // Picks one of three log forms: group (with gid), private (exactly two participants), or adhoc
    // (participant count). The non-group forms read callData directly, so the method needs call
    // data to exist.
    if (isGroupCall()) {
      DebugLogger.event("CALL_START CALLID=%d GROUP=%d NETWORK=%s", this.callSession.pendingSeqNum, this.callData.groupId, NetworkTypeNames.toName(((NetworkPlatform) this.platformNetworkInfo).getHostStatus()));
    } else if ((this.callData.participants != null) && (this.callData.participants.length == 2))
    {
      Participant[] arrayOfParticipant = this.callData.participants;
      // Logs whichever of the two participants is not this user. For example, with participants
      // uid 7 and uid 9 and myUserId 7, it logs 9. If neither matches, it logs participant 0's id.
      int otherId = (arrayOfParticipant[0].userId == this.myUserId) ? arrayOfParticipant[1].userId : arrayOfParticipant[0].userId;
      DebugLogger.event("CALL_START CALLID=%d PRIVATE=%d NETWORK=%s", this.callSession.pendingSeqNum, otherId, NetworkTypeNames.toName(((NetworkPlatform) this.platformNetworkInfo).getHostStatus()));
    }
    else
    {
      Object[] arrayOfObject8 = new Object[3];
      arrayOfObject8[0] = this.callSession.pendingSeqNum;
      // With no participant array yet, the adhoc count is logged as 0.
      arrayOfObject8[1] = ((this.callData.participants != null) ?  this.callData.participants.length  : 0);
      arrayOfObject8[2] = NetworkTypeNames.toName(((NetworkPlatform) this.platformNetworkInfo).getHostStatus());
      DebugLogger.event("CALL_START CALLID=%d ADHOC=%d NETWORK=%s", arrayOfObject8);
    }
  }
  
  /**
   * Applies everything that was waiting for lists, in order: talker, parked emergency data, the
   * local emergency check, parked notify states, first start or UI refresh, location updates, then
   * the pending call end and the pending idle state. callData must be non-null.
   */
  public final void doPendingUpdates()
  {
    int floorState = 0;

    DebugLogger.debug2(8, "CI[", this.instanceId, "]: doPendingUpdates");
    // A negative floor state is treated as 0, so the floor-taken steps below are skipped.
    if (this.callSession.floorState >= 0) {
      floorState = this.callSession.floorState;
    }
    // Floor state 3 with a known talker resolves currentTalker before the UI refresh below uses
    // it.
    if ((floorState == 3) && ((this.talkerIndex >= 0) || (this.talkerUserId > 0)))
    {
      updateCurrentTalker();
    }
    
    if ((this.pendingEmergencySeq > 0) && (this.groupMembers != null) && (this.pendingEmergencySeq == this.groupMembers.version))
    {
      // The parked values are copied and the fields cleared before processing. The process methods
      // may park the data again, and they must find these fields free to do so.
      int pendingEmergencySeq = this.pendingEmergencySeq;
      int[] arrayOfInt1 = this.pendingEmergencyStates;
      int[] arrayOfInt2 = this.pendingEmergencyUids;
      
      this.pendingEmergencySeq = -1;
      this.pendingEmergencyStates = null;
      this.pendingEmergencyUids = null;
      DebugLogger.debug2(2, "CI[", this.instanceId, "]: process pending emergency states");
      if (arrayOfInt2 != null) {
        processEmergencyUids(arrayOfInt2, pendingEmergencySeq);
      } else {
        processEmergencyStates(arrayOfInt1, pendingEmergencySeq);
      }
    }
    // If the call is locally marked emergency but the server has not flagged this user's own
    // participant slot, escalation is requested again.
    if ((this.callData.emergency) && (this.callData.participants != null) && (this.callData.talkerIndex >= 0) && (!this.callData.participants[this.callData.talkerIndex].isEmergency))
    {
      DebugLogger.debug2(2, "CI[", this.instanceId, "]: I think I am under emergency but server doesn't. Make it so.");
      scheduleEmergency(false, true);
    }
    
    boolean canUpdateList = false;
    if (this.pendingNotifyIds != null)
    {
      // -1 stands for "no member list", which never matches a real version.
      int currentMembersVersion = (this.groupMembers != null) ? this.groupMembers.version : -1;
      // A parked notify is applied right away for non-group or sco calls. For group calls it waits
      // for a version match. For example, with pending version 5: current 5 is applied, current 6
      // is discarded as stale, and current 4 triggers a member-list fetch for version 5.
      if ((!this.callData.groupCall) || 
        (this.callData.scoMode) || 
        (this.pendingNotifyVersion == currentMembersVersion))
      {
        DebugLogger.debug2(8, "CI[", this.instanceId, "]: process pending notify");
        int[] arrayOfInt = this.pendingNotifyIds;
        int notifyVersion = this.pendingNotifyVersion;
        this.pendingNotifyIds = null;
        this.pendingNotifyVersion = -1;
        // doUpdate is false because the UI is refreshed further down in this same method.
        processNotify(notifyVersion, arrayOfInt, false);
        canUpdateList = true;
      }
      else
      {
        DebugLogger.debug2(8, "CI[", this.instanceId, "]: can't process pending notify yet");
        if (currentMembersVersion > this.pendingNotifyVersion)
        {
          DebugLogger.debug4(2, "CI[", this.instanceId, "]: list version new than notify version. dump notify. ", currentMembersVersion, this.pendingNotifyVersion);
          
          this.pendingNotifyIds = null;
          this.pendingNotifyVersion = -1;
        }
        else
        {
          DebugLogger.debug5(2, "CI[", this.instanceId, "]: list version out of date. Get new copy. ", currentMembersVersion, " != ", this.pendingNotifyVersion);

          this.listFetcher.requestFetch(3, this.groupMembers.id, this.pendingNotifyVersion);
        }
      }
    }
    if (!this.callStarted)
    {
      // callStarted is set before the start task is posted, so every later call takes the update
      // branch instead of starting the call twice.
      this.callStarted = true;
      logCallStart();
      CallCoordinator coordinator = this.eventListener;
      // Code 20 is posted to the coordinator's handler, which runs the call-start task on its own
      // thread rather than inline here.
      coordinator.handler.post(new CallTask(coordinator, 20, this));
    }
    else if (this.uiListener != null)
    {
      this.uiListener.notifyCallUpdated();
      if (floorState == 3)
      {
        boolean repeatTalker = false;
        // With no resolved talker, a group whose entry has groupType 3 still gets a floor-taken
        // notification, with a null talker.
        if (this.currentTalker == null)
        {
          if ((this.callData != null) && (!isPrivateCall()) && (this.callData.groupCall))
          {
            GroupList.Entry groupEntry = getCurrentGroupEntry();
            if ((groupEntry != null) && (groupEntry.groupType == 3)) {
              repeatTalker = true;
            }
          }
        }
        if ((this.currentTalker != null) || (repeatTalker))
        {
          if (this.currentTalker != null) {
            this.currentTalker.state = 2;
          }
          this.uiListener.notifyFloorTaken(this.currentTalker, this.currentTalkerFlag, this.currentTalkerName);
        }
      }
    }
    // Locations are flushed only in a round that applied a notify. Without a UI listener they are
    // simply dropped.
    if ((canUpdateList) && (this.groupMembers != null))
    {
      int listVersion = this.groupMembers.version;
      if (this.uiListener == null) {
        this.locationUpdates.clear();
      } else if (((this.callData != null) && (this.callData.groupCall) && (!this.callData.scoMode)) || ((this.contacts != null) && (this.contacts.version == listVersion)))
      {
        for (Integer intKey : (Set<Integer>) this.locationUpdates.keySet())
        {
          LocationInfo locInfo = (LocationInfo)this.locationUpdates.get(intKey);
          // Keys are participant indexes. An index past the end of the participant array is logged
          // and skipped rather than used.
          if (intKey.intValue() >= this.callData.participants.length)
          {
            DebugLogger.debug6(8, "CI[", this.instanceId, "]: location index=", intKey," out of bounds=", this.callData.participants.length, ". Dropping.");
          }
          else if (locInfo != null)
          {
            this.uiListener.notifyLocationUpdate(this.callData.participants[intKey.intValue()].userId, locInfo);
          }
        }
        this.locationUpdates.clear();
      }
    }
    if (this.pendingCallEnd)
    {
      DebugLogger.debug2(8, "CI[", this.instanceId, "]: process pending call end");
      // pendingCallEnd is cleared before onCallEnded runs. This lets the idle step below, and any
      // setState(0) made during onCallEnded, actually change the state.
      this.pendingCallEnd = false;
            int reason = pendingEndReason;
            int cause = pendingEndCause;
      this.callEndHandler.onCallEnded(reason, cause);
    }
    if (this.pendingIdle)
    {
      DebugLogger.debug2(8, "CI[", this.instanceId, "]: process pending idle state change");
      this.pendingIdle = false;
      // Replays the idle change that setState withheld while the end was pending.
      setState(0);
    }
  }
  
	/**
	 * Returns null unless this is a group call with a positive gid and the group list is loaded.
	 * It locks this instance, like the other accessors and reset.
	 */
	public final synchronized GroupList.Entry getCurrentGroupEntry()
	{
		return ((this.callData != null) && (this.groups != null) && (this.callData.groupCall) && (this.callData.groupId > 0))
				? this.groups.getEntryByGid(this.callData.groupId) : null;
	}
  
  public final synchronized int getCurrentGroupId()
  {
    // Returns -1 for no call data, for a non-group call, or for a gid of 0 or less.
    return ((this.callData == null) || (!this.callData.groupCall) || (this.callData.groupId <= 0)) ? -1 : this.callData.groupId;
  }
  
  /**
   * Non-group calls get 5 if originated or in mode 1, and 0 otherwise. Group calls, and the case
   * of no call data, use the group entry's priority, or 0 if no entry is found. For example, with
   * no call data, groupEntry is null and the result is 0.
   */
  public final synchronized int getPriority()
  {
    if ((this.callData != null) && (!this.callData.groupCall))
    {
      if ((this.callData.originated) || (this.callData.mode == 1)) {
        return 5;
      }
      return 0;
    }
    GroupList.Entry groupEntry = ((this.callData != null) && (this.groups != null) && (this.callData.groupId > 0))
        ? this.groups.getEntryByGid(this.callData.groupId) : null;
    return (groupEntry != null) ? groupEntry.priority : 0;
  }
  
  public final boolean isTerminating()
  {
    CoreStartListener callState = this.callSession.getState();
    // True once the processor is in its BYE or CANCEL state.
    return (callState == CoreStartListener.BYE) || (callState == CoreStartListener.CANCEL);
  }
  
  public final synchronized boolean isTransferring()
  {
    return (this.callData != null) && (this.callData.flagF);
  }
  
  public final synchronized boolean isGroupCall()
  {
    return (this.callData != null) && (this.callData.groupCall);
  }
  
  public final synchronized boolean isEmergency()
  {
    return (this.callData != null) && (this.callData.emergency);
  }

  /** Whether this device started the emergency of the call (originated or escalated it). */
  public final synchronized boolean isInitiatedEmergency()
  {
    return (this.callData != null) && (this.callData.emergencyStarted);
  }
  
  public final synchronized boolean isPrivateCall()
  {
    // Reflects callData.originated alone.
    return (this.callData != null) && (this.callData.originated);
  }
  
  public final void onLowerLayerUp()
  {
    SignalingDataPath dp = this.callSession.voiceLayer;
    DebugLogger.debug9(8, "DP[", dp.channelId, 
        "]: lowerLayerUp, running=", dp.started,
        ", gotOffline=", dp.stopRequested,
        ", state=", com.bumptech.glide.e_2.framerStateName(dp.state),
        ", socket null?", (dp.transport == null) ? "Yes" : "No");
    // The voice layer's transport is flushed only if the layer is running and either marked
    // offline, has no transport, or is in state 0. For example, a running layer that onOffline
    // marked stopRequested is flushed here.
    if ((dp.started) && (((dp.stopRequested) || (dp.transport == null)) || (dp.state == 0)))
    {
      dp.flushTransport();
    }
  }
  
  public final void onOffline()
  {
    CallProcessor processor = this.callSession;
    CoreStartListener callState = processor.currentState.getState();
    DebugLogger.debug3(8, "CP[", processor.callId, "]: offline in state=", callState);
    // During an active call (trying, ringing or connected), going offline only marks the voice
    // layer, so the call survives. In any other state except STOPPED, the processor moves to
    // OFFLINE with codes 12 and 4.
    if ((callState == CoreStartListener.TRYING) || (callState == CoreStartListener.RINGING) || 
        (callState == CoreStartListener.CONNECTED))
    {
      SignalingDataPath dp = processor.voiceLayer;
      DebugLogger.debug2(8, "DP[", dp.channelId, "]: offline");
      dp.stopRequested = true;
    }
    else if (callState != CoreStartListener.STOPPED)
    {
            processor.changeState(
                CoreStartListener.OFFLINE, 
                12,
                4);
    }
  }
  
  public final void onOnline()
  {
    CallProcessor processor = this.callSession;
    CoreStartListener callState = processor.currentState.getState();
    DebugLogger.debug3(8, "CP[", processor.callId, "]: online in state=", callState);
    // Coming back online from OFFLINE returns the processor to IDLE. During an active call, it
    // applies the same flush check as onLowerLayerUp, which picks up the stopRequested mark that
    // onOffline set.
    if (callState == CoreStartListener.OFFLINE)
    {
      processor.changeState(CoreStartListener.IDLE, 0, 0);
    }
    else if ((callState == CoreStartListener.TRYING) || (callState == CoreStartListener.RINGING) || 
        (callState == CoreStartListener.CONNECTED))
    {
      SignalingDataPath dp = processor.voiceLayer;
      DebugLogger.debug9(8, "DP[", dp.channelId, "]: online, running=", dp.started, ", gotOffline=", dp.stopRequested, ", state=", com.bumptech.glide.e_2.framerStateName(dp.state), ", socket null?", (dp.transport == null) ? "Yes" : "No");
      if ((dp.started) && (((dp.stopRequested) || (dp.transport == null)) || (dp.state == 0)))
      {
        dp.flushTransport();
      }
    }
  }
  
  /**
   * Ends the call if one is active, cancels supervision, forces IDLE, then clears the per-call
   * fields. Slot-wide data such as the contact and group lists, this user's identity, the
   * listeners, callHost and callState are left untouched.
   */
  public final synchronized void reset()
  {
    DebugLogger.debug2(8, "CI[", this.instanceId, "]: reset");
    CoreStartListener callState = this.callSession.getState();
    if ((callState != CoreStartListener.STOPPED) && (callState != CoreStartListener.IDLE) && (callState !=CoreStartListener.OFFLINE)) {
      // endCall(0) runs only when the processor is neither STOPPED, IDLE nor OFFLINE.
      this.callSession.endCall(0);
    }
    ((TimerService) this.callSession.netPlatform).cancelTimer(this.callSession.supervisionTimer);
    // The state is read again because endCall may already have moved the processor. The IDLE
    // change is then made only if it is still needed.
    callState = this.callSession.currentState.getState();
    if (((callState != CoreStartListener.STOPPED) && (callState !=CoreStartListener.OFFLINE)) && (callState != CoreStartListener.IDLE)) {
      this.callSession.changeState(CoreStartListener.IDLE, 0, 0);
    }
    this.callData = null;
    this.callMedia = null;
    this.pendingNotifyIds = null;
    this.pendingNotifyVersion = -1;
    this.locationUpdates.clear();
    this.uiListener = null;
    this.groupMembers = null;
    this.currentTalker = null;
    this.currentTalkerName = null;
    this.talkerIndex = -1;
    this.talkerUserId = -1;
    this.currentTalkerFlag = false;
    this.pendingAdhocIds = null;
    this.pendingAdhocOriginator = -1;
    this.pendingAdhocFlagB = false;
    this.pendingAdhocFlagA = false;
    this.callStarted = false;
    this.callInitiated = false;
    this.pendingCallEnd = false;
    this.pendingIdle = false;
    this.pendingEmergencySeq = -1;
    this.pendingEmergencyStates = null;
    this.pendingEmergencyUids = null;
    // The call's recording is ended, then the call closed in the recorder, only when both the
    // recorder and a call id exist.
    if ((this.topicRegistry != null) && (this.topicId != null))
    {
      ((CallRecorder) this.topicRegistry).stopRecording(this.topicId);
      ((CallRecorder) this.topicRegistry).closeRecording(this.topicId);
    }
    this.topicId = null;
  }
  
  /**
   * Does nothing to the processor if it is already STOPPED, but always ends with reset. After the
   * processor reaches STOPPED, reset's endCall and IDLE branches are skipped.
   */
  public final void stop()
  {
    BaseCallState currentState = this.callSession.currentState;
    CoreStartListener callState = currentState.getState();
    if (callState != CoreStartListener.STOPPED)
    {
      CallProcessor context = currentState.context;
      DebugLogger.debug2(8, "CP[", context.callId, "]: stop");
      // Listen-only mode is cleared before the rest of teardown, and the state handler is told
      // audio is inactive.
      if (context.listenOnlyFlag)
      {
        context.listenOnlyFlag = false;
        context.callState.onAudioActive(false);
      }
      context.txGroupId = -1;
      context.txCallId = -1;
      context.rxGroupId = -1;
      context.okSequence = -1;
      context.lastNotifyId = -1;
      // Each state's remembered last packet is dropped, so a later call cannot resend it.
      if (context.ringingState.lastPacket != null) {
        context.ringingState.lastPacket = null;
      }
      if (context.connectedState.lastPacket != null) {
        context.connectedState.lastPacket = null;
      }
      if (context.byeState.lastPacket != null) {
        context.byeState.lastPacket = null;
      }
      if (context.cancelState.lastPacket != null) {
        context.cancelState.lastPacket = null;
      }
      context.changeState(CoreStartListener.STOPPED, 0, 0);
    }
    reset();
  }
  
  /**
   * Resolves currentTalker from talkerIndex, or else by searching for talkerUserId. For example,
   * with talkerIndex -1 and talkerUserId 42 matching a participant whose index field is 2,
   * participants[2] becomes the talker. If nothing resolves, the previous talker is kept.
   */
  public final void updateCurrentTalker()
  {
    int selectedTalker = -1;
    if (this.talkerIndex >= 0)
    {
      selectedTalker = this.talkerIndex;
    }
    else if (this.talkerUserId > 0)
    {
      for (int i = 0; i < this.callData.participants.length;i++) {
        if (this.callData.participants[i].userId == this.talkerUserId)
        {
          // Takes the participant's own index field, not the loop position. Both are then checked
          // by the bounds test below.
          selectedTalker = this.callData.participants[i].index;
          break;
        }
      }
    }
    // Requires callData with participants. An out-of-range index leaves the talker unchanged.
    if ((selectedTalker >= 0) && (selectedTalker < this.callData.participants.length))
    {
      this.currentTalker = this.callData.participants[selectedTalker];
      this.currentTalkerName = this.currentTalker.name;
      DebugLogger.debug5(8, "CI[", this.instanceId, "]: updateCurrentTalker index=", selectedTalker, ", uid=", this.currentTalker.userId);
    }
    else
    {
      DebugLogger.debug2(2, "CI[", this.instanceId, "]: not updating current talker");
    }
  }
  
  public final void scheduleFetch(int groupId)
  {
    // Every caller in this class passes 0. The task runs later on the task runner, not inline.
    taskRunner.post(new LowerLayerTask(groupId, 0, this));
  }
  
  public final void startCall(int pendingSeqNum, int originatorId, int callPriority,
      boolean groupCall, boolean privateCall, boolean flagZ, CallMediaSession callMedia,
      String title, CallTimers callTimers, int arg10, int arg11, int arg12, boolean scoMode)
  {
    // Only scoMode is recorded here. The other invite values go to the processor's current state
    // through groupInviteMsgInd.
    if (this.callData == null) {
      this.callData = new CallData();
    }
    this.callData.scoMode = scoMode;
    this.callSession.currentState.groupInviteMsgInd(pendingSeqNum, originatorId, callPriority, groupCall, privateCall, flagZ, callMedia, title, callTimers, arg10, arg11, arg12);
  }
  
  /**
   * Prepares callData for a group call. For late entry, it only records a history entry.
   * Otherwise, a large group gets a self-only participant list and is processed at once, while
   * other groups wait for their member list to load.
   */
  public final void setupGroupCall(int speakerId, int groupId, boolean flagA, boolean flagJoin, boolean flagLateEntry)
  {
    if (this.callData == null) {
      this.callData = new CallData();
    }
    this.callData.groupCall = true;
    this.callData.groupId = groupId;
    this.callData.flagD = flagA;
    this.callData.flagE = flagJoin;
    this.callData.mode = 0;
    this.callData.originated = false;
    this.callData.emergency = false;
    this.callData.originatorId = speakerId;
    // A missing group list and an unknown gid both fall into the placeholder branch below.
    GroupList.Entry groupEntry = (this.groups != null) ? this.groups.getEntryByGid(groupId) : null;
    String groupName;
    String groupTitle;
    if (groupEntry == null)
    {
      DebugLogger.debug4(2, "CI[", this.instanceId, "]: Could not find group ", groupId, " in group list. Re-fetch group list.");

      if (this.groups != null) {
        // Asks for the group list one version past the cached one. No fetch is requested when
        // there is no group list at all.
        this.listFetcher.requestFetch(1, 1, this.groups.version + 1);
      }
      groupName = "Group";
      groupTitle = "Group";
    }
    else
    {
      groupName = groupEntry.name;
      groupTitle = groupEntry.getFullyQualifiedName();
      this.callData.rxMessages = groupEntry.rxMessages;
      this.callData.listenOnly = groupEntry.listenOnly;
      this.callData.largeGroup = groupEntry.largeGroup;
    }
    if (flagLateEntry)
    {
      boolean isMobileOriginated = false;
      // A join where the speaker is this user means a re-invite to this user's own call, so it is
      // counted as mobile-originated.
      if ((flagJoin) && (speakerId > 0) && (speakerId == this.myUserId))
      {
        DebugLogger.debug2(8, "CI[", this.instanceId, "]: This is a re-invite for a call I started.");

        isMobileOriginated = true;
      }
      this.callData.callHistEntry = new CallHistEntry();
      this.callData.callHistEntry.callid = this.callSession.pendingSeqNum;
      this.callData.callHistEntry.timestamp = ((System.currentTimeMillis() / 1000L));
      this.callData.callHistEntry.callType = 1;
      this.callData.callHistEntry.mobileOriginated = isMobileOriginated;
      this.callData.reinvite = isMobileOriginated;
      this.callData.callHistEntry.missed = false;
      this.callData.callHistEntry.groupId = groupId;
      this.callData.callHistEntry.groupName = groupTitle;
      this.callData.callHistEntry.endReason = 0;
      this.callData.callHistEntry.duration = 0;
      this.callHost.call.callListener.addCallHistoryEntry(this.callData.callHistEntry);
      // The entry is handed off and then dropped, so addCallHistParticipant skips it from now on
      // instead of changing a recorded entry.
      this.callData.callHistEntry = null;
    }
    else
    {
      this.callData.title = groupName;
      // Old participants and members are cleared, so doPendingUpdates and processNotify park data
      // until the new group's list arrives.
      this.callData.participants = null;
      this.groupMembers = null;
      DebugLogger.debug3(8, "CI[", this.instanceId, "]: Call to group gid=", groupId);

      if (this.callData.largeGroup)
      {
        setupGroupParticipant(groupId, groupName);
        // Large groups do not wait for a member list, so pending updates are applied immediately.
        doPendingUpdates();
      }
      else
      {
        this.listFetcher.loadList(groupId);
      }
    }
  }
  
   /**
    * Makes this user the only participant, flagged with state 2 and talker index 0. It also starts
    * a history entry listing only this user.
    */
   public final void setupGroupParticipant(int groupId, String title)
   {
     this.callData.title = title;
     this.callData.participants = new Participant[1];
     this.callData.participants[0] = new Participant();
     this.callData.participants[0].index = 0;
     this.callData.participants[0].name = this.myName;
     this.callData.participants[0].userId = this.myUserId;
     this.callData.participants[0].firstName = this.myFirstName;
     this.callData.participants[0].lastName = this.myLastName;
     this.callData.participants[0].state = 2;
     this.callData.talkerIndex = 0;
     this.callData.callHistEntry = new CallHistEntry();
     this.callData.callHistEntry.timestamp = ((System.currentTimeMillis() / 1000L));
     this.callData.callHistEntry.callType = 1;
     // Mobile-originated is true when the call was originated, or when it is a join whose
     // originator is this user.
     this.callData.callHistEntry.mobileOriginated = (this.callData.originated ? true : (this.callData.flagE) && (this.callData.originatorId > 0) && (this.callData.originatorId == this.myUserId));
     
     this.callData.callHistEntry.missed = false;
     this.callData.callHistEntry.groupId = groupId;
     this.callData.callHistEntry.groupName = title;
     this.callData.callHistEntry.participants = new ArrayList(1);
     this.callData.callHistEntry.participants.add(new CallHistEntry.Participant(this.myUserId, this.myName, this.myFirstName, this.myLastName));
   }
   
   public final void endCall(int callEndReason, boolean endWithBlock) {
     int reason;
     
     // With no call data, the coordinator gets error 36 and the processor is not touched.
     if (this.callData == null)
     {
       this.eventListener.onCallError(this.instanceId, 36, "EndCall");
       return;
     }
     if (this.callData.callHistEntry != null) {
       this.callData.callHistEntry.missed = false;
     }
     // The caller's endWithBlock is stored even when the reason is downgraded below.
     this.endWithBlock = endWithBlock;
     
     reason = callEndReason;
     // Reason 28 falls back to 2 for protocol versions below 14, for non-group calls, or when
     // blocking fails. For example, a group call at version 13 still blocks the group but sends 2,
     // and at version 15 with a successful block it sends 28.
     if (reason == 28)
     {
       if (protocolSettings.protocolVersion < 14)
       {
         DebugLogger.debug2(2, "CI[", this.instanceId, "]: CallEndReason.USER_INITIATED_WITH_BLOCK only supported on pv14 and higher. Will still do the group block.");
         
         reason = 2;
       }
       if (!isGroupCall())
       {
         DebugLogger.debug2(2, "CI[", this.instanceId, "]: call end reason user initiated with block only supported on group calls");
         
         reason = 2;
       }
       else if (!this.callHost.call.mediaChannel.setGroupBlock(getCurrentGroupId(), true))
       {
         DebugLogger.debug3(2, "CI[", this.instanceId, "]: call end reason user initiated with block failed to block gid=", getCurrentGroupId());

         reason = 2;
       }
     }
     callSession.endCall(reason);
   }

   /**
    * Applies per-participant states from a notify in which entry i belongs to participant i. It
    * parks the notify when the member list is older or participants are missing. A notify whose
    * length does not match is dropped, except in sco mode, where a mismatch parks it.
    */
   public final void processNotify(int version, int[] notify, boolean doUpdate)
   {
     // notify.length is read before any other check, so the array must be non-null.
     DebugLogger.debug5(8, "CI[", this.instanceId, "]: processNotify version=", version, ", count=", notify.length);
     
     if (this.callData == null) {
       return;
     }
     if ((this.callData.groupCall) && (!this.callData.scoMode) && (this.groupMembers != null))
     {
       // Only non-sco group calls compare versions. A newer notify triggers a fetch of that
       // member-list version and waits for it.
       if (version > this.groupMembers.version)
       {
         DebugLogger.debug5(2, "CI[", this.instanceId,"]: list version out of date. ", version, " > ", this.groupMembers.version);
         this.listFetcher.requestFetch(3, this.groupMembers.id, version);
         this.pendingNotifyVersion = version;
         this.pendingNotifyIds = notify;
         return;
       }
     }
     if (this.callData.participants == null)
     {
       DebugLogger.debug2(2, "CI[", this.instanceId, "]: processNotify null participants. set pending");
       this.pendingNotifyVersion = version;
       this.pendingNotifyIds = notify;
       return;
     }
     if ((this.callData.scoMode) && (notify.length != this.callData.participants.length))
     {
       DebugLogger.debug2(2, "CI[", this.instanceId, "]: processNotify participants/entries length mismatch for scoclapg. set pending");

       this.pendingNotifyVersion = version;
       this.pendingNotifyIds = notify;
       return;
     }
     int len = notify.length;
     // With an odd participant count, the notify length is reduced by one before comparing. For
     // example, 3 participants with 4 entries apply entries 0 to 2, while 3 participants with 3
     // entries are dropped.
     if (this.callData.participants.length % 2 != 0)
     {
       DebugLogger.debug5(2, "CI[", this.instanceId, "]: Odd participants, even notify decrement hack. len=", len, ", cd.p.len=", this.callData.participants.length);
       
       len--;
     }
     if (this.callData.participants.length != len)
     {
       DebugLogger.debug5(2, "CI[", this.instanceId, "]: participants/entries length mismatch: ", this.callData.participants.length, " != ", notify.length);
       return;
     }
     for (int i = 0; i < len; i++)
     {
       this.callData.participants[i].state = notify[i];
       if (this.callData.participants[i].state != 0) {
         DebugLogger.debug5(8, "CI[", this.instanceId, "]: participant[", i, "]: state=", Participant.State.getName(this.callData.participants[i].state));
       }
       // State 2 adds the participant to the call history entry, if one exists.
       if (notify[i] == 2) {
         addCallHistParticipant(this.callData.participants[i]);
       }
     }
     if ((this.uiListener != null) && (doUpdate)) {
       this.uiListener.notifyCallUpdated();
     }
   }
   
   /**
    * Adds a participant to the current history entry, or refreshes the names of an existing one.
    * It does nothing when no entry exists.
    */
   public final void addCallHistParticipant(Participant participant)
   {
     if (this.callData.callHistEntry == null)
     {
       DebugLogger.debug2(2, "CI[", this.instanceId, "]: don't have call history entry yet");
       return;
     }
     if (this.callData.callHistEntry.participants == null) {
       this.callData.callHistEntry.participants = new ArrayList(2);
     }
     boolean found = false;
     for (CallHistEntry.Participant chp : this.callData.callHistEntry.participants) {
       // Matching needs a positive user id, so participants with id 0 or less are always appended
       // as new entries.
       if ((chp.userId > 0) && (chp.userId == participant.userId))
       {
         // Names are rewritten only when the stored username differs. For example, "UID:42" is
         // replaced once the real name is known.
         if ((chp.username == null) || (!chp.username.equals(participant.name)))
         {
           DebugLogger.debug3(32, "CI[", this.instanceId, "]: update call hist participant entry for ", participant.name);

           chp.username = participant.name;
           chp.firstName = participant.firstName;
           chp.lastName = participant.lastName;
         }
         found = true;
         break;
       }
     }
     if (!found)
     {
         DebugLogger.debug3(32, "CI[", this.instanceId, "]: add call hist participant entry for ", participant.name);
       
       this.callData.callHistEntry.participants.add(new CallHistEntry.Participant(
           participant.userId, participant.name, participant.firstName, participant.lastName));
     }
   }
   
   public final void startIncomingCall(CallData callData, int callId, int originatorId, int callPriority, CallMediaSession callMedia, final String title, CallTimers callTimer, int requestId, boolean scoMode)
   {
     // A null callData argument keeps the slot's existing call data.
     if (callData != null) {
       this.callData = callData;
     }
     this.callSession.currentState.tryingMsgInd(callId, originatorId, callPriority, callMedia, title, callTimer, requestId, scoMode);
     if ((this.callData != null) && (this.callData.callHistEntry != null)) {
       // The callid is read after tryingMsgInd, so it takes whatever sequence number the processor
       // holds after handling the trying message.
       this.callData.callHistEntry.callid = this.callSession.pendingSeqNum;
     }
     this.callInitiated = true;
     if (this.callSession.getState() == CoreStartListener.TRYING) {
       // In TRYING, the cached member list of a non-large group is fed to the listener as if it
       // had just been stored. Other calls run pending updates only if not started yet and
       // participants exist.
       if ((this.callData.groupCall) && (!this.callData.largeGroup))
       {
         if (this.callData.groupMembers != null) {
           this.listener.onListStored(this.callData.groupMembers);
         }
       }
       else if ((this.callStarted) || (this.callData.participants == null))
       {
         DebugLogger.debug7(8, "CI[", this.instanceId, "]: don't call doPendingUpdates, callStartCalled=", this.callStarted, ", groupCall=", this.callData.groupCall, ", participants=", this.callData.participants != null);
       }
       else
       {
         doPendingUpdates();
       }
     }
     // callData must exist here. A non-sco group emergency is escalated while the call is still
     // trying.
     if ((this.callData.groupCall) && (!scoMode) && (this.callData.emergency))
     {
       DebugLogger.debug2(8, "CI[", this.instanceId, "]: escalate call to emergency in trying");
       scheduleEmergency(false, true);
     }
   }
   
   /**
    * Builds an adhoc call's participants from contact-list indexes or from user ids. Late entry
    * only records history. Otherwise the call data is finalised and the call start is posted. Any
    * failed lookup in the index path abandons the invite.
    */
   public final void onAdhocInvite(boolean flagJoin, int mode, int originatorId, int listVersion, int[] contactIndexes, int[] userIds, byte[] lookupContext, boolean lateEntry)
   {
     if (contactIndexes != null)
     {
       boolean reInvite = false;
       if ((flagJoin) && (originatorId > 0) && (originatorId == this.myUserId))
       {
         DebugLogger.debug2(8, "CI[", this.instanceId, "]: This is a re-invite for a call I started.");
         reInvite = true;
       }
       // Index lookups are only trusted when the contact list matches listVersion. A listVersion
       // of 0 or less skips the version check.
       if ((this.contacts != null) && ((this.contacts.version == listVersion) || (listVersion <= 0)))
       {
         if (this.callData == null) {
           this.callData = new CallData();
         }
         this.callData.originatorId = originatorId;
         this.groupMembers = this.listFetcher.adhocMemberList;
         this.callData.callHistEntry = new CallHistEntry();
         this.callData.callHistEntry.callid = this.callSession.pendingSeqNum;
         this.callData.callHistEntry.timestamp = ((System.currentTimeMillis() / 1000L));
         this.callData.callHistEntry.callType = 0;
         this.callData.callHistEntry.mobileOriginated = (reInvite) || (this.callData.originated);
         this.callData.reinvite = reInvite;
         // The history entry is marked missed exactly when the call has two entries.
         this.callData.callHistEntry.missed = (contactIndexes.length == 2);
         this.callData.talkerIndex = 0;
         this.callData.participants = new Participant[contactIndexes.length];
         for (int i = 0; i < contactIndexes.length; i++)
         {
           DebugLogger.debug3(32, "CI[", this.instanceId, "]: Lookup contact ", contactIndexes[i]);
           int contactIndex = contactIndexes[i];
           // 1023 marks this user's own slot
           if (contactIndex == 1023)
           {
             DebugLogger.debug2(8, "CI[", this.instanceId, "]: Adding myself");
             this.callData.participants[i] = new Participant();
             Participant participant = this.callData.participants[i];
             participant.index = i;
             participant.userId = this.myUserId;
             participant.name = this.myName;
             participant.firstName = this.myFirstName;
             participant.lastName = this.myLastName;
             participant.state = 2;
             this.callData.talkerIndex = i;
             addCallHistParticipant(participant);
           }
           else
           {
             String username;
             int userId;
             String firstName;
             String lastName;
             // indexes below 895 refer to the contact list, the rest to the group member list
             if (contactIndex < 895)
             {
               if (this.contacts == null)
               {
                 DebugLogger.debug2(2, "CI[", this.instanceId, "]: contact list null");
                 // Unless this is late entry, a failed lookup marks the call started and schedules
                 // a fetch, so doPendingUpdates will not start it later.
                 if (!lateEntry)
                 {
                   this.callStarted = true;
                   scheduleFetch(0);
                 }
                 return;
               }
               ContactList.Entry contactEntry = this.contacts.getEntry(contactIndex);
               if (contactEntry == null)
               {
                 DebugLogger.debug4(32, "CI[", this.instanceId, "]: Contact ", contactIndexes[i], " not found in contact list");
                 if (!lateEntry)
                 {
                   this.callStarted = true;
                   scheduleFetch(0);
                 }
                 return;
               }
               username = contactEntry.username;
               userId = contactEntry.id;
               firstName = contactEntry.firstName;
               lastName = contactEntry.lastName;
               if (contactEntry.rxMessages) {
                 this.callData.rxMessages = true;
               }
             }
             else
             {
               if (this.groupMembers == null)
               {
                 DebugLogger.debug2(2, "CI[", this.instanceId, "]: other list is null");
                 if (!lateEntry)
                 {
                   this.callStarted = true;
                   scheduleFetch(0);
                 }
                 return;
               }
               // For example, index 897 becomes group-member entry 2.
               contactIndex -= 895;
               GroupMemberList.Entry memberEntry = this.groupMembers.getEntry(contactIndex);
               if (memberEntry == null)
               {
                 DebugLogger.debug4(2, "CI[", this.instanceId, "]: Contact ", contactIndexes[i], " not found in other list");
                 if (!lateEntry)
                 {
                   this.callStarted = true;
                   scheduleFetch(0);
                 }
                 return;
               }
               username = memberEntry.username;
               userId = memberEntry.userId;
               firstName = memberEntry.firstName;
               lastName = memberEntry.lastName;
             }
             this.callData.participants[i] = new Participant();
             Participant participant = this.callData.participants[i];
             participant.index = i;
             participant.name = username;
             participant.userId = userId;
             participant.firstName = firstName;
             participant.lastName = lastName;
             participant.state = 1;
             // The originator is the participant whose id equals a positive originatorId. With no
             // originatorId in a two-party call, it is the party other than this user. For
             // example, originatorId 0 with participants this user and 55 makes 55 the originator.
             if (((originatorId > 0) && (userId == originatorId)) || ((originatorId <= 0) && (this.callData.participants.length == 2) && (userId != this.myUserId)))
             {
               DebugLogger.debug3(32, "CI[", this.instanceId, "]: setting originator to be ", username);
               this.callData.participants[i].state = 2;
               this.callData.originatorId = userId;
               this.callData.callHistEntry.originator = new CallHistEntry.Participant(userId, username, firstName, lastName);
               addCallHistParticipant(this.callData.participants[i]);
             }
           }
         }
         // Late entry records the history entry at once and drops it. The call is not started.
         if (lateEntry)
         {
           CallHistEntry entry = this.callData.callHistEntry;
           entry.endReason = 0;
           entry.duration = 0;
           if (this.callHost != null) {
             this.callHost.call.callListener.addCallHistoryEntry(entry);
           }
           this.callData.callHistEntry = null;
         }
         else
         {
           // Marks the call as a non-group, non-emergency adhoc call, then logs the start and
           // posts code 20 directly instead of going through doPendingUpdates.
           this.callData.groupCall = false;
           this.callData.groupId = -1;
           this.callData.flagD = false;
           this.callData.flagE = flagJoin;
           this.callData.flagF = false;
           this.callData.originated = false;
           this.callData.emergency = false;
           this.callData.mode = mode;
           this.callData.title = "Adhoc";
           logCallStart();
           CallCoordinator coordinator = this.eventListener;
           coordinator.handler.post(new CallTask(coordinator, 20, this));
           this.callStarted = true;
         }
       }
       else
       {
         DebugLogger.debug6(2, "CI[", Integer.valueOf(this.instanceId), "]: Contact list out of date. ", (this.contacts == null) ? -1 : this.contacts.version, " != ", listVersion, ". Re-fetch");
         // The contact list is requested at the invite's version. The invite parameters are kept
         // so the invite can be replayed once the list arrives. userIds, lookupContext and
         // originator state are not saved.
         this.listFetcher.requestFetch(0, 0, listVersion);
         this.pendingAdhocState = mode;
         this.pendingAdhocIds = contactIndexes;
         this.pendingAdhocOriginator = originatorId;
         this.pendingAdhocFlagB = lateEntry;
         this.pendingAdhocFlagA = flagJoin;
       }
     }
     else if (userIds != null)
     {
       // The user-id path does not wait for the contact list. It asks for listVersion if positive,
       // but resolves names right away from whatever is cached.
       ArrayList<Integer> unknownUids = new ArrayList<>();
       boolean reInvite = false;
       if ((flagJoin) && (originatorId > 0) && (originatorId == this.myUserId))
       {
         DebugLogger.debug2(8, "CI[", this.instanceId, "]: This is a re-invite for a call I started.");
         reInvite = true;
       }
       if (listVersion > 0) {
         this.listFetcher.requestFetch(0, 0, listVersion);
       }
       if (this.callData == null) {
         this.callData = new CallData();
       }
       this.callData.originatorId = originatorId;
       this.groupMembers = this.listFetcher.adhocMemberList;
       this.callData.callHistEntry = new CallHistEntry();
       this.callData.callHistEntry.callid = this.callSession.pendingSeqNum;
       this.callData.callHistEntry.timestamp = ((System.currentTimeMillis() / 1000L));
       this.callData.callHistEntry.callType = 0;
       this.callData.callHistEntry.mobileOriginated = (reInvite) || (this.callData.originated);
       this.callData.reinvite = reInvite;
       this.callData.callHistEntry.missed = (userIds.length == 2);
       this.callData.talkerIndex = 0;
       this.callData.participants = new Participant[userIds.length];
       for (int i = 0; i < userIds.length; i++)
       {
         DebugLogger.debug3(32, "CI[", this.instanceId, "]: Lookup UID ", userIds[i]);
         this.callData.participants[i] = new Participant();
         Participant participant = this.callData.participants[i];
         participant.index = i;
         int uid = userIds[i];
         participant.userId = uid;
         participant.state = 1;
         if (uid == this.myUserId)
         {
           DebugLogger.debug2(8, "CI[", this.instanceId, "]: Adding myself");
           this.callData.participants[i] = new Participant();
           Participant self = this.callData.participants[i];
           self.index = i;
           self.userId = this.myUserId;
           self.name = this.myName;
           self.firstName = this.myFirstName;
           self.lastName = this.myLastName;
           self.state = 2;
           this.callData.talkerIndex = i;
           addCallHistParticipant(self);
         }
         else
         {
           // Name lookup falls back in order: contact list, then adhoc member list, then a "UID:n"
           // placeholder that is queued for a server lookup.
           ContactList.Entry contactEntry = (this.contacts != null) ? this.contacts.getEntryByUid(uid) : null;
           if (contactEntry != null)
           {
             Participant known = this.callData.participants[i];
             known.name = contactEntry.username;
             known.firstName = contactEntry.firstName;
             known.lastName = contactEntry.lastName;
             if (contactEntry.rxMessages) {
               this.callData.rxMessages = true;
             }
           }
           else
           {
             DebugLogger.debug4(8, "CI[", this.instanceId, "]: UID ", userIds[i], " not found in contact list");
             GroupMemberList.Entry memberEntry = (this.groupMembers != null) ? this.groupMembers.getEntryByUserId(userIds[i]) : null;
             if (memberEntry != null)
             {
               Participant known = this.callData.participants[i];
               known.name = memberEntry.username;
               known.firstName = memberEntry.firstName;
               known.lastName = memberEntry.lastName;
             }
             else
             {
               DebugLogger.debug4(8, "CI[", this.instanceId, "]: UID ", userIds[i], " not found in adhoc list. Add to lookup");
               this.callData.participants[i].name = "UID:" + userIds[i];
               Participant unknown = this.callData.participants[i];
               unknown.firstName = "";
               unknown.lastName = "";
               unknownUids.add(Integer.valueOf(userIds[i]));
             }
           }
           // Only participants other than this user can be marked originator here. Unlike the
           // index path, there is no two-party fallback when originatorId is not positive.
           if (this.callData.participants[i].userId == originatorId)
           {
             DebugLogger.debug3(32, "CI[", this.instanceId, "]: setting originator to be ", this.callData.participants[i].name);
             this.callData.originatorId = originatorId;
             Participant originator = this.callData.participants[i];
             originator.state = 2;
             this.callData.callHistEntry.originator = new CallHistEntry.Participant(originatorId, originator.name, originator.firstName, originator.lastName);
             addCallHistParticipant(this.callData.participants[i]);
           }
         }
       }
       if (lateEntry)
       {
         CallHistEntry entry = this.callData.callHistEntry;
         entry.endReason = 0;
         entry.duration = 0;
         if (this.callHost != null) {
           this.callHost.call.callListener.addCallHistoryEntry(entry);
         }
         this.callData.callHistEntry = null;
       }
       else
       {
         if (unknownUids.size() > 0)
         {
           DebugLogger.debug4(8, "CI[", this.instanceId, "]: Need to query server for ", unknownUids.size(), " contacts");
           // Unresolved ids are looked up on the list manager's executor, along with the invite's
           // lookupContext. owner must be a CallEventHandler.
           ListManagementClient lookup = ((CallEventHandler) this.owner).callManager.listManager;
           ContactLookupTask lookupTask = new ContactLookupTask(lookup, unknownUids, lookupContext);
           lookup.executor.execute(lookupTask);
         }
         this.callData.groupCall = false;
         this.callData.groupId = -1;
         this.callData.flagD = false;
         this.callData.flagE = flagJoin;
         this.callData.flagF = false;
         this.callData.originated = false;
         this.callData.emergency = false;
         this.callData.mode = mode;
         this.callData.title = "Adhoc";
         logCallStart();
         CallCoordinator coordinator = this.eventListener;
         coordinator.handler.post(new CallTask(coordinator, 20, this));
         this.callStarted = true;
       }
     }
     else
     {
       DebugLogger.debug2(2, "CI[", this.instanceId, "]: Failed adhocInvite null contacts/uids");
       // Neither indexes nor ids arrived. The call is marked started and a fetch is scheduled,
       // unless this is late entry.
       if (!lateEntry)
       {
         this.callStarted = true;
         scheduleFetch(0);
       }
     }
   }
   
   public final void scheduleEmergency(boolean leaveEmergencyFlag, boolean doRequest)
   {
     // The task receives doRequest before leaveEmergencyFlag, the reverse of this method's
     // parameter order. The escalation runs later on the task runner.
     taskRunner.post(new EscalateEmergency(this, doRequest, leaveEmergencyFlag));
   }
   
   /**
    * Marks emergency participants by index. The data waits until the member list version equals
    * seqNum and participants exist. Every flag is cleared first, so indexes missing from states
    * become non-emergency.
    */
   public final void processEmergencyStates(int[] states, int seqNum)
   {
     if ((this.groupMembers == null) || (this.groupMembers.version != seqNum) || (this.callData.participants == null))
     {
       DebugLogger.debug2(8, "CI[", this.instanceId, "]: Wait to process emergency states");

       // Large groups never fetch a member list for this. Their data stays parked until
       // doPendingUpdates sees a matching version.
       if ((this.callData == null) || (!this.callData.largeGroup)) {
         if ((this.groupMembers == null) || (this.groupMembers.version != seqNum))
         {
           DebugLogger.debug6(2, "CI[", this.instanceId, "]: Group member list out of date. ", (this.groupMembers != null) ? this.groupMembers.version : -1, " != ", seqNum, ". Re-fetch");
           
           // For example, member list version 4 with seqNum 6 fetches version 6 of this call's
           // group member list and parks the states.
           this.listFetcher.requestFetch(3, this.callData.groupId, seqNum);
         }
       }
       this.pendingEmergencySeq = seqNum;
       this.pendingEmergencyStates = states;
       // Parking the index form clears any parked user-id form, so only the latest report is kept.
       this.pendingEmergencyUids = null;
       return;
     }
     for (int i = 0; i < this.callData.participants.length; i++) {
       this.callData.participants[i].isEmergency = false;
     }
     for (int i = 0; i < states.length; i++)
     {
       int meId = states[i];
       // Indexes at or beyond the participant count are ignored.
       if (meId < this.callData.participants.length)
       {
         DebugLogger.debug6(32, "CI[", this.instanceId, "]: Participant[", Integer.valueOf(meId), "] = ", this.callData.participants[meId].name,  " is under emergency");
         this.callData.participants[meId].isEmergency = true;
         // A server flag on this user's own slot turns on local emergency and tells the UI.
         if ((meId == this.callData.talkerIndex) && (!this.callData.emergency))
         {
           DebugLogger.debug2(2, "CI[", this.instanceId, "]: Server thinks I am under emergency but I don't. Make it so.");

           this.callData.emergency = true;
           if (this.uiListener != null) {
             this.uiListener.notifyEmergency(true);
           }
         }
       }
     }
     if (this.uiListener != null) {
       this.uiListener.notifyCallUpdated();
     }
   }
   
   /**
    * Same waiting and clearing rules as processEmergencyStates, but participants are found by user
    * id, taking the first match. Unknown ids are logged. A match on this user's own slot only logs
    * and leaves callData.emergency unchanged.
    */
   public final void processEmergencyUids(int[] pendingEmergencyUids2, int pendingEmergencySeq2) {
       if ((this.groupMembers == null) || (this.groupMembers.version != pendingEmergencySeq2) || (this.callData.participants == null))
       {
           DebugLogger.debug2(8, "CI[", this.instanceId, "]: Wait to process emergency states");

           if ((this.callData == null) || (!this.callData.largeGroup)) {
             if ((this.groupMembers == null) || (this.groupMembers.version != pendingEmergencySeq2))
             {
               DebugLogger.debug6(2, "CI[", this.instanceId, "]: Group member list out of date. ", (this.groupMembers != null) ? this.groupMembers.version : -1, " != ", pendingEmergencySeq2, ". Re-fetch");

               this.listFetcher.requestFetch(3, this.callData.groupId, pendingEmergencySeq2);
             }
           }
           this.pendingEmergencySeq = pendingEmergencySeq2;
           this.pendingEmergencyUids = pendingEmergencyUids2;
           // Parking the user-id form clears any parked index form.
           this.pendingEmergencyStates = null;
           return;
         }
         for (int i2 = 0; i2 < this.callData.participants.length; i2++) {
           this.callData.participants[i2].isEmergency = false;
         }
         for (int uid : pendingEmergencyUids2)
         {
           int disp = -1;
           for (int i = 0; (i < this.callData.participants.length) && (disp < 0); i++) {
             if (this.callData.participants[i].userId == uid) {
               disp = i;
             }
           }
           if (disp >= 0)
           {
             DebugLogger.debug6(32, "CI[", this.instanceId, "]: Participant[", Integer.valueOf(disp), "] = ", this.callData.participants[disp].name, " is under emergency");
             this.callData.participants[disp].isEmergency = true;
             if ((disp == this.callData.talkerIndex) && (!this.callData.emergency))
             {
               DebugLogger.debug2(2, "CI[", this.instanceId, "]: Server thinks I am under emergency but I don't. Make it so. Psych! Bug10494");
             }
           }
           else
           {
             DebugLogger.debug4(1, "CI[", this.instanceId, "]: Cannot find UID ", uid, " in call data");
           }
         }
         if (this.uiListener != null) {
           this.uiListener.notifyCallUpdated();
         }
   }
}
