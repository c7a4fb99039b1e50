/*
 * Decodes packets received from the server and encodes a few outbound ones. dispatch reads a
 * message-type byte and a flags byte, then decodes that message's fixed fields and its run of
 * information elements (IEs); each IE is a length byte that counts the type byte, then a type byte
 * and its body. Decoded values go to the four public handler fields: session, callEvents,
 * callListener and listManager. These start as null, so the code that creates this object must set
 * them before dispatch runs. processOptionalIes is shared by several messages and writes
 * protocolVersion and subProtocolVersions. buildSecondaryRequest later reads protocolVersion, and
 * secureMode and locationSequence control how packLocation encodes a location.
 */
package protocol;

import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.ServiceEventTask2;
import com.milalia.eptt.android.service.ServiceStateRunnable;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

import app.audio.VoiceAudioController;
import app.callmanager.CallManager;
import app.callmanager.EventForwarder;
import app.callmanager.CoreEventHandler;
import app.callmanager.GroupPresenceListener;
import listmanagement.ListManagementClient;
import lists.ListLoader;
import app.location.LocationReporter;
import location.VoiceCallState;
import media.CallMediaSession;
import app.messages.EcDsaKeyStore;
import app.messages.TimerService;
import app.messaging2.GetMessageStatusListTask;
import app.messaging2.MessagingManager;
import callback.CallbackAdapter;
import registration.IpTransactionHandler;
import registration.ProtocolSender;
import registration.RegistrationProtocol;

/**
 * One instance holds the protocol state for a link: the local uid, the security mode and the
 * versions the server reported. Its methods read and write that state directly and without
 * locking.
 */
public final class EpPacketHandler {
	/**
	 * Name of each message type, indexed by the type byte that dispatch switches on. Index 2 is
	 * "RegisterAck", 51 is "InviteEx" and 63 is "GroupPresenceNack", which matches the cases in
	 * dispatch and the type bytes the build methods write.
	 */
	public static final String[] MESSAGE_NAMES = {
		"ERROR",		"Register",		"RegisterAck",		"Invite-ERROR",		"Trying",
		"TryingAck-ERROR",	"Ringing-ERROR",	"RingingAck-ERROR",	"OK-ERROR",		"Ack-ERROR",
		"Cancel",		"CancelAck",		"Bye-ERROR",		"ByeAck-ERROR",		"Notify-ERROR",
		"NotifyAck-ERROR",	"UpdatePresence", 	"Presence-ERROR", 	"PresenceAck-ERROR",	"ListRequest-ERROR",
		"ListRowAck",		"ListComplete",		"ListCompleteAck",	"FloorRequest-ERROR",	"FloorGrant-ERROR",
		"FloorGrantAck-ERROR",	"FloorTaken-ERROR",	"FloorTakenAck-ERROR",	"FloorRelease-ERROR",	"FloorIdle-ERROR",
		"FloorIdleAck-ERROR",	"FloorDeny-ERROR",	"FloorDenyAck-ERROR",	"FloorRevoke-ERROR",	"FloorRevokeAck-ERROR",
		"ListRowBundle-ERROR",	"FloorTakenPing-ERROR",	"NetStartPing-ERROR",	"GroupPresenceReq-ERROR",
		"GroupPresenceAck-ERROR", "AuthChallenge-ERROR", "AuthResponse-ERROR",	"ConfigUpdate",		"ConfigUpdateAck",
		"Ping",			"PingAck",		"Debug-ERROR",		"DebugAck-ERROR",	"FloorTakenName",
		"IdleUpdate",		"IdleUpdateAck",	"InviteEx",		"ListRowBundleEx",	"Authenticate",
		"KeyAgreement",		"PagingHello-ERROR",	"GroupPresenceReqV9",	"GroupPresenceAckV9",	"RegisterV12",
		"GroupPresenceReqV13",	"GroupPresenceAckV13",	"CancelV13",		"CancelAckV13",		"GroupPresenceNack",
	};

	/**
	 * Gets registration and key-exchange results (onCallParams, onEntry, onKeyData,
	 * onChallengeResponse, onUsername). Its target is cast to RegistrationProtocol to reach the
	 * CallManager core.
	 */
	public CallbackAdapter session = null;
	/**
	 * The owner listener of this sender is cast to GroupPresenceListener to reach the CallManager
	 * core. It also receives ping, idle-update and group-presence results.
	 */
	public ProtocolSender callEvents = null;
	/**
	 * Gets call-setup events decoded from Trying, InviteEx and both Cancel forms.
	 */
	public ProtocolCallListener callListener = null;
	/**
	 * Gets list-row bundles and list-complete notices.
	 */
	public CallbackAdapter listManager = null;
	public PlatformInfo platformInfo = null;
	/**
	 * 0xffff means no uid has been assigned yet. The uid checks in dispatch accept any incoming
	 * uid while this field still holds that value.
	 */
	public int uid = 0xffff;
	public int unusedCounter = 0;
	/**
	 * When true, most incoming messages must pass trans.verifySignature. Idle IEs are decrypted
	 * through the cipher, and location IEs are written padded and encrypted.
	 */
	public boolean secureMode = false;
	/**
	 * Starts at 12 and is replaced by the ProtocolVersion IE. buildSecondaryRequest returns null
	 * while it is below 13.
	 */
	public int protocolVersion = 12;
	/**
	 * Six slots, one per sub-protocol, in the order the ProtocolVersion IE lists them. Extra
	 * entries sent by the server are skipped.
	 */
	public final int[] subProtocolVersions = new int[6];
	/**
	 * Sequence number sent with each encrypted location IE. It advances only after encryption
	 * succeeds.
	 */
	public int locationSequence = 0;

	public final com.milalia.eptt.jcommon.NetworkPlatform transport;
	public final TimerService clock;
	/**
	 * dispatch also uses this object as a VoicePrivacyManager for decryptIdle and resetForIdle.
	 * packLocation uses it for encryptIdle.
	 */
	public final EcDsaKeyStore cipher;
	public final VoiceAudioController context;

	/**
	 * Only stores the four collaborators. The handler fields stay null until they are assigned.
	 */
	public EpPacketHandler(com.milalia.eptt.jcommon.NetworkPlatform transport, TimerService clock, EcDsaKeyStore cipher, VoiceAudioController context) {
		this.transport = transport;
		this.clock = clock;
		this.cipher = cipher;
		this.context = context;
	}

	/**
	 * Builds a 12-byte invite: type 51, msgid, the 16-bit uid, then an IE with length 7 (type 54,
	 * 1 byte + primarySeq, 4 bytes + two zero bytes). With redundancy it grows to 14 bytes.
	 */
	public final Packet buildInvite(int msgid, int primarySeq, boolean useRedundancy) {
		Packet out = new Packet();
		out.pack8(51);
		out.pack8(msgid);
		out.pack16(uid);
		out.pack8(7);
		out.pack8(54);
		out.pack32(primarySeq);
		out.pack8(0);
		out.pack8(0);

		// Adds a length-1 IE of type 61, which has a type byte and no body.
		if (useRedundancy) {
			out.pack8(1);
			out.pack8(61);
		}

		return out;
	}

	/**
	 * Decodes a 16-bit contact count and then 4-bit presence values. It completes pending
	 * transactions on the sender's owner, places a copy of the values in the CallManager core, and
	 * notifies the UI callback only when applyContactPresence returns true.
	 */
	public final void parseContactPresence(Packet data) {
		int presences[];
		int numContacts = data.unpack16();

		// Limits the count, so a larger count still builds an array of at most 895 entries.
		if (numContacts > 895) {
			DebugLogger.debug0(1, "EP: numContacts greater than max contacts");
			numContacts = 895;
		}

		presences = new int[numContacts];
		DebugLogger.debug2(8, "EP: Unpack ", numContacts, " contacts");
		// With no contacts, or no bytes left, no byte is read and every value decodes as 0.
		int packedPresence = numContacts > 0 && data.room() ? data.unpack8() : 0;
		// Two 4-bit presence values per byte
		int p = 4;
		// Each byte gives the low nibble first, then the high nibble. For byte 0x21 the first
		// contact gets 1 and the second gets 2; p alternates between 4 and 0.
		for (int i = 0; i < numContacts; i++) {
			presences[i] = (packedPresence >> (4 - p)) & 0x0f;

			if (p == 0) {
				// A new byte is read only if another contact follows. If the packet ends early,
				// the remaining contacts reuse the last byte's nibbles.
				if (i + 1 < numContacts && data.room()) {
					packedPresence = data.unpack8();
				}

				p = 4;
			} else {
				p -= 4;
			}
		}

		IpTransactionHandler owner = callEvents.owner;
		owner.completeTransactions(16, 0, -1, -1);
		GroupPresenceListener listener = (GroupPresenceListener) owner.listener;
		DebugLogger.debug1(8, "CM: contactPresenceInd count=", numContacts);
		int[] contactPresence = new int[numContacts];
		CallManager core = listener.core;
		// The new array is placed on the core first and filled on the next line; both lines refer
		// to the same array object.
		core.contactPresences = contactPresence;
		System.arraycopy(presences, 0, contactPresence, 0, numContacts);
		// The change listener sees the contact list only when applying the presences reports a
		// change.
		if (CallManager.applyContactPresence(core)) {
			ContactList list = core.contactList;
			((ManagerCallbacks) core.callback).onContactPresenceChanged(list);
		}
	}

	/**
	 * Decodes one message and passes it to a handler. A truncated field anywhere raises
	 * IndexOutOfBoundsException, which the outer catch logs with a hex dump, so the message is
	 * dropped. Unknown message types are ignored without a log entry.
	 */
	public final void dispatch(Packet data, SocketConnection trans) {
		int msgType;
		int flags;

		// These two header bytes are read first, under their own catch, so a packet shorter than
		// two bytes is logged and dropped before the switch runs.
		try {
			msgType = data.unpack8();
			flags = data.unpack8();
		} catch (IndexOutOfBoundsException e) {
			DebugLogger.debug3(2, "EP: Got bad packet(", data.len, "): ", DebugLogger.hexDump(data.data, 0, data.len));
			DebugLogger.exception(e);
			return;
		}

		// A local copy of the cipher. RegisterAck computes a signature result only when it is
		// non-null.
		VoicePrivacyManager c = cipher;
		try {
			switch (msgType) {
			case 2: { // RegisterAck
				int requestType = data.unpack8();
				int uid = data.unpack16();
				// A mismatch is rejected only when both uids are real values. Either side holding
				// 0xffff accepts the message.
				if (this.uid != 0xffff && uid != 0xffff && this.uid != uid) {
					DebugLogger.debug3(2, "EP: uid mismatch: ", this.uid, " != ", uid);
					return;
				}
				int presenceByte = data.unpack8();
				int contactListVersion = data.unpack16();
				// The top seven bits of the presence byte give the default group presence. For
				// 0x05 the value is (5 >> 1) & 0x7f = 2.
				int defaultGroupPresence = (presenceByte >> 1) & 0x7f;
				// Without a cipher the ack is reported as unsigned and no verification is
				// attempted.
				boolean signed = c != null ? trans.verifySignature(data) : false;

				int redundantStpUnitMode = 0;
				boolean redundantStpUnitPrimary = false;

				// Pre-parse for redundancy status so we can handle that early
				int oldLoc = data.loc;
				// Scans only for RedundancyStatus. Every other IE is skipped by its length, so
				// onCallParams can receive the redundancy mode and primary flag.
				while (data.room()) {
					int len = data.unpack8();
					// A zero length would stop the position from advancing. The whole ack is
					// dropped, and onCallParams is never called.
					if (len == 0) {
						DebugLogger.debug0(2, "EP: Invalid IE length 0");
						return;
					}

					// If the packet ends right after the length byte, ie becomes -1. The default
					// branch then skips past the end, and the loop stops.
					int ie = data.room() ? data.unpack8() : -1;
					switch (ie) {
					case 0x37:   // RedundancyStatus
						if (len != 3) {
							DebugLogger.debug2(2, "EP: IE RedundancyStatus length mistmatch: ", len, " != 3");
						}

						redundantStpUnitMode = data.unpack8();
						redundantStpUnitPrimary = data.unpack8() == 1;

						DebugLogger.debug3(8, "EP: Got RedundancyStatus type=", redundantStpUnitMode, ", isPrimary=", redundantStpUnitPrimary ? "Yes" : "No");
						break;
					case 0x08:	// BigIE
						// The big length counts the inner type byte read next. Skipping bigLen - 1
						// lands on the next IE, and the outer length byte is ignored.
						int bigLen = data.unpack16();
						data.unpack8();
						data.loc += bigLen - 1;
						break;
					default:
						// By default skip to the next IE.
						data.loc += (len - 1);
						break;
					}
				}
				// Moving back lets processOptionalIes read every IE again from the start,
				// including RedundancyStatus.
				data.loc = oldLoc;

				// Optional IEs are applied before onCallParams is called. session is the handler
				// here, so SessionReset flushes the session.
				processOptionalIes(data, trans, session);
				// The uid-changed flag compares the stored uid with the received one. This field
				// is not updated here.
				session.onCallParams(flags, requestType, uid, this.uid != uid, defaultGroupPresence, contactListVersion, redundantStpUnitMode, redundantStpUnitPrimary, signed);
				return;
			}
			case 4: { // Trying
				// Signature verification in secure mode comes after the 16-bit sequence and before
				// any IE is parsed.
				int seq = data.unpack16();
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				String dnsName = null;
				int initSeq = 0;
				boolean emergencyCall = false;
				int originatorV12 = -1;
				int override_call_id = -1;
				CallMediaSession dataDesc = null;
				int callId = -1;
				CallTimers timers = null;
				// Gathers the call parameters IE by IE. Any IE type may appear in any order, and a
				// later IE of the same type overwrites an earlier one.
				while (data.room()) {
					int len = data.unpack8();
					if (len == 0) {
						DebugLogger.debug1(2, "EP: Invalid IE length 0. Dropping msgid ", msgType);
						return;
					}

					int ie = data.unpack8();
					switch (ie) {
					case 0x08: { // BigIE
						int bigLen = data.unpack16();
						// This branch does not read an inner type byte, so the whole bigLen is
						// skipped.
						data.loc += bigLen;
						break;
					}
					case 0x0c:
						data.loc += (len - 1);
						break;
					case 0x3d: // EmergencyCall
						if (len != 1) {
							DebugLogger.debug2(2, "EP: IE EmergencyCall length mismatch: ", len, " != 1");
						}
						emergencyCall = true;
						break;
					case 0x4a: // OriginatorV12
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE OriginatorV12 length mismatch: ", len);
						} else {
							originatorV12 = data.unpack32();
							DebugLogger.debug1(8, "EP: Got originatorV12: ", originatorV12);
						}
						break;
					case 0x4d: // CallId
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE Call ID length mismatch: ", len);
						} else {
							callId = data.unpack32();
							DebugLogger.debug1(8, "EP: Got new Call ID: ", callId);
						}
						break;
					case 0x52: // OverrideCall
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE Override Call length mismatch: ", len);
						} else {
							override_call_id = data.unpack32();
							DebugLogger.debug1(8, "EP: Got Override Call: ", override_call_id);
						}
						break;
					case 0x21: // CallTimers
						DebugLogger.debug0(8, "EP: Got Call Timer IE");
						// 16 is the type byte plus 2+2+4+2+2+1+1+1 timer bytes. Any other length
						// drops the Trying message.
						if (len != 16) {
							DebugLogger.debug1(2, "EP: IE CallTimers length mismatch: ", len);
							return;
						}
						timers = new CallTimers();
						timers.resendTimer = data.unpack16();
						timers.floorResendTimer = data.unpack16();
						timers.supervisionTimer = data.unpack32();
						timers.floorTakenPingTimer = data.unpack16();
						timers.helloResendTimer = data.unpack16();
						timers.maxResends = data.unpack8();
						timers.maxHelloResends = data.unpack8();
						timers.maxFloorResends = data.unpack8();
						break;
					case 0x22: // DataDesc
						DebugLogger.debug0(8, "EP: Got Data Desc IE");
						// 21 is type, IP version, 16-byte address, 2-byte port and protocol. 62
						// adds a 9-byte tag and a 32-byte secret.
						if (len != 21 && len != 62) {
							DebugLogger.debug1(2, "EP: IE Data Desc length mismatch: ", len);
							return;
						}
						dataDesc = new CallMediaSession();
						dataDesc.ipVersion = data.unpack8();
						dataDesc.address = data.unpackData(16);
						dataDesc.port = data.unpack16();
						dataDesc.protocol = data.unpack8();
						// The media type CallIndications.startCall reads: 0 insecure, 2 secure (voice encrypted)
						dataDesc.mediaType = dataDesc.protocol;

						DebugLogger.debug2(8, "EP: Got IPv", dataDesc.ipVersion == 0 ? "4" : "6", " server address");

						// An IPv4 address only uses the first 4 bytes
						if (dataDesc.ipVersion == 0) {
							byte[] addr = new byte[4];
							System.arraycopy(dataDesc.address, 0, addr, 0, 4);
							dataDesc.address = addr;
						}

						// Only the long form carries key material. The short form leaves key and
						// nonce unset and sets tag and secret to null.
						if (len == 62) {
							dataDesc.tag = data.unpackData(9);
							dataDesc.secret = data.unpackData(32);
							// The call's voice key and MAC key (CallIndications installs them): its secret and tag
							dataDesc.key = dataDesc.secret;
							dataDesc.nonce = dataDesc.tag;
						} else {
							dataDesc.tag = null;
							dataDesc.secret = null;
						}
						break;
					case 0x4f: // Initialize HMAC
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE Initialize HMAC length mismatch: ", len);
						} else {
							initSeq = data.unpack32();
							DebugLogger.debug1(8, "EP: Got DP initial seq num: ", initSeq);
						}
						break;
					case 0x50: { // DomainName
						int domainLen = len - 1;
						dnsName = data.unpackFixedString(domainLen);
						DebugLogger.debug1(32, "EP: Got DNS name: ", dnsName);
						break;
					}
					default:
						// By default skip to the next IE.
						DebugLogger.debug3(2, "EP: Unknown IE TRYING: ", ie, ":", len);
						data.loc += (len - 1);
						break;
					}
				}

				// A Trying message without a DataDesc IE is consumed with no callback.
				if (dataDesc != null) {
					// -1 is the default, so the override callback runs only for a positive id that
					// arrived in an OverrideCall IE.
					if (override_call_id > 0) {
						callListener.overrideCall(override_call_id);
					}
					callListener.handleTryingMsg(flags, seq, callId, dataDesc, dnsName, timers, initSeq, emergencyCall, originatorV12);
				}
				return;
			}
			case 10: { // Cancel
				// The reason is read before verification. The legacy form passes its sequence with
				// call id 0, while CancelV13 passes sequence 0 with the call id.
				int seq = data.unpack16();
				int reason = data.unpack8();
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				callListener.handleCancel(trans, flags, seq, 0, reason);
				return;
			}
			case 11: { // CancelAck
				// Only the sequence is consumed. A verified ack causes no further action.
				data.unpack16();
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}
				return;
			}
			case 21: { // ListComplete
				// The expected list sequence is passed on with the flags once the signature is
				// accepted.
				int expectedListSeq = data.unpack16();

				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				listManager.onListComplete(flags, expectedListSeq);
				return;
			}
			case 42: { // ConfigUpdate
				// The configuration text is decoded as ISO-8859-1 before the signature check and
				// is forwarded only if that check passes.
				String config = data.unpackString("iso-latin-1");

				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				callEvents.sendConfigUpdate(trans, flags, config);
				return;
			}
			// Ping and PingAck are handled without signature verification, whatever secureMode is.
			case 44: // Ping
				callEvents.sendStatusPacket(trans, flags);
				return;
			case 45: // PingAck
				callEvents.reportLatency(flags);
				return;
			case 49: { // IdleUpdate
				// The location report is sent before the optional IEs are applied. Because
				// callEvents is the handler here, RedundancyStatus IEs in this message reach the
				// socket-promotion path.
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				callEvents.sendLocationReport(trans, flags);
				processOptionalIes(data, trans, callEvents);
				return;
			}
			case 50: { // IdleUpdateAck
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				// Same order as IdleUpdate: the registration request goes out first, then optional
				// IEs are applied with callEvents as the handler.
				callEvents.sendRegistrationRequest(flags);
				processOptionalIes(data, trans, callEvents);
				return;
			}
			case 51: { // InviteEx
				// A group or ad hoc invite. The fields below are filled from IEs, and the invite
				// is forwarded at the end only if DataDesc and either AdhocCall or GroupCallV11
				// arrived.
				int seq = data.unpack16();
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				int callId = -1;
				boolean isExpired = false;
				boolean overrideCall = false;
				int ap_keys[] = null;
				int msgTypeMetaData = 0;
				boolean reInvite = false;
				boolean hasAdhoc = false;
				boolean hasGroup = false;
				boolean emergencyCall = false;
				// Interrupt defaults to true. GroupCallV11 sets it from its byte, and ReInvite
				// forces it to false, so whichever of those IEs comes later decides the value.
				boolean interrupt = true;
				CallMediaSession dataDesc = null;
				String dnsName = null;
				CallTimers timers = null;
				int cookie_ap_list_version = -1;
				int initSeq = 0;
				int num24k = 0;
				int originatorV12 = -1;
				int adhocIds[] = null;
				int cookie_mappings_list_version = -1;
				byte token[] = null;
				int list_id = -1;
				int override_call_id = -1;
				int cookie_ap_keys = -1;
				int listVersion = -1;

				while (data.room()) {
					int len = data.unpack8();
					if (len == 0) {
						DebugLogger.debug1(2, "EP: Invalid IE length 0. Dropping msgid ", msgType);
						return;
					}

					int ie = data.unpack8();
					switch (ie) {
					case 0x06: { // AdhocCall
						// At least type, count and three packed bytes. Shorter IEs drop the
						// invite.
						if (len < 5) {
							DebugLogger.debug1(2, "EP: IE Adhoc Call invalid length: ", len);
							return;
						}
						// Removing the type byte leaves the count byte plus the packed ids in len,
						// so consume counts only the packed bytes.
						len--;
						num24k = data.unpack8();
						int consume = len - 1;
						// Entries are 10 bits each, padded to a whole byte
						if (consume != (num24k * 10 + 7) / 8) {
							DebugLogger.debug3(2, "EP: IE Adhoc Call invalid: ", consume, ": ", num24k);
							return;
						}
						adhocIds = new int[num24k];
						DebugLogger.debug2(8, "EP: AdhocCall IE, Got ", num24k, " entries");

						// Unpack the 10-bit IDs from a sliding two-byte window
						int byte0 = data.unpack8();
						int byte1 = data.unpack8();
						consume -= 2;
						int highMask = 0x3fc;
						int p = 0;
						int lowMask = 3;
						// Builds each 10-bit id from the high bits of byte0 and the top bits of
						// byte1. At p=0 it takes all of byte0 plus the top 2 bits of byte1; at
						// p=2, 6 bits plus 4; at p=4, 4 bits plus 6; at p=6, 2 bits plus all of
						// byte1. Four ids use exactly five bytes.
						for (int i = 0; i < num24k; i++) {
							int shift = p + 2;
							adhocIds[i] = ((byte0 << shift) & highMask) | ((byte1 >> (6 - p)) & lowMask);
							// After the fourth id of a group both bytes are used up. Two fresh
							// bytes are loaded, and p goes back to 0.
							if (p == 6) {
								if (data.room() && consume > 0) {
									byte0 = data.unpack8();
									consume--;
								}
								if (data.room() && consume > 0) {
									byte1 = data.unpack8();
									consume--;
								}
								p = 0;
							} else {
								// The window moves by one byte. If no byte is left or consume has
								// reached zero, byte1 is reused to fill the window.
								int next;
								if (data.room() && consume > 0) {
									next = data.unpack8();
									consume--;
								} else {
									next = byte1;
								}
								p = shift;
								byte0 = byte1;
								byte1 = next;
							}
							// The masks follow p. highMask goes 0x3fc, 0x3f0, 0x3c0, 0x300 and
							// lowMask goes 3, 15, 63, 255, then both reset when p returns to 0.
							if (p > 0) {
								highMask &= highMask << 2;
							} else {
								highMask = 0x3fc;
							}
							if (p > 0) {
								lowMask = lowMask * 4 + 3;
							} else {
								lowMask = 3;
							}
						}
						hasAdhoc = true;
						break;
					}
					case 0x0c:
						data.loc += (len - 1);
						break;
					case 0x26: // Call MessageType
						DebugLogger.debug0(8, "EP: Got Call MessageType IE");
						if (len != 2) {
							DebugLogger.debug1(2, "EP: IE Call MessageType length mismatch: ", len);
							return;
						}

						msgTypeMetaData = data.unpack8();
						break;
					case 0x34: { // ListVersion
						if (len != 8) {
							DebugLogger.debug2(2, "EP: IE ListVersion length mismatch: ", len, " != 8");
						}
						// The length is 8: type, list type, 4-byte list id and 2-byte version. A
						// length mismatch is logged, but these seven bytes are still read.
						int listType = data.unpack8();
						int listId = data.unpack32();
						int dataVal = data.unpack16();

						DebugLogger.debug5(8, "EP: ListVersion ", listType, ":", listId, ":", dataVal);
						// List type 0 and 1 keep only the version. Any other type records both the
						// id and the version, and the group branch later checks that id against
						// the group id.
						if (listType == 0) {
							cookie_ap_list_version = dataVal;
						} else if (listType == 1) {
							cookie_mappings_list_version = dataVal;
						} else {
							cookie_ap_keys = listId;
							listVersion = dataVal;
						}
						break;
					}
					case 0x36: // GroupCallV11
						if (len != 7) {
							DebugLogger.debug2(2, "EP: IE GroupCallV11 length mistmatch: ", len, " != 7");
							return;
						}

						list_id = data.unpack32();
						// Interrupt is true only when this byte is exactly 1, while any non-zero
						// byte sets override.
						interrupt = data.unpack8() == 1;
						overrideCall = data.unpack8() != 0;

						DebugLogger.debug3(8, "EP: Got GroupCallV11 IE, gid=", list_id, ", override=", overrideCall ? "true" : "false");
						hasGroup = true;
						break;
					case 0x4a: // OriginatorV12
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE OriginatorV12 length mismatch: ", len);
						} else {
							originatorV12 = data.unpack32();
							DebugLogger.debug1(8, "EP: Got originatorV12: ", originatorV12);
						}
						break;
					case 0x4d: // CallId
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE Call ID length mismatch: ", len);
						} else {
							callId = data.unpack32();
						}
						break;
					case 0x08: { // BigIE
						// bigLen counts the inner type byte and everything after it up to the end
						// of this IE.
						int bigLen = data.unpack16();
						if (bigLen == 0) {
							// Zero len is not allowed
							DebugLogger.debug1(2, "EP: Invalid big IE length 0. Dropping msgid ", msgType);
							return;
						}

						int type = data.unpack8();
						// Each row must be type 0x46: 16-bit start, 16-bit end, 32-bit flags, then
						// a host name with a one-byte length. Any other row type drops the whole
						// invite. The 32-bit value before the row count is read and discarded.
						if (type == 0x0a) { // ListRowBundle
							DebugLogger.debug0(8, "EP: Got ListRowBundle IE");
							data.unpack32();
							int rowCount = data.unpack8();
							HostEntry hosts[] = new HostEntry[rowCount];
							for (int row = 0; row < rowCount; row++) {
								hosts[row] = new HostEntry();
								int rowType = data.unpack8();
								if (rowType != 0x46) {
									DebugLogger.debug1(2, "EP: Unkown row type in adhoc list sync: ", rowType);
									return;
								}
								hosts[row].start = data.unpack16();
								hosts[row].end = data.unpack16();
								hosts[row].flags = data.unpack32();
								int hostLen = data.unpack8();
								hosts[row].host = data.unpackFixedString(hostLen);
							}
							// The rows are passed on as soon as they are decoded, before the rest
							// of the invite has been checked.
							listManager.onListRowBundleAdhoc(hosts);
						} else if (type == 0x4e) { // AdhocCallV13
							DebugLogger.debug0(8, "EP: Got AdhocCallV13 IE");
							int ieSeq = data.unpack32();
							// Decrypts in place the bigLen - 5 bytes after the type byte and the
							// 4-byte sequence. In secure mode, a missing cipher or a failed
							// decryption drops the invite.
							if (secureMode && (c == null || !c.decryptIdle(data.loc, bigLen - 5, ieSeq, data))) {
								DebugLogger.debug0(2, "EP: Failed to decrypt AdhocCallV13 IE");
								return;
							}
							num24k = data.unpack8();
							// Removes type, sequence and count so that bigLen holds the UID bytes
							// plus padding. For bigLen 22 and 3 UIDs, 16 bytes remain, 12 of them
							// UIDs and 4 padding.
							bigLen -= 6;
							int remaining = bigLen - num24k * 4;
							ap_keys = new int[num24k];

							for (int i = 0; i < num24k && data.room(); i++) {
								ap_keys[i] = data.unpack32();
								DebugLogger.debug1(8, "EP: Got UID=", ap_keys[i]);
							}

							// The rest of the IE must be zero padding
							for (int i = 0; i < remaining; i++) {
								// Each padding byte must be zero and present. A short or non-zero
								// pad drops the invite.
								if (!data.room() || data.unpack8() != 0) {
									DebugLogger.debug3(2, "EP: pad failure in AdhocCallV13 IE at index ", i, " of ", remaining);
									return;
								}
							}
							hasAdhoc = true;
						} else {
							DebugLogger.debug3(2, "EP: Unknown BigIE: ", type, ":", bigLen);
							// The type byte has already been read, so bigLen - 1 reaches the end
							// of an unknown big IE.
							data.loc += (bigLen - 1);
						}
						break;
					}
					case 0x09: { // TTL
						DebugLogger.debug0(8, "EP: Got TTL IE");
						if (len != 3) {
							DebugLogger.debug1(2, "EP: IE TTL length mismatch: ", len);
							return;
						}

						// The expiry is a 16-bit value compared with the current time counter. An
						// expired invite is still forwarded, with isExpired set.
						int ttl = data.unpack16();
						// Within 8192 of the 16-bit wrap, ordering is reversed. ttl=5000 and
						// now=6000 counts as expired, ttl=100 and now=60000 does not (ttl has
						// already wrapped), and ttl=60000 and now=100 counts as expired.
						int now = (int) (TimerService.now() / 1000L) & 0xffff;

						// 16-bit wraparound of the seconds counter
						if (((ttl >= 8192 || now <= 57344) && ttl < now)
						    || (ttl > 57344 && now < 8192)) {
							DebugLogger.debug3(2, "EP: InviteEx Expired: ", ttl, " < ", now);
							isExpired = true;
						}
						break;
					}
					case 0x21: // CallTimers
						DebugLogger.debug0(8, "EP: Got Call Timer IE");
						if (len != 16) {
							DebugLogger.debug1(2, "EP: IE CallTimers length mismatch: ", len);
							return;
						}
						timers = new CallTimers();
						timers.resendTimer = data.unpack16();
						timers.floorResendTimer = data.unpack16();
						timers.supervisionTimer = data.unpack32();
						timers.floorTakenPingTimer = data.unpack16();
						timers.helloResendTimer = data.unpack16();
						timers.maxResends = data.unpack8();
						timers.maxHelloResends = data.unpack8();
						timers.maxFloorResends = data.unpack8();
						break;
					case 0x22: // DataDesc
						DebugLogger.debug0(8, "EP: Got Data Desc IE");
						if (len != 21 && len != 62) {
							DebugLogger.debug1(2, "EP: IE Data Desc length mismatch: ", len);
							return;
						}
						dataDesc = new CallMediaSession();
						dataDesc.ipVersion = data.unpack8();
						dataDesc.address = data.unpackData(16);
						dataDesc.port = data.unpack16();
						dataDesc.protocol = data.unpack8();
						// The media type CallIndications.startCall reads: 0 insecure, 2 secure (voice encrypted)
						dataDesc.mediaType = dataDesc.protocol;

						DebugLogger.debug2(8, "EP: Got IPv", dataDesc.ipVersion == 0 ? "4" : "6", " server address");

						// An IPv4 address only uses the first 4 bytes
						if (dataDesc.ipVersion == 0) {
							byte[] addr = new byte[4];
							System.arraycopy(dataDesc.address, 0, addr, 0, 4);
							dataDesc.address = addr;
						}

						if (len == 62) {
							dataDesc.tag = data.unpackData(9);
							dataDesc.secret = data.unpackData(32);
							// The call's voice key and MAC key (CallIndications installs them): its secret and tag
							dataDesc.key = dataDesc.secret;
							dataDesc.nonce = dataDesc.tag;
						} else {
							dataDesc.tag = null;
							dataDesc.secret = null;
						}
						break;
					case 0x3d: // EmergencyCall
						if (len != 1) {
							DebugLogger.debug2(2, "EP: IE EmergencyCall length mismatch: ", len, " != 1");
						}
						DebugLogger.debug0(8, "EP: Got EmergencyCall IE");
						emergencyCall = true;
						break;
					case 0x3e: // ReInvite
						if (len != 1) {
							DebugLogger.debug2(2, "EP: IE ReInvite length mismatch: ", len, " != 1");
						}
						reInvite = true;
						// A re-invite clears interrupt. A GroupCallV11 IE that comes later in the
						// packet would set it again.
						interrupt = false;
						break;
					case 0x4f: // Initialize HMAC
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE Initialize HMAC length mismatch: ", len);
							break;
						}
						// With a matching length the initial sequence is read here; on a mismatch
						// this IE is only logged.
						initSeq = data.unpack32();
						DebugLogger.debug1(8, "EP: Got DP initial seq num: 0x", Integer.toHexString(initSeq));
						break;
					case 0x50: { // DomainName
						int domainLen = len - 1;
						dnsName = data.unpackFixedString(domainLen);
						DebugLogger.debug1(32, "EP: Got DNS name: ", dnsName);
						break;
					}
					case 0x51: { // AdhocListToken
						// 33 is type + 4-byte expiry + 4-byte nonce + 24 token bytes.
						if (len != 33) {
							DebugLogger.debug1(2, "EP: IE Adhoc List Token length mismatch: ", len);
							return;
						}

						// The token is built from the UIDs, so an AdhocCallV13 IE must appear
						// earlier in the same packet.
						if (ap_keys == null) {
							DebugLogger.debug0(2, "EP: Did not get the AdhocCallV13 IE");
							return;
						}

						// With 3 UIDs the token is 3*4 + 4 + 4 + 24 = 44 bytes.
						int expires = data.unpack32();
						int nonce = data.unpack32();
						byte data24[] = data.unpackData(24);

						// The token is the UIDs followed by expiry, nonce and the 24 token bytes
						Packet d_rep = new Packet();
						for (int i = 0; i < ap_keys.length; i++) {
							d_rep.pack32(ap_keys[i]);
						}

						d_rep.pack32(expires);
						d_rep.pack32(nonce);
						d_rep.packData(data24, 0, 24);
						// Moves back to the start of the new packet so that all of its bytes are
						// read out as one array.
						d_rep.loc = 0;
						token = d_rep.unpackData(d_rep.len);

						DebugLogger.debug3(8, "EP: Got Adhoc List Token, expires=", expires, ", nonce=", nonce);
						DebugLogger.debug1(8, "EP: Adhoc List Token length ", token.length);
						break;
					}
					case 0x52: // OverrideCall
						if (len != 5) {
							DebugLogger.debug1(2, "EP: IE Override Call length mismatch: ", len);
							break;
						}
						override_call_id = data.unpack32();
						DebugLogger.debug1(8, "EP: Got Override Call: ", override_call_id);
						break;
					default:
						// By default skip to the next IE.
						DebugLogger.debug3(2, "EP: Unknown IE INVITE_EX: ", ie, ":", len);
						DebugLogger.debug1(2, "EP: ", DebugLogger.hexDump(data.data, 0, data.len));
						data.loc += (len - 1);
						break;
					}
				}

				// A DataDesc IE is required. When both ad hoc and group IEs arrived, the ad hoc
				// handler runs and the group handler does not.
				if (dataDesc != null && (hasAdhoc || hasGroup)) {
					if (override_call_id > 0) {
						callListener.overrideCall(override_call_id);
					}

					if (hasAdhoc) {
						callListener.handleAdhocInvite(flags, seq, callId,
								isExpired, reInvite, msgTypeMetaData, dataDesc, dnsName, timers,
								initSeq, originatorV12, cookie_ap_list_version, num24k,
								adhocIds, ap_keys, token);
						return;
					}
					if (hasGroup) {
						// A ListVersion id that differs from the group id discards the version
						// (-1) but keeps the invite.
						if (cookie_ap_keys > 0 && cookie_ap_keys != list_id) {
							DebugLogger.debug3(2, "EP: list ID mismatch between GroupCall IE ",
									list_id, " and ListVersion IE ", cookie_ap_keys);
							listVersion = -1;
						}
						callListener.handleGroupInvite(flags, seq, callId,
								isExpired, overrideCall, reInvite, emergencyCall, interrupt, dataDesc, dnsName,
								timers, initSeq, originatorV12, cookie_mappings_list_version,
								listVersion, list_id);
					}
					return;
				}

				// Invites missing a DataDesc IE also end here, even if they carried a group or ad
				// hoc IE.
				DebugLogger.debug0(2, "EP: InviteEx without group or adhoc IE");
				return;
			}
			case 52: { // ListRowBundleEx
				int rowCount;
				HostEntry hosts[];

				// Here the signature is verified before any body field is read.
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				// The layout is fixed: an ignored outer length byte, BigIE type 8, a non-zero
				// 16-bit length, inner type 10 and a 32-bit sequence.
				data.unpack8();
				if (data.unpack8() != 8) {
					DebugLogger.debug0(2, "EP: Invalid ListRowBundleEx");
					return;
				}
				int bigIELen = data.unpack16();
				if (bigIELen == 0) {
					// Zero len is not allowed
					DebugLogger.debug1(2, "EP: Invalid big IE length 0. Dropping msgid ", msgType);
					return;
				}
				if (data.unpack8() != 10) {
					DebugLogger.debug0(2, "EP: Invalid ListRowBundleEx");
					return;
				}
				int expectedIDLESeq = data.unpack32();
				// Decrypts the bigIELen - 5 bytes after the inner type byte and the sequence, in
				// place, before the rows are read.
				if (secureMode && !c.decryptIdle(data.loc, bigIELen - 5, expectedIDLESeq, data)) {
					DebugLogger.debug0(2, "EP: Failed to decrypt ListRowBundle IE");
					return;
				}

				rowCount = data.unpack8();
				hosts = new HostEntry[rowCount];
				// Process the rows
				for (int row = 0; row < rowCount; row++) {
					hosts[row] = new HostEntry();
					// Only rows of type 0x46 are filled in. For other rows only the type byte is
					// read, and their entries keep the HostEntry fields' default values.
					if (data.unpack8() == 0x46) {
						hosts[row].start = data.unpack16();
						hosts[row].end = data.unpack16();
						hosts[row].flags = data.unpack32();
						int hostLen = data.unpack8();
						hosts[row].host = data.unpackFixedString(hostLen);
					}
				}

				listManager.onListRowBundle(flags, hosts);
				return;
			}
			case 53: { // Authenticate
				// Only the stored uid can cause a rejection here. A received 0xffff is compared
				// like any other value.
				int uid = data.unpack16();
				if (this.uid != 0xffff && this.uid != uid) {
					DebugLogger.debug3(2, "EP: uid mismatch: ", this.uid, " != ", uid);
					return;
				}

				int len = data.unpack8();
				int ie = data.unpack8();
				// Exactly one IE is expected: length 0x31 (type + 48 bytes) with type 14. Anything
				// else is logged and ignored.
				if (len == 0x31 && ie == 14) {
					byte[] enc = data.unpackData(48);
					session.onEntry(flags, enc, uid);
					return;
				}

				DebugLogger.debug3(2, "EP: Incorrect IE in Authenticate: ", len, ": ", ie);
				return;
			}
			case 54: { // KeyAgreement
				int uid = data.unpack16();
				// The key material is collected from IEs and is passed on only if the
				// EphemeralPublicKey IE arrived.
				if (this.uid != 0xffff && this.uid != uid) {
					DebugLogger.debug3(2, "EP: uid mismatch: ", this.uid, " != ", uid);
					return;
				}

				byte[] eph = null, e = null, s = null;

				while (data.room()) {
					int len = data.unpack8();
					if (len == 0) {
						DebugLogger.debug1(2, "EP: Invalid IE length 0. Dropping msgid ", msgType);
						return;
					}

					int ie = data.unpack8();
					switch (ie) {
					// 97 is type + two 48-byte values. They go to the session at once, even if key
					// agreement fails later.
					case 0x0f: {
						if (len != 97) {
							DebugLogger.debug1(2, "EP: ChallengeResponse IE length mismatch: ", len);
							return;
						}

						byte[] h = data.unpackData(48);
						byte[] pinID = data.unpackData(48);
						session.onChallengeResponse(h, pinID);
						break;
					}
					case 0x10:
						// Passes the next 12 bytes to the cipher.
						c.resetForIdle(data.unpackData(12));
						break;
					case 0x11:
						// 194 is type + 97-byte ephemeral key + two 48-byte values.
						if (len != 194) {
							DebugLogger.debug1(2, "EP: EphemeralPublicKey IE length mismatch: ", len);
							return;
						}
						eph = data.unpackData(97);
						e = data.unpackData(48);
						s = data.unpackData(48);
						break;
					default:
						DebugLogger.debug3(2, "EP: Unknown IE KEY_AGREE: ", ie, ":", len);
						data.loc += (len - 1);
						break;
					}
				}

				if (eph != null && e != null && s != null) {
					session.onKeyData(flags, uid, eph, e, s);
					return;
				}

				DebugLogger.debug0(2, "EP: Invalid key agreement msg");
				return;
			}
			case 57: { // GroupPresenceAckV9
				// Layout: 16-bit current value, 8-bit count, then one 4-bit value per entry (low
				// nibble first), then one bit per entry. Only the nibbles are kept.
				DebugLogger.debug0(32, DebugLogger.hexDump(data.data, 0, data.len).toString());
				int currentGroupPresV9 = data.unpack16();
				int count = data.unpack8();
				int packed[] = new int[count];
				// Same nibble walk as parseContactPresence. After an even count p is back at 4;
				// after an odd count it is 0, with the high nibble of the last byte still unused.
				int packedPresence = count > 0 && data.room() ? data.unpack8() : 0;
				int p = 4;
				for (int i = 0; i < count; i++) {
					packed[i] = (packedPresence >> (4 - p)) & 0x0f;

					if (p == 0) {
						if (i + 1 < count && data.room()) {
							packedPresence = data.unpack8();
						}

						p = 4;
					} else {
						p -= 4;
					}
				}

				// Skip over the one-bit-per-entry block that follows
				int bit;
				// After an even count the bit block starts in a new byte, so 8 bits are available.
				// After an odd count it starts in the unused high nibble, so 4 bits are available.
				if (p == 4 && data.room()) {
					data.unpack8();
					bit = 7;
				} else {
					bit = 3;
				}
				// This only advances past the bits. For 3 entries after an odd nibble count the
				// bits fit in the spare nibble, and no byte is read.
				for (int i = 0; i < count; i++) {
					if (bit == 0) {
						if (i + 1 < count && data.room()) {
							data.unpack8();
						}
						bit = 7;
					} else {
						bit--;
					}
				}

				// Verification happens only after the nibble and bit blocks, so the trailing IEs
				// are checked from this position.
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				int groupListVersion = -1;
				int listVersionCookie = -1;
				while (data.room()) {
					int ieLen = data.unpack8();
					if (ieLen == 0) {
						// Zero len is not allowed
						DebugLogger.debug1(2, "EP: Invalid IE length 0. Dropping msgid ", msgType);
						return;
					}

					int ie = data.unpack8();
					switch (ie) {
					case 0x0c:
						data.loc += (ieLen - 1);
						break;
					case 0x34: {
						if (ieLen != 8) {
							DebugLogger.debug2(2, "EP: IE ListVersion length mismatch: ", ieLen, " != 8");
						}
						int groupListType = data.unpack8();
						int groupListid = data.unpack32();
						// Type-1 versions are skipped. Any other list type sets the version and
						// the cookie, and the last one in the packet wins.
						if (groupListType == 1) {
							// Skip over.
							data.unpack16();
							break;
						}
						groupListVersion = data.unpack16();
						listVersionCookie = groupListid;
						break;
					}
					default:
						// By default skip to the next IE.
						DebugLogger.debug3(2, "EP: Unknown IE in GroupPresenceAckV9: ", ie, ":", ieLen);
						data.loc += (ieLen - 1);
						break;
					}
				}

				// If no usable ListVersion IE arrived, both the version and the cookie are -1.
				callEvents.sendDataPacket(flags, currentGroupPresV9, groupListVersion, listVersionCookie, packed);
				return;
			}
			case 60: { // GroupPresenceAckV13
				// Layout: 32-bit sequence, 8-bit count, 16-bit list version, then 4-bit values,
				// low nibble first, with no bit block after them.
				int presenceSeq = data.unpack32();
				int count = data.unpack8();
				int listVersion = data.unpack16();
				int presences[] = new int[count];
				DebugLogger.debug0(8, "EP: GroupPresenceAckV13");
				int packedPresence;
				if (count > 0 && data.room()) {
					packedPresence = data.unpack8();
				} else {
					packedPresence = 0;
				}
				int p = 4;
				for (int i = 0; i < count; i++) {
					presences[i] = (packedPresence >> (4 - p)) & 0x0f;
					DebugLogger.debug3(8, "EP: GroupPres: ", i, ": p=", presences[i]);

					if (p == 0) {
						if (i + 1 < count && data.room()) {
							packedPresence = data.unpack8();
						}

						p = 4;
					} else {
						p -= 4;
					}
				}

				// The nibbles are decoded before the signature check but are forwarded only if it
				// passes.
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				callEvents.sendAckPacket(flags, presenceSeq, listVersion, presences);
				return;
			}
			case 61: { // CancelV13
				// The 16-bit field is consumed and ignored; only the call id and the reason are
				// forwarded.
				data.unpack16();
				int callId = data.unpack32();
				int reason = data.unpack8();
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				callListener.handleCancel(trans, flags, 0, callId, reason);
				return;
			}
			case 62: { // CancelAckV13
				// Consumes the sequence and call id. A verified ack causes no further action.
				data.unpack16();
				data.unpack32();
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}
				return;
			}
			case 63: { // GroupPresenceNack
				// The sequence and list version are passed on with the flags once the signature is
				// accepted.
				int presenceSeq = data.unpack32();
				int listVersion = data.unpack16();
				if (secureMode && !trans.verifySignature(data)) {
					return;
				}

				callEvents.onGroupMemberPresenceNack(flags, presenceSeq, listVersion);
				return;
			}
			// Types not listed, including those named with an ERROR suffix, are ignored.
			default:
				return;
			}
		} catch (IndexOutOfBoundsException ioob) {
			// We are trying to pull too much data out of the packetbuffer
			DebugLogger.debug3(2, "EP: Got bad packet(", data.len, "): ", DebugLogger.hexDump(data.data, 0, data.len));
			DebugLogger.exception(ioob);
		}
	}

	/**
	 * Applies IEs from the current position to the end of the packet. The handler is used only for
	 * SessionReset and to decide whether RedundancyStatus promotes sockets; other IEs go to the
	 * session and callEvents fields or to the CallManager core.
	 */
	public final void processOptionalIes(Packet data, SocketConnection trans, BleSubscriptionHandler handler) {
		DebugLogger.debug0(8, "EP: Process OptionalIes");

		while (data.room()) {
			int len = data.unpack8();
			// A zero length stops processing, but IEs applied before it keep their effects.
			if (len == 0) {
				DebugLogger.debug0(2, "EP: Invalid IE length 0");
				return;
			}

			// If the packet ends after the length byte, ie is -1. The default branch then skips
			// past the end.
			int ie = data.room() ? data.unpack8() : -1;

			switch (ie) {
			case 0x03: // SessionReset
				if (len != 1) {
					DebugLogger.debug2(2, "EP: IE Session Reset length mistmatch: ", len, " != 1");
				}
				// Flushes whichever handler dispatch passed in: the session for RegisterAck,
				// callEvents for the idle updates.
				handler.flush();
				break;

			// A big IE has a 16-bit length that counts its inner type byte.
			case 0x08: {
				int bigLen = data.unpack16();
				if (bigLen == 0) {
					// Zero len is not allowed
					DebugLogger.debug0(2, "EP: Invalid big IE length 0.");
					return;
				}
				int bigType = data.unpack8();

				if (bigType == 0x35) {
					DebugLogger.debug0(8, "EP: Presence Contacts V11");
					// The contact parser reads its own count from the current position; bigLen
					// does not limit it.
					parseContactPresence(data);
				} else {
					DebugLogger.debug3(2, "EP: Unknown BigIE: ", bigType, ":", bigLen);
					data.loc += (bigLen - 1);
				}
				break;
			}

			case 0x1b:
				// The same contact-presence layout, this time inside a normal IE.
				parseContactPresence(data);
				break;

			case 0x1f:
				DebugLogger.debug0(2, "EP: LocationTrackingConfig IE no longer supported");
				if (len > 0) {
					data.loc += (len - 1);
				}
				break;

			case 0x23: { // GroupPresence
				// A 16-bit group count, then one bit per group.
				int numGroups = data.unpack16();
				int groupBits[] = new int[numGroups];
				DebugLogger.debug2(8, "EP: Unpack ", numGroups, " groups");
				int packed = numGroups > 0 && data.room() ? data.unpack8() : 0;
				// One presence bit per group
				int p = 7;
				for (int i = 0; i < numGroups; i++) {
					// Bits are read starting from bit 0. Byte 0x05 marks groups 0 and 2 as present
					// and group 1 as absent.
					groupBits[i] = (packed >> (7 - p)) & 1;
					if (p == 0) {
						if (i + 1 < numGroups && data.room()) {
							packed = data.unpack8();
						}
						p = 7;
					} else {
						p--;
					}
				}

				GroupPresenceListener listener = (GroupPresenceListener) callEvents.owner.listener;
				DebugLogger.debug1(8, "CM: groupPresenceInd count=", numGroups);
				int[] groupPresence = new int[numGroups];
				CallManager core = listener.core;
				core.groupPresences = groupPresence;
				// A set bit becomes presence 2 and a clear bit becomes 0 in the core's group
				// array.
				for (int i = 0; i < numGroups; i++) {
					if (groupBits[i] == 1) {
						core.groupPresences[i] = 2;
					} else {
						core.groupPresences[i] = 0;
					}
				}
				// The group list listener is notified only when applying the presences reports a
				// change.
				if (CallManager.applyGroupPresence(core)) {
					GroupList list = core.groupList;
					((ManagerCallbacks) core.callback).onGroupPresenceChanged(list);
				}
				break;
			}

			case 0x2e: { // SentMessageStateNotify
				if (len != 1) {
					DebugLogger.debug2(2, "EP: IE SentMessageStateNotify length mismatch: ", len, " != 1");
				}

				MessagingManager mm = ((GroupPresenceListener) callEvents.owner.listener).core.messageManager;
				// A status-list refresh is queued only when a messaging manager exists and both of
				// its ready flags are set.
				if (mm != null && mm.ready & mm.statusListReady) {
					GetMessageStatusListTask statusListTask = new GetMessageStatusListTask(mm);
					mm.taskQueue.post(statusListTask);
				}
				break;
			}

			case 0x37: { // RedundancyStatus
				if (len != 3) {
					DebugLogger.debug2(2, "EP: IE RedundancyStatus length mismatch: ", len, " != 3");
				}

				int redundantStpUnitMode = data.unpack8();
				boolean redundantStpUnitPrimary;
				if (data.unpack8() == 1) {
					redundantStpUnitPrimary = true;
				} else {
					redundantStpUnitPrimary = false;
				}

				DebugLogger.debug3(8, "EP: Got RedundancyStatus type=", redundantStpUnitMode, ", isPrimary=", redundantStpUnitPrimary);

				// Sockets are promoted only when the handler is a ProtocolSender, as with
				// IdleUpdate and IdleUpdateAck. The primary module is told first, then the idle
				// link and then the call link.
				if (handler instanceof ProtocolSender) {
					CallManager cm = ((GroupPresenceListener) ((ProtocolSender) handler).owner.listener).core;
					cm.primaryModule.handleRedundancyStatus(redundantStpUnitMode, redundantStpUnitPrimary, trans);
					cm.stpIdleLink.promoteSocket(trans, redundantStpUnitPrimary);
					cm.stpCallLink.promoteSocket(trans, redundantStpUnitPrimary);
				}
				break;
			}

			case 0x39:
				data.loc += (len - 1);
				break;

			case 0x3f: // RequestToTalk
				if (len < 3) {
					DebugLogger.debug2(2, "EP: IE RequestToTalk length mismatch: ", len, " < 3");
				}
				// With length below 2 there is no body to read. Otherwise one byte and a string of
				// len - 2 bytes are read and discarded; length 10 gives 1 byte and 8 characters.
				if (len < 2) {
					break;
				}

				data.unpack8();
				len -= 2;
				data.unpackFixedString(len);
				break;

			case 0x0f: {
				// A wrong length stops processing of all remaining IEs.
				if (len != 97) {
					DebugLogger.debug1(2, "EP: ChallengeResponse IE length mismatch: ", len);
					return;
				}

				byte[] machId = data.unpackData(48);
				byte[] sig = data.unpackData(48);
				session.onChallengeResponse(machId, sig);
				break;
			}

			case 0x10:
				DebugLogger.debug0(8, "EP: Found nonce. Ignoring");
				data.loc += (len - 1);
				break;

			case 0x33: { // ProtocolVersion
				if (len < 2) {
					DebugLogger.debug2(2, "EP: IE ProtocolVersion length mismatch: ", len, " != 2");
				}
				// The main version byte is read even if the length check above failed, and the
				// listener is told of it before any sub-protocol version is applied.
				protocolVersion = data.unpack8();
				DebugLogger.debug1(4, "EP: Server Protocol Version ", protocolVersion);
				((CoreEventHandler) ((RegistrationProtocol) session.target).listener).onProtocolVersion(protocolVersion);
				// What is left in len is the number of sub-protocol bytes. Length 10 gives 8.
				len -= 2;	// Type + protocolVersion
				int surplus = 0;
				// With 8 sub-protocol bytes, 6 are read and surplus 2 are skipped after the loop.
				if (len > subProtocolVersions.length) {
					DebugLogger.debug3(2, "EP: Server sent more sub protocols than we support: ", len, ">", subProtocolVersions.length);
					surplus = len - subProtocolVersions.length;
					len = subProtocolVersions.length;
				}
				for (int i = 0; i < len; i++) {
					subProtocolVersions[i] = data.unpack8();
					DebugLogger.debug3(4, "EP: Server SubProtocol ", i, ", Version ", subProtocolVersions[i]);
					int version = subProtocolVersions[i];
					CallManager core = ((CoreEventHandler) ((RegistrationProtocol) session.target).listener).core;
					// Slot 0 is the list syncer and needs at least 5. A lower version reports an
					// error and resets the core, but the remaining slots are still processed.
					if (i == 0) {
						if (version < 5) {
							((ManagerCallbacks) core.callback).reportError(48, "List Syncer");
							CallManager.resetState(core);
						} else {
							DebugLogger.debug1(8, "CM: setListSyncerVersion: ", version);
							core.listSyncerVersion = version;
							// The list syncer and its row handler are one loader (the list cache's
							// listLoader): its listVersion is the version every list request carries.
							ListLoader syncer = core.listClient.listLoader;
							syncer.listVersion = version;
						}
					} else if (i == 1) {
						// Slot 1 needs at least 3 and passes its version to the certificate
						// validator.
						if (version < 3) {
							((ManagerCallbacks) core.callback).reportError(48, "List Syncer");
							CallManager.resetState(core);
						} else {
							DebugLogger.debug1(8, "CM: setVoicePrivacyVersion: ", version);
							core.certificateValidator.setVoicePrivacyVersion(version);
						}
					} else if (i == 2) {
						if (version < 4) {
							((ManagerCallbacks) core.callback).reportError(48, "List Manager");
							CallManager.resetState(core);
						} else {
							DebugLogger.debug1(8, "CM: setListManagerVersion=", version);
							// The list management client is created only once, for the first
							// acceptable version, and a later ProtocolVersion IE does not change
							// its version. Its URL is set and a service-state task is posted;
							// single-channel isolation is applied only if a group list already
							// exists.
							if (core.listManager == null) {
								ListManagementClient manager = new ListManagementClient(core.eventQueue, core.eventBus, core.jsonParser, core.certificateValidator, core.deviceTokenManager,
										core.eventQueue);
								core.listManager = manager;
								manager.version = version;
								manager.listener = core.coreListener;
								core.updateListManagerUrl();
								ManagerCallbacks callbacks = (ManagerCallbacks) core.callback;
								callbacks.handler.post(new ServiceStateRunnable(callbacks, 2));
								if (core.groupList != null) {
									CallManager.applySingleChannelIsolation(core);
								}
							}
						}
					} else if (i == 3) {
						if (version < 2) {
							((ManagerCallbacks) core.callback).reportError(48, "Location Manager");
							CallManager.resetState(core);
						} else {
							Configuration configuration = core.configuration;
							boolean allowed;
							// Location is allowed only when a configuration exists and feature key
							// 19 or feature key 1 is set.
							if (configuration != null) {
								boolean[] featureKeys = configuration.featureKeys;
								if (featureKeys[19] || featureKeys[1]) {
									allowed = true;
								} else {
									allowed = false;
								}
							} else {
								allowed = false;
							}
							DebugLogger.debug3(8, "CM: setLocationManagerVersion=", version, ", allowed=", allowed);
							// The location manager is created only once, and only when location is
							// allowed.
							if (allowed && core.locationManager == null) {
								core.locationManager = new VoiceCallState(core.eventQueue, core.eventBus, core.jsonParser, core.certificateValidator, core.deviceTokenManager);
								core.updateLocationManagerUrl();
							}
							// allowed is true only when configuration is non-null, so this read of
							// core.configuration is reached only then. Location is turned on once,
							// and only if a FeatureSupported IE already marked it.
							if (allowed && core.locationDirty && !core.locationEnabled && core.configuration.featureKeys[1]) {
								core.locationEnabled = true;
								((ManagerCallbacks) core.callback).onLocationAvailable();
							}
							// With feature key 19, a reporter is created the first time and
							// reporting starts every time this slot is accepted.
							if (allowed && core.configuration.featureKeys[19]) {
								if (core.locationTracker == null) {
									(core.locationTracker = new LocationReporter(core.eventQueue)).listener = new EventForwarder(core, 4, 0);
								}
								core.startLocationReporting();
							}
						}
					} else if (i == 4) {
						if (version < 2) {
							((ManagerCallbacks) core.callback).reportError(48, "Message Message");
							CallManager.resetState(core);
						} else {
							Configuration configuration = core.configuration;
							boolean allowed;
							// Messaging needs feature key 7. The manager is created once, and the
							// UI is told only if messages are allowed and the feature flag is set.
							if (configuration != null && configuration.featureKeys[7]) {
								allowed = true;
							} else {
								allowed = false;
							}
							DebugLogger.debug3(8, "CM: setMessageManagerVersion=", version, ", allowed=", allowed);
							if (allowed && core.messageManager == null) {
								core.messageManager = new MessagingManager(core.eventQueue, core.eventBus, core.jsonParser, core.certificateValidator, core.deviceTokenManager);
								core.updateMessageManager();
								if (core.messagesAllowed && core.messageFeature) {
									((ManagerCallbacks) core.callback).onMessagingAvailable();
								}
							}
						}
					} else if (i == 5 && version < 1) {
						((ManagerCallbacks) core.callback).reportError(48, "Config Updater");
						CallManager.resetState(core);
					}
				}
				// Skips the sub-protocol bytes that did not fit in the array.
				data.loc += surplus;
				break;
			}

			case 0x34: { // IE_LIST_VERSION
				if (len != 8) {
					DebugLogger.debug2(2, "EP: IE ListVersion length mismatch: ", len, " != 8");
				}
				int listType = data.unpack8();
				int listid = data.unpack32();
				int listVersion = data.unpack16();
				DebugLogger.debug5(8, "EP: Got List ", listType, ":", listid, " Version ", listVersion);
				GroupPresenceListener cb = (GroupPresenceListener) callEvents.owner.listener;
				DebugLogger.debug5(8, "CM: ListVersion: ", listType, ":", listid, " Version ", listVersion);
				CallManager core = cb.core;
				// List types 0 and 1 also update the core's contact and group version; every type
				// is passed to the list loader.
				if (listType == 0) {
					core.contactListVersion = listVersion;
				} else if (listType == 1) {
					core.groupListVersion = listVersion;
				}
				core.listClient.listLoader.setListVersion(listType, listid, listVersion);
				break;
			}

			case 0x0b: {
				// The string length comes from unpackString, not from the IE length.
				String username = data.unpackString("iso-latin-1");
				session.onUsername(username);
				break;
			}

			// Signature IEs are skipped by length here; dispatch verifies signatures separately.
			case 0x0c:
				DebugLogger.debug0(8, "EP: Found HMAC sig. Ignoring");
				data.loc += (len - 1);
				break;

			case 0x0d:
				DebugLogger.debug0(8, "EP: Found DSA sig. Ignoring");
				data.loc += (len - 1);
				break;

			case 0x15: { // FeatureSupported
				if (len != 2) {
					DebugLogger.debug2(2, "EP: IE Feature Supported length mistmatch: ", len, " != 2");
				}
				CallbackAdapter r = this.session;

				int featureSupported = data.unpack8();
				CoreEventHandler eventHandler = (CoreEventHandler) ((RegistrationProtocol) r.target).listener;
				DebugLogger.debug1(8, "CM: featureSupportedInd: ", featureSupported);
				CallManager core = eventHandler.core;
				// Value 0 turns messaging on once, and a sync is requested only if the messaging
				// feature is set.
				if (featureSupported == 0) {
					if (!core.messagesAllowed) {
						core.messagesAllowed = true;
						core.updateMessageManager();
						if (core.messageFeature) {
							core.messageSyncNeeded = true;
							((ManagerCallbacks) core.callback).onMessagingAvailable();
						}
					}
				} else if (featureSupported == 1 && !core.locationDirty) {
					// Value 1 marks location once. It is turned on now only if a location manager
					// already exists and feature key 1 is set; otherwise the ProtocolVersion
					// location slot can turn it on later.
					core.locationDirty = true;
					if (core.locationManager != null) {
						core.updateLocationManagerUrl();
						if (core.configuration.featureKeys[1]) {
							core.locationEnabled = true;
							((ManagerCallbacks) core.callback).onLocationAvailable();
						}
					}
				}
				ManagerCallbacks callbacks = (ManagerCallbacks) core.callback;
				com.bumptech.glide.e_2.b(featureSupported, "featureSupported: ", "MO");
				// The value is posted to the service for every FeatureSupported IE, whatever it
				// is.
				callbacks.handler.post(new ServiceEventTask2(callbacks, featureSupported, 1));
				break;
			}

			case 0x16: { // MessageNotify
				if (len != 5) {
					DebugLogger.debug2(2, "EP: IE Message Notify length mistmatch: ", len, " != 5");
				}

				// Two 16-bit counts: the total number of conversations and the number of unopened
				// ones.
				int totalConversationsCount = data.unpack16();
				int unopenedConversationsCount = data.unpack16();

				DebugLogger.debug3(8, "EP: IE Message Notify, total=", totalConversationsCount, ", unopened=", unopenedConversationsCount);
				MessagingManager mm = ((GroupPresenceListener) callEvents.owner.listener).core.messageManager;
				// Counts that arrive before the messaging manager is ready are dropped.
				if (mm != null && mm.ready) {
					mm.observer.onMessageCount(totalConversationsCount, unopenedConversationsCount);
				}
				break;
			}

			case 0x17:
				// Nothing is skipped, so the expected IE has a type byte and no body.
				DebugLogger.debug0(2, "EP: IE Subscription Timeout obsolete");
				break;

			default:
				DebugLogger.debug3(2, "EP: Unknown IE: ", ie, ":", len);
				// A len of 0 is already rejected at the top of the loop, so this skip always moves
				// past the unknown body.
				if (len > 0) {
					data.loc += (len - 1);
				}
				break;
			}
		}
	}

	/**
	 * Writes a location IE: type 0x32, the 32-bit sequence and 21 bytes of location. Plain length
	 * 0x1a = 1 + 4 + 21. The secure length 0x25 adds 11 zero bytes, so exactly 32 bytes are
	 * encrypted. Returns false if encryption fails.
	 */
	public final boolean packLocation(Packet out, LocationInfo info) {
		// IE length; the secure form is padded for encryption
		if (secureMode) {
			// The length byte must be written before the body, so it is chosen from secureMode up
			// front.
			out.pack8(0x25);
		} else {
			out.pack8(0x1a);
		}

		out.pack8(0x32);	// IEType
		out.pack32(locationSequence);
		// Encryption starts at the valid byte; the IE type and sequence stay in the clear.
		int cipherStart = out.len;
		out.pack8(info.valid);	// valid
		out.pack32(info.latitude);
		out.pack32(info.longitude);
		out.pack16(info.altitude);
		out.pack16(info.heading);
		out.pack16(info.speed);
		out.pack16(info.accuracy);
		out.pack32(info.timestamp);
		if (secureMode) {
			// 21 location bytes plus 11 zero bytes make the 32-byte block that encryptIdle is
			// given.
			for (int p = 0; p < 11; p++) {
				out.pack8(0);
			}
			int seq = locationSequence;
			// The current sequence goes to the cipher. If it fails, the IE bytes already written
			// stay in out and the sequence does not advance.
			if (!cipher.encryptIdle(cipherStart, 32, seq, out)) {
				DebugLogger.debug0(1, "EP: failed to encrypt location ie");
				return false;
			}
			// Only encrypted IEs use up a sequence number; plain ones leave it unchanged.
			locationSequence++;
		}

		return true;
	}

	/**
	 * Builds a request with first byte 0x0a, msgType, a 16-bit state and an 8-bit list size,
	 * followed by a uid IE.
	 */
	public final Packet buildPresenceRequest(int msgType, int externalState, int apListSize) {
		Packet pr = new Packet();

		pr.pack8(0xa);
		pr.pack8(msgType);
		pr.pack16(externalState);
		pr.pack8(apListSize);

		// uid IE
		pr.pack8(0x05);
		// Length 5 is the type byte plus the uid as a 32-bit value, unlike buildInvite which packs
		// it in 16 bits.
		pr.pack8(0x39);
		pr.pack32(uid);

		return pr;
	}

	/**
	 * Builds a message with type byte 0x31 and a uid IE, followed by a location IE when info is
	 * given.
	 */
	public final Packet buildLocationUpdate(int msgType, LocationInfo info) {
		Packet lu = new Packet();

		lu.pack8(0x31);
		lu.pack8(msgType);
		// uid IE
		lu.pack8(0x05);
		lu.pack8(0x39);
		lu.pack32(uid);

		// A null info gives a message with only the uid IE. A failed encryption returns null so
		// that no partial message is sent.
		if (info != null && !packLocation(lu, info)) {
			return null;
		}

		return lu;
	}

	/**
	 * Builds a 9-byte message: 0x3d, msgId, 16-bit uid, 32-bit call id and reason.
	 */
	public final Packet buildSecondaryRequest(int msgId, int callId, int reason) {
		// protocolVersion starts at 12, so this returns null until a ProtocolVersion IE has
		// reported version 13 or higher.
		if (protocolVersion < 13) {
			return null;
		}

		Packet request = new Packet();
		request.pack8(0x3d);
		request.pack8(msgId);
		request.pack16(uid);
		request.pack32(callId);
		request.pack8(reason);
		return request;
	}
}
