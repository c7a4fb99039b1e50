/*
 * Wraps one native JniVoicePrivacy instance and keeps, on the Java side, the sequence counters and
 * replay state that the native calls take as arguments. For outgoing packets, the current counter
 * value and a MAC are appended, and then the counter advances. Incoming packets are checked
 * against the stored state before native verification, and that state advances only when
 * verification succeeds. Encrypt and decrypt methods copy the native result back over the caller's
 * buffer in place. keyAgreement resets every counter, resetForIdle resets the signaling and idle
 * ones, and installKey resets one call slot.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.vplib.JniVoicePrivacy;
import crypto.KeyPairException;
import logging.Logger2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Voice privacy on top of the native {@link JniVoicePrivacy} library:
 * keys, signatures, packet MACs, encryption and replay checks.
 */
public abstract class VoicePrivacyManager implements SigningContext {
	private JniVoicePrivacy voicePrivacy;
	/**
	 * This starts at 3, and setVoicePrivacyVersion accepts only 3, so the value stays 3.
	 */
	private int voicePrivacyVersion = 3;
	/**
	 * Each signaling array has two slots. The arrays start at 0; the resets set the receive marks
	 * to -1, so that sequence 0 is accepted afterwards.
	 */
	private int[] signalingSequence = new int[2];
	private int[] signalingReceiveSequence = new int[2];
	/**
	 * One slot per callIndex from 0 to 7. sodSequence holds the next SOD sequence to send, and
	 * replayWindows tracks the received ones.
	 */
	private int[] sodSequence = new int[8];
	private int idleSequence;
	/**
	 * Holds the sequence recorded by the latest successful verifyTransaction. decryptIdleMessage
	 * accepts only numbers above it.
	 */
	private int lastVerifiedSequence;
	private ReplayWindow[] replayWindows = new ReplayWindow[8];

	public VoicePrivacyManager() {
		Debugger.i("RVP", "NEW!");

		for (int i = 0; i < replayWindows.length; i++) {
			replayWindows[i] = new ReplayWindow();
		}

		// The native instance is created and initialised once, before any other method can reach
		// it.
		voicePrivacy = new JniVoicePrivacy();
		voicePrivacy.init();
	}

	public final boolean installEcDsaKey(byte[] privateKey, byte[] publicKey) {
		Debugger.s("RVP", "setEcDsaKey, publicKey=" + Helpers.toHexString(publicKey));
		return voicePrivacy.setEcDsaKey(privateKey, publicKey);
	}

	public final byte[] createEcDsaKey() {
		Debugger.i("RVP", "generateEcDsaKey");
		return voicePrivacy.generateEcDsaKey();
	}

	public final int setServerCertificate(String cert) {
		return voicePrivacy.setServerPublicKeyCertificate(cert);
	}

	public final byte[] getEcDsaPublicKey() {
		Debugger.i("RVP", "getEcDsaPublicKey");
		return voicePrivacy.getEcDsaPublicKey();
	}

	public final byte[] getTransactionNonce() {
		return voicePrivacy.getTransactionNonce();
	}

	public final int getVoicePrivacyVersion() {
		return voicePrivacyVersion;
	}

	public final byte[] getEcDhPublicKey() {
		return voicePrivacy.getEcDhPublicKey();
	}

	public final void setDebugFilter(int filter) {
		voicePrivacy.setDebugFilter(filter);
	}

	public final void setVoicePrivacyVersion(int version) {
		// Any other version is ignored without error, so both the Java and the native settings
		// stay unchanged.
		if (version == 3) {
			voicePrivacyVersion = 3;
			voicePrivacy.setVoicePrivacyVersion(version);
		}
	}

	/**
	 * The MAC is computed over the packet's current len bytes using the call's current sequence.
	 * Two single bytes, the 32-bit sequence and 24 MAC bytes are then appended, and the counter
	 * advances last. A null MAC throws before anything is appended, and an out-of-range callIndex
	 * appends nothing.
	 */
	public final void packSodPacket(int callIndex, Packet packet) {
		if (callIndex < 0 || callIndex >= 8) {
			return;
		}
		byte[] mac = voicePrivacy.signSodPacketHmac(callIndex, packet.data, packet.len, sodSequence[callIndex]);
		if (mac == null) {
			throw new KeyPairException("MAC key invalid");
		}
		packet.pack8(29);
		packet.pack8(11);
		packet.pack32(sodSequence[callIndex]);
		packet.packData(mac, 0, 24); // only the first 24 bytes of the MAC are packed
		++sodSequence[callIndex];
	}

	/**
	 * Installs the idle nonce natively. It restarts both signaling send counters at 0, the receive
	 * marks at -1, the idle counter at 0 and the transaction mark at -1. SOD counters and replay
	 * windows are left as they are.
	 */
	public final void resetForIdle(byte[] idleKey) {
		voicePrivacy.setIdleNonce(idleKey);
		for (int i = 0; i < 2; i++) {
			signalingSequence[i] = 0;
			signalingReceiveSequence[i] = -1;
		}
		idleSequence = 0;
		lastVerifiedSequence = -1;
	}

	public final int isServerPublicKeyValid(String publicKey) {
		return voicePrivacy.isServerPublicKeyValid(publicKey);
	}

	/**
	 * On success, the first length bytes of the native result overwrite packet.data from offset.
	 * Unlike decryptIdleMessage, this applies no sequence check.
	 */
	public final boolean decryptIdle(int offset, int length, int callSequence, Packet packet) {
		byte[] data = voicePrivacy.decryptIdleMessage(packet.data, offset, length, callSequence);

		if (data != null) {
			System.arraycopy(data, 0, packet.data, offset, length);
			return true;
		} else {
			return false;
		}
	}

	public final int setIntermediateCertificate(String cert) {
		return voicePrivacy.setIntermediatePublicKeyCertificate(cert);
	}

	/**
	 * The native call receives buffer.data from index 0 through offset+length, and that same span
	 * is overwritten with the result. For example, offset 12 and length 40 process bytes 0 through
	 * 51.
	 */
	public final void encryptVoiceBlob(int callPriority, int callIndex, PacketBuffer buffer) {
		byte[] result = voicePrivacy.encryptVoiceBlob(
				callPriority,
				callIndex,
				buffer.data,
				buffer.offset + buffer.length
		);

		if (result != null) {
			System.arraycopy(result, 0, buffer.data, 0, buffer.offset + buffer.length);
		} else {
			throw new KeyPairException("JNI Failure");
		}
	}

	/**
	 * Uses the same span rule as encryptVoiceBlob. A null result throws before the buffer is
	 * touched.
	 */
	public final void decryptVoiceBlob(int callPriority, int callIndex, PacketBuffer buffer) {
		byte[] data = voicePrivacy.decryptVoiceBlob(
				callPriority,
				callIndex,
				buffer.data,
				buffer.offset + buffer.length
		);

		if (data == null) {
			throw new KeyPairException("JNI Failure");
		}

		System.arraycopy(data, 0, buffer.data, 0, buffer.offset + buffer.length);
	}

	/**
	 * Uses the same layout as packSodPacket, but keyed by signalingIndex with its own counter.
	 * There is no range check, so an index outside 0 or 1 throws ArrayIndexOutOfBoundsException at
	 * the counter lookup.
	 */
	public final void packSignalingPacket(int signalingIndex, Packet packet) {
		byte[] mac = voicePrivacy.signSignalingPacketHmac(signalingIndex, packet.data, packet.len, signalingSequence[signalingIndex]);
		if (mac == null) {
			throw new KeyPairException("MAC key invalid");
		}

		packet.pack8(29);
		packet.pack8(12);
		packet.pack32(signalingSequence[signalingIndex]);
		packet.packData(mac, 0, 24); // only the first 24 bytes of the MAC are packed
		++signalingSequence[signalingIndex];
	}

	/**
	 * The native result holds r in its first 48 bytes and s in the next 48. Both output arrays
	 * need room for 48 bytes.
	 */
	public final boolean signEcDsa(byte[] challenge, byte[] sigR, byte[] sigS) {
		byte[] result = voicePrivacy.ecdsaSignData(challenge, challenge.length);

		if (result != null) {
			System.arraycopy(result, 0, sigR, 0, 48);
			System.arraycopy(result, 48, sigS, 0,48);
			return true;
		} else {
			return false;
		}
	}

	public final byte[] reWrapRecordedCallKey(byte[] wrappingKey) {
		Debugger.i("RVP", "reWrapRecordedCallKey");
		byte[] wrappedCallKey = voicePrivacy.reWrapRecordedCallKey(wrappingKey);
		if (wrappedCallKey == null) {
			throw new KeyPairException("JNI Failure");
		}
		return wrappedCallKey;
	}

	public final byte[] generateChallenge() {
		return voicePrivacy.generateChallenge();
	}

	/**
	 * State is reset only when the native agreement succeeds. That reset covers both signaling
	 * counters, all eight SOD counters and replay windows, and the idle and transaction marks. On
	 * failure, every counter keeps its value. The fifth native argument is always 0.
	 */
	public final boolean keyAgreement(byte[] otherKey, byte[] challenge, byte[] response, int index, boolean isServer) {
		Debugger.i("RVP", "keyAgreement");
		if (voicePrivacy.keyAgreement(otherKey, challenge, response, index, 0, isServer)) {
			for (int i = 0; i < 2; i++) {
				signalingSequence[i] = 0;
				signalingReceiveSequence[i] = -1;
			}
			for (int i = 0; i < 8; i++) {
				sodSequence[i] = 0;
				replayWindows[i].reset(0);
			}
			idleSequence = 0;
			lastVerifiedSequence = -1;
			return true;
		} else {
			return false;
		}
	}

	public final boolean verifyEcDsaSignature(byte[] data, byte[] sigR, byte[] sigS) {
		return voicePrivacy.verifyDsaSignatureInternal(data, data.length, sigR, sigS);
	}

	public final boolean verifySodPacket(int callIndex, Packet packet, int offset, int sequenceNumber, byte[] mac) {
		if (callIndex < 0 || callIndex >= 8) {
			return false;
		}

		// The window is checked first, so the native HMAC check runs only for numbers the window
		// would accept. A packet whose MAC fails to verify leaves the window unchanged.
		if (replayWindows[callIndex].isAcceptable(sequenceNumber)) {
			boolean isValid = voicePrivacy.verifySodHmacSignature(
					callIndex,
					packet.data,
					offset,
					sequenceNumber,
					mac
			);

			if (isValid) {
				replayWindows[callIndex].accept(sequenceNumber);
			}

			return isValid;
		} else {
			// A rejected number is logged together with the window, and the packet is refused
			// without any native call.
			Debugger.i(
					"EIC",
					Logger2.concat("Sequence number replication on call ", callIndex, ", ", sequenceNumber, " <= ")
							.append(replayWindows[callIndex]).toString()
			);
			return false;
		}
	}

	public final void setGlobalSequenceStart(int sequenceNumber, int checksum) {
		voicePrivacy.setGlobalSequenceStart(sequenceNumber, checksum);
	}

	/**
	 * The window is reset so that sequenceNumber becomes the next number expected, which matches
	 * the new send counter. An out-of-range callIndex is ignored. A native failure throws after
	 * the Java state has already been reset.
	 */
	public final void installKey(int callIndex, byte[] encryptionKey, byte[] macKey, int sequenceNumber) {
		if (callIndex >= 0 && callIndex < 8) {
			sodSequence[callIndex] = sequenceNumber;
			replayWindows[callIndex].reset(sequenceNumber);

			if (!voicePrivacy.setKey(callIndex, encryptionKey, macKey)) {
				throw new KeyPairException("JNI Failure");
			}
		}
	}

	public final void signListManagementTransaction(String string, byte[] signature, byte[] outResult) {
		// The helper encodes the string as ISO-8859-1, whereas signTransaction uses the platform
		// default charset.
		byte[] transaction = Helpers.stringToByteArray(string, "iso-latin-1");

		if (!voicePrivacy.signListManagementTransaction(transaction, transaction.length, signature, signature.length, outResult, outResult.length)) {
			throw new KeyPairException("JNI Failure");
		}
	}

	/**
	 * On success, the first length bytes of the native result overwrite packet.data from offset.
	 */
	public final boolean encryptIdle(int offset, int length, int callSequence, Packet packet) {
		byte[] data = voicePrivacy.encryptIdleMessage(packet.data, offset, length, callSequence);

		if (data != null) {
			System.arraycopy(data, 0, packet.data, offset, length);
			return true;
		} else {
			return false;
		}
	}

	public final boolean encryptCallDataFt2(int index, byte[] frame, int sequenceNumber, int offset, int length) {
		byte[] outData = voicePrivacy.encryptCallDataFt2(index, frame, offset, length, sequenceNumber);

		if (outData != null) {
			System.arraycopy(outData, 0, frame, offset, length);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Temporarily setting len to 1 makes pack32 write the sequence into the four bytes from index
	 * 1; len is then restored. The MAC therefore covers the whole original packet, including that
	 * sequence, and its 24 bytes are appended at the original end.
	 */
	public final void packSodHeaderMac(int callIndex, Packet packet) {
		if (callIndex < 0 || callIndex >= 8) {
			return;
		}

		int origLength = packet.len;
		packet.len = 1;
		packet.pack32(sodSequence[callIndex]);
		packet.len = origLength;

		byte[] mac = voicePrivacy.signSodPacketHmac(callIndex, packet.data, origLength, sodSequence[callIndex]);
		if (mac == null) {
			throw new KeyPairException("MAC key invalid");
		}

		packet.packData(mac, 0, 24); // only the first 24 bytes of the MAC are packed
		++sodSequence[callIndex];
	}

	/**
	 * Each call uses a fresh MessageDigest. The method returns null when no installed provider
	 * offers SHA-384.
	 */
	public final byte[] sha384(byte[] data) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-384");
			md.update(data);
			return md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The signed message is the first offset bytes of packet.data followed by signedData. For
	 * example, offset 3 and 10 signedData bytes give a 13-byte message, which is verified against
	 * r and s.
	 */
	public final boolean verifyPrefixedEcDsa(Packet packet, int offset, byte[] signedData, byte[] signatureR, byte[] signatureS) {
		byte[] preDigest = new byte[signedData.length + offset];

		int i = 0;
		while (i < offset) {
			preDigest[i] = packet.data[i];
			i++;
		}

		while (i < (offset + signedData.length)) {
			preDigest[i] = signedData[i - offset];
			i++;
		}

		return voicePrivacy.verifyDsaSignatureInternal(preDigest, offset + signedData.length, signatureR, signatureS);
	}

	public final boolean verifySignalingPacket(int signalingIndex, Packet packet, int offset, int sequenceNumber, byte[] mac) {
		// Replay checking is a plain signed comparison against the last verified number for this
		// index. Only numbers strictly above that number reach native verification, and the mark
		// moves only when verification succeeds.
		if (sequenceNumber > signalingReceiveSequence[signalingIndex]) {
			boolean isValid = voicePrivacy.verifySignalingHmacSignature(
					signalingIndex,
					packet.data,
					offset,
					sequenceNumber,
					mac
			);

			if (isValid) {
				signalingReceiveSequence[signalingIndex] = sequenceNumber;
			}

			return isValid;
		} else {
			com.bumptech.glide.c_2.b(
					com.bumptech.glide.c_2.a(sequenceNumber, "Sequence number replication ", " <= "),
					signalingReceiveSequence[signalingIndex],
					"EIC"
			);
			return false;
		}
	}

	/**
	 * Always processes exactly 32 bytes at offset and passes 30 as the last native argument.
	 * numPackets is passed through unchanged.
	 */
	public final boolean encryptCallData(int callIndex, byte[] frame, int numPackets, int offset) {
		byte[] data = voicePrivacy.encryptCallData(
				callIndex,
				frame,
				offset,
				32,
				numPackets,
				30
		);

		if (data != null) {
			System.arraycopy(data, 0, frame, offset, 32);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * initialOffset is passed as the native length and also used as the count copied back at
	 * offset. frameSize goes in the last native position.
	 */
	public final boolean decryptCallData(int callIndex, byte[] frame, int numPackets, int frameSize, int offset, int initialOffset) {
		byte[] data = voicePrivacy.decryptCallData(
				callIndex,
				frame,
				offset,
				initialOffset,
				numPackets,
				frameSize
		);

		if (data != null) {
			System.arraycopy(data, 0, frame, offset, initialOffset);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * On success, the first length bytes of the native result overwrite frame from offset.
	 */
	public final boolean decryptCallDataFt2(int index, byte[] frame, int sequenceNumber, int offset, int length) {
		byte[] outData = voicePrivacy.decryptCallDataFt2(index, frame, offset, length, sequenceNumber);

		if (outData != null) {
			System.arraycopy(outData, 0, frame, offset, length);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * String.getBytes uses the platform default charset here.
	 */
	public final void signTransaction(String string, byte[] signature) {
		byte[] transaction = string.getBytes();
		if (!voicePrivacy.signTransaction(transaction, transaction.length, signature)) {
			throw new KeyPairException("JNI Failure");
		}
	}

	/**
	 * A successful verification sets the transaction mark to sequenceNumber, even when that number
	 * is lower than the previous mark.
	 */
	public final boolean verifyTransaction(int sequenceNumber, String string, byte[] signature) {
		byte[] transaction = string.getBytes();
		boolean isValid = voicePrivacy.verifyTransaction(transaction, transaction.length, signature);

		if (isValid) {
			lastVerifiedSequence = sequenceNumber;
		}

		return isValid;
	}

	/**
	 * The idle counter is incremented before the native call and stays incremented on failure, so
	 * each attempt uses a new number. For example, the first message after resetForIdle uses 1 and
	 * returns 1.
	 */
	public final int encryptIdleMessage(byte[] data) {
		idleSequence++;
		byte[] result = voicePrivacy.encryptIdleMessage(data, 0, data.length, idleSequence);

		if (result != null) {
			System.arraycopy(result, 0, data, 0, result.length);
			return idleSequence;
		} else {
			return -1;
		}
	}

	/**
	 * Only numbers above the mark set by verifyTransaction are decrypted, and this method does not
	 * move that mark.
	 */
	public final boolean decryptIdleMessage(byte[] data, int sequenceNumber) {
		if (sequenceNumber > lastVerifiedSequence) {
			byte[] result = voicePrivacy.decryptIdleMessage(data, 0, data.length, sequenceNumber);

			if (result != null) {
				System.arraycopy(result, 0, data, 0, result.length);
				return true;
			} else {
				return false;
			}
		} else {
			com.bumptech.glide.c_2.b(
					com.bumptech.glide.c_2.a(sequenceNumber, "Sequence number replication ", " <= "),
					lastVerifiedSequence,
					"EIC"
			);
			return false;
		}
	}

	public final void setRecordedCallKey(byte[] wrappedKey, byte[] plainText, int sequence) {
		if (!voicePrivacy.setRecordedCallKey(wrappedKey, plainText, sequence)) {
			throw new KeyPairException("JNI Failure");
		}
	}

	/**
	 * Uses the same span rule as the voice blob methods. A null result throws before the buffer is
	 * touched.
	 */
	public final void decryptRecordedBlob(int callIndex, PacketBuffer buffer) {
		byte[] data = voicePrivacy.decryptRecordedVoiceBlob(
				callIndex,
				buffer.data,
				buffer.offset + buffer.length
		);

		if (data == null) {
			throw new KeyPairException("JNI Failure");
		}

		System.arraycopy(data, 0, buffer.data, 0, buffer.offset + buffer.length);
	}
}
