package com.milalia.eptt.jcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.milalia.eptt.core.common.Packet;

import org.junit.Test;

/**
 * A voice (SOD) packet MAC'd by the sender's voice privacy is read back by the receiver's: the
 * trailer is parsed, a replayed sequence number is refused, and a bad MAC is refused without
 * using up its sequence number.
 */
public class SodPacketMacTest {

    private static final byte[] ENCRYPTION_KEY = new byte[16];
    private static final byte[] MAC_KEY = "0123456789abcdef0123456789abcdef".getBytes();

    private static VoicePrivacyManager withCallKey(int sequence) {
        VoicePrivacyManager vp = new VoicePrivacyManager() { };
        vp.installKey(3, ENCRYPTION_KEY, MAC_KEY, sequence);
        return vp;
    }

    private static Packet sodPacket(VoicePrivacyManager sender, int payload) {
        Packet packet = new Packet();
        packet.pack8(7);
        packet.pack16(payload);
        sender.packSodPacket(3, packet);
        return packet;
    }

    /** Reads the MAC trailer (IE 29, length 11, sequence, 24 MAC bytes) and verifies the packet. */
    private static boolean receive(VoicePrivacyManager receiver, Packet packet, int expectedSequence) {
        packet.loc = 3;
        assertEquals(29, packet.unpack8());
        assertEquals(11, packet.unpack8());
        int sequence = packet.unpack32();
        assertEquals(expectedSequence, sequence);
        byte[] mac = packet.unpackData(24);
        return receiver.verifySodPacket(3, packet, 3, sequence, mac);
    }

    @Test
    public void replayedAndForgedPacketsAreRefused() {
        VoicePrivacyManager sender = withCallKey(100);
        VoicePrivacyManager receiver = withCallKey(100);

        Packet first = sodPacket(sender, 0x1234);
        assertEquals(3 + 2 + 4 + 24, first.len);
        assertTrue(receive(receiver, first, 100));
        assertFalse("the same sequence again is a replay", receive(receiver, first, 100));

        Packet second = sodPacket(sender, 0x5678);
        second.data[1] ^= 1; // payload changed after signing
        assertFalse(receive(receiver, second, 101));
        second.data[1] ^= 1;
        assertTrue("a refused MAC leaves its sequence usable", receive(receiver, second, 101));
    }
}
