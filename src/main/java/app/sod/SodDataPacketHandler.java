/*
 * Builds, signs and sends the outgoing signalling messages of one data channel, and parses
 * incoming data frames that carry voice followed by trailing elements. Each builder writes a
 * header from seqLimit, which the receive path checks as the call id, then a message code and its
 * fixed arguments. It then appends elements laid out as length, type, value, signs the packet when
 * dtxEnabled is set, and hands it to sendSignal. writeData lays out outgoing voice frames in the
 * format that onPacketLost parses. onPacketLost checks the type-11 signature element before any
 * signals or audio go further. The transport is rebuilt through flushTransport when the remote
 * descriptor changes while started.
 */
package app.sod;

import codec.PacketBytes;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.VoiceQualityRxReport;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.core.platform.NetworkPlatformApi;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.jcommon.DualSocketTransport;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import media.CallMediaSession;
import task.TaskRunner;

import java.util.UUID;

public final class SodDataPacketHandler extends SignalingDataPath {

    public SodDataPacketHandler(int chan, TaskRunner runner, NetworkPlatformApi plat, AudioStream audio, SigningContext cipher) {
    	super(chan, runner, plat, audio, cipher);
    }

	@Override
	public final void onFloorDeny(int id) {
		Packet p = new Packet();
		// The last argument matches the count of fixed bytes that follow: here code 23 and the id.
		// buildAck and onEmergencyChange pass 3, and onDiscard passes 1.
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(23);
		p.pack8(id);
		if (dtxEnabled) 
			signPacket(p);
		// Every sender here passes the bytes at offsets 4 and 5 along with the packet, so the
		// header written by PacketBytes.pack must keep those offsets stable.
		sendSignal(p.data[4],p.data[5], p);
	}

	@Override
	public final Packet buildAck(int eri, int flags) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 3);
		p.pack8(24);
		p.pack8(eri);
		p.pack8(flags);
		if (dtxEnabled)
			signPacket(p);
		// Packets that are returned get use() before sending, as onSignalReceived does again
		// before each resend.
		p.use();
		sendSignal(p.data[4], p.data[5], p);
		return p;
	}

	@Override
	public final void onBye(int flags) {
		DebugLogger.debug2(8, "DP[", channelId, "]: Send SoD Ack");
		// When queueAck takes the flags, no standalone packet is built here.
		if (queueAck(flags))
			return;
		
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		PacketBytes.pack(p, 7, flags, 2, 41);
		// The final byte is the jitter buffer's available count kept to 5 bits with the top bit
		// set: 40 gives 40 & 31 = 8, plus 128 = 136. onRxLocation writes the same byte after an
		// explicit length 2, type 41 pair.
		p.pack8((jitterBuffer.available() & 0x1f) + 128);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final Packet buildPacket(int ieType, int ieLen) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 3);
		p.pack8(22);
		p.pack8(ieType);
		p.pack8(ieLen);
		if (dtxEnabled)
			signPacket(p);
		
		p.use();
		sendSignal(p.data[4], p.data[5], p);
		return p;
	}

	@Override
	public final void onFloorTaken(int voiceType) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(19);
		p.pack8(voiceType);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onFloorIdle(int voiceType) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(21);
		p.pack8(voiceType);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onNotifyIds(String talkerName, int voiceType, int[] pcIds) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(13);
		p.pack8(voiceType);
		if (talkerName != null) {
			int len = talkerName.length();
			// Names longer than 72 characters are cut to 72 and the cut is logged.
			if (len > 72) {
				DebugLogger.debug3(2, "DP[", channelId,  "]: talker name too long ", len);
				len = 72;
			}
			// The element length counts every byte after itself: type 47, voiceType and the name,
			// so a 4-character name gives 6.
			p.pack8(len + 2); //The expanded length
			p.pack8(47);
			p.pack8(voiceType);
			
			p.packFixedString(talkerName, len);
		}
		
		if (pcIds != null) {
			int len = pcIds.length;
			// The length covers type 46, voiceType, the count byte and 2 bytes per id, so 3 ids
			// give 9.
			p.pack8(len * 2 + 3);
			p.pack8(46);
			p.pack8(voiceType);
			p.pack8(len);
			for (int pc : pcIds) {
				p.pack16(pc);
			}
		}

		// Signing must stay the last append, because signPacket removes an earlier signature by
		// trimming the final 30 bytes.
		if (dtxEnabled)
			signPacket(p);

		sendSignal(p.data[4], p.data[5], p);
	}
	
	@Override
	public final void ackTrying(int flags) {
		DebugLogger.debug2(8, "DP[", channelId, "]: Send SoD TryingAck");
		if (queueTryingAck(flags))
			return;

		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(6);
		p.pack8(flags);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}
	
	@Override
	public final void onNotify(int voiceType) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(15);
		p.pack8(voiceType);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onRingingAck(int voiceType) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(29);
		p.pack8(voiceType);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}
	
	@Override
	public final void onFloorRevoke(int voiceType) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(28);
		p.pack8(voiceType);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onTalkerName(int voiceType) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(25);
		p.pack8(voiceType);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onHello(int flags) {
		DebugLogger.debug2(8, "DP[", channelId,  "]: Send SoD NotifyAck");
		if (queueNotifyAck(flags))
			return;
		
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(5);
		p.pack8(flags);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}
	
	@Override
	public final void onTxLocation(int flags, LocationInfo loc, VoiceQualityTxReport tx) {
		DebugLogger.debug2(8, "DP[", channelId,  "]: Send SoD FloorGrantAck");
		// A floor-grant ack taken by queueFloorGrantAck is not sent from here.
		if (queueFloorGrantAck(flags, loc))
			return;
		
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(8);
		p.pack8(flags);
		// If location encryption fails the message is dropped, since packLocation has already
		// reported the error.
		if (!packLocation(p, loc))
			return;
		
		packTxReport(p, tx);

		if (dtxEnabled)
			signPacket(p);
		
		sendSignal(p.data[4], p.data[5], p);
	}
	
	@Override
	public final void onRxLocation(int flags, LocationInfo loc, VoiceQualityRxReport rx) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(18);
		p.pack8(flags);
		if (!packLocation(p, loc))
			return;
		
		packRxReport(p, rx);
		
		// This trailing element is length 2, type 41, then the jitter buffer count byte, as in
		// onBye.
		p.pack8(2);
		p.pack8(41);
		p.pack8((jitterBuffer.available() & 0x1f) + 128);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}
	
	@Override
	public final void onSignalReceived(int msgEnum, Packet p) {
		// Resends a packet that was built earlier.
		if (p == null) {
			DebugLogger.debug2(2, "DP[", channelId,  "]: packet was null in resendPacket");
			return;
		}
		// A signed packet gets a fresh signature, and signPacket trims the old one first, so the
		// length does not grow on each resend.
		if (p.signed) {
			DebugLogger.debug2(8, "DP[", channelId,  "]: Re-signing packet");
			signPacket(p);
		}
		p.use();
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onRxReport(int flags, LocationInfo loc, VoiceQualityRxReport report) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(12);
		p.pack8(flags);
		if (!packLocation(p, loc))
			return;
		packRxReport(p, report);
		
		// Same layout as onRxLocation apart from message code 12.
		p.pack8(2);
		p.pack8(41);
		p.pack8((jitterBuffer.available() & 0x1f) + 128);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onTxReport(int flags, VoiceQualityTxReport report) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(16);
		p.pack8(flags);
		packTxReport(p, report);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	@Override
	public final void onEmergencyState(int flags) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		p.pack8(38);
		p.pack8(flags);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}
	
	@Override
	public final void onEmergencyChange(int flags, EmergencyState newState) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 3);
		p.pack8(37);
		p.pack8(flags);
		// The state is sent by ordinal, so reordering EmergencyState changes the value on the
		// wire.
		p.pack8(newState.ordinal());
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

	/**
	 * Appends the location IE, encrypting it when voice privacy is on.
	 * Returns false if the encryption failed.
	 */
	public final boolean packLocation(Packet p, LocationInfo loc) {
		// A null location adds nothing and still counts as success.
		if (loc != null) {
			// The first byte is the element length. Type 30, the pendingCount byte, the zero byte
			// and 17 payload bytes (1 + 4 + 4 + 4 × 2) make 20, and encryption adds 15 pad bytes
			// to make 35.
			if (encrypted) {
				p.pack8(35);
			} else {
				p.pack8(20);
			}
			p.pack8(30);
			p.pack8(pendingCount);
			p.pack8(0);
			// start marks where the payload begins; it is passed to encryptCallData together with
			// pendingCount.
			int start = p.len;
			p.pack8(loc.valid);
			p.pack32(loc.latitude);
			p.pack32(loc.longitude);
			p.pack16(loc.altitude);
			p.pack16(loc.heading);
			p.pack16(loc.speed);
			p.pack16(loc.accuracy);
			if (encrypted) {
				for (int pad = 0; pad < 15; pad++) {
					p.pack8(0);
				}
				if (!((VoicePrivacyManager) cipher).encryptCallData(channelId, p.data, pendingCount, start)) {
					DebugLogger.debug2(1, "DP[", channelId, "]: Encrypt Failure in Location IE");
					callback.handleError(2);
					return false;
				}
			}
			// pendingCount rises after each location element, so successive elements carry
			// different counter bytes.
			pendingCount++;
		}
		return true;
	}

	public final void signPacket(Packet p) {
		// Drop the previous signature before signing again
		if (p.signed) {
			// 30 equals the size of the signature element the receiver parses: length and type
			// bytes, a 4-byte time and 24 signature bytes.
			p.len -= 30;
		}
		((VoicePrivacyManager) cipher).packSodPacket(channelId, p);
		p.signed = true;
	}

	@Override
	public final void writeData(Packet p, int ingressAudioCount, int frameType, PacketBuffer voiceData) {
		p.pack8(seqLimit);
		p.pack8(frameType);
		if (encrypted) {
			// The encrypted length adds one for the byte that follows. Offset 20 and length 4 give
			// 25, then 4, then 24 data bytes. onPacketLost reads these back as encOffset 4 and 24
			// voice bytes, and passes 20 and 4 to onAudioPacket.
			p.pack8(voiceData.offset + voiceData.length + 1);
			p.pack8(voiceData.length); //The original ENC header size
			p.packData(voiceData.data, 0, voiceData.offset + voiceData.length);
		} else {
			p.pack8(voiceData.offset);
			p.packData(voiceData.data, 0, voiceData.offset);
		}			
		// At most one queued signal is appended per voice frame, and its buffer is freed once
		// copied.
		ReadBuffer signal = pollSigPacket();
		if (signal != null) {
			p.packData(signal.data,  0, signal.offset);
			freeSigPacket(signal);
		}
		p.pack8(2);
		p.pack8(41);
		p.pack8((ingressAudioCount & 0x1f) + 128);
		if (dtxEnabled) 
			signPacket(p);
	}

	@Override
	public final void stop() {
		super.stop();
	}
	
	@Override
	public final void onPacketLost(Packet rxPacket) {
		// Four bytes are the least a frame holds: a 16-bit call id, the message type and the voice
		// length.
		if (rxPacket.len < 4) {
			DebugLogger.debug3(2, "DP[", channelId, "]: invalid length packet ", rxPacket.len);
			return;
		}
		
		int callId = rxPacket.unpack16();
		if (callId != seqLimit) {
			DebugLogger.debug5(2, "DP[", channelId, "]: Dropping packet with invalid callid: ", callId, " != ", seqLimit);
			return;
		}
		
		int msgType =  rxPacket.unpack8();
		int voiceLen = rxPacket.unpack8();
		byte[] voice = null;
		int encOffset = 0;
		if (voiceLen > 0) { // Sanity check the packet len
			// A short frame is dropped but still advances rxSeq modulo 256, as a failed unpack
			// below does.
			if (rxPacket.len < voiceLen + 4) {
				DebugLogger.debug5(2, "DP[", channelId, "]: dropping invalid frame: ", rxPacket.pktNum, ":", rxPacket.len);
				rxSeq = (rxSeq + 1) % 256;
				return;
			}
			
			try {
				if (encrypted) {
					// In encrypted mode the first voice byte is the header size written by
					// writeData, so it is taken out of voiceLen.
					encOffset = rxPacket.unpack8();
					voiceLen--;
				}
				voice = rxPacket.unpackData(voiceLen);
			} catch (IndexOutOfBoundsException e) {
				DebugLogger.debug2(1, "DP[", channelId, "]: voice data packing invalid");
				DebugLogger.exception(e);
				rxSeq = (rxSeq + 1) % 256;
				// After a failed unpack voice stays null, so no audio is delivered, though signals
				// are still parsed.
				voice = null;
			}
		}
		
		boolean verified = true;
		if (dtxEnabled) {
			// The position after the voice data is kept so that unpackSignals starts there once
			// the scan is done.
			int pos = rxPacket.loc;
			boolean sigOk = false;
			try {
				while (rxPacket.room()) {
					int len = rxPacket.unpack8();
					int type = rxPacket.unpack8();
					int valPos = rxPacket.loc;
					if (type == 11) {
						int txTime = rxPacket.unpack32();
						byte[] sigBytes = rxPacket.unpackData(24);
						// valPos - 2 points back at the element's length byte. If several type-11
						// elements appear, the last result decides.
						sigOk = ((VoicePrivacyManager) cipher).verifySodPacket(channelId, rxPacket, valPos - 2, txTime, sigBytes);
					} else {
						// Skips the value: len counts the type byte already read, so len - 1 bytes
						// remain.
						rxPacket.loc = valPos + len - 1;
					}
				}
			} catch (IndexOutOfBoundsException e) {
				// A truncated element ends the scan, and sigOk keeps whatever it held.
				DebugLogger.exception(e);
			}
			rxPacket.loc = pos;
			if (!sigOk) { 
				DebugLogger.debug2(2, "DP[", channelId, "]: Signature failed");
			}
			verified = sigOk;
			
			// Signals and audio are only handled when the signature checks out
			if (sigOk)
				unpackSignals(rxPacket.len, rxPacket);
		} else {
			unpackSignals(rxPacket.len, rxPacket);
		}
		
		// Audio needs a verified signature when signing is on; without signing, verified stays
		// true.
		if (verified && voiceLen > 0 && voice != null) {
			onAudioPacket(msgType, rxPacket.len, voiceLen - encOffset, encOffset, voice, encrypted);
		}
	}
	
	@Override
	public final Packet createPacket(int flags) {
		Packet p = new Packet();
		PacketBytes.pack(p, seqLimit, 0, 0, 2);
		PacketBytes.pack(p, 26, flags, 2, 41);
		p.pack8((jitterBuffer.available() & 0x1f) + 128);
		if (dtxEnabled)
			signPacket(p);
		p.use();
		sendSignal(p.data[4], p.data[5], p);
		return p;
	}
	
	@Override
	public final void flushTransport() {
		CallMediaSession desc;
		// Clears stopRequested. With no remote session or address, nothing new is connected.
		stopRequested = false;
		NetworkPlatformApi plat = platform;
		int chan = channelId;
		if (transport != null) {
			DebugLogger.debug2(1, "DP[", chan, "]: Old socket still around. Cleaning up");
			transport.close();
		}

		desc = remoteSession;
		if (desc == null || desc.address == null) {
			DebugLogger.debug2(1, "DP[", chan, "]: desc==null in trySocketConnect");
			return;
		}
		
		// The new transport reports to tickTask.
		transport = new DualSocketTransport((NetworkPlatform)plat);
		transport.setListener(tickTask);
		// A sessionId in 1..255 sets the sockets' traffic class.
		if (sessionId > 0 && sessionId < 256)
			transport.setTimeout(sessionId);
		
		
		DebugLogger.debug7(8, "DP[", chan, "]: Connect data socket to addr=", Helpers.toHexString(desc.address),
				", port=", desc.port, ", callid=", seqLimit);
		// On a failed connect the transport is closed and left null.
		if (!transport.connectByAddress(desc.ipVersion, desc.address, desc.port)) {
			transport.close();
			transport = null;
		}
	}

	@Override
	public final void onTick() {
		new Packet();
		throw new NullPointerException();
	}
	
	public final void updateDescriptor(CallMediaSession socket) {
		// Ignored while the path is not started.
		if (!started) {
			DebugLogger.debug2(8, "DP[", channelId, "]: not running in update desc");
			return;
		}
		
		// Only a descriptor that differs from remoteSession forces a reconnect. The old transport
		// is closed before flushTransport opens one to the new address.
		if (!socket.sameAs(remoteSession)) {
			DebugLogger.debug2(2, "DP[", channelId, "]: desc changed. re-connect socket");
			if (transport != null) {
				transport.close();
				transport = null;
			}
			remoteSession = socket;
			flushTransport();
		}
	}
	
	@Override
	public final boolean start(int startCount, CallMediaSession rData, int callId, boolean on, int targetBuffer, UUID ns) {
		DebugLogger.debug2(8, "DP[", channelId, "]: start FT1");
		return super.start(startCount, rData, callId, on, targetBuffer, ns);
	}

	@Override
	public final void onDiscard() {
		Packet p = new Packet();
		// Code 3 takes no arguments, so the fixed-byte count is 1.
		PacketBytes.pack(p, seqLimit, 0, 0, 1);
		p.pack8(3);
		if (dtxEnabled)
			signPacket(p);
		sendSignal(p.data[4], p.data[5], p);
	}

}
