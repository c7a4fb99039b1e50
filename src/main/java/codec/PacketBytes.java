package codec;

import com.milalia.eptt.core.common.Packet;

/**
 * Packs the four bytes of a short information element or header in one call, in the order
 * given, e.g. length 3, tag 41, sub-type 1 and the value of a service-state flag.
 */
public final class PacketBytes {
    private PacketBytes() {
    }

    public static void pack(Packet packet, int b0, int b1, int b2, int b3) {
        packet.pack8(b0);
        packet.pack8(b1);
        packet.pack8(b2);
        packet.pack8(b3);
    }
}
