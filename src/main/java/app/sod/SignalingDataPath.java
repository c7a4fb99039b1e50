/*
 * Frames and parses push-to-talk floor-control signals and moves voice packets for one channel,
 * with a numeric state deciding whether voice is sent, played or dropped. startSending,
 * startPlaying, reset and abort move the state through setState, which sends the outbound voice
 * queue on entry to a sending state and drops it on return to idle. Received voice goes through
 * onAudioPacket, which orders frames in an 8-bit sequence window using one held-back packet and
 * hole filling, then playAudioPacket decrypts, checks pad, feeds the jitter buffer and records.
 * unpackSignals turns received signal bundles into callback notifications, and outbound acks are
 * built in buffers drawn from a fixed pool. Subclasses supply transport, packet building and event
 * hooks.
 */
package app.sod;

import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.VoiceQualityRxReport;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.FeatureFlag;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.core.platform.NetworkPlatformApi;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.jcommon.DualSocketTransport;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import media.CallMediaSession;
import app.snackbar.Dispatcher;
import app.call2.CallProcessor;
import crypto.KeyPairException;
import recording.CallRecorder;
import task.TaskRunner;

import java.util.UUID;
import java.util.Vector;

/**
 * Abstract base for the per-channel data path; the abstract hooks at the end supply packet
 * building, data framing and transport recovery, while this class keeps the sequence, queue and
 * state logic.
 */
public abstract class SignalingDataPath {

	/**
	 * Set by start and cleared by stop; while true, start returns at once and keeps the earlier
	 * session's settings.
	 */
	public boolean started = false;

	/**
	 * Below 14 with encryption on, FloorTakenV13 and LocationV13 bodies arrive encrypted and are
	 * decrypted in place and pad-checked; from 14 on they are read in clear.
	 */
	public int protocolVersion = 12;

	// 0 = idle, 3 and 4 = sending, 5 = playing
	public int state = 0;
	/**
	 * Passed to every jitter buffer and cipher call and shown in every log line, so one instance
	 * serves exactly one channel.
	 */
	public final int channelId;
	/**
	 * Sequence stamped on each sent voice blob, used as the encryption counter and recording key;
	 * it runs 0 to 255 and wraps, and start resets it.
	 */
	public int txSeq = 0;
	/**
	 * Next expected received sequence; playAudioPacket and fillHole each advance it by one modulo
	 * 256, and the large-gap path sets it outright.
	 */
	public int rxSeq = 0;
	public int seqLimit = 65535;
	public int pendingCount = 0;
	/**
	 * False until the first audio packet in the playing state, which then seeds rxSeq so that
	 * packet counts as in order; only start sets it back to false.
	 */
	public boolean seqInitialized = false;
	public CallMediaSession remoteSession = null;
	public int sessionId = 0;
	public boolean stopRequested = false;
	/**
	 * Chooses padding and encryption in sendDataPackets, re-encryption of filled frames, and the
	 * encrypted layouts of the location signals; stop clears it and nothing here sets it.
	 */
	public boolean encrypted = false;
	public boolean dtxEnabled = false;

	public final TaskRunner owner;
	public final NetworkPlatformApi platform;
	/**
	 * Holds received frames for playout, and sendDataPackets also enqueues each outbound blob here
	 * to get the index it frames with.
	 */
	public final AudioStream jitterBuffer;
	/**
	 * Null until a subclass sets it; every send falls back to flushTransport when it is null or
	 * its send fails, and stop closes and clears it.
	 */
	public DualSocketTransport transport = null;
	/**
	 * Cast to VoicePrivacyManager for every crypto call; only startSending, startPlaying and
	 * fillHole check it for null first.
	 */
	public final SigningContext cipher;
	public final EventForwarder tickTask;

	// Local packet pool
	public final Vector freeSigPackets = new Vector();
	// Outbound packet queue
	public final Vector pendingSigPackets = new Vector();
	// Queue for out of sequence packets
	public QueuedAudioPacket queuedPacket = null;
	// Outbound voice data queue
	public final Vector pendingDataPackets = new Vector();

	/**
	 * Receives drop counts, errors and every parsed signal, and its target is cast to
	 * CallProcessor for the supervision timer and the transmit report; stop and the audio paths
	 * use it without a null check, so it must be set first.
	 */
	public Dispatcher callback = null;
	/**
	 * Cast to CallRecorder; recording happens only while both this and sessionUuid are non-null.
	 */
	public FeatureFlag recorder = null;
	public UUID sessionUuid = null;

	/**
	 * Log names indexed by signal type, covering types 0 to 51; sendSignal and unpackSignals log
	 * "Unknown" for type 0 or any type outside the array.
	 */
	public final String[] SIG_NAMES = {
		"Unknown", 						// 0
		"Notify", 						// 1
		"FloorDeny", 					// 2
		"Hello", 							// 3
		"FloorTaken", 					// 4
		"NotifyAck", 					// 5
		"TryingAck", 					// 6
		"Ack", 							// 7
		"FloorGrantAck", 				// 8
		"FloorTakenName", 				// 9
		"HelloAck", 					// 10
		"HmacSignature", 				// 11
		"FloorTakenPing", 				// 12
		"FloorRequest", 				// 13
		"FloorGrant", 					// 14
		"FloorTakenAck", 				// 15
		"FloorRelease", 				// 16
		"FloorIdle", 					// 17
		"FloorIdleAck", 				// 18
		"FloorDenyAck", 				// 19
		"FloorRevoke", 					// 20
		"FloorRevokeAck", 				// 21
		"Cancel", 						// 22
		"CancelAck", 					// 23
		"Bye", 							// 24
		"ByeAck", 						// 25
		"Ok", 							// 26
		"Location", 					// 27
		"Ringing", 						// 28
		"RingingAck", 					// 29
		"LocationV9", 					// 30
		"NotifyV11", 					// 31
		"FIXME", 						// 32
		"FIXME", 						// 33
		"FIXME", 						// 34
		"FIXME", 						// 35
		"FIXME", 						// 36
		"EmergencyState", 				// 37
		"EmergencyStateAck", 			// 38
		"VoiceQualityTxReport", 		// 39
		"VoiceQualityRxReport", 		// 40
		"PayloadType", 					// 41
		"LocationV13", 					// 42
		"EmergencyStateV13", 			// 43
		"FloorTakenV13", 				// 44
		"EmergencyStateNack", 			// 45
		"PlayTones", 					// 46
		"TalkerName", 					// 47
		"TalkerNameAck", 				// 48
		"JitterBuffer", 				// 49
		"NetworkType", 					// 50
		"ExtNetLinkStatus", 			// 51
	};

	/**
	 * The signaling data path is a FSM that manages floor control
	 * state.
	 */
	public SignalingDataPath(int channelId, TaskRunner owner, NetworkPlatformApi platform, AudioStream stream, SigningContext cipher) {
		this.channelId = channelId;
		this.owner = owner;
		this.platform = platform;
		this.jitterBuffer = stream;
		// Registers a forwarder tagged 1 for this channel's jitter buffer events, while tickTask
		// below is a forwarder tagged 0.
		this.jitterBuffer.setListener2(channelId, new EventForwarder(this, 1));
		this.cipher = cipher;
		this.tickTask = new EventForwarder(this, 0);

		// Initialize packet pool
		for (int i = 0; i < 16; i++) {
			// The pool is filled once with 16 buffers and allocateSigPacket never adds more, so at
			// most 16 outbound signals can be queued at a time.
			this.freeSigPackets.addElement(new ReadBuffer());
		}
	}

	/**
	 * Configures a new session: counters and the rx seeding flag are reset, session data stored,
	 * the path marked started, and the subclass asked to set up transport. A second call while
	 * started logs and returns true with nothing changed.
	 */
	public boolean start(int protocolVersion, CallMediaSession remote, int seqLimit, boolean dtx, int sessionId, UUID uuid) {
		if (this.started) {
			DebugLogger.debug2(8, "DP[", this.channelId, "]: Already started");
			return true;
		}

		this.protocolVersion = protocolVersion;
		this.txSeq = 0;
		this.rxSeq = 0;
		this.seqLimit = seqLimit;
		this.dtxEnabled = dtx;
		this.pendingCount = 0;
		this.seqInitialized = false;
		this.remoteSession = remote;
		this.sessionId = sessionId;
		this.sessionUuid = uuid;
		this.started = true;

		// Runs after started is set, so the subclass sees a started path with the new session
		// values.
		this.flushTransport();

		return this.started;
	}

	public void stop() {
		int dropCount = 0;
		DebugLogger.debug2(8, "DP[", this.channelId, "]: Stop");

		// Going idle first makes setState drain queued voice while the state is already 0, so it
		// is dropped and not sent, and stops recording when leaving a sending or playing state.
		setState(0);
		this.started = false;
		this.encrypted = false;
		this.remoteSession = null;
		this.stopRequested = false;
		// Every queued outbound signal buffer goes back to the pool, so the next call starts with
		// all 16 available.
		ReadBuffer sig = pollSigPacket();
		while (sig != null) {
			freeSigPacket(sig);
			sig = pollSigPacket();
		}

		// Counts and discards any voice blobs still queued after the drain above; the count is
		// reported even when it is zero.
		PacketBuffer blob = pollDataPacket();
		while (blob != null) {
			dropCount++;
			blob = pollDataPacket();
		}
		this.callback.addDropCount(dropCount);

		// Free the pending packet if it exists
		if (this.queuedPacket != null) {
			this.queuedPacket = null;
		}

		// Closing and clearing the transport sends any later send through flushTransport.
		if(this.transport != null) {
			this.transport.close();
			this.transport = null;
		}
		this.jitterBuffer.skip(this.channelId);
		return;
	}

	/**
	 * Only state 1 leads to 3 and state 2 to 4; both set the cipher's starting sequence first, and
	 * entering either sending state sends the queued voice at once. From 4, sendDataPackets goes
	 * back to idle when the queue empties. For example, in state 2 startSending(7) sets the cipher
	 * start to 7 and moves to 4.
	 */
	public final synchronized void startSending(int txSeq) {
		if (this.state == 1) {
			if(this.cipher != null) {
				((VoicePrivacyManager) this.cipher).setGlobalSequenceStart(this.channelId, txSeq);
			}
			setState(3);
		} else if (this.state == 2) {
			if(this.cipher != null) {
				((VoicePrivacyManager) this.cipher).setGlobalSequenceStart(this.channelId, txSeq);
			}
			setState(4);
		} else {
			DebugLogger.debug4(2, "DP[", this.channelId, "]: Bad state(", com.bumptech.glide.e_2.framerStateName(this.state), ") in startSending");
		}
	}

	/**
	 * Returns to idle only from states 2 and 4; states 1 and 3 are left as they are.
	 */
	public final synchronized void reset() {
		if ((this.state == 2) || (this.state == 4)) {
			setState(0);
		}
	}

	/**
	 * Returns to idle from any of states 1 to 4, leaving idle and playing untouched.
	 */
	public final synchronized void abort() {
		if ((this.state == 1) || (this.state == 3)
				|| (this.state == 2) || (this.state == 4)) {
			setState(0);
		}

	}

	/**
	 * Playing can start only from idle; the remote sequence seeds the cipher before the state
	 * changes.
	 */
	public final synchronized void startPlaying(int remoteSeq) {

		if (this.state == 0) {
			if(this.cipher != null) {
				((VoicePrivacyManager) this.cipher).setGlobalSequenceStart(this.channelId, remoteSeq);
			}
			setState(5);
		} else {
			DebugLogger.debug4(2, "DP[", this.channelId, "]: Bad state(", com.bumptech.glide.e_2.framerStateName(
					this.state), ") in startPlaying");
		}

	}

	/**
	 * Queues a three-byte FloorGrantAck of [2, 8, low byte of sequence], where 2 is the length
	 * counting the type byte, in the same framing unpackSignals reads. For example sequence 300 is
	 * stored as 44. Returns false when a location is given, when not in a sending state, when this
	 * type is already queued, or when the pool is empty.
	 */
	public final boolean queueFloorGrantAck(int sequence, LocationInfo location) {
		boolean result = true;
		if (location == null && (this.state == 3 || this.state == 4) && !hasPendingSignal(8)) {
			ReadBuffer p2 = allocateSigPacket();
			if (p2 != null) {
				p2.data[0] = 2;
				p2.data[1] = 8;
				p2.data[2] = (byte) (sequence & 0xff);
				p2.offset = 3;
				synchronized(this.pendingSigPackets) {
					this.pendingSigPackets.addElement(p2);
				}
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Same framing and refusal rules as queueFloorGrantAck with type 5, without the location
	 * condition.
	 */
	public final boolean queueNotifyAck(int sequence) {
		boolean result = true;
		if ((this.state == 3 || this.state == 4) && !hasPendingSignal(5)) {

			ReadBuffer p3 = allocateSigPacket();
			if (p3 != null) {
				p3.data[0] = 2;
				p3.data[1] = 5;
				p3.data[2] = (byte) (sequence & 0xff);
				p3.offset = 3;
				synchronized(this.pendingSigPackets) {
					this.pendingSigPackets.addElement(p3);
				}
			} else {
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Same framing and refusal rules as queueNotifyAck, with type 6.
	 */
	public final boolean queueTryingAck(int sequence) {
		boolean result = true;
		if ((this.state == 3 || this.state == 4) && !hasPendingSignal(6)) {
			ReadBuffer p2 = allocateSigPacket();
			if (p2 != null) {
				p2.data[0] = 2;
				p2.data[1] = 6;
				p2.data[2] = (byte) (sequence & 0xff);
				p2.offset = 3;
				synchronized(this.pendingSigPackets) {
					this.pendingSigPackets.addElement(p2);
				}
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Same framing and refusal rules as queueNotifyAck, with type 7.
	 */
	public final boolean queueAck(int sequence) {
		boolean result = true;
		if ((this.state == 3 || this.state == 4) && !hasPendingSignal(7)) {
			ReadBuffer p2 = allocateSigPacket();
			if (p2 != null) {
				p2.data[0] = 2;
				p2.data[1] = 7;
				p2.data[2] = (byte) (sequence & 0xff);
				p2.offset = 3;
				synchronized(this.pendingSigPackets) {
					this.pendingSigPackets.addElement(p2);
				}
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Accepts a received voice frame only while playing, and restarts the call processor's
	 * supervision timer for every frame that gets past the state check. valid is the 8-bit frame
	 * sequence; sequence and payloadType are passed on as playAudioPacket's offset and sequence,
	 * and offset is only logged. Frames up to 63 behind are dropped, frames up to 63 ahead are
	 * held or trigger hole filling, and anything farther resynchronises.
	 */
	public final void onAudioPacket(int valid, int offset, int sequence, int payloadType, byte[] data, boolean encrypted) {
		if (this.state != 5) {
			DebugLogger.debug3(2, "DP[", this.channelId, "]: Dropping audio packet in state ",
					com.bumptech.glide.e_2.framerStateName(this.state));
			return;
		}

		((CallProcessor) this.callback.target).supervisionTimer.reschedule();

		DebugLogger.debug7(4, "DP[", this.channelId, "]: RX ", 0, " DATA: ",
				valid, ": ", offset);

		// The first frame of a session becomes the expected one, so it always plays directly.
		if (!this.seqInitialized) {
			this.seqInitialized = true;
			this.rxSeq = valid;
		}

		// Drop duplicate/late frames
		if (this.rxSeq != valid) {
			// Late window: rxSeq 10 with valid 8 is late, and across the wrap rxSeq 2 with valid
			// 250 gives 255 - 250 + 2 = 7, also late.
			if (((valid < this.rxSeq) && ((this.rxSeq - valid) < 64))
					|| ((this.rxSeq < 64) && ((0xFF - valid + this.rxSeq) < 64))) {
				DebugLogger.debug2(2, "DP[", this.channelId, "]: Dropping late packet");

			} else if (((valid > this.rxSeq) && ((valid - this.rxSeq) < 64))
					|| ((valid < 64) && ((0xFF - this.rxSeq + valid) < 64))) {
				// One frame ahead of a hole is held back without playing and rxSeq stays put; only
				// a second early frame starts filling.
				if(this.queuedPacket == null) {
					DebugLogger.debug6(2, "DP[", this.channelId, "]: Seq gap ", this.rxSeq, " != ", valid, ". Queueing for later");
					this.queuedPacket = new QueuedAudioPacket(valid, sequence, payloadType, data, encrypted);
				}else{
					// The held frame's sequence is captured before the loop because the loop
					// clears queuedPacket once it plays it.
					int nextSeq = this.queuedPacket.sequence;
					int filled = 0;
					DebugLogger.debug3(2, "DP[", this.channelId, "]: Filling hole and playing queued packet, seq=", nextSeq);
					// Fill holes leading up to frame
					while (this.rxSeq != valid) {
						// Walks rxSeq up to the live frame, playing the held frame in its slot and
						// repeating an earlier frame for every other gap. With rxSeq 10, held 12
						// and live 14: 10 and 11 are filled, 12 plays the held frame, 13 is
						// filled, so 3 drops are reported and 14 then plays.
						if ((this.queuedPacket != null) && (this.rxSeq == nextSeq)) {
							DebugLogger.debug3(2, "DP[", this.channelId, "]: Play queued packet, seq=", nextSeq);
							// Fill hole with saved frame
				  			playAudioPacket(nextSeq, this.queuedPacket.offset, this.queuedPacket.length,  this.queuedPacket.data, this.queuedPacket.encrypted);

							// Free queued ptr
							this.queuedPacket = null;
						} else {
							// Fill hole with previous frame
							fillHole(this.rxSeq);
							filled++;
						}
					}
					// Only repeated frames count as drops; the held frame that played does not.
					this.callback.addDropCount(filled);
					playAudioPacket(valid, sequence, payloadType, data, encrypted);
					// If the held frame lies just past the live one, it plays now. With rxSeq 10,
					// held 15 and live 12, the held frame is neither next nor a copy of 12 and
					// stays held.
					if((this.queuedPacket != null) && (this.rxSeq == nextSeq)){
						// Fill hole with saved frame
						playAudioPacket(this.queuedPacket.sequence, this.queuedPacket.offset, this.queuedPacket.length,  this.queuedPacket.data, this.queuedPacket.encrypted);
						// Free queued ptr
						this.queuedPacket = null;
					} else if ((this.queuedPacket != null) && (nextSeq == valid)) {
						// The live frame was a copy of the held one, so the held copy is freed
						this.queuedPacket = null;
					}
				}
			} else {
				// Beyond the window both ways the whole 255-frame window is reported dropped, the
				// live frame becomes the new expected point and plays, and any held frame is
				// discarded as stale.
				DebugLogger.debug2(2, "DP[", this.channelId, "]: Large sequence gap. Fixing...");
				// Count the whole window as dropped
				this.callback.addDropCount(0xFF);

				this.rxSeq = valid;
				playAudioPacket(valid, sequence, payloadType, data, encrypted);
				if((this.queuedPacket != null)){
					DebugLogger.debug3(2, "DP[", this.channelId, "]: drop queued packet: ", this.queuedPacket.sequence);
					// Free queued ptr
					this.queuedPacket = null;
				}
			}
		} else {
			// In order: the frame plays, and a held frame that is now the next one follows. With
			// rxSeq 10, held 11 and live 10, both play and rxSeq ends at 12.
			playAudioPacket(valid, sequence, payloadType, data, encrypted);
			if((this.queuedPacket != null) && (this.queuedPacket.sequence == this.rxSeq)){
				// Fill hole with saved frame
	  			playAudioPacket(this.queuedPacket.sequence, this.queuedPacket.offset, this.queuedPacket.length,  this.queuedPacket.data, this.queuedPacket.encrypted);
	  			// Free queued ptr
				this.queuedPacket = null;
			}
		}
	}

	/**
	 * Wraps the frame in a PacketBuffer, decrypts it when needed, checks its zero pad, queues it
	 * in the jitter buffer, records it, writes it for playout and advances rxSeq by one whatever
	 * valid is. A key failure or bad pad reports one drop and returns before rxSeq advances.
	 */
	public final void playAudioPacket(int valid, int offset, int sequence, byte[] data, boolean encrypted){
  		PacketBuffer blob = new PacketBuffer(offset, data, sequence);
		PacketBuffer clone = null;
  		if(encrypted){
			// The copy is taken before decryption and only while recording, so the recording keeps
			// the frame as received.
			clone = (this.recorder != null && this.sessionUuid != null) ? blob.clone(): null;

			DebugLogger.debug6(64, "DP[", this.channelId, "]: Decrypt voice blob: ", blob.offset, " bytes, ", blob.length, " pad");
			try {
				((VoicePrivacyManager) this.cipher).decryptVoiceBlob(this.channelId, valid, blob);
			} catch(KeyPairException kpe) {
				DebugLogger.exception(kpe);
				this.callback.addDropCount(1);
				this.callback.handleError(2);
				return;
			}
			// Validate pad
			for (int i = 0; i < blob.length; i++) {
				// The pad bytes follow the payload: with offset 20 and length 12, bytes 20 to 31
				// must all be zero.
				if (blob.data[blob.offset + i] != 0) {
					DebugLogger.debug5(2, "DP[", this.channelId, "]: pad failure @ ", i, "=", blob.data[blob.offset + i]);
					this.callback.addDropCount(1);
					return;
				}
			}
			// Enqueue the packet and keep the returned count on it
			int DTXCount = blob.flags = this.jitterBuffer.enqueue(blob, true);
			// The recorded copy carries the same value the jitter buffer returned for the
			// decrypted frame.
			if (clone != null) {
			  	clone.flags = DTXCount;
				((CallRecorder) this.recorder).record(this.sessionUuid, valid, clone);
			}
  		}else{
			// Enqueue the packet and keep the returned count on it
			blob.flags = this.jitterBuffer.enqueue(blob, true);
			if (this.recorder != null && this.sessionUuid != null) {
				((CallRecorder) this.recorder).record(this.sessionUuid, valid, blob);
			}
  		}

		// Handle the actual packet
		this.callback.countPacket();
		// The frame is written for playout only after the jitter buffer enqueue and the recording
		// are done.
		this.jitterBuffer.writeAt(this.channelId, blob);
		this.rxSeq = (this.rxSeq + 1) % 256;

  	}

	/**
	 * Repeats the jitter buffer's frame for the given sequence in place of a missing one, records
	 * it, and moves rxSeq on by one; outside the playing state it does nothing. Callers pass the
	 * current rxSeq.
	 */
	public final void fillHole(int sequence) {
		if (this.state != 5) {
			DebugLogger.debug3(2, "DP[", this.channelId, "]: Incorrect state in fillHole: ",
					com.bumptech.glide.e_2.framerStateName(this.state));
			return;
		}

		// Write the extracted packet again in place of the missing one
		PacketBuffer blob = this.jitterBuffer.extract(this.channelId, sequence);
		this.jitterBuffer.writeAt(this.channelId, blob);

		if (this.recorder != null && this.sessionUuid != null) {
          // A filled frame comes back from the jitter buffer in clear form. On an encrypted call it
          // is encrypted again before recording so the recording holds ciphertext like the other
          // recorded frames.
          PacketBuffer clone = blob.clone();
          if (this.encrypted && this.cipher != null) {
              ((VoicePrivacyManager) this.cipher).encryptVoiceBlob(this.channelId, sequence, clone);
          }
          ((CallRecorder) this.recorder).record(this.sessionUuid, sequence, clone);
      }

		// Advance the expected sequence past the filled hole
		this.rxSeq = (this.rxSeq + 1) % 256;
	}

	/**
	 * Sends every queued outbound voice blob in order: each gets a jitter buffer index, 16-byte
	 * padding and encryption when encrypted, is recorded, framed by writeData with that index and
	 * txSeq, and sent. A key failure reports error 2 and returns with the rest still queued and
	 * txSeq unchanged.
	 */
	public final void sendDataPackets() {
		PacketBuffer blob = pollDataPacket();

		while (blob != null) {
			int idx = this.jitterBuffer.enqueue(blob);

			// Pads the payload up to a multiple of 16 before encryption: offset 20 gives 12 zero
			// bytes, offset 32 gives none.
			if (this.encrypted) {
				// Add 16 byte alignment padding &
				// encrypt
				blob.length = 16 - (blob.offset % 16);
				if (blob.length == 16) {
					blob.length = 0;
				} else {
					for (int i = 0; i < blob.length; i++) {
						blob.data[blob.offset + i] = 0;
					}
				}

				try {
					((VoicePrivacyManager) this.cipher).encryptVoiceBlob(this.channelId, this.txSeq, blob);
				} catch(KeyPairException kpe) {
					DebugLogger.exception(kpe);
					this.callback.handleError(2);
					return;
				}
			} else {
				// Unencrypted blobs carry no pad, so length is set to 0.
				blob.length = 0;
			}

			// The recording gets the same padded, encrypted bytes that go on the wire, keyed by
			// the same txSeq.
			if (this.recorder != null && this.sessionUuid != null) {
                ((CallRecorder) this.recorder).record(this.sessionUuid, this.txSeq, blob);
			}

			Packet pkt = new Packet();
			writeData(pkt, idx, this.txSeq, blob);

			DebugLogger.debug7(4, "DP[", this.channelId, "]: TX ", pkt.pktNum, " DATA: ", this.txSeq, ": ", pkt.len);

			// Advanced only after framing, so the cipher counter, the recording key and the framed
			// sequence are one value.
			this.txSeq = (this.txSeq + 1) % 256;

			// A failed or missing transport calls flushTransport, and the transmit counter below
			// is still incremented.
			if(this.transport == null || !this.transport.send(pkt)){
				this.flushTransport();
			}
			((CallProcessor) this.callback.target).txQualityReport.txVoicePacketCount++;
			blob = pollDataPacket();
		}

		// In state 4 the empty queue ends the talk burst; setState(0) drains and drops anything
		// queued meanwhile, and a pending release is then processed.
		if (this.state == 4) {
			DebugLogger.debug2(8, "DP[", this.channelId, "]: done sending data");
			setState(0);
			this.callback.processPendingRelease(false);
		}
	}

	/**
	 * In a sending state the queued voice is sent; in any other state every queued blob is
	 * discarded and the count is reported, even when it is zero.
	 */
	public final void drainDataPackets() {
		// We can send the data if in a sending state
		if ((this.state == 3) || (this.state == 4)) {
			sendDataPackets();
			return;
		}

		// Otherwise dropping is the only option
		PacketBuffer blob = pollDataPacket();
		int dropCount = 0;
		while (blob != null) {
			DebugLogger.debug4(8, "DP[", this.channelId, "]: Drop ", blob.offset,
					" byte blob");
			blob = pollDataPacket();
			dropCount++;
		}

		this.callback.addDropCount(dropCount);
	}

	/**
	 * Any state can be set with no transition check. Entering 3 or 4 sends queued voice at once;
	 * entering 0, even from 0, drains the queue and stops recording when leaving 3, 4 or 5. States
	 * 1, 2 and 5 have no side effects here.
	 */
	public final void setState(int newState) {
		int oldState = this.state;
		this.state = newState;
		DebugLogger.debug5(4, "DP[", this.channelId, "]: StateChange: ",
				com.bumptech.glide.e_2.framerStateName(oldState), "->", com.bumptech.glide.e_2.framerStateName(newState));
		if (newState == 3 || newState == 4) {
			sendDataPackets();
		} else if (newState == 0) {
			drainDataPackets();

			if (oldState == 3 || oldState == 4 || oldState == 5) {
				if (this.recorder != null && this.sessionUuid != null) {
					((CallRecorder) this.recorder).stopRecording(this.sessionUuid);
				}
			}
		}
	}

	/**
	 * The sequence argument appears only in the log; the packet goes out on the transport, or to
	 * flushTransport when there is none or the send fails.
	 */
	public final void sendSignal(int sigType, int sequence, Packet sig) {
		String sigName = (sigType <= 0 || sigType >= this.SIG_NAMES.length) ? "Unknown": this.SIG_NAMES[sigType];
		DebugLogger.debug9(4, "DP[", this.channelId, "]: TX SIG ",
			sigName, "(", sigType, ") len=", sig.len, ", seq=", sequence);

		if(this.transport == null || !this.transport.send(sig)){
			this.flushTransport();
		}
	}

	/**
	 * Reads signals until packet.loc reaches signalCount or the data runs out, so signalCount acts
	 * as an end offset. Each signal is a length octet that counts the type octet, then the type
	 * and its payload. A bad length returns and drops the rest of the bundle, unknown types are
	 * skipped by their length, and reading past the data ends parsing through the catch below.
	 */
	public final void unpackSignals(int signalCount, Packet packet) {

		int limit = 0;
		int type = 0;

		try {
			while (packet.room() && packet.loc < signalCount) {

				// Length, then type
				limit = packet.unpack8();
				type = packet.unpack8();

				String signalType = (type <= 0 || type >= this.SIG_NAMES.length) ? "Unknown": this.SIG_NAMES[type];
				DebugLogger.debug7(4, "DP[", this.channelId, "]: RX SIG ",
					signalType, "(", type, ") len=", limit);
				// The length includes the type octet
				int remaining = limit - 1;

				switch (type) {
				case 31: // NotifyV11
					DebugLogger.debug2(8, "DP[", this.channelId, "]: Got SoD NotifyV11");
					// Payload is channel, an ignored byte, a 16-bit floor id, then bytes packing
					// two 4-bit ids each with the low nibble first; 5 to 132 bytes allow 2 to 256
					// ids. For example remaining 6 leaves 2 bytes, so 4 ids, and byte 0x21 gives
					// ids 1 then 2.
					if (remaining < 5 || remaining > 132) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid notify length: ", remaining);
						return;
					}

					int chan = packet.unpack8();
					packet.unpack8(); // Ignored
					int floorId = packet.unpack16();
					remaining -= 4;
					int nibble = 0;
					int[] ids = new int[remaining * 2];
					for (int i = 0; i < ids.length; i++) {
						if (i % 2 == 0) {
							nibble = packet.unpack8();
						}
						ids[i] = ((nibble >> ((i % 2) * 4)) & 0x0f);
					}
					this.callback.notifyPresence(chan, floorId, ids);
					break;
				case 1: // Notify
					DebugLogger.debug2(8, "DP[", this.channelId, "]: Got SoD Notify");
					// Same nibble list as NotifyV11 without the floor id, which is passed on as
					// -1.
					if (remaining < 3 || remaining > 130) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid notify length: ", remaining);
						return;
					}

					chan = packet.unpack8();
					packet.unpack8(); // Ignored
					remaining -= 2;
					nibble = 0;
					ids = new int[remaining * 2];
					for (int i = 0; i < ids.length; i++) {
						if (i % 2 == 0) {
							nibble = packet.unpack8();
						}
						ids[i] = ((nibble >> ((i % 2) * 4)) & 0x0f);
					}
					this.callback.notifyPresence(chan, -1, ids);
					break;
				case 38: // EmergencyStateAck
					DebugLogger.debug2(2, "DP[", this.channelId, "]: Got SoD EmergencyStateAck");
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid emergency state ack: ", remaining);
						return;
					}
					packet.unpack8();
					this.callback.notifyEmergencyStateAck();
					break;

				case 10: // HelloAck
				case 11: // HmacSignature
					// Discard
					packet.loc += remaining;
					break;
				case 9: // FloorTakenName
					DebugLogger.debug2(8, "DP[", this.channelId, "]: Got SoD Floor Taken Name");
					// Channel, 16-bit wwt, priority, 16-bit grantor id and an emergency byte take
					// 7 bytes, so the name is remaining - 7 bytes, at least 1 and at most the
					// username maximum.
					if (remaining < 8 || remaining > Helpers.getUsernameBytesMax() + 7) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid floor taken named length: ", remaining);
						return;
					}
					chan = packet.unpack8();
					int wwt = packet.unpack16();
					int priority = packet.unpack8();
					int grantorId = packet.unpack16();
					boolean isEmergency = (packet.unpack8() != 0);
					String grantor = packet.unpackFixedString(remaining - 7);
					this.callback.notifyFloorTakenName(chan, wwt, priority, grantor, grantorId, isEmergency);
					break;
				case 49: // JitterBuffer
					if (remaining != 3) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid jitter buffer len: ", remaining);
						return;
					}
					packet.unpack8(); // Discard
					// The 16-bit value after a discarded byte becomes this channel's jitter buffer
					// range.
					int jitterBuf = packet.unpack16();
					DebugLogger.debug3(8, "DP[", this.channelId, "]: Got jitter buffer=", jitterBuf);
					this.jitterBuffer.setRange(this.channelId, jitterBuf);
					break;
				case 28: // Ringing
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid ringing: ", remaining);
						return;
					}
					chan = packet.unpack8();
					this.callback.notifyRinging(chan);
					break;
				case 29: // RingingAck
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid ringing ack: ", remaining);
						return;
					}
					packet.unpack8();
					this.callback.notifyRingingAck();
					break;
				case 44: // FloorTakenV13
					DebugLogger.debug2(8, "DP[", this.channelId, "]: Got SoD Floor Taken V13: "
							+ Helpers.toHexString(packet.data, 0, packet.len));
					// Channel and 16-bit attempt id come first; the rest is 32-bit user id, 16-bit
					// wwt, an emergency byte that must equal 1, a name length byte and the name.
					// Before protocol 14 with encryption it is decrypted in place, the length
					// rounded up to whole blocks: remaining 27 gives ((27 - 4) / 16 + 1) * 16 =
					// 32.
					if (remaining < 11 || remaining > Helpers.getUsernameBytesMax() + 11) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid floor taken V13 length: ", remaining);
						return;
					}
					int encLen = 0;
					chan = packet.unpack8();
					int attemptId = packet.unpack16();
					// Before protocol 14 the rest is encrypted
					if ((this.protocolVersion < 14) && this.encrypted) {
						// Encrypted length rounded up to whole 16 byte blocks
						encLen = (((remaining - 4) / 16) + 1) * 16;
						if (!((VoicePrivacyManager) this.cipher).decryptCallData(this.channelId, packet.data, chan, type, packet.loc, encLen)) {
							DebugLogger.debug2(1, "DP[", this.channelId, "]: Decrypt Failure in Floor Taken V13");
							this.callback.handleError(2);
							return;
						}
					}
					int userId = packet.unpack32();
					wwt = packet.unpack16();
					isEmergency = (packet.unpack8() == 1);
					int grantorLen = packet.unpack8();
					grantor = null;
					DebugLogger.debug5(8, "DP[", this.channelId, "]: FloorTakenV13: uid=", userId, ", gss=", wwt);
					if (grantorLen > 0) {
						grantor = packet.unpackFixedString(grantorLen);
						DebugLogger.debug3(32, "DP[", this.channelId, "]: FloorTakenV13: name=", grantor);
					}
					if ((this.protocolVersion < 14) && this.encrypted) {
						// The 8 fixed bytes plus the name leave the rest of the decrypted block as
						// pad: encLen 32 with a 10-byte name leaves 14 bytes, each of which must
						// be zero, or error 2 is reported.
						int padLen = encLen - (grantorLen + 8);
						// Check pad
						if (padLen > 0) {
							DebugLogger.debug7(8, "DP[", this.channelId, "]: Check pad encLen=", encLen, ", padLen=", padLen, ", total=", remaining);
							for (int i = 0; i < padLen; i++) {
								int pad = packet.unpack8();
								if (pad != 0) {
									DebugLogger.debug5(1, "DP[", this.channelId, "]: Pad Failure in FloorTakenV13 @ ", i, " = ", pad);
									this.callback.handleError(2);
									return;
								}
							}
						}
					}
					this.callback.notifyFloorTakenV13(chan, attemptId, userId, grantor, wwt, isEmergency);
					break;
				case 4: // FloorTaken
					DebugLogger.debug2(2, "DP[", this.channelId, "]: Got SoD Floor Taken");
					// Channel, priority and 16-bit wwt, plus an emergency byte only when the
					// length is 5.
					if (remaining != 4 && remaining != 5) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid floor taken length: ", remaining);
						return;
					}
					chan = packet.unpack8();
					priority = packet.unpack8();
					wwt = packet.unpack16();
					isEmergency = (remaining == 5) && packet.room() && (packet.unpack8() != 0);
					this.callback.notifyFloorTaken(chan, priority, wwt, isEmergency);
					break;

				case 37: // EmergencyState
					DebugLogger.debug2(2, "DP[", this.channelId, "]: Got SoD EmergencyState");
					chan = packet.unpack8();
					// By default Emergency State is NO
					EmergencyState emergencyState = EmergencyState.NO_EMERGENCY;
					// A state byte is present only when remaining exceeds 1, and it means
					// emergency only when it equals the EMERGENCY ordinal; with more than 2, a
					// 16-bit target and a one-byte count of one-byte ids follow.
					if (remaining > 1) {
						if (packet.unpack8() == EmergencyState.EMERGENCY.ordinal()) {
							emergencyState = EmergencyState.EMERGENCY;
						}
					}

					ids = null;
					int target = 0;
					if (remaining > 2) { // with target and target list
						target = packet.unpack16();
						int listSize = packet.unpack8();
						ids = new int[listSize];
						for (int i = 0; i < listSize; i++) {
							ids[i] = packet.unpack8();
						}
					}
					this.callback.notifyEmergencyState(chan, emergencyState
							, target, ids);
					break;

				case 43: // EmergencyStateV13
					DebugLogger.debug2(2, "DP[", this.channelId, "]: Got SoD EmergencyStateV13");
					chan = packet.unpack8();
					// By default Emergency State is NO
					emergencyState = EmergencyState.NO_EMERGENCY;
					if (remaining > 1) {
						if (packet.unpack8() == EmergencyState.EMERGENCY.ordinal()) {
							emergencyState = EmergencyState.EMERGENCY;
						}
					}

					// Without a target the value is -1; a list must make the length exactly 4 *
					// count + 5, so 2 ids of 32 bits need remaining 13.
					target = (remaining > 2) ? packet.unpack16() : -1;
					ids = null;
					if (remaining > 4) { // With list
						int listSize = packet.unpack8();
						if (remaining != (4 * listSize + 5)) {
							DebugLogger.debug3(2, "DP[", this.channelId, "]: Invalid EmergencyStateV13 len: ", remaining);
							return;
						}
						ids = new int[listSize];
						for (int i = 0; i < listSize; i++) {
							ids[i] = packet.unpack32();
						}
					}
					this.callback.notifyEmergencyStateV13(chan, emergencyState
							, target, ids);
					break;

				case 45: // EmergencyStateNack
					DebugLogger.debug2(2, "DP[", this.channelId, "]: Got SoD EmergencyStateNack");
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid emergency state nack: ", remaining);
						return;
					}
					packet.unpack8();
					this.callback.handleEvent();
					break;

				case 42: // LocationV13
					// Encrypted before protocol 14 the body after channel and 32-bit source is 32
					// bytes, 21 of fields plus 11 of pad, giving 37; from 14 on it is the 21 field
					// bytes in clear, giving 26.
					if (((this.protocolVersion < 14) && this.encrypted && (remaining != 37))
							|| ((this.protocolVersion >= 14) && (remaining != 26))) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid location V13: ", remaining);
						return;
					}
					chan = packet.unpack8();
					int sourceId = packet.unpack32();
					int dataStart = packet.loc;
					// Before protocol 14 the location is encrypted
					if ((this.protocolVersion < 14) && this.encrypted) {
						if (!((VoicePrivacyManager) this.cipher).decryptCallData(this.channelId, packet.data, chan, type, dataStart, 32)) {
							DebugLogger.debug2(1, "DP[", this.channelId, "]: Decrypt Failure in Location IE");
							this.callback.handleError(2);
							return;
						}
					}

					LocationInfo location = new LocationInfo();
					location.valid = packet.unpack8();
					location.latitude = packet.unpack32();
					location.longitude = packet.unpack32();
					location.altitude = packet.unpack16();
					location.heading = packet.unpack16();
					location.speed = packet.unpack16();
					location.accuracy = packet.unpack16();
					location.timestamp = packet.unpack32();
					if ((this.protocolVersion < 14) && this.encrypted) {
						// Check pad
						for (int i = 0; i < 11; i++) {
							int pad = packet.unpack8();
							if (pad != 0) {
								DebugLogger.debug5(2, "DP[", this.channelId, "]: Pad Failure in Location IE @ ", i, " = ", pad);
								// A nonzero pad byte ends parsing without reporting an error,
								// unlike the decrypt failure above.
								return;
							}
						}
					}
					this.callback.notifyLocation(sourceId, location);
					break;
				case 30: // LocationV9
					// Channel and a one-byte source come first, then 17 bytes of fields, so 19 in
					// clear; encrypted, the fields sit in a 32-byte block, so 34.
					if ((this.encrypted && (remaining != 34)) || (!this.encrypted && (remaining != 19))) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid location: ", remaining);
						return;
					}

					chan = packet.unpack8();
					sourceId = packet.unpack8();
					dataStart = packet.loc;
					if ((this.protocolVersion < 14) && this.encrypted) {
						if (!((VoicePrivacyManager) this.cipher).decryptCallData(this.channelId, packet.data, chan, type, dataStart, 32)) {
							DebugLogger.debug2(1, "DP[", this.channelId, "]: Decrypt Failure in Location IE");
							this.callback.handleError(2);
							return;
						}
						// Check pad
						for (int i = 17; i < 32; i++) {
							if (packet.data[dataStart + i] != 0) {
								DebugLogger.debug5(2, "DP[", this.channelId, "]: Pad Failure in Location IE @ ", i, " = ", Byte.toString(packet.data[dataStart + i]));
								return;
							}
						}
					}

					location = new LocationInfo();
					location.valid = packet.unpack8();
					location.latitude = packet.unpack32();
					location.longitude = packet.unpack32();
					location.altitude = packet.unpack16();
					location.heading = packet.unpack16();
					location.speed = packet.unpack16();
					location.accuracy = packet.unpack16();
					if (this.encrypted) {
						// Encrypted signals skip the 15 pad bytes after the fields so the next
						// signal starts in the right place.
						packet.unpackData(15);
					}
					this.callback.notifyLocationMsg(sourceId, location);
					break;
				case 46: // PlayTones
					DebugLogger.debug2(8, "DP[", this.channelId, "]: Got SoD Play Tone");

					packet.unpack8(); // Discard

					int ieCnt = 0;
					if (remaining > 1) {
						ieCnt = packet.unpack8();
					}
					// After a discarded byte and a count byte, each tone takes 2 bytes, so count 7
					// needs remaining 16; at most 5 tones are read and the other 4 bytes are
					// skipped. A length of 1 leaves the count at 0 and fails this check.
					if (remaining != (ieCnt * 2 + 2)) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid play tones: ", remaining);
						return;
					}
					ids = new int[ieCnt];
					// At most 5 tones are read
					int toneCount = ieCnt > 5 ? 5 : ieCnt;
					if (remaining > 2) {
						for (int i = 0; i < toneCount; i++) {
							ids[i] = packet.unpack16();
						}
						packet.loc += (ieCnt - toneCount) * 2;
					}
					this.callback.playTones();
					break;
				case 51: // ExtNetLinkStatus
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid ext net link status len: ", remaining);
						return;
					}

					packet.unpack8(); // Discard
					break;
				case 48: // TalkerNameAck
					DebugLogger.debug2(8, "DP[", this.channelId, "]: Got SoD TalkerNameAck");
					chan = packet.unpack8();
					this.callback.notifyTalkerNameAck(chan);
					break;
				case 2: // FloorDeny
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid floor deny length: ", remaining);
						return;
					}
					chan = packet.unpack8();
					this.callback.notifyFloorDeny(chan);
					break;
				case 14: // FloorGrant
					if (remaining != 3) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid floor grant length: ", remaining);
						return;
					}
					chan = packet.unpack8();
					// FloorGrant carries the channel and a 16-bit sequence, 3 bytes in all.
					int sequence = packet.unpack16();
					this.callback.notifyFloorGrant(chan, sequence);
					break;
				case 17: // FloorIdle
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid floor idle length: ", remaining);
						return;
					}
					chan = packet.unpack8();
					this.callback.notifyFloorIdle(chan);
					break;
				case 20: // FloorRevoke
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid floor revoke length: ", remaining);
						return;
					}
					chan = packet.unpack8();
					this.callback.notifyFloorRevoke(chan);
					break;
				case 7: // Ack
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid Ack: ", remaining);
						return;
					}
					packet.unpack8();
					this.callback.notifyAck();
					break;
				case 22: // Cancel
					if (remaining != 2) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid cancel: ", remaining);
						return;
					}
					chan = packet.unpack8();
					int callSessionId = packet.unpack8();
					this.callback.notifyCancel(chan, callSessionId);
					break;
				case 23: // CancelAck
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid cancel ack: ", remaining);
						return;
					}
					packet.unpack8();
					this.callback.notifyCancelAck();
					break;
				case 24: // Bye
					if (remaining != 2) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid bye: ", remaining);
						return;
					}
					chan = packet.unpack8();
					int byeCause = packet.unpack8();
					DebugLogger.debug3(8, "DP[", this.channelId, "]: reason=", byeCause);
					// The cause byte is shifted right one bit before it is passed on, so cause 6
					// arrives as 3.
					this.callback.notifyBye(chan, (byeCause >> 1));
					break;
				case 25: // ByeAck
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid bye ack: ", remaining);
						return;
					}
					chan = packet.unpack8();
					// ByeAck passes its channel to onCallOriginate.
					this.callback.onCallOriginate(chan);
					break;
				case 26: // Ok
					if (remaining != 1) {
						DebugLogger.debug3(2, "DP[", this.channelId, "]: invalid OK: ", remaining);
						return;
					}
					chan = packet.unpack8();
					this.callback.notifyOk(chan);
					break;
				default:
					DebugLogger.debug5(2, "DP[", this.channelId, "]: Unknown SoD: ", type, ":", remaining);
					if (remaining > 0) {
						packet.loc += remaining;
					}
				}
			}
		} catch (IndexOutOfBoundsException iobe) {
			// Reads past the end of the packet data land here, so a truncated bundle ends parsing
			// with a log entry and no callback for the cut-off signal.
			DebugLogger.debug2(1, "DP[", this.channelId, "]: SoD unpacking exception");
			DebugLogger.exception(iobe);
		}
	}

	/**
	 * The call processor's end of a call (idle, offline or stopped): the signals (acks) still
	 * queued to ride with voice are dropped and the data path stops, closing the call's endpoint,
	 * so that the next call's start (which skips a started path) connects to its own endpoint.
	 */
	public final void discardQueuedAcks() {
		stop();
	}

	public final boolean hasPendingSignal(int signalId) {
		synchronized(this.pendingSigPackets) {
			// Compares the type byte of each queued signal, so the queue builders never hold two
			// acks of one type; for example queueAck looks for 7.
			for (ReadBuffer p2 : (Vector<ReadBuffer>) this.pendingSigPackets) {
				if (p2.data[1] == signalId) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Takes the oldest free buffer, or logs and returns null when all 16 are in use, and the queue
	 * builders then report false.
	 */
	public final ReadBuffer allocateSigPacket() {
		synchronized(this.freeSigPackets) {
			if (!this.freeSigPackets.isEmpty()) {
				ReadBuffer p2 = (ReadBuffer) this.freeSigPackets.firstElement();
				this.freeSigPackets.removeElement(p2);
				return p2;
			}
			DebugLogger.debug2(2, "DP[", this.channelId, "]: Fail allocateSigPacket: SigPacket pool drained");
			return null;
		}
	}

	/**
	 * Vector.contains compares by equals, so returning a buffer already in the pool throws and the
	 * pool never grows past its 16 buffers.
	 */
	public final void freeSigPacket(ReadBuffer in) {
		synchronized(this.freeSigPackets) {
			if (freeSigPackets.contains(in)) {
				throw new RuntimeException("Double Free SigPacket");
			}
			this.freeSigPackets.addElement(in);
		}
	}

	/**
	 * Takes queued signals oldest first under the queue's lock, or null when the queue is empty.
	 */
	public final ReadBuffer pollSigPacket() {
		synchronized(this.pendingSigPackets) {
			if (!this.pendingSigPackets.isEmpty()) {
				ReadBuffer p2 = (ReadBuffer) this.pendingSigPackets.firstElement();
				this.pendingSigPackets.removeElement(p2);
				return p2;
			}
			return null;
		}
	}

	/**
	 * Takes queued voice blobs oldest first under the queue's lock, or null when the queue is
	 * empty.
	 */
	public final PacketBuffer pollDataPacket() {
		synchronized(this.pendingDataPackets) {
			if (!this.pendingDataPackets.isEmpty()) {
				PacketBuffer b = (PacketBuffer) this.pendingDataPackets.firstElement();
				this.pendingDataPackets.removeElement(b);
				return b;
			}
			return null;
		}
	}

	public abstract void onTick();
	public abstract void onNotify(int count);
	public abstract void onTxReport(int count, VoiceQualityTxReport vqtr);
	public abstract void onRxReport(int count, LocationInfo loc, VoiceQualityRxReport vqrr);
	public abstract void onTxLocation(int count, LocationInfo loc, VoiceQualityTxReport vqtr);
	public abstract void onRxLocation(int count, LocationInfo loc, VoiceQualityRxReport vqrr);
	public abstract void onEmergencyChange(int flag, EmergencyState state);

	public abstract void onFloorTaken(int context);
	public abstract void onFloorDeny(int context);
	public abstract void onEmergencyState(int context);
	public abstract void onTalkerName(int context);
	public abstract void onHello(int context);
	public abstract void onFloorIdle(int context);
	public abstract void onDiscard();

	public abstract void onFloorRevoke(int context);
	public abstract void ackTrying(int context);


	public abstract void onNotifyIds(String message, int count, int[] ids);
	public abstract void onSignalReceived(int count, Packet packet);
	public abstract Packet createPacket(int timeout);
	public abstract Packet buildAck(int sigType, int flags);
	public abstract Packet buildPacket(int signalType, int status);
	/**
	 * sendDataPackets passes the jitter buffer index and the current txSeq here, along with the
	 * padded and possibly encrypted blob.
	 */
	public abstract void writeData(Packet packet, int count, int chan, PacketBuffer data);
	public abstract void onPacketLost(Packet packet);
	public abstract void onBye(int context);
	public abstract void onRingingAck(int sigType);
	/**
	 * Called by start and after every send that finds no transport or fails, so subclasses recover
	 * or reopen the transport here.
	 */
	public abstract void flushTransport();

	/**
	 * Writes a transmit report signal, or nothing for null: length 12 counts the type, a zero
	 * byte, network type, 16-bit strength, 16-bit voice count, 32-bit request duration and resend
	 * byte, 1 + 1 + 1 + 2 + 2 + 4 + 1.
	 */
	public static void packTxReport(Packet outbuf, VoiceQualityTxReport txReport) {
		if (txReport != null) {
			outbuf.pack8(12);
			outbuf.pack8(39);
			outbuf.pack8(0);
			outbuf.pack8(txReport.networkType);
			outbuf.pack16(txReport.signalStrength);
			outbuf.pack16(txReport.txVoicePacketCount);
			outbuf.pack32(txReport.floorRequestDuration);
			outbuf.pack8(txReport.floorRequestResendCount);
		}
	}

	/**
	 * Writes a receive report signal, or nothing for null: length 11 counts the type, a zero byte,
	 * network type, 16-bit strength, 16-bit packet count and four single bytes, 1 + 1 + 1 + 2 + 2
	 * + 4.
	 */
	public static void packRxReport(Packet outbuf, VoiceQualityRxReport txReport) {
		if (txReport != null) {
			outbuf.pack8(11);
			outbuf.pack8(40);
			outbuf.pack8(0);
			outbuf.pack8(txReport.networkType);
			outbuf.pack16(txReport.signalStrength);
			outbuf.pack16(txReport.packetCount);
			outbuf.pack8(txReport.dropCount);
			outbuf.pack8(txReport.valid);
			outbuf.pack8(txReport.avgDelay);
			outbuf.pack8(txReport.maxDelay);
		}
	}
}
