/*
 * Builds and sends the signaling packets for one channel, packs outgoing data frames that carry
 * queued signals with them, and parses incoming frames back into audio and signals. Each signal
 * builder writes the same header: seqLimit, then the next sequenceNumber, then a flag byte. If the
 * path is encrypted, it may encrypt a trailing section, and it always signs last. It then re-reads
 * the sequence number as the ssrc for sendSignal. sequenceNumber, cryptoSequence and pendingCount
 * are shared by every builder and by writeData. flushTransport and updateDescriptor open or
 * replace the transport, choosing between dnsName and remoteSession.address.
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
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.core.platform.NetworkPlatformApi;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.jcommon.DualSocketTransport;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

import java.util.Objects;

public final class SodDataPath extends SignalingDataPath {
    /**
     * Starts at 0 and is post-incremented by every packet builder here and by writeData, so each
     * outgoing packet carries the next value. The same value is read back as the ssrc passed to
     * sendSignal.
     */
    public int sequenceNumber;
    /**
     * The counter given to the FT2 encrypt call for each encrypted section. It is written into the
     * packet as 16 bits ahead of that section.
     */
    public int cryptoSequence;
    /**
     * When non-null, flushTransport connects by this name and ignores remoteSession.address; stop
     * clears it.
     */
    public String dnsName;

    public SodDataPath(int location, task.TaskRunner taskRunner, NetworkPlatformApi platform, AudioStream audioStream, SigningContext cipher) {
        super(location, taskRunner, platform, audioStream, cipher);
        // Both counters start at zero and no name is set, so the first flushTransport connects by
        // address.
        sequenceNumber = 0;
        cryptoSequence = 0;
        dnsName = null;
    }

    @Override
    public void onFloorTaken(int gid) {
        // Layout shared by the plain builders: byte 0 is seqLimit and bytes 1 to 4 are the
        // sequence number. PacketBytes.pack then gets the flag (0x20 only when encrypted), and its
        // last argument matches the number of signal bytes packed right after it, here the type
        // byte and gid.
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0, 0, 2);
        pkt.pack8(23);
        pkt.pack8(gid);

        if (encrypted) {
            // Signing must follow all packing, since onPacketLost treats the final 24 bytes of a
            // signed packet as its MAC.
            signPacket(pkt);
        }

        // Re-reads the 32-bit value at offset 1, the sequence number just used, as the ssrc, then
        // restores loc. E.g. with sequenceNumber at 7 on entry, the packet carries 7, ssrc is 7
        // and the field becomes 8.
        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(23, ssrc, pkt);
    }

    @Override
    public void onFloorDeny(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        // Same header and signing order as onFloorTaken; only the type byte differs.
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(38);
        pkt.pack8(gid);

        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(38, ssrc, pkt);
    }

    @Override
    public void onEmergencyState(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(19);
        pkt.pack8(gid);
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(19, ssrc, pkt);
    }

    @Override
    public void onEmergencyChange(int gid, EmergencyState state) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        // The count is 3 because this signal carries type, gid and a state byte. The state is sent
        // as its enum ordinal, so reordering the EmergencyState constants changes the value on the
        // wire.
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 3);
        pkt.pack8(37);
        pkt.pack8(gid);
        pkt.pack8(state.ordinal());
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(37, ssrc, pkt);
    }

    @Override
    public void onNotify(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(21);
        pkt.pack8(gid);

        if (encrypted) {
            signPacket(pkt);
        }
        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(21, ssrc, pkt);
    }

    @Override
    public void onNotifyIds(String talkerName, int gid, int[] ids) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        // 0x20 marks a signed packet and 0x40 an encrypted section. The section is only encrypted
        // when a talker name is present, so an ids-only notify stays in clear even on an encrypted
        // path.
        int flags = encrypted ? 0x20 + (talkerName != null ? 0x40 : 0x0) : 0x0;
        pkt.pack8(flags);
        // Remembers where the first of the two zero bytes sits; after encryption it is overwritten
        // with the padding count returned by encryptSection.
        int encIndex = pkt.len;
        pkt.pack8(0);
        pkt.pack8(0);
        if (talkerName != null && encrypted) {
            pkt.pack16(cryptoSequence);
        }
        // Encryption starts here and runs to the end of the packet, covering the session info and
        // both optional elements.
        int encPos = pkt.len;
        pkt.pack8(2);
        pkt.pack8(13);
        pkt.pack8(gid);
        packSessionInfo(pkt);
        if (talkerName != null) {
            int len = talkerName.length();
            // Names longer than 72 characters are logged and cut to 72, which keeps the element's
            // length byte at most 74.
            if (len > 72) {
                DebugLogger.debug3(2, "DP[", channelId, "]: talker name too long ", len);
                len = 72;
            }
            // The length byte counts the type byte, gid and name bytes, so a 10-character name
            // gives 12.
            pkt.pack8(len + 0x2);
            pkt.pack8(0x2f);
            pkt.pack8(gid);
            pkt.packFixedString(talkerName, len);
        }
        if (ids != null) {
            int len = ids.length;
            // The length byte counts type, gid, count and two bytes per id, so three ids give 9.
            // Each id is written as 16 bits.
            pkt.pack8(len*2+0x3);
            pkt.pack8(0x2e);
            pkt.pack8(gid);
            pkt.pack8(len);
            for (int i = 0; i < ids.length; i++) {
                pkt.pack16(ids[i]);
            }
        }
        if (talkerName != null && encrypted) {
            // encryptSection appends zero padding and encrypts in place, so it must run before
            // signPacket. The cryptoSequence++ in the argument advances the counter even when
            // encryption fails and 0 is returned.
            pkt.data[encIndex] = (byte) encryptSection(encPos, cryptoSequence++, pkt);
        }
        if (encrypted) {
            signPacket(pkt);
        }
        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(13, ssrc, pkt);
    }

    @Override
    public void onTalkerName(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(15);
        pkt.pack8(gid);
        // The session info is a separate element with its own length byte, so the count given to
        // PacketBytes.pack stays 2.
        packSessionInfo(pkt);
        if (encrypted) {
            signPacket(pkt);
        }
        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(15, ssrc, pkt);
    }

    @Override
    public void onHello(int gid) {
        DebugLogger.debug2(8, "DP[", channelId, "]: Send SoD NotifyAck");
        // When queueNotifyAck returns true, nothing is built here and no sequence number is
        // consumed.
        if (queueNotifyAck(gid)) {
            return;
        }
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(5);
        pkt.pack8(gid);

        if (encrypted) {
            signPacket(pkt);
        }
        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;
        
        sendSignal(5, ssrc, pkt);
    }

    @Override
    public Packet createPacket(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(26);
        pkt.pack8(gid);
        packSessionInfo(pkt);
        if (encrypted) {
            signPacket(pkt);
        }

        // Unlike the void builders, use() is called before sending, and the same object handed to
        // sendSignal is returned to the caller.
        pkt.use();
        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(26, ssrc, pkt);

        return pkt;
    }

    @Override
    public void onFloorIdle(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(29);
        pkt.pack8(gid);
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(29, ssrc, pkt);
    }

    @Override
    public void onDiscard() {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        // Count 1, because this signal has only the type byte and no gid before the session info.
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 1);
        pkt.pack8(3);
        packSessionInfo(pkt);
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(3, ssrc, pkt);
    }

    @Override
    public void onFloorRevoke(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(28);
        pkt.pack8(gid);

        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(28, ssrc, pkt);
    }

    @Override
    public void onRingingAck(int gid) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(25);
        pkt.pack8(gid);

        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(25, ssrc, pkt);
    }

    @Override
    public void ackTrying(int ack) {
        DebugLogger.debug2(8, "DP[", channelId, "]: Send SoD TryingAck");
        // When queueTryingAck returns true, the packet is not built and the counters stay
        // unchanged.
        if (queueTryingAck(ack)) {
            return;
        }
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(6);
        pkt.pack8(ack);
        packSessionInfo(pkt);
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;
        sendSignal(6, ssrc, pkt);
    }

    @Override
    public void onTxReport(int ack, VoiceQualityTxReport txReportData) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(16);
        pkt.pack8(ack);

        // The tx report is appended after the ack, while the count of 2 given to PacketBytes.pack
        // is unchanged.
        SignalingDataPath.packTxReport(pkt, txReportData);

        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(16, ssrc, pkt);
    }

    @Override
    public void onRxReport(int ack, LocationInfo location, VoiceQualityRxReport rxReportData) {
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        // The 0x40 flag is set only when a location is attached. The 16-bit crypto sequence,
        // however, is written whenever the path is encrypted, while the section is encrypted and
        // the counter advanced only when a location is present.
        int flags = 0;
        if (encrypted) {
            if (location != null) {
                flags += 0x40;
            }
            flags += 0x20;
        }
        pkt.pack8(flags);
        int index = pkt.len;
        pkt.pack8(0);
        pkt.pack8(0);
        if (encrypted) {
            pkt.pack16(cryptoSequence);
        }
        int encStart = pkt.len;
        pkt.pack8(2);
        pkt.pack8(12);
        pkt.pack8(ack);
        // With a null location, appendLocationInfo writes nothing, so the rx report follows the
        // ack directly.
        appendLocationInfo(pkt, location);
        packRxReport(pkt, rxReportData);
        packSessionInfo(pkt);
        if (location != null && encrypted) {
            // The padding count lands in the first zero byte after the flags.
            pkt.data[index] = (byte) encryptSection(encStart, cryptoSequence++, pkt);
        }
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(12, ssrc, pkt);
    }

    @Override
    public void onRxLocation(int ack, LocationInfo location, VoiceQualityRxReport rxReportData) {
        // Same layout and encryption rules as onRxReport; only the type byte differs.
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        int flags = 0;
        if (encrypted) {
            if (location != null) {
                flags += 0x40;
            }
            flags += 0x20;
        }
        pkt.pack8(flags);
        int index = pkt.len;
        pkt.pack8(0);
        pkt.pack8(0);
        if (encrypted) {
            pkt.pack16(cryptoSequence);
        }
        int encStart = pkt.len;
        pkt.pack8(2);
        pkt.pack8(18);
        pkt.pack8(ack);
        appendLocationInfo(pkt, location);
        packRxReport(pkt, rxReportData);
        packSessionInfo(pkt);
        if (location != null && encrypted) {
            pkt.data[index] = (byte) encryptSection(encStart, cryptoSequence++, pkt);
        }
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(18, ssrc, pkt);
    }

    @Override
    public void onTxLocation(int ack, LocationInfo location, VoiceQualityTxReport txReportData) {
        DebugLogger.debug2(8, "DP[", channelId, "]: Send SoD FloorGrantAck");
        // When queueFloorGrantAck returns true, the location and report are not sent from here.
        if(queueFloorGrantAck(ack, location)) {
            return;
        }
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        int flags = 0;
        if (encrypted) {
            if (location != null) {
                flags += 0x40;
            }
            flags += 0x20;
        }
        pkt.pack8(flags);
        int index = pkt.len;
        pkt.pack8(0);
        pkt.pack8(0);
        // Here the crypto sequence is written only under the same condition that encrypts the
        // section: a location on an encrypted path.
        if (location != null && encrypted) {
            pkt.pack16(cryptoSequence);
        }
        int encStart = pkt.len;
        pkt.pack8(2);
        pkt.pack8(8);
        pkt.pack8(ack);

        appendLocationInfo(pkt, location);
        packTxReport(pkt, txReportData);
        if (location != null && encrypted) {
            pkt.data[index] = (byte) encryptSection(encStart, cryptoSequence++, pkt);
        }
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;

        sendSignal(8, ssrc, pkt);
    }

    @Override
    public void onBye(int ack) {
        DebugLogger.debug2(8, "DP[", channelId, "]: Send SoD Ack");
        if (queueAck(ack)) {
            return;
        }
        Packet pkt = new Packet();
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        codec.PacketBytes.pack(pkt, encrypted ? 0x20 : 0x0, 0x0, 0x0, 2);
        pkt.pack8(7);
        pkt.pack8(ack);
        packSessionInfo(pkt);
        if (encrypted) {
            signPacket(pkt);
        }

        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;
        sendSignal(7, ssrc, pkt);
    }

    @Override
    public void stop() {
        // Clearing the name first means a later flushTransport connects by address unless
        // updateDescriptor sets a name again.
        dnsName = null;
        super.stop();
    }

    @Override
    public void onTick() {
        // Always ends in a NullPointerException.
        new Packet();
        throw null;
    }

    @Override
    public Packet buildPacket(int flags, int flen) {
        Packet out = new Packet();
        out.pack8(seqLimit);
        out.pack32(sequenceNumber++);
        codec.PacketBytes.pack(out, encrypted ? 0x20 : 0x0, 0x0, 0x0, 3);
        // A three-byte signal of type, flags and flen, sent and returned like createPacket.
        out.pack8(24);
        out.pack8(flags);
        out.pack8(flen);
        if (encrypted) {
            signPacket(out);
        }

        out.use();
        int pos = out.loc;
        out.loc = 1;
        int ssrc = out.unpack32();
        out.loc = pos;

        sendSignal(24, ssrc, out);
        return out;
    }

    @Override
    public Packet buildAck(int flags, int flen) {
        Packet out = new Packet();
        out.pack8(seqLimit);
        out.pack32(sequenceNumber++);
        codec.PacketBytes.pack(out, encrypted ? 0x20 : 0x0, 0x0, 0x0, 3);
        out.pack8(22);
        out.pack8(flags);
        out.pack8(flen);
        if (encrypted) {
            signPacket(out);
        }

        out.use();
        int pos = out.loc;
        out.loc = 1;
        int ssrc = out.unpack32();
        out.loc = pos;

        sendSignal(22, ssrc, out);
        return out;
    }

    @Override
    public void onSignalReceived(int type, Packet pkt) {
        if (pkt == null){
            DebugLogger.debug2(2, "DP[", channelId, "]: packet was null in resendPacket");
            return;
        }
        // signPacket drops the old 24-byte MAC before adding a new one, so repeated resends do not
        // grow the packet.
        if (pkt.signed) {
            DebugLogger.debug2(8, "DP[", channelId, "]: Re-signing packet");
            signPacket(pkt);
        }
        pkt.use();
        int pos = pkt.loc;
        pkt.loc = 1;
        int ssrc = pkt.unpack32();
        pkt.loc = pos;
        sendSignal(type, ssrc, pkt);
    }

    @Override
    public void flushTransport() {
        // Reset before any check, so the flag is cleared even when the method returns early.
        stopRequested = false;
        if (transport != null) {
            DebugLogger.debug2(1, "DP[", channelId, "]: Old socket still around. Cleaning up");
            transport.close();
        }
        // A connection needs a remote session plus at least one of an address or a name.
        if (remoteSession == null || (remoteSession.address == null && dnsName == null)) {
            DebugLogger.debug2(1, "DP[", channelId, "]: desc IP and dnsName both null in trySocketConnect");
            return;
        }
        transport = new DualSocketTransport((NetworkPlatform) platform);
        transport.setListener(tickTask);
        // Only sessionId values 1 to 255 are passed as the timeout; zero, negatives and larger
        // values leave setTimeout uncalled.
        if (sessionId > 0 && sessionId < 0x100) {
            transport.setTimeout(sessionId);
        }       
        int port = remoteSession.port;
        // A name wins over the address, and the method returns right after connectByName.
        if (dnsName != null) {
            DebugLogger.debug5(8, "DP[", channelId, "]: Connect data socket to name=", DebugLogger.beSensitive(dnsName), ", port=", port);
            transport.connectByName(port, dnsName);
            return;
        }
        byte[] addr = remoteSession.address;
        DebugLogger.debug7(8, "DP[", channelId, "]: Connect data socket to addr=", Helpers.toHexString(addr), ", port=", port, ", callid=", seqLimit);
        // If connecting by address fails, the transport is closed and dropped, leaving the field
        // null.
        if (!transport.connectByAddress(remoteSession.ipVersion, addr, port)) {
            transport.close();
            transport = null;
        } 
        
    }

    public void updateDescriptor(media.CallMediaSession newDescr, String newName) {
        // Ignored until the path is started, and in that case neither the descriptor nor the name
        // is stored.
        if (!started) {
            DebugLogger.debug2(8, "DP[", channelId, "]: not running in update desc");
            return;
        }
        // Objects.equals treats two null names as equal, and newDescr must be non-null since
        // sameAs is called on it. Either change closes and nulls the transport, stores the new
        // values, then reconnects through flushTransport.
        if (!newDescr.sameAs(remoteSession) || !Objects.equals(newName, dnsName)){
            DebugLogger.debug2(2, "DP[", channelId, "]: desc or dns name changed. re-connect socket");
            if (transport != null) {
                transport.close();
                transport = null;
            }
            remoteSession = newDescr;
            dnsName = newName;
            flushTransport();
        }
    }

    @Override
    public void writeData(Packet pkt, int flags, int len, PacketBuffer buffer) {
        // Room for queued signals is what remains of 248 bytes after the audio bytes, less 24 for
        // the MAC when encrypted. E.g. offset 10, length 30 and encrypted gives 248 - 40 - 24 =
        // 184, rounded down to 176.
        int slen = 248 - buffer.offset - buffer.length;
        if (encrypted) {
            slen -= 24; // hmac length
        }

        byte[] sdata = new byte[slen / 16 * 16]; // this should be 16 byte aligned

        boolean kp = false;
        int sofs = 0;
        ReadBuffer sbuf = pollSigPacket();
        // Signals are copied whole, each sized by its offset field, while the total stays strictly
        // below the buffer size. Because the buffer is a multiple of 16 and sofs stays below it,
        // rounding sofs up to 16 never overruns.
        while (sbuf != null && sofs + sbuf.offset < sdata.length) {
            for (int i=0; i < sbuf.offset; i++, sofs++) {
                sdata[sofs] = sbuf.data[i];
            }
            // kp becomes true only once a signal has been copied on an encrypted path.
            kp = encrypted;
            freeSigPacket(sbuf);
            sbuf = pollSigPacket();
        }
        // The first signal that does not fit goes back to the head of the queue under its lock, so
        // order is kept for the next frame.
        if (sbuf != null) {
            synchronized (pendingSigPackets) {
                pendingSigPackets.insertElementAt(sbuf, 0);
            }
        }

        int encOffset = 0;
        pkt.pack8(seqLimit);
        pkt.pack32(sequenceNumber++);
        // 0xa0 is added on encrypted paths and 0x40 more when signals ride encrypted; these bits
        // are added to the caller's flags, not or-ed.
        int allFlags = flags + (encrypted ? (0xa0 + (kp ? 0x40 : 0x00)) : 0);

        DebugLogger.debug3(64, "DP[", channelId, "]: pack flags: 0x", Integer.toHexString(allFlags));

        pkt.pack8(allFlags);
        if (encrypted) {
            if (kp) {
                // pad to 16 byte boundary
                encOffset = 16 - sofs % 16;
                // E.g. sofs 37 gives 16 - 5 = 11, taking the section to 48; sofs 32 gives 16,
                // which is reset to 0 since no padding is needed.
                if (encOffset == 16) {
                    encOffset = 0;
                } else {
                    for (int i=0; i < encOffset; i++) {
                        sdata[sofs + i] = 0x0;
                    }
                }
            }
            // buffer.length goes in the high nibble and the padding count in the low nibble.
            pkt.pack8((buffer.length << 4) + encOffset);
        } else {
            pkt.pack8(0);
        }
        pkt.pack8(buffer.offset);
        pkt.pack8(len);
        // The audio bytes from index 0 up to offset plus length follow the header.
        pkt.packData(buffer.data, 0, buffer.offset + buffer.length);
        if (kp) {
            // The counter written here is the one used to encrypt the signal bytes in place, and
            // it advances only on success.
            pkt.pack16(cryptoSequence);
            if (!((VoicePrivacyManager) cipher).encryptCallDataFt2(channelId, sdata, cryptoSequence, 0, sofs + encOffset)) {
                DebugLogger.debug2(1, "DP[", channelId, "]: Encrypt Failure in FT2 SoD data");
                // On failure the error is reported and the method returns before the signal bytes
                // are appended or the packet is signed; the sequence number has already been used.
                callback.handleError(2);
                return;
            }
            cryptoSequence ++;
        }
        pkt.packData(sdata, 0, sofs + encOffset);
        if (encrypted) {
            signPacket(pkt);
        }
    }

    @Override
    public void onPacketLost(Packet pkt) {
        int epos, eplen, encoffset = 0;
        // Parses from the current read position: a 32-bit id, the flag byte, the nibble byte, flen
        // and, when flen is positive, the audio length. Packets under 9 bytes are dropped.
        if (pkt.len < 9) {
            DebugLogger.debug3(2, "DP[", channelId, "]: invalid length packet ", pkt.len);
            return;
        }

        int transportId = pkt.unpack32();
        int head = pkt.unpack8();
        int lastFlags = pkt.unpack8();
        // Splits the byte written by writeData as (buffer.length << 4) + padding.
        int extLen = (lastFlags >> 4) & 0x0f;
        int datalen = lastFlags & 0x0f;
        int flen = pkt.unpack8();
        int audioLen = 0;
        if (flen > 0) {
            audioLen = pkt.unpack8();
        }

        // The audio part is flen + extLen bytes, and a packet too short for it is dropped whole.
        // E.g. flen 10 and extLen 3 need 13 bytes past the cursor.
        if (flen > 0 && pkt.loc + flen + extLen > pkt.len) {
            DebugLogger.debug3(2, "DP[", channelId, "]: invalid length packet ", pkt.len);
            return;
        }
        byte[] audio = flen > 0 ? pkt.unpackData(flen + extLen) : null;

        // This local shadows the field and reflects the received packet's 0x40 bit; when set, a
        // 16-bit counter precedes the encrypted section.
        boolean encrypted = (head & 0x40) == 0x40;
        if (encrypted) {
            if (pkt.loc + 2 > pkt.len) {
                DebugLogger.debug3(2, "DP[", channelId, "]: invalid length packet ", pkt.len);
                return;
            }
            // Read back from the value writeData packs from cryptoSequence, and passed to
            // decryptCallDataFt2 in the counter position.
            encoffset = pkt.unpack16();
        }

        int len = pkt.len;
        epos = pkt.loc;

        eplen = len - pkt.loc;
        boolean valid = true;
        SigningContext cipher = this.cipher;
        // A 0x20 flag means the last 24 bytes are the MAC, verified over everything before it
        // together with the 32-bit id. A failure drops the packet, audio included.
        if ((head & 0x20) == 0x20) {
            if (eplen < 24) {
                DebugLogger.debug2(2, "DP[", channelId, "]: HMAC Failed");
                return;
            }
            pkt.loc = len - 24;
            byte[] hmac = pkt.unpackData(24);
            if (!((VoicePrivacyManager) cipher).verifySodPacket(channelId, pkt, pkt.len - 24, transportId, hmac)) {
                DebugLogger.debug2(2, "DP[", channelId, "]: HMAC Failed");
                return;
            }
            eplen -= 24;
            // The cursor returns to the start of the section, and the MAC is excluded from its
            // length.
            pkt.loc = epos;
        }
        // A section shorter than datalen marks the signals invalid, but the audio is still
        // delivered.
        if (eplen < datalen) {
            DebugLogger.debug3(2, "DP[", channelId, "]: invalid signal length ", datalen);
            valid = false;
        }
        if (encrypted && valid) {
            if (!((VoicePrivacyManager) cipher).decryptCallDataFt2(channelId, pkt.data, encoffset, pkt.loc, eplen)) {
                DebugLogger.debug2(2, "DP[", channelId, "]: Failed to decrypt SoD section");
                valid = false;
            }
        }
        if(valid) {
            // Signals are the last datalen bytes of the section, just before the MAC. E.g. epos
            // 40, eplen 20 and datalen 8 start them at 52.
            unpackSignals(epos + eplen - datalen, pkt);
        }
        if (flen > 0 && audio != null) {
            // Bit 0x80 of the flag byte is passed on as a boolean with the audio.
            onAudioPacket(audioLen, pkt.len, flen, extLen, audio, (head & 0x80) == 0x80);
        }
    }

    public int encryptSection(int encStart, int encCount, Packet pkt) {
        // Pads the bytes from encStart to the end with zeros up to a multiple of 16, encrypts them
        // in place with encCount, and returns the pad count for the caller to store. E.g. 21 bytes
        // get 11 zeros and 32 bytes are encrypted. On failure the error callback fires and 0 is
        // returned, with the padding already appended.
        int len = pkt.len - encStart;
        int pad = 16 - len % 16;
        if (pad == 16) {
            pad = 0;
        } else {
            for (int i=0; i < pad; i++) {
                pkt.pack8(0);
            }
        }
        if (!((VoicePrivacyManager) cipher).encryptCallDataFt2(channelId, pkt.data, encCount, encStart, len + pad)) {
            DebugLogger.debug2(1, "DP[", channelId, "]: Encrypt Failure in FT2 SoD data");
            callback.handleError(2);
            return 0;
        }
        return pad;
    }

    public void packSessionInfo(Packet pkt) {
        // Four-byte element: length 3, the type byte, the jitter buffer's available count kept to
        // its low 5 bits (40 becomes 8), and the host status byte.
        pkt.pack8(3);
        pkt.pack8(50);
        pkt.pack8(jitterBuffer.available() & 0x1f);
        pkt.pack8(((NetworkPlatform) platform).getHostStatus());
    }

    public void appendLocationInfo(Packet pkt, LocationInfo location) {
        // A null location adds nothing and leaves pendingCount unchanged.
        if (location == null) {
            return;
        }
        // The length byte 27 matches what follows: type, counter, a 4-byte zero, the valid byte,
        // two 32-bit coordinates, four 16-bit fields and a 32-bit timestamp.
        pkt.pack8(27);
        pkt.pack8(42);
        pkt.pack8(pendingCount);
        pkt.pack32(0);
        pkt.pack8(location.valid);
        pkt.pack32(location.latitude);
        pkt.pack32(location.longitude);
        pkt.pack16(location.altitude);
        pkt.pack16(location.heading);
        pkt.pack16(location.speed);
        pkt.pack16(location.accuracy);
        pkt.pack32(location.timestamp);
        // Advances once per attached location and is shared by every caller on this path.
        pendingCount++;
    }

    public void signPacket(Packet pkt) {
        // An already signed packet has its trailing 24-byte MAC cut off first, so re-signing
        // replaces it rather than stacking a second one.
        if (pkt.signed) {
            pkt.len -= 24;
        }
        ((VoicePrivacyManager) cipher).packSodHeaderMac(channelId, pkt);
        pkt.signed = true;
    }

}
