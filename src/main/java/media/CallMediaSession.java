package media;

import java.util.Arrays;

/**
 * Where a call's voice goes: the data path descriptor of the DataDesc IE (IP version 0 for IPv4
 * with a 4-byte address, 1 for IPv6, port, the protocol byte, and the optional tag and secret of
 * the data path), with the call's key and nonce (the secret and the tag: CallIndications installs
 * them for the voice and the recorder keeps them). The protocol byte is the call's media type
 * (0 insecure, 2 secure), which CallIndications.startCall reads as mediaType: the parser sets both.
 */
public class CallMediaSession {
    public int ipVersion;
    public byte[] address;
    public int port;
    public int protocol;
    public byte[] tag;
    public byte[] secret;
    public byte[] key;
    public byte[] nonce;
    public int mediaType;

    /** The same data path: same address, port, protocol, tag and secret. */
    public boolean sameAs(CallMediaSession other) {
        return other != null && ipVersion == other.ipVersion && port == other.port && protocol == other.protocol
                && Arrays.equals(address, other.address) && Arrays.equals(tag, other.tag)
                && Arrays.equals(secret, other.secret);
    }
}
