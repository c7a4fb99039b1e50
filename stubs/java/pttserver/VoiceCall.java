/*
 * Part of the PTT server stand-in (stubs/, not the app): the voice side of one group call. Each
 * participant gets a UDP endpoint of his own (the DataDesc of his Trying or InviteEx), so the
 * sender of a datagram is known from where it arrives. A client datagram is a seqLimit byte and
 * then the data-path packet the app reads (32-bit sequence, head, pad/ext byte, audio length,
 * audio, signals): FloorRequest gets FloorGrant (and the others FloorTakenV13) or FloorDeny,
 * FloorRelease gives everyone FloorIdle, Hello gets HelloAck, the caller's TryingAck gets OK (his
 * call is connected), Bye gets ByeAck and Cancel CancelAck (the participant leaves), EmergencyState
 * (a participant starts or cancels his emergency) gets EmergencyStateAck and goes to every
 * participant as the call's emergency state, LocationV13 is kept as the user's position, and the
 * floor holder's packets are relayed to the other participants. While the floor is idle, FloorIdle
 * is told again every floor-taken ping period of the call timers, which keeps each handset's call
 * supervision running. The call ends after a while with the floor idle, or once fewer than two
 * participants are left: each participant is told with a Bye, and a participant who answered
 * ByeAck is told nothing more (the others get CancelV13 on signalling). A secure call's voice goes
 * encrypted (AES-CTR under the call's secret, the counter block as the app's voice privacy stand-in
 * builds it: a sequence start, the hash of the tag, then two words), and its clients' packets are
 * signed with the tag.
 */
package pttserver;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class VoiceCall {
    // data-path signal types
    static final int SIG_FLOOR_DENY = 2;
    static final int SIG_HELLO = 3;
    static final int SIG_TRYING_ACK = 6;
    static final int SIG_HELLO_ACK = 10;
    static final int SIG_FLOOR_REQUEST = 13;
    static final int SIG_FLOOR_GRANT = 14;
    static final int SIG_FLOOR_RELEASE = 16;
    static final int SIG_FLOOR_IDLE = 17;
    static final int SIG_CANCEL = 22;
    static final int SIG_CANCEL_ACK = 23;
    static final int SIG_BYE = 24;
    static final int SIG_BYE_ACK = 25;
    static final int SIG_OK = 26;
    static final int SIG_EMERGENCY_STATE = 37;
    static final int SIG_EMERGENCY_STATE_ACK = 38;
    static final int SIG_LOCATION_V13 = 42;
    static final int SIG_FLOOR_TAKEN_V13 = 44;

    /** A call ends once its floor has been idle this long. */
    static final long IDLE_END_MS = 30000;

    /** One participant: his endpoint on the server and, once he sent something, his address. */
    static final class Leg {
        final PttServer.User user;
        final DatagramChannel channel;
        volatile SocketAddress remote;
        int chan;
        /** Voice packets relayed to him while he has no handset here (he listens at a console). */
        volatile int heard;
        /** His packets whose MAC the call's tag verified (a secure call's). */
        volatile int signed;

        Leg(PttServer.User user, DatagramChannel channel) {
            this.user = user;
            this.channel = channel;
        }
    }

    final int callId;
    /** The call's MAC key (9 bytes) and voice key (32 bytes), which its DataDesc hands every participant. */
    final byte[] tag = new byte[9];
    final byte[] secret = new byte[32];
    final PttServer.Group group;
    /** Voice encrypted (the group's calls are secure when the call starts). */
    final boolean secure;
    final int originator;
    private final Signalling signalling;
    private final InetAddress host;
    private final Selector selector;
    private final Map<Integer, Leg> legs = new ConcurrentHashMap<>();
    private final Queue<Leg> added = new ConcurrentLinkedQueue<>();
    private Leg holder;
    private int grantSeq;
    private int txSeq;
    private long idleSince = System.currentTimeMillis();
    /** When FloorIdle was last told, and when the call's end was told with Bye (0 while the call runs). */
    private long idleTold = idleSince;
    private long byeAt;
    private volatile boolean running = true;

    VoiceCall(Signalling signalling, int callId, PttServer.Group group, int originator, InetAddress host) throws IOException {
        this.signalling = signalling;
        this.callId = callId;
        this.group = group;
        this.secure = group.secure;
        this.originator = originator;
        this.host = host;
        this.selector = Selector.open();
        signalling.server.random.nextBytes(tag);
        signalling.server.random.nextBytes(secret);
        Thread t = new Thread(this::run, "pttserver-call-" + callId);
        t.setDaemon(true);
        t.start();
    }

    void addLeg(PttServer.User user) throws IOException {
        DatagramChannel ch = DatagramChannel.open();
        ch.bind(new InetSocketAddress(host, 0));
        ch.configureBlocking(false);
        Leg leg = new Leg(user, ch);
        legs.put(user.userId, leg);
        // registered by the call's thread, which may be waiting in select
        added.add(leg);
        selector.wakeup();
    }

    boolean hasLeg(int userId) {
        return legs.containsKey(userId);
    }

    Collection<Integer> legUsers() {
        return legs.keySet();
    }

    int portOf(int userId) {
        try {
            return ((InetSocketAddress) legs.get(userId).channel.getLocalAddress()).getPort();
        } catch (IOException e) {
            return 0;
        }
    }

    void end() {
        running = false;
        selector.wakeup();
    }

    private void run() {
        ByteBuffer buf = ByteBuffer.allocate(2048);
        try {
            while (running) {
                for (Leg l = added.poll(); l != null; l = added.poll()) {
                    l.channel.register(selector, SelectionKey.OP_READ, l);
                }
                selector.select(1000);
                for (SelectionKey key : selector.selectedKeys()) {
                    Leg leg = (Leg) key.attachment();
                    buf.clear();
                    SocketAddress from = leg.channel.receive(buf);
                    if (from != null) {
                        leg.remote = from;
                        buf.flip();
                        byte[] d = new byte[buf.remaining()];
                        buf.get(d);
                        datagram(leg, d);
                    }
                }
                selector.selectedKeys().clear();
                PttServer.CallTimers timers = signalling.server.directory.callTimers;
                long now = System.currentTimeMillis();
                boolean ended;
                synchronized (this) {
                    if (byeAt == 0 && holder == null && now - idleSince > IDLE_END_MS) {
                        bye();
                    } else if (byeAt == 0 && holder == null && now - idleTold >= timers.floorTakenPingTimer) {
                        idleTold = now;
                        for (Leg o : legs.values()) {
                            send(o, signal(SIG_FLOOR_IDLE, new Wire.Out().u8(o.chan)));
                        }
                    }
                    // ended once every handset answered the Bye, or after one resend period
                    ended = byeAt != 0 && (now - byeAt > timers.resendTimer
                            || legs.values().stream().noneMatch(l -> l.remote != null));
                }
                if (ended) {
                    signalling.endCall(this, 0, -1);
                }
            }
        } catch (IOException e) {
            PttServer.log("call " + callId + ": " + e);
        } finally {
            for (Leg l : legs.values()) {
                try {
                    l.channel.close();
                } catch (IOException e) {
                    PttServer.log("close: " + e);
                }
            }
            try {
                selector.close();
            } catch (IOException e) {
                PttServer.log("close: " + e);
            }
        }
    }

    private void datagram(Leg leg, byte[] d) throws IOException {
        Wire.In p = new Wire.In(d, 1, d.length);
        try {
            p.u32();
            int head = p.u8();
            int last = p.u8();
            int extLen = (last >> 4) & 0x0f;
            int pad = last & 0x0f;
            int flen = p.u8();
            boolean audio = flen > 0;
            if (audio) {
                p.u8();
                p.skip(flen + extLen);
            }
            if ((head & 0x40) != 0) {
                p.u16();
            }
            int end = d.length - ((head & 0x20) != 0 ? 24 : 0) - pad;
            if (secure && (head & 0x20) != 0) {
                // a secure call's packet is signed with the call's MAC key (its tag)
                if (!signedByCall(d)) {
                    PttServer.log("call " + callId + ": bad packet MAC from " + leg.user.username);
                    return;
                }
                leg.signed++;
            }
            // Encrypted signals can't be read here; only their audio is relayed.
            if ((head & 0x40) == 0) {
                signals(leg, new Wire.In(d, p.pos, end));
            }
            synchronized (this) {
                if (audio && holder == leg) {
                    relay(leg, d);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            PttServer.log("call " + callId + ": short datagram from " + leg.user.username);
        }
    }

    private void signals(Leg leg, Wire.In p) throws IOException {
        while (p.more()) {
            int len = p.u8();
            if (len == 0) {
                return;
            }
            int type = p.u8();
            int next = p.pos + len - 1;
            switch (type) {
                case SIG_HELLO:
                    leg.chan = p.u8();
                    send(leg, signal(SIG_HELLO_ACK, new Wire.Out().u8(leg.chan)));
                    break;
                case SIG_TRYING_ACK:
                    // the caller took his Trying: the others have their invites, so his call is connected
                    send(leg, signal(SIG_OK, new Wire.Out().u8(p.u8())));
                    break;
                case SIG_FLOOR_REQUEST:
                    leg.chan = p.u8();
                    floorRequest(leg, leg.chan);
                    break;
                case SIG_FLOOR_RELEASE:
                    leg.chan = p.u8();
                    floorRelease(leg);
                    break;
                case SIG_CANCEL:
                case SIG_BYE:
                    leg.chan = p.u8();
                    send(leg, signal(type == SIG_BYE ? SIG_BYE_ACK : SIG_CANCEL_ACK, new Wire.Out().u8(leg.chan)));
                    leave(leg);
                    break;
                case SIG_BYE_ACK:
                    // he took the call's end
                    if (legs.remove(leg.user.userId, leg)) {
                        leg.channel.close();
                        PttServer.log("call " + callId + ": " + leg.user.username + " took its end");
                    }
                    break;
                case SIG_EMERGENCY_STATE: {
                    // the message's sequence, which the ack and each participant's ack name, then the state
                    int seq = p.u8();
                    int state = p.u8();
                    send(leg, signal(SIG_EMERGENCY_STATE_ACK, new Wire.Out().u8(seq)));
                    for (Leg o : legs.values()) {
                        send(o, signal(SIG_EMERGENCY_STATE, new Wire.Out().u8(seq).u8(state)));
                    }
                    break;
                }
                case SIG_LOCATION_V13:
                    if (len >= 27) {
                        p.u8();
                        p.u32();
                        PttServer.Location loc = new PttServer.Location();
                        loc.valid = p.u8();
                        loc.latitude = p.u32();
                        loc.longitude = p.u32();
                        loc.altitude = (short) p.u16();
                        loc.heading = p.u16();
                        loc.speed = p.u16();
                        loc.accuracy = p.u16();
                        loc.timestamp = p.u32();
                        if (loc.valid != 0) {
                            signalling.server.storeLocation(leg.user.userId, loc);
                        }
                    }
                    break;
                default:
                    // other signals (reports, talker names, acks) change nothing here
                    break;
            }
            p.pos = next;
        }
    }

    private synchronized void floorRequest(Leg leg, int chan) throws IOException {
        if (holder != null && holder != leg) {
            send(leg, signal(SIG_FLOOR_DENY, new Wire.Out().u8(chan)));
            return;
        }
        holder = leg;
        grantSeq = (grantSeq + 1) & 0xffff;
        send(leg, signal(SIG_FLOOR_GRANT, new Wire.Out().u8(chan).u16(grantSeq)));
        byte[] name = leg.user.username.getBytes(StandardCharsets.ISO_8859_1);
        for (Leg o : legs.values()) {
            if (o != leg) {
                // the grant's sequence is also the talk burst's global sequence start
                send(o, signal(SIG_FLOOR_TAKEN_V13, new Wire.Out().u8(o.chan).u16(grantSeq)
                        .u32(leg.user.userId).u16(grantSeq).u8(0).u8(name.length).raw(name)));
            }
        }
    }

    private synchronized void floorRelease(Leg leg) throws IOException {
        if (holder != leg) {
            return;
        }
        holder = null;
        idleSince = System.currentTimeMillis();
        idleTold = idleSince;
        for (Leg o : legs.values()) {
            send(o, signal(SIG_FLOOR_IDLE, new Wire.Out().u8(o.chan)));
        }
    }

    /**
     * A participant ended the call on his handset (Bye, or Cancel before its OK): he leaves the
     * call, which ends once fewer than two participants are left in it.
     */
    private void leave(Leg leg) throws IOException {
        if (legs.remove(leg.user.userId, leg)) {
            floorRelease(leg);
            leg.channel.close();
            if (legs.size() < 2) {
                bye();
            }
        }
    }

    /** The server ends the call: each participant is told with a Bye (cause 0, a normal end). */
    private synchronized void bye() throws IOException {
        if (byeAt == 0) {
            byeAt = System.currentTimeMillis();
            for (Leg o : legs.values()) {
                send(o, signal(SIG_BYE, new Wire.Out().u8(o.chan).u8(0)));
            }
        }
    }

    /**
     * A participant who talks from a console on this server (no handset of his here): he takes the
     * floor, his 8 kHz speech goes to the others as Opus voice packets of three 20 ms frames each
     * (count, quality 2, then each frame's length and bytes), one every 60 ms, then he releases
     * the floor. Runs on its own thread.
     */
    void talk(int userId, short[] pcm) {
        Leg leg = legs.get(userId);
        Thread t = new Thread(() -> {
            try {
                floorRequest(leg, leg.chan);
                int gss;
                synchronized (this) {
                    gss = grantSeq;
                }
                OpusEncoder encoder = new OpusEncoder(8000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
                encoder.setBitrate(12000);
                byte[] frame = new byte[255];
                int audioSeq = 0;
                for (int at = 0; at + 480 <= pcm.length && running; at += 480) {
                    Wire.Out blob = new Wire.Out().u8(3).u8(2);
                    for (int f = 0; f < 3; f++) {
                        int n = encoder.encode(pcm, at + f * 160, 160, frame, 0, frame.length);
                        blob.u8(n).raw(java.util.Arrays.copyOf(frame, n));
                    }
                    byte[] audio = blob.toBytes();
                    int length = audio.length;
                    int pad = 0;
                    if (secure) {
                        // zero pad to whole blocks, then the burst's keystream at the blob's sequence
                        pad = (16 - length % 16) % 16;
                        audio = encryptVoice(gss, audioSeq & 0xff, Arrays.copyOf(audio, length + pad));
                    }
                    Wire.Out packet = new Wire.Out().u32(txSeq++).u8(secure ? 0x80 : 0).u8(pad << 4).u8(length)
                            .u8(audioSeq++ & 0xff).raw(audio);
                    for (Leg o : legs.values()) {
                        if (o != leg) {
                            send(o, packet);
                        }
                    }
                    Thread.sleep(60);
                }
                floorRelease(leg);
            } catch (IOException | OpusException | InterruptedException e) {
                PttServer.log("call " + callId + ": " + leg.user.username + " stops talking: " + e);
            }
        }, "pttserver-talk-" + callId);
        t.setDaemon(true);
        t.start();
    }

    /** The talker's packet as the listeners read it: without the seqLimit byte. A console listener counts it. */
    private void relay(Leg from, byte[] d) throws IOException {
        for (Leg o : legs.values()) {
            if (o != from && o.remote != null) {
                o.channel.send(ByteBuffer.wrap(d, 1, d.length - 1), o.remote);
            } else if (o != from) {
                o.heard++;
            }
        }
    }

    /** The voice packets a participant at a console has been relayed in this call. */
    int heard(int userId) {
        Leg leg = legs.get(userId);
        return leg == null ? 0 : leg.heard;
    }

    /**
     * AES-CTR of a voice blob (data and pad) under the call's secret; the counter block is the talk
     * burst's sequence start, the hash of the tag, the blob's sequence and 1.
     */
    private byte[] encryptVoice(int sequenceStart, int sequence, byte[] data) {
        try {
            ByteBuffer iv = ByteBuffer.allocate(16).putInt(sequenceStart).putInt(Arrays.hashCode(tag))
                    .putInt(sequence).putInt(1);
            Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv.array()));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed packets of a participant that the call's MAC key verified. */
    int signed(int userId) {
        Leg leg = legs.get(userId);
        return leg == null ? 0 : leg.signed;
    }

    /**
     * A signed packet (seqLimit, sequence, ..., 24 MAC bytes): the MAC is the first 24 bytes of
     * HMAC-SHA256 under the tag over the sequence and the packet before it.
     */
    private boolean signedByCall(byte[] d) {
        if (d.length < 5 + 24) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tag, "HmacSHA256"));
            mac.update(d, 1, 4);
            mac.update(d, 0, d.length - 24);
            return MessageDigest.isEqual(Arrays.copyOf(mac.doFinal(), 24), Arrays.copyOfRange(d, d.length - 24, d.length));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A server packet with one signal: sequence, head 0, no pad, no audio, then the signal. */
    private Wire.Out signal(int type, Wire.Out body) {
        return new Wire.Out().u32(txSeq++).u8(0).u8(0).u8(0).ie(type, body);
    }

    private void send(Leg leg, Wire.Out packet) throws IOException {
        if (leg.remote != null) {
            leg.channel.send(ByteBuffer.wrap(packet.toBytes()), leg.remote);
        }
    }
}
