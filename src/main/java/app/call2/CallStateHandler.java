/*
 * Implements several call-processor states in one class: the id picks the behaviour, and each
 * event handler switches on it, handling the event for the states that care and passing the rest
 * to the base class. Idle handles group invites, ad hoc invites and trying responses, starting the
 * call through callState.startCall and moving to trying, ringing or connected. Trying and ringing
 * track the floor in ctx.floorState and exchange floor messages with the voice layer. Bye and
 * cancel resend their stored packet on timeout, doubling the interval, until the ack arrives or
 * maxResends is passed. All state lives in the shared CallProcessor ctx, and every transition goes
 * through ctx.changeState.
 */
package app.call2;

import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.NetworkPlatform;

import callstate.CoreStartListener;
import media.CallMediaSession;
import app.messages.TimerService;

/*
 * Call states of a call processor. One class serves every state: the state id selects the behaviour,
 * and events that a state does not handle fall back to the base class.
 */

public final class CallStateHandler extends BaseCallState {

	/**
	 * State ids tested by every switch below; getState maps each to a CoreStartListener value, and
	 * the three-argument constructor accepts only 0 to 5.
	 */
	private static final int STATE_TRYING = 0;
	private static final int STATE_BYE = 1;
	private static final int STATE_CANCEL = 2;
	private static final int STATE_IDLE = 3;
	private static final int STATE_RINGING = 4;
	private static final int STATE_STOPPED = 5;

	/**
	 * Selects which state's behaviour this object runs. An id outside 0 to 5 given to the
	 * two-argument constructor reaches only the default branches, and getState then reports
	 * STOPPED.
	 */
	public int id;
	/**
	 * Shared call processor: every state reads and writes its fields, so a value one handler sets
	 * is what the next state sees on the following event.
	 */
	public final CallProcessor ctx;

	public CallStateHandler(CallProcessor ctx, int id) {
		super(ctx);
		this.id = id;
		this.ctx = ctx;
	}
	
	/*
	 * Floor taken by another user, with the talker name.
	 * A repeated name for the current talker is only passed on as a name update.
	 */
	@Override      
	public void floorTakenNameMsgInd(int groupId, int figId, int figUid, String talkerName, int talkerUid, boolean imminentPeril) {
		// Only the trying state acts on this event; the floor state, taken id and timers it
		// changes belong to ctx.
		switch(id) {
			case STATE_TRYING:
				ctx.rxTimerGroup.cancelResend();
				ctx.supervisionTimer.reschedule();
				ctx.voiceLayer.onTalkerName(groupId);
				// When the floor is already in state 3 with a different taken id, or the name is
				// null, nothing is reported, so a second talker's claim is ignored until the floor
				// leaves state 3.
				if(ctx.floorState != 3) {
					CallProcessor.setFloorState(ctx, 3, figUid, -1);
					ctx.pttMsgResendTimer.scheduleFloorPing();
					ctx.callState.onFloorTakenNamed(figId, figUid, talkerName, imminentPeril, talkerUid);
				} else if(ctx.floorTakenId == figUid && talkerName != null) {
					ctx.callState.onFloorTakenNameUpdated(talkerName);
				}
				break;
				
			default:
				super.floorTakenNameMsgInd(groupId, figId, figUid, talkerName, talkerUid, imminentPeril);
		}
	}

	@Override
	public CoreStartListener getState() {
		// Each known id maps to its CoreStartListener value.
		switch(id) {
			case STATE_TRYING:
				return CoreStartListener.TRYING;
			case STATE_BYE:
				return CoreStartListener.BYE;
			case STATE_CANCEL:
				return CoreStartListener.CANCEL;
			case STATE_IDLE:
				return CoreStartListener.IDLE;
			case STATE_RINGING:
				return CoreStartListener.RINGING;
			// Covers STATE_STOPPED and any other id.
			default:
				return CoreStartListener.STOPPED;
		}
	}

	/*
	 * A request was received to set the emergency state by the local user.
	 */
	@Override
	public void setEmergencyState() {
		switch(id) {			
			case STATE_TRYING:
				// Post-increment passes the current rxLostCount and then advances it, so with 7
				// stored the voice layer gets 7 and the field holds 8.
				ctx.voiceLayer.onEmergencyChange(ctx.rxLostCount++, ctx.emergencyState);	
				// Trying resets the attempt counter and arms the resend timer directly at 500 ms;
				// ringing below calls schedule() and uses that timer's own interval.
				ctx.resendTimer.attempts = 0;
				((TimerService) ctx.netPlatform).setTimer(ctx.resendTimer, 500L);
				break;
				
			case STATE_RINGING:
				ctx.voiceLayer.onEmergencyChange(ctx.rxLostCount++, ctx.emergencyState);	
				ctx.resendTimer.schedule();
				break;
				
			default:
				super.setEmergencyState();
		}
	}

	@Override
	public boolean canReleaseFloor() {
		// Only ringing returns true. Before switching to CONNECTED, it stores a packet for
		// txGroupId in the connected state, resets that state's resend count and arms its timer
		// with timers.resendTimer. This lets the connected state resend from its first timeout.
		switch(id) {

			case STATE_RINGING:
				ctx.connectedState.lastPacket = ctx.voiceLayer.createPacket(ctx.txGroupId);
				ctx.connectedState.resendCount = 0;
				((TimerService) ctx.netPlatform).setTimer(ctx.connectedState.stateTimer, ctx.timers.resendTimer);
				ctx.changeState(CoreStartListener.CONNECTED, 0, 0);
				return true;
				
			default:
				return false;
		}
	}

	/*
	 * Floor grant is a response to the floor request.
	 * The current floor state defines the action. 
	 */
	@Override
	public void floorGrantMsgInd(int messageSequence, int callSequence) {
		switch(id) {
			case STATE_RINGING:
				// A grant while the floor is in state 4 is only logged; every other floor state
				// goes through the steps below.
				if(ctx.floorState == 4) {
					DebugLogger.debug3(2, "CP[", ctx.callId, "]: Unwanted FloorGrant in State/FloorState: Ringing/", 
					                   FloorState.getName(ctx.floorState));				
				} else {
					DebugLogger.debug3(8, "CP[", ctx.callId, "]: FloorGrant in State/FloorState: Ringing/", 
							   FloorState.getName(ctx.floorState));
					ctx.supervisionTimer.reschedule();
					ctx.rxTimerGroup.cancelResend();
					
					/*
					 * Query current location.
					 */
					LocationInfo locInfo;
					// Without a platform the location is null, and onTxLocation is called with
					// null.
					if(ctx.platform != null) {
						locInfo = ((LocationTracker)ctx.platform).getCurrentLocation(false);
					} else {
						locInfo = null;
					}
										
					// The duration runs from rxStartTime, which floorRequest sets. For example, a
					// request at 1000 ms and a grant at 1350 ms give 350. In state 2 the grant is
					// a repeat, so the earlier duration is kept.
					if(ctx.floorState != 2) {
						ctx.txQualityReport.floorRequestDuration = (int)(System.currentTimeMillis() - ctx.rxStartTime);
					}
					NetworkPlatform phone = (NetworkPlatform) ctx.phonePlatform;
					ctx.txQualityReport.networkType  = phone.getHostStatus();
					ctx.txQualityReport.signalStrength = phone.getHostLevel();
					
					ctx.callState.onVoiceQualityTx(false, ctx.txQualityReport);
					ctx.voiceLayer.onTxLocation(messageSequence, locInfo, ctx.txQualityReport);
										
					// In ringing there are three outcomes: floor already in state 2 means revoked;
					// a pending release means sending and then stopping; anything else means
					// denied. All three end in floor state 4.
					if(ctx.floorState == 2) {
						/*
						 * Floor was already granted.
						 */
						DebugLogger.debug2(8, "CP[", ctx.callId, "]: Revoke floor and release it");
						ctx.rxTimerGroup.cancelResend();
						ctx.supervisionTimer.reschedule();
						ctx.releasePending = false;
						//stop Tx and send notification clients.
						ctx.voiceLayer.onTxReport(ctx.rxPacketCount, ctx.txQualityReport);
						CallProcessor.setFloorState(ctx, 4, -1, -1);
						ctx.callState.onFloorRevoked();
						
					} else if(ctx.releasePending) {
						/*
						 * Process pending floor release request.
						 */
						DebugLogger.debug2(8, "CP[", ctx.callId, "]: Process pending floor release");
						ctx.releasePending = false;
						//stop Tx and send notification clients.
						ctx.voiceLayer.onTxReport(ctx.rxPacketCount, ctx.txQualityReport);
						// Keeps the current taken id and uid and arms the timer group for state 4.
						CallProcessor.setFloorState(ctx, 4, ctx.floorTakenId, ctx.floorTakenUid);
						ctx.rxTimerGroup.arm(4);
						// Sending starts with callSequence before the drain so queued media still
						// reaches the network, and abort only then stops transmission.
						ctx.voiceLayer.startSending(callSequence);
						ctx.voiceLayer.drainDataPackets();
						ctx.voiceLayer.abort();

					} else {
						/*
						 * Denying a floor request.
						 */
						DebugLogger.debug2(8, "CP[", ctx.callId, "]: Deny floor and release it");
						// Wraps at 256, so 255 becomes 0.
						ctx.rxPacketCount = (++ctx.rxPacketCount) % 256;
						ctx.releasePending = false;
						//stop Tx and send notification clients.
						ctx.voiceLayer.onTxReport(ctx.rxPacketCount, ctx.txQualityReport);
						CallProcessor.setFloorState(ctx, 4, -1, -1);
						ctx.callState.onFloorDenied();
					}
				}
				break;
				
			// Trying uses the same prelude as ringing, then decides by the floor state read once
			// into a local.
			case STATE_TRYING:
				if(ctx.floorState == 4) {
					DebugLogger.debug3(2, "CP[", ctx.callId, "]: Unwanted FloorGrant in State/FloorState: Trying/", 
					                   FloorState.getName(ctx.floorState));				
				} else {
					DebugLogger.debug3(8, "CP[", ctx.callId, "]: FloorGrant in State/FloorState: Trying/", 
							   FloorState.getName(ctx.floorState));
					ctx.supervisionTimer.reschedule();
					ctx.rxTimerGroup.cancelResend();
					
					/*
					 * Query current location.
					 */
					LocationInfo locInfo;
					if(ctx.platform != null) {
						locInfo = ((LocationTracker)ctx.platform).getCurrentLocation(false);
					} else {
						locInfo = null;
					}

					if(ctx.floorState != 2) {
						ctx.txQualityReport.floorRequestDuration = (int)(System.currentTimeMillis() - ctx.rxStartTime);
					}
					NetworkPlatform phone = (NetworkPlatform) ctx.phonePlatform;
					ctx.txQualityReport.networkType  = phone.getHostStatus();
					ctx.txQualityReport.signalStrength = phone.getHostLevel();
					ctx.callState.onVoiceQualityTx(false, ctx.txQualityReport);
					ctx.voiceLayer.onTxLocation(messageSequence, locInfo, ctx.txQualityReport);
					
					int floorState = ctx.floorState;
					// In state 2 the grant is a repeat, and nothing more happens.
					if(floorState != 2) {
						if(floorState == 1) {
							// Only a grant answering state 1 advances the packet counter, for
							// example 255 to 0.
							ctx.rxPacketCount = (ctx.rxPacketCount + 1) % 256;
						}
						// A grant with no pending release and floor state above 0 takes the floor.
						// With a pending release, or floor state 0 or -1, the release path runs.
						// For example, state 1 with no pending release becomes 2 and transmission
						// starts.
						if(!ctx.releasePending && floorState > 0) {
							CallProcessor.setFloorState(ctx, 2, -1, -1);
							ctx.callState.onFloorGranted(callSequence);
							ctx.voiceLayer.startSending(callSequence);
						} else {
							/*
							 * Process pending floor release request.
							 */
							DebugLogger.debug2(8, "CP[", ctx.callId, "]: Process pending floor release");
							ctx.releasePending = false;
							//stop Tx and send notification clients.
							ctx.voiceLayer.onTxReport(ctx.rxPacketCount, ctx.txQualityReport);
							CallProcessor.setFloorState(ctx, 4, ctx.floorTakenId, ctx.floorTakenUid);
							ctx.rxTimerGroup.arm(4);
							//transfer pending media packets from HAL to the network layer                    		
							ctx.voiceLayer.startSending(callSequence);
							ctx.voiceLayer.drainDataPackets();
							ctx.voiceLayer.abort();
						}
					}
				}
				break;

			default:
				super.floorGrantMsgInd(messageSequence, callSequence);
		}
	}
	

	@Override
	public boolean canRequestFloor() {
		// Only the stopped state accepts, moving to OFFLINE and returning true; every other state
		// returns false.
		switch(id) {
			
			case STATE_STOPPED:
				DebugLogger.debug2(8, "CP[", ctx.callId, "]: start");
				ctx.changeState(CoreStartListener.OFFLINE, 0, 0);
				return true;
								
			default:
				return false;
		}
	}

	@Override
	public void cancelMsgInd(int sendRetryCount, int callSessionId) {
		// Trying and ringing act the same: notify the voice layer with the retry count, then go
		// IDLE with callSessionId and 1.
		switch(id) {
			case STATE_TRYING:
				ctx.voiceLayer.onFloorTaken(sendRetryCount);
				ctx.changeState(CoreStartListener.IDLE, callSessionId, 1);
				break;
				
			case STATE_RINGING:
				ctx.voiceLayer.onFloorTaken(sendRetryCount);
				ctx.changeState(CoreStartListener.IDLE, callSessionId, 1);
				break;
			default:
				super.cancelMsgInd(sendRetryCount, callSessionId);
		}
	}

	@Override
	public void packetReceived(int messageSequence) {
		// Trying and ringing store the ack in the cancel state and move to CANCEL. The default
		// branch is empty, so other states drop this event without calling the base class.
		switch(id) {
			case STATE_TRYING:
				// The ack is built with the current txFloorMode and kept in the cancel
				// state for resending; txFloorMode advances only when the CancelAck arrives.
				ctx.cancelState.lastPacket = ctx.voiceLayer.buildAck(ctx.txFloorMode, messageSequence);
				ctx.changeState(CoreStartListener.CANCEL, messageSequence, 0);
				break;
			
			case STATE_RINGING:
				ctx.cancelState.lastPacket = ctx.voiceLayer.buildAck(ctx.txFloorMode, messageSequence);
				ctx.changeState(CoreStartListener.CANCEL, messageSequence, 0);
				break;
		
			default:
		}
	}

	@Override
	public void ringingMsgInd(int messageSequence) {
		switch(id) {
			// Ringing only keeps supervision alive and answers the voice layer.
			case STATE_RINGING:
				ctx.supervisionTimer.reschedule();
 				ctx.voiceLayer.onFloorIdle(messageSequence);				
				break;
				
			case STATE_TRYING:
				ctx.voiceLayer.onFloorIdle(messageSequence);
				
				// The sequence in rxGroupId filters repeats. With rxGroupId 5, a message with 5 is
				// logged as a duplicate and trying is kept; 6 is stored and the state moves to
				// RINGING.
				if(messageSequence == ctx.rxGroupId) {
					DebugLogger.debug3(8, "CP[", ctx.callId, "]: ringingMsgInd dup: ", messageSequence);
				   
				} else {
					ctx.rxGroupId = messageSequence;
					ctx.changeState(CoreStartListener.RINGING, 0, 0);
				}			
				break;
				
			default:
				super.ringingMsgInd(messageSequence);
		}
	}

	@Override
	public void groupInviteMsgInd(int groupId, int messageSequence, int callSessionId, boolean justLocalUser,
			boolean temporaryGroup, boolean imminentPeril, CallMediaSession mediaSession, String talkerName, 
			CallTimers timers, int numSessions, int figId, int figUid) {
		
		switch(id) {
			case STATE_IDLE:
				// Both numbers are kept for ringing to match repeated invites, which use
				// pendingSeqNum from protocol version 13 on and lastFloorSeqNum before it.
				ctx.lastFloorSeqNum  = messageSequence;
				ctx.pendingSeqNum = callSessionId;
				/*
				 * Use call timers that are received in group invite message.
				 */
				if(timers != null) {
					ctx.timers = timers;
					timers.sanityCheck();
					timers.dump();
				}

				// On failure the error is reported and no state change is made, so the processor
				// stays idle.
				if(!ctx.callState.startCall(mediaSession, numSessions, talkerName)) {
					ctx.callState.onError(3, "Could not start data protocol");
					
				} else {
					ctx.txGroupId = groupId; 
					// Floor state -1 is set before connected starts, distinct from 0.
					ctx.floorState = -1;
					// Same order as canReleaseFloor: the packet and timer are set up for the
					// connected state before the switch.
					ctx.connectedState.lastPacket = ctx.voiceLayer.createPacket(groupId);
					ctx.connectedState.resendCount = 0;
					((TimerService) ctx.netPlatform).setTimer(ctx.connectedState.stateTimer, ctx.timers.resendTimer);
					ctx.changeState(CoreStartListener.CONNECTED, 0, 0);
					
					// Group setup and the emergency report run only after the state change to
					// CONNECTED.
					ctx.callState.session.setupGroupCall(figId, figUid, justLocalUser, temporaryGroup, false);
					if(imminentPeril) {
				    	ctx.callState.onEmergencyState(EmergencyState.EMERGENCY, 0, null);			
					}
				}
				break;
				
			case STATE_RINGING:
				// protocol version 13 and later match on the new call id
				if(ctx.audioPlatform.protocolVersion >= 13) {
					// A matching invite in ringing is a repeat and is answered with onFloorRevoke
					// and the post-incremented resendCount. A mismatch is only logged.
					if (callSessionId != ctx.pendingSeqNum) {
						DebugLogger.debug5(8, "CP[", ctx.callId, 
						           		   "]: CallId mismatch in groupInviteMsgInd: ", 
						           		   callSessionId, " != ", ctx.pendingSeqNum);
					} else {
						ctx.voiceLayer.onFloorRevoke(ctx.resendCount++);
					}
				} else {
					if (messageSequence != ctx.lastFloorSeqNum) {
						DebugLogger.debug5(8, "CP[", ctx.callId, 
						           		   "]: CallId mismatch in groupInviteMsgInd: ", 
						           		   messageSequence, " != ", ctx.lastFloorSeqNum);
					} else {
						ctx.voiceLayer.onFloorRevoke(ctx.resendCount++);
					}
				}
				break;
				
			default:
				super.groupInviteMsgInd(groupId, messageSequence, callSessionId, justLocalUser,
				                       temporaryGroup, imminentPeril, mediaSession, talkerName, 
					                   timers, numSessions, figId, figUid);
		}
	}

	@Override
	public void adhocInviteMsgInd(int groupId, int messageSequence, int callSessionId, boolean justLocalUser,
			int callType, CallMediaSession mediaSession, String talkerName, CallTimers timers, int numSessions,
			int figId, int figUid, int[] members, int[] memberUids, byte[] extraData) {
		
		switch(id) {
			case STATE_IDLE:
				// Same bookkeeping as groupInviteMsgInd; only the choice of next state differs.
				ctx.lastFloorSeqNum  = messageSequence;
				ctx.pendingSeqNum = callSessionId;
				/*
				 * Use call timers that are received in adhoc invite message.
				 */
				if(timers != null) {
					ctx.timers = timers;
					timers.sanityCheck();
					timers.dump();
				}

				if(!ctx.callState.startCall(mediaSession, numSessions, talkerName)) {
					ctx.callState.onError(3, "Could not start data protocol");
					
				} else {
					ctx.txGroupId = groupId; 
					ctx.floorState = -1;
					// Call type 1 goes to ringing. resendCount starts at 1 after the first answer
					// with 0, so repeated invites get 1, 2 and so on. The ringing timer is armed
					// at 1000 ms on its own processor's platform.
					if(callType == 1) {
						ctx.resendCount = 1;
						ctx.voiceLayer.onFloorRevoke(0);
						((TimerService) ctx.ringingTimer.callProc.netPlatform).setTimer(ctx.ringingTimer, 1000L);
						ctx.changeState(CoreStartListener.RINGING, 0, 0);
					} else {
						ctx.connectedState.lastPacket = ctx.voiceLayer.createPacket(groupId);
						ctx.connectedState.resendCount = 0;
						((TimerService) ctx.netPlatform).setTimer(ctx.connectedState.stateTimer, ctx.timers.resendTimer);
						ctx.changeState(CoreStartListener.CONNECTED, 0, 0);
					}
					// Runs for both call types, after the state change.
					ctx.callState.session.onAdhocInvite(justLocalUser, callType, figId, figUid,
							members, memberUids, extraData, false);
				}
				break;
				
			case STATE_RINGING:
				// protocol version 13 and later match on the new call id
				if(ctx.audioPlatform.protocolVersion >= 13) {
					if (callSessionId != ctx.pendingSeqNum) {
						DebugLogger.debug5(8, "CP[", ctx.callId, 
						           		   "]: CallId mismatch in adhocInviteMsgInd: ", 
						           		   callSessionId, " != ", ctx.pendingSeqNum);
					} else {
						ctx.voiceLayer.onFloorRevoke(ctx.resendCount++);
					}
				} else {
					if (messageSequence != ctx.lastFloorSeqNum) {
						DebugLogger.debug5(8, "CP[", ctx.callId, 
						           		   "]: CallId mismatch in adhocInviteMsgInd: ", 
						           		   messageSequence, " != ", ctx.lastFloorSeqNum);
					} else {
						ctx.voiceLayer.onFloorRevoke(ctx.resendCount++);
					}
				}
				break;
				
			default:
				super.adhocInviteMsgInd(groupId, messageSequence, callSessionId, justLocalUser, callType,
				                       mediaSession, talkerName, timers, numSessions, figId, figUid,
				                       members, memberUids, extraData);
		}
	}

	@Override
	public void tryingMsgInd(int tryCount, int callSessionId, int errorCode, CallMediaSession mediaSession, 
						    String talkerName, CallTimers timers, int numSessions, boolean imminentPeril) {
		switch (id) {
			case STATE_TRYING:
				// protocol version 13 and later match on the new call id
				if(ctx.audioPlatform.protocolVersion >= 13) {
					// Compares errorCode, which idle stored as pendingSeqNum, for version 13 and
					// later. Older versions compare callSessionId against lastFloorSeqNum. A
					// mismatch is only logged and does not reschedule supervision.
					if (errorCode != ctx.pendingSeqNum) {
						DebugLogger.debug5(8, "CP[", ctx.callId, 
						           		   "]: CallId mismatch in tryingMsgInd: ", 
						           		   errorCode, " != ", ctx.pendingSeqNum);
					} else {
						ctx.supervisionTimer.reschedule();
						ctx.voiceLayer.ackTrying(tryCount);
					
						// The ack is sent even for a repeat; only a new tryCount is recorded in
						// txCallId.
						if(tryCount == ctx.txCallId) {
							DebugLogger.debug3(8, "CP[", ctx.callId, "]: tryingMsgInd dup: ", tryCount);
		
						} else {
							ctx.txCallId = tryCount;
						}
					}
				} else {
					if (callSessionId != ctx.lastFloorSeqNum) {
						DebugLogger.debug5(8, "CP[", ctx.callId, 
						           		   "]: CallId mismatch in tryingMsgInd: ", 
						           		   callSessionId, " != ", ctx.lastFloorSeqNum);
					} else {
						ctx.supervisionTimer.reschedule();
						ctx.voiceLayer.ackTrying(tryCount);
					
						if(tryCount == ctx.txCallId) {
							DebugLogger.debug3(8, "CP[", ctx.callId, "]: tryingMsgInd dup: ", tryCount);
		
						} else {
							ctx.txCallId = tryCount;
						}
					}
				}
				break;
			
			/*
			 * Response to call start request.
			 */ 
			case STATE_IDLE:
				// Stored crosswise, callSessionId into lastFloorSeqNum and errorCode into
				// pendingSeqNum, which is exactly what the trying branch compares later.
				ctx.lastFloorSeqNum  = callSessionId;
				ctx.pendingSeqNum = errorCode;
				/*
				 * Use call timers that are received in tryingMsg event.
				 */
				if(timers != null) {
					ctx.timers = timers;
					timers.sanityCheck();
					timers.dump();
				}

				if(!ctx.callState.startCall(mediaSession, numSessions, talkerName)) {
					// The change to IDLE with 12 and 0 comes before the error report.
					ctx.changeState(CoreStartListener.IDLE, 12, 0);
					ctx.callState.onError(3, "Could not start data protocol");
					break;
				} else {
					ctx.voiceLayer.ackTrying(tryCount);
					
					// With txCallId already equal to tryCount, the ack goes out but the state
					// stays idle and no emergency is reported. For example, txCallId 4 with
					// tryCount 4 stays idle; tryCount 5 moves to TRYING.
					if(tryCount == ctx.txCallId) {
						DebugLogger.debug3(8, "CP[", ctx.callId, "]: tryingMsgInd dup: ", tryCount);
	
					} else {
						ctx.txCallId = tryCount;
						ctx.changeState(CoreStartListener.TRYING, 0, 0);
						/*
						 * Emergency was ongoing when the call was set up.
						 */
						if(imminentPeril) {
							ctx.callState.onEmergencyState(EmergencyState.EMERGENCY, 0, null);
						}
					}
				}
				break;
			
			default:
				super.tryingMsgInd(tryCount, callSessionId, errorCode, mediaSession, talkerName, timers, numSessions, imminentPeril);
		}
	}
	
	@Override
	public void talkerNameAckMsgInd() {
		switch(id) {
			case STATE_TRYING:
				// The acknowledgement stops the talker-name timer in trying only.
				ctx.talkerNameTimer.cancel();
				break;
			
			default:
				super.talkerNameAckMsgInd();
		}
	}

	@Override
	public void onRefreshMsg() {
		switch(id) {
			case STATE_RINGING:
				// In ringing a refresh only keeps the supervision timer alive.
				ctx.supervisionTimer.reschedule();
				break;
			
			default:
				super.onRefreshMsg();
		}
	}

	@Override
	public void timeout() {
		switch(id) {
			case STATE_TRYING:
				DebugLogger.debug2(2, "CP[", ctx.callId, "]: Timeout waiting for OK");
				// No retry here: trying goes straight to IDLE with 12 and 2, then reports error 5.
				ctx.changeState(CoreStartListener.IDLE, 12, 2);
				ctx.callState.onError(5, null);
				break;
				
			case STATE_BYE:
				DebugLogger.debug2(2, "CP[", ctx.callId, "]: Timeout waiting for ByeAck");
				// resendCount, lastPacket and stateTimer are inherited fields. The count is raised
				// before the test, so with maxResends 3 the packet is resent on timeouts 1 to 3
				// and the fourth gives up.
				if(++resendCount <= ctx.timers.maxResends) {
					ctx.voiceLayer.onSignalReceived(24, lastPacket);
					// resend interval doubles with each retry
					long delay = ctx.timers.resendTimer * (1 << resendCount);
					((TimerService) ctx.netPlatform).setTimer(stateTimer, delay);
				} else {
					ctx.changeState(CoreStartListener.IDLE, 0, 0);
					ctx.callState.onError(4, null);
				}
				break;
				
			case STATE_CANCEL:
				DebugLogger.debug2(2, "CP[", ctx.callId, "]: Timeout waiting for CancelAck");
				// Cancel also retries only while the voice layer has started; otherwise the first
				// timeout gives up.
				if(++resendCount <= ctx.timers.maxResends && ctx.voiceLayer.started) {
					ctx.voiceLayer.onSignalReceived(22, lastPacket);
					// resend interval doubles with each retry
					long delay = ctx.timers.resendTimer * (1 << resendCount);
					((TimerService) ctx.netPlatform).setTimer(stateTimer, delay);
					// This break keeps the code below for the give-up path only.
					break;
				}
				ctx.changeState(CoreStartListener.IDLE, 0, 0);
				// The error code depends on whether the voice layer had started: 4 if it had, 3 if
				// not.
				if(ctx.voiceLayer.started) {
					ctx.callState.onError(4, null);
				} else {
					ctx.callState.onError(3, null);
				}
				break;
				
			default:
				super.timeout();
		}
	}

	@Override
	public void byeMsgInd(int messageSequence, int reason) {
		switch(id) {
			case STATE_BYE:
				DebugLogger.debug3(8, "CP[", ctx.callId, "]: byeMsgInd: reason=", reason);
				ctx.voiceLayer.onBye(messageSequence);
				// The peer's reason is passed on to changeState.
				ctx.changeState(CoreStartListener.IDLE, reason, 1);
				break;
				
			default:
				super.byeMsgInd(messageSequence, reason);
		}
	}

	@Override
	public void floorTakenMsgInd(int groupId, int takenIdWithBearer, int figId, boolean imminentPeril) {
		switch(id) {

			case STATE_TRYING:
				/*
				 * Another user has the floor.
				 */
				ctx.rxTimerGroup.cancelResend();
				ctx.supervisionTimer.reschedule();
   
				ctx.voiceLayer.onTalkerName(groupId);
				// Unlike the named variant, a repeat while the floor is in state 3 is ignored with
				// no name update.
				if(ctx.floorState != 3) {
					CallProcessor.setFloorState(ctx, 3, takenIdWithBearer, -1);
					ctx.pttMsgResendTimer.scheduleFloorPing();
					ctx.callState.onFloorTaken(takenIdWithBearer, figId, imminentPeril);
				}			
				break;
	
			default:
				super.floorTakenMsgInd(groupId, takenIdWithBearer, figId, imminentPeril);
		}
	}
		
	/*
	 * Another user has the floor. A repeated name for the current talker is only passed on as a name update.
	 */
	@Override      
	public void floorTakenV13MsgInd(int messageSequence, int callSequence, int uid, String talkerName, int talkerUid, boolean imminentPeril) {
		switch(id) {
			case STATE_TRYING:
				ctx.rxTimerGroup.cancelResend();
				ctx.supervisionTimer.reschedule();
				ctx.voiceLayer.onTalkerName(messageSequence);
				
				DebugLogger.debug5(8, "CP[", ctx.callId, "]: floorTakenV13MsgInd floorTakenUid=", 
								   ctx.floorTakenUid, ", uid=", uid);
				
				if(ctx.floorState != 3) {
					// The V13 form stores the taken uid in the uid slot with taken id -1, so the
					// name update below compares floorTakenUid.
					CallProcessor.setFloorState(ctx, 3, -1, uid);
					ctx.pttMsgResendTimer.scheduleFloorPing();
					ctx.callState.onFloorTakenV13(callSequence, uid, talkerName, imminentPeril, talkerUid);
										
				} else if(ctx.floorTakenUid == uid && talkerName != null) {
					ctx.callState.onFloorTakenNameUpdated(talkerName);
				}
				break;
			
			default:
				super.floorTakenV13MsgInd(messageSequence, callSequence, uid, talkerName, talkerUid, imminentPeril);
		}
	}

	@Override
	public void notifyMessageInd(int messageSequence, int value, int[] ids) {
		switch(id) {
			case STATE_TRYING:
				// Trying and ringing both hand the message to the processor's shared static
				// handler.
				CallProcessor.notifyMessageInd(ctx, messageSequence, value, ids);
				break;

			case STATE_RINGING:
				CallProcessor.notifyMessageInd(ctx, messageSequence, value, ids);
				break;

			default:
				super.notifyMessageInd(messageSequence, value, ids);
		}
	}

	@Override
	public void emergencyStateMsgInd(int messageSequence, EmergencyState newState, int figId, int[] figUid) {
		switch(id) {
		
			case STATE_TRYING:
				// The voice layer is answered with the sequence before callState is told the new
				// emergency state.
				ctx.voiceLayer.onFloorDeny(messageSequence);
				ctx.callState.onEmergencyState(newState, figId, figUid);
				break;

			case STATE_RINGING:
				ctx.voiceLayer.onFloorDeny(messageSequence);
				ctx.callState.onEmergencyState(newState, figId, figUid);
				break;

			default:
				super.emergencyStateMsgInd(messageSequence, newState, figId, figUid);
		}
	}

	@Override
	public void emergencyStateV13MsgInd(int messageSequence, EmergencyState newState, int figId, int[] figUid) {
		switch(id) {
			
			case STATE_TRYING:
				ctx.voiceLayer.onFloorDeny(messageSequence);
				// Same as emergencyStateMsgInd but reported through the V13 callback.
				ctx.callState.onEmergencyStateV13(newState, figId, figUid);
				break;

			case STATE_RINGING:
				ctx.voiceLayer.onFloorDeny(messageSequence);			
				ctx.callState.onEmergencyStateV13(newState, figId, figUid);
				break;

			default:
				super.emergencyStateV13MsgInd(messageSequence, newState, figId, figUid);
		}
	}

	/*
	 * The local user requests the floor.
	 */
	@Override
	public boolean floorRequest(String talkerName, int[] numArray) {
		switch(id) {
			case STATE_TRYING:
				// Only floor state 0 accepts a request; any other is logged and returns false.
				if(ctx.floorState != 0) {
					DebugLogger.debug3(8, "CP[", ctx.callId, 
							  "]: Floor not IDLE in trying.floorRequest: ",FloorState.getName(ctx.floorState));
					
				} else {
					DebugLogger.debug2(8, "CP[", ctx.callId, "]: FloorRequest in Trying state");
					// The start time feeds floorRequestDuration in floorGrantMsgInd, and a fresh
					// report replaces the one from the last transmission.
					ctx.rxStartTime = System.currentTimeMillis();
					ctx.txQualityReport = new VoiceQualityTxReport();
					ctx.talkerName = talkerName;
					ctx.confParties = numArray;
					ctx.voiceLayer.onNotifyIds(talkerName, ctx.rxPacketCount, numArray);
					// Floor state 1 keeps the current taken id and uid, and the timer group is
					// armed with the new state.
					CallProcessor.setFloorState(ctx, 1, ctx.floorTakenId, ctx.floorTakenUid);
					ctx.rxTimerGroup.arm(ctx.floorState);
					return true;
				}
				break;
			
			default:
				super.floorRequest(talkerName, numArray);
		}
		// Every path except the accepted trying request returns false, whatever the base class
		// does.
		return false;
	}
	
	@Override
	public void byeAckMsgInd() {
		switch(id) {
			case STATE_BYE:
				// Wraps at 256: 255 becomes 0.
				ctx.rxFloorMode  = (++ctx.rxFloorMode)  % 256; //increase rxFloorMode for the next queries
				ctx.changeState(CoreStartListener.IDLE, 0, 0);
				break;
			
			default:
				super.byeAckMsgInd();
		}
	}
	
	@Override
	public void cancelAckMsgInd() {
		switch(id) {
			case STATE_CANCEL:
				ctx.txFloorMode  = (++ctx.txFloorMode)  % 256; //increase txFloorMode for the next queries
				// The CancelAck ends the cancel state whatever the resend count.
				ctx.changeState(CoreStartListener.IDLE, 0, 0);
				break;
			
			default:
				super.cancelAckMsgInd();
		}
	}
	
	
	/*
	 * The floor became idle. The current floor state defines the action. 
	 */
	@Override
	public void floorIdleMsgInd(int messageSequence) {
		switch(id) {
			case STATE_TRYING:
				// The resend timer is kept in states 1 and 5, so an open request keeps being
				// resent.
				if(ctx.floorState != 1 && ctx.floorState != 5) {
					ctx.rxTimerGroup.cancelResend();
				}
				ctx.supervisionTimer.reschedule();
				
				/*
				 * Query current location.
				 */
				LocationInfo locInfo;
				if(ctx.platform != null) {
					locInfo = ((LocationTracker)ctx.platform).getCurrentLocation(false);
				} else {
					locInfo = null;
				}
				
				// Only a floor held by another user (state 3) closes and reports the receive
				// quality report.
				if(ctx.floorState == 3) {
					CallProcessor.updateRxReport(ctx);
					ctx.callState.onVoiceQualityRx(true, ctx.rxQualityReport);
				}
				ctx.voiceLayer.onRxLocation(messageSequence, locInfo, ctx.rxQualityReport);
				// A pending release is settled here by forcing state 2, so the block below treats
				// the floor as held and returns it to idle.
				if(ctx.releasePending) {
					ctx.rxTimerGroup.cancelResend();
					ctx.releasePending = false;
					ctx.floorState = 2;
				}
				
				int floorState = ctx.floorState;
				// States 0, 1 and 5 stay as they are. For example, state 1 without a pending
				// release keeps its open request; state 4 also advances the packet counter before
				// going to 0.
				if(floorState != 0 && floorState != 1 && floorState != 5) {
					if(floorState == 4) {
						ctx.rxPacketCount = (ctx.rxPacketCount + 1) % 256;
					}
					ctx.pttMsgResendTimer.reschedule();
					CallProcessor.setFloorState(ctx, 0, -1, -1);
					ctx.callState.onFloorIdle();
				}
				break;
			
			default:
				super.floorIdleMsgInd(messageSequence);
		}
	}

	/*
	 * The local user releases the floor. While a request is still open, the release is kept pending.
	 */
	@Override
	public void floorRelease() {
		switch(id) {
			case STATE_TRYING:
				DebugLogger.debug3(2, "CP[", ctx.callId, "]: floorRelease: ", FloorState.getName(ctx.floorState));
				int floorState = ctx.floorState;
				// Nothing is sent here. The flag is consumed by floorGrantMsgInd or
				// floorIdleMsgInd; in states 0, 3 and 4 it is left unchanged.
				if(floorState == 1 || floorState == 5 || floorState == 2) {
					DebugLogger.debug2(8, "CP[", ctx.callId, "]: floor release pending");
					ctx.releasePending = true;
				}
				break;
			
			default:
				super.floorRelease();
		}
	}

	@Override
	public void okMsgInd(int messageSequence) {
		switch(id) {
			case STATE_TRYING:
				// Trying and ringing act the same: the voice layer is answered first, then
				// okSequence filters repeats. A new sequence is stored and the state moves to
				// CONNECTED.
				ctx.voiceLayer.onBye(messageSequence);
				if(messageSequence == ctx.okSequence) {
					DebugLogger.debug3(8, "CP[", ctx.callId, "]: okMsgInd dup: ", messageSequence);
				} else {
					ctx.okSequence = messageSequence;
					ctx.changeState(CoreStartListener.CONNECTED, 0, 0);
				}
				break;

			case STATE_RINGING:
				ctx.voiceLayer.onBye(messageSequence);
				if(messageSequence == ctx.okSequence) {
					DebugLogger.debug3(8, "CP[", ctx.callId, "]: okMsgInd dup: ", messageSequence);
				} else {
					ctx.okSequence = messageSequence;
					ctx.changeState(CoreStartListener.CONNECTED, 0, 0);
				}
				break;
			
			default:
				super.okMsgInd(messageSequence);
		}
	}

	/*
	 * Any state id outside the known ones selects the trying state.
	 */
	public CallStateHandler(CallProcessor ctx, int id, int marker) {
		// For example, id 3 stays 3, while 7 or -1 becomes STATE_TRYING (0).
		this(ctx, id >= STATE_BYE && id <= STATE_STOPPED ? id : STATE_TRYING);
	}

}// end of class
