/*
 * Part of the PTT server stand-in (stubs/, not the app): PTT signalling over TCP. Frames are
 * 0xFE 0xFE, a 16-bit big-endian length and one EP packet (type byte, flags/sequence byte, fields,
 * then information elements), read and written in the layout the app's EpPacketHandler and
 * registration code use. It registers clients (checking the tokens provisioning gave them),
 * answers and sends pings (a silent client goes offline), pushes contact and group presence,
 * answers group presence requests, keeps reported locations and sets up group calls and ad hoc
 * calls to one user (InviteEx, Trying, CancelV13) with a VoiceCall each.
 */
package pttserver;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Signalling {
    // EP message types
    static final int REGISTER_ACK = 2;
    static final int TRYING = 4;
    static final int UPDATE_PRESENCE = 16;
    static final int CONFIG_UPDATE_ACK = 43;
    static final int PING = 44;
    static final int PING_ACK = 45;
    static final int IDLE_UPDATE = 49;
    static final int IDLE_UPDATE_ACK = 50;
    static final int INVITE_EX = 51;
    static final int REGISTER_V12 = 58;
    static final int GROUP_PRESENCE_REQ_V13 = 59;
    static final int GROUP_PRESENCE_ACK_V13 = 60;
    static final int CANCEL_V13 = 61;
    static final int CANCEL_ACK_V13 = 62;
    static final int GROUP_PRESENCE_NACK = 63;
    static final int AUTHENTICATE = 53;
    static final int KEY_AGREEMENT = 54;
    /** The packets the app checks for a signature once key agreement has put it in secure mode. */
    static final java.util.Set<Integer> VERIFIED_TYPES = java.util.Set.of(TRYING, 10, 11, 21, 42, IDLE_UPDATE, IDLE_UPDATE_ACK, INVITE_EX,
            GROUP_PRESENCE_ACK_V13, CANCEL_V13, CANCEL_ACK_V13, GROUP_PRESENCE_NACK);

    // information elements
    static final int IE_BIG = 0x08;
    static final int IE_SIGNATURE = 0x0d;
    static final int IE_FEATURE_SUPPORTED = 0x15;
    static final int IE_MESSAGE_NOTIFY = 0x16;
    static final int IE_CONTACT_PRESENCE = 0x1b;
    static final int IE_CALL_TIMERS = 0x21;
    static final int IE_DATA_DESC = 0x22;
    static final int IE_GROUP_PRESENCE = 0x23;
    static final int IE_SENT_MESSAGE_STATE = 0x2e;
    static final int IE_MAX_CALLS = 0x30;
    static final int IE_LOCATION = 0x32;
    static final int IE_PROTOCOL_VERSION = 0x33;
    static final int IE_LIST_VERSION = 0x34;
    static final int IE_BIG_CONTACT_PRESENCE = 0x35;
    static final int IE_GROUP_CALL = 0x36;
    static final int IE_REDUNDANCY_STATUS = 0x37;
    static final int IE_EMERGENCY = 0x3d;
    static final int IE_ORIGINATOR = 0x4a;
    static final int IE_CALL_ID = 0x4d;
    static final int IE_ADHOC_TARGET = 0x47;
    static final int IE_CHALLENGE = 0x0e;
    static final int IE_CHALLENGE_RESPONSE = 0x0f;
    static final int IE_IDLE_NONCE = 0x10;
    static final int IE_EPHEMERAL_KEY = 0x11;
    /** A service state: sub-type, value (sub-type 2 is do-not-disturb, 0 location, 1 duty mode). */
    static final int IE_SERVICE_STATE = 0x29;

    /** Register status: 0 accepted, 2 refused (the app reports a register failure and stops). */
    static final int STATUS_OK = 0;
    static final int STATUS_REFUSED = 2;
    /** Registration lifetime in minutes; the app re-registers before it ends. */
    static final int LIFETIME = 30;
    static final int PROTOCOL_VERSION = 14;
    /** Sub-protocol versions: list syncer, voice privacy, list manager, location, messages, config. */
    static final int[] SUB_PROTOCOLS = {5, 3, 4, 2, 2, 1};
    /** Registered clients are pinged this often; one silent for three rounds is taken offline. */
    static final long PING_INTERVAL_MS = 30000;

    /** One TCP connection of a client. */
    final class Session implements Runnable {
        final Socket socket;
        final OutputStream out;
        PttServer.User user;
        int inviteSeq;
        volatile long lastHeard = System.currentTimeMillis();
        /** Between a Register and the end of its key agreement: the ack that completes it, and the handshake's state. */
        Wire.Out pendingAck;
        PttServer.Device pendingDevice;
        int pendingSeq;
        byte[] challenge;
        IdleKeys.Agreement agreement;
        /** After key agreement the app checks the server's signature on VERIFIED_TYPES. */
        volatile boolean secure;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(Wire.Out packet) {
            byte[] p = packet.toBytes();
            if (secure && VERIFIED_TYPES.contains(p[0] & 0xff)) {
                // a DSA signature IE: 16 bytes, then r and s over the packet so far and those 16 bytes
                byte[] nonce = new byte[16];
                server.random.nextBytes(nonce);
                byte[] sig = server.serverKey.sign(new Wire.Out().raw(p).raw(nonce).toBytes());
                p = new Wire.Out().raw(p).ie(IE_SIGNATURE, new Wire.Out().raw(nonce).raw(sig)).toBytes();
            }
            byte[] frame = new byte[p.length + 4];
            frame[0] = (byte) 0xfe;
            frame[1] = (byte) 0xfe;
            frame[2] = (byte) (p.length >> 8);
            frame[3] = (byte) p.length;
            System.arraycopy(p, 0, frame, 4, p.length);
            try {
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        @Override
        public void run() {
            try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
                while (true) {
                    // Bytes before a 0xFE 0xFE marker are skipped, as the app's receiver does.
                    int b;
                    do {
                        b = in.read();
                    } while (b >= 0 && b != 0xfe);
                    do {
                        b = in.read();
                    } while (b >= 0 && b != 0xfe);
                    int hi = in.read();
                    int lo = in.read();
                    if (b < 0 || hi < 0 || lo < 0) {
                        break;
                    }
                    byte[] data = in.readNBytes((hi << 8) | lo);
                    if (data.length < ((hi << 8) | lo)) {
                        break;
                    }
                    lastHeard = System.currentTimeMillis();
                    try {
                        handle(this, new Wire.In(data, 0, data.length));
                    } catch (IndexOutOfBoundsException e) {
                        PttServer.log("short packet from " + (user != null ? user.username : socket) + ": " + e.getMessage());
                    }
                }
            } catch (IOException e) {
                PttServer.log("connection closed: " + e.getMessage());
            } finally {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                PttServer.log("close: " + e);
            }
            if (user != null && online.remove(user.userId, this)) {
                PttServer.log(user.username + " offline");
                presenceChanged(user.userId);
            }
        }
    }

    final PttServer server;
    private final ServerSocket listener;
    final Map<Integer, Session> online = new ConcurrentHashMap<>();
    final Map<Integer, VoiceCall> calls = new ConcurrentHashMap<>();
    private int nextCallId = 1;
    /** Registrations completed, over all sessions. */
    volatile int registrations;

    Signalling(PttServer server) throws IOException {
        this.server = server;
        listener = new ServerSocket();
        listener.bind(new InetSocketAddress(server.host, server.tcpPort));
        Thread t = new Thread(this::accept, "pttserver-tcp");
        t.setDaemon(true);
        t.start();
        Thread pinger = new Thread(this::ping, "pttserver-ping");
        pinger.setDaemon(true);
        pinger.start();
    }

    private void ping() {
        while (!listener.isClosed()) {
            try {
                Thread.sleep(PING_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            for (Session s : online.values()) {
                if (now - s.lastHeard > 3 * PING_INTERVAL_MS) {
                    PttServer.log((s.user != null ? s.user.username : "client") + " silent, taken offline");
                    s.close();
                } else {
                    s.send(new Wire.Out().u8(PING).u8(0));
                }
            }
        }
    }

    int port() {
        return listener.getLocalPort();
    }

    boolean isOnline(int userId) {
        return online.containsKey(userId);
    }

    int onlineCount() {
        return online.size();
    }

    void stop() {
        try {
            listener.close();
        } catch (IOException e) {
            PttServer.log("close: " + e);
        }
        for (Session s : online.values()) {
            s.close();
        }
        for (VoiceCall c : calls.values()) {
            c.end();
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                Thread t = new Thread(new Session(s), "pttserver-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!listener.isClosed()) {
                    PttServer.log("accept failed: " + e);
                }
            }
        }
    }

    private void handle(Session s, Wire.In p) {
        int type = p.u8();
        int flags = p.u8();
        if (type == REGISTER_V12) {
            register(s, flags, p);
            return;
        }
        if (type == AUTHENTICATE && s.pendingAck != null) {
            authenticated(s, flags, p);
            return;
        }
        if (type == KEY_AGREEMENT && s.agreement != null) {
            keyAgreed(s, flags, p);
            return;
        }
        if (s.user == null) {
            PttServer.log("packet " + type + " before registration dropped");
            return;
        }
        switch (type) {
            case PING:
                s.send(new Wire.Out().u8(PING_ACK).u8(flags).u16(s.user.userId));
                break;
            case PING_ACK:
            case CONFIG_UPDATE_ACK:
            case CANCEL_ACK_V13:
                break;
            case UPDATE_PRESENCE:
                s.send(presenceUpdate(s.user.userId, flags));
                break;
            case GROUP_PRESENCE_REQ_V13: {
                p.u16();
                groupPresence(s, flags, p.u32());
                break;
            }
            case IDLE_UPDATE:
            case IDLE_UPDATE_ACK: {
                // the uid field (IdleUpdateAck) or the uid IE (IdleUpdate) comes first
                if (type == IDLE_UPDATE_ACK) {
                    p.u16();
                }
                boolean dnd = s.user.globalDnd;
                readLocation(s.user.userId, p, s.secure ? s.pendingDevice.keys : null);
                if (type == IDLE_UPDATE) {
                    s.send(new Wire.Out().u8(IDLE_UPDATE_ACK).u8(flags));
                }
                if (dnd != s.user.globalDnd) {
                    presenceChanged(s.user.userId);
                }
                break;
            }
            case INVITE_EX:
                invite(s, flags, p);
                break;
            case CANCEL_V13: {
                p.u16();
                int callId = p.u32();
                int reason = p.u8();
                s.send(new Wire.Out().u8(CANCEL_ACK_V13).u8(flags).u16(s.user.userId).u32(callId));
                VoiceCall c = calls.get(callId);
                if (c != null && c.hasLeg(s.user.userId)) {
                    endCall(c, reason, s.user.userId);
                }
                break;
            }
            default:
                PttServer.log("unhandled packet type " + type + " from " + s.user.username);
        }
    }

    /** RegisterV12: seq, protocol version, TCP flag, userId, uid, global and user token, IEs. */
    private void register(Session s, int seq, Wire.In p) {
        p.u8();
        p.u8();
        int userId = p.u32();
        p.u16();
        int globalToken = p.u16();
        int userToken = p.u16();
        PttServer.Device d = server.deviceOf(userId);
        boolean ok = d != null && userToken == d.userToken && globalToken == server.globalToken;
        Wire.Out ack = new Wire.Out().u8(REGISTER_ACK).u8(seq).u8(0)
                .u16(ok ? userId : 0xffff)
                .u8((ok ? STATUS_OK : STATUS_REFUSED) << 1)
                .u16(LIFETIME);
        if (!ok) {
            PttServer.log("register refused for user " + userId);
            s.send(ack);
            return;
        }
        // redundancy: a single server, primary
        ack.ie(IE_REDUNDANCY_STATUS, new Wire.Out().u8(0).u8(1));
        Wire.Out versions = new Wire.Out().u8(PROTOCOL_VERSION);
        for (int v : SUB_PROTOCOLS) {
            versions.u8(v);
        }
        ack.ie(IE_PROTOCOL_VERSION, versions);
        ack.ie(IE_LIST_VERSION, new Wire.Out().u8(0).u32(0).u16(server.listVersion));
        ack.ie(IE_LIST_VERSION, new Wire.Out().u8(1).u32(0).u16(server.listVersion));
        ack.ie(IE_FEATURE_SUPPORTED, new Wire.Out().u8(0));
        ack.ie(IE_FEATURE_SUPPORTED, new Wire.Out().u8(1));
        try {
            readLocation(userId, p, null);
        } catch (IndexOutOfBoundsException e) {
            PttServer.log("register IEs of " + d.user.username + " cut short");
        }
        // signature IE: 16 bytes, then r and s over the ack so far and those 16 bytes
        byte[] nonce = new byte[16];
        server.random.nextBytes(nonce);
        byte[] signed = new Wire.Out().raw(ack.toBytes()).raw(nonce).toBytes();
        ack.ie(IE_SIGNATURE, new Wire.Out().raw(nonce).raw(server.serverKey.sign(signed)));
        // The ack waits for the handshake: Authenticate (the server's challenge), the app's
        // signed answer with its own challenge, KeyAgreement (the answer to that, the idle nonce and
        // a signed ephemeral ECDH key), the app's ECDH key; then both hold the same idle keys.
        s.pendingAck = ack;
        s.pendingDevice = d;
        s.pendingSeq = seq;
        s.secure = false;
        s.challenge = new byte[48];
        server.random.nextBytes(s.challenge);
        s.send(new Wire.Out().u8(AUTHENTICATE).u8(seq).u16(userId).ie(IE_CHALLENGE, new Wire.Out().raw(s.challenge)));
    }

    /** The app's Authenticate: its challenge (the server answers it signed) after its signature of ours. */
    private void authenticated(Session s, int seq, Wire.In p) {
        int uid = p.u16();
        byte[] appChallenge = null;
        while (p.more()) {
            int len = p.u8();
            int ie = p.u8();
            int next = p.pos + len - 1;
            if (ie == IE_CHALLENGE && len == 49) {
                appChallenge = p.bytes(48);
            }
            p.pos = next;
        }
        if (seq != s.pendingSeq || appChallenge == null) {
            PttServer.log("bad Authenticate from " + s.pendingDevice.user.username);
            return;
        }
        s.agreement = new IdleKeys.Agreement(uid);
        byte[] idleNonce = new byte[12];
        server.random.nextBytes(idleNonce);
        s.agreement.nonce = idleNonce;
        byte[] eph = s.agreement.publicPoint();
        s.send(new Wire.Out().u8(KEY_AGREEMENT).u8(seq).u16(uid)
                .ie(IE_CHALLENGE_RESPONSE, new Wire.Out().raw(server.serverKey.sign(appChallenge)))
                .ie(IE_IDLE_NONCE, new Wire.Out().raw(idleNonce))
                .ie(IE_EPHEMERAL_KEY, new Wire.Out().raw(eph).raw(server.serverKey.sign(eph))));
    }

    /** The app's KeyAgreement: its ECDH key gives the device's idle keys, and the register completes. */
    private void keyAgreed(Session s, int seq, Wire.In p) {
        p.u16();
        byte[] appKey = null;
        while (p.more()) {
            int len = p.u8();
            int ie = p.u8();
            int next = p.pos + len - 1;
            if (ie == IE_EPHEMERAL_KEY && len == 194) {
                appKey = p.bytes(97);
            }
            p.pos = next;
        }
        PttServer.Device d = s.pendingDevice;
        IdleKeys keys = appKey != null && seq == s.pendingSeq ? s.agreement.agree(appKey) : null;
        s.agreement = null;
        if (keys == null) {
            PttServer.log("key agreement with " + d.user.username + " failed");
            return;
        }
        d.keys = keys;
        s.secure = true;
        Wire.Out ack = s.pendingAck;
        s.pendingAck = null;
        int userId = d.user.userId;
        s.user = d.user;
        Session old = online.put(userId, s);
        if (old != null && old != s) {
            old.user = null;
            old.close();
        }
        s.send(ack);
        s.send(presenceUpdate(userId, 0));
        registrations++;
        PttServer.log(d.user.username + " registered");
        int[] c = server.messages.counts(userId);
        if (c[0] > 0) {
            messageCount(userId, c[0], c[1]);
        }
        presenceChanged(userId);
    }

    /**
     * Walks the IEs; a location IE (0x32) is stored for the user: plain (26 bytes), or in secure mode
     * (37 bytes) its 32 bytes after the sequence are opened with the device's idle keys at that sequence.
     * A do-not-disturb service state (0x29, sub-type 2) sets the user's own do-not-disturb.
     * The number of calls the handset holds at once (0x30, in its Register) is kept for its device.
     */
    private void readLocation(int userId, Wire.In p, IdleKeys keys) {
        while (p.more()) {
            int len = p.u8();
            if (len == 0) {
                return;
            }
            int ie = p.u8();
            int next = p.pos + len - 1;
            if (ie == IE_BIG) {
                next = p.pos + 2 + p.u16();
            } else if (ie == IE_SERVICE_STATE && len == 3 && p.u8() == 2) {
                server.users.get(userId).globalDnd = p.u8() != 0;
            } else if (ie == IE_MAX_CALLS && len == 2 && server.deviceOf(userId) != null) {
                server.deviceOf(userId).maxCalls = p.u8();
            } else if (ie == IE_LOCATION && (len == 26 || len == 37 && keys != null)) {
                int sequence = p.u32();
                Wire.In f = len == 26 ? p : new Wire.In(keys.crypt(p.bytes(32), sequence), 0, 32);
                PttServer.Location loc = new PttServer.Location();
                loc.valid = f.u8();
                loc.latitude = f.u32();
                loc.longitude = f.u32();
                loc.altitude = (short) f.u16();
                loc.heading = f.u16();
                loc.speed = f.u16();
                loc.accuracy = f.u16();
                loc.timestamp = f.u32();
                if (loc.valid != 0) {
                    server.storeLocation(userId, loc);
                }
            }
            p.pos = next;
        }
    }

    /** IdleUpdate with the presence of the user's contacts (in list order) and groups (bit each). */
    private Wire.Out presenceUpdate(int userId, int seq) {
        List<PttServer.User> contacts = server.contactsOf(userId);
        int[] cp = new int[contacts.size()];
        for (int i = 0; i < cp.length; i++) {
            cp[i] = server.presenceOf(contacts.get(i).userId);
        }
        List<PttServer.Group> groups = server.groupsOf(userId);
        boolean[] gp = new boolean[groups.size()];
        for (int i = 0; i < gp.length; i++) {
            gp[i] = server.http.groupPresent(groups.get(i), userId);
        }
        Wire.Out contactsIe = new Wire.Out().u16(cp.length);
        Wire.nibbles(contactsIe, cp);
        Wire.Out out = new Wire.Out().u8(IDLE_UPDATE).u8(seq);
        if (contactsIe.size() + 1 <= 255) {
            out.ie(IE_CONTACT_PRESENCE, contactsIe);
        } else {
            byte[] b = contactsIe.toBytes();
            out.u8(1).u8(IE_BIG).u16(b.length + 1).u8(IE_BIG_CONTACT_PRESENCE).raw(b);
        }
        Wire.Out groupsIe = new Wire.Out().u16(gp.length);
        Wire.bits(groupsIe, gp);
        out.ie(IE_GROUP_PRESENCE, groupsIe);
        return out;
    }

    /**
     * GroupPresenceAckV13: the members' presence in member-list order, or a Nack for a group the user is not in.
     * Both answer with the group id the request named (the app completes its request and finds the group by it).
     */
    private void groupPresence(Session s, int seq, int gid) {
        PttServer.Group g = server.groups.get(gid);
        if (g == null || !g.hasMember(s.user.userId)) {
            s.send(new Wire.Out().u8(GROUP_PRESENCE_NACK).u8(seq).u32(gid).u16(server.listVersion));
            return;
        }
        int n = Math.min(g.members.length, 255);
        int[] pres = new int[n];
        for (int i = 0; i < n; i++) {
            pres[i] = server.presenceOf(g.members[i]);
        }
        Wire.Out out = new Wire.Out().u8(GROUP_PRESENCE_ACK_V13).u8(seq).u32(gid).u8(n).u16(g.memberVersion);
        Wire.nibbles(out, pres);
        s.send(out);
    }

    /** Tells every other registered user the presence that changed with this user. */
    void presenceChanged(int userId) {
        for (Session o : online.values()) {
            if (o.user != null && o.user.userId != userId && server.related(o.user.userId, userId)) {
                o.send(presenceUpdate(o.user.userId, 0));
            }
        }
    }

    /** The lists changed (list management): every registered user gets the new versions. */
    void listsChanged() {
        for (Session o : online.values()) {
            if (o.user != null) {
                Wire.Out out = new Wire.Out().u8(IDLE_UPDATE).u8(0);
                out.ie(IE_LIST_VERSION, new Wire.Out().u8(0).u32(0).u16(server.listVersion));
                out.ie(IE_LIST_VERSION, new Wire.Out().u8(1).u32(0).u16(server.listVersion));
                o.send(out);
            }
        }
    }

    /** MessageNotify: how many conversations the user has, and how many are unopened. */
    void messageCount(int userId, int total, int unopened) {
        Session s = online.get(userId);
        if (s != null) {
            s.send(new Wire.Out().u8(IDLE_UPDATE).u8(0).ie(IE_MESSAGE_NOTIFY, new Wire.Out().u16(total).u16(unopened)));
        }
    }

    /** SentMessageStateNotify: the status of a message the user sent changed. */
    void sentMessageState(int userId) {
        Session s = online.get(userId);
        if (s != null) {
            s.send(new Wire.Out().u8(IDLE_UPDATE).u8(0).ie(IE_SENT_MESSAGE_STATE, new Wire.Out()));
        }
    }

    /**
     * InviteEx from a client: seq, uid, then GroupCallV11 (gid, interrupt, override) and optionally
     * EmergencyCall, or for an ad hoc call the target's user id (and the call type). The caller gets
     * Trying with its voice endpoint; every other registered member gets an InviteEx with his own. A
     * caller already in as many calls as his handset holds gets CancelV13 instead.
     */
    private void invite(Session s, int seq, Wire.In p) {
        p.u16();
        int gid = -1;
        int target = -1;
        boolean emergency = false;
        while (p.more()) {
            int len = p.u8();
            if (len == 0) {
                break;
            }
            int ie = p.u8();
            int next = p.pos + len - 1;
            if (ie == IE_GROUP_CALL) {
                gid = p.u32();
            } else if (ie == IE_EMERGENCY) {
                emergency = true;
            } else if (ie == IE_ADHOC_TARGET) {
                target = p.u32();
            }
            p.pos = next;
        }
        PttServer.Device d = server.deviceOf(s.user.userId);
        int held = 0;
        for (VoiceCall c : calls.values()) {
            held += c.hasLeg(s.user.userId) ? 1 : 0;
        }
        // a handset that holds as many calls as it can take gets no other
        VoiceCall call = d != null && d.maxCalls > 0 && held >= d.maxCalls ? null
                : target >= 0 ? adhoc(s, seq, target) : originate(s.user, s, seq, gid, emergency);
        if (call == null) {
            s.send(new Wire.Out().u8(CANCEL_V13).u8(seq).u16(0).u32(0).u8(1));
        }
    }

    /**
     * Starts a group call for a user: his Trying goes to his session when he has one (none for a
     * user who calls from a console on this server); null when he may not call the group.
     */
    VoiceCall originate(PttServer.User user, Session s, int seq, int gid, boolean emergency) {
        PttServer.Group g = server.groups.get(gid);
        if (g == null || !g.hasMember(user.userId)) {
            PttServer.log(user.username + " may not call group " + gid);
            return null;
        }
        return start(user, s, seq, g, emergency);
    }

    /**
     * An ad hoc call from a handset to one user, who must be available: the two of them are its
     * participants, as the members of a group made for the call (gid 0, in no directory).
     */
    private VoiceCall adhoc(Session s, int seq, int target) {
        PttServer.User to = server.users.get(target);
        if (to == null || server.presenceOf(target) != 1) {
            PttServer.log(s.user.username + " may not call user " + target);
            return null;
        }
        PttServer.Group pair = new PttServer.Group();
        pair.name = s.user.username + " and " + to.username;
        pair.members = new int[] {s.user.userId, target};
        return start(s.user, s, seq, pair, false);
    }

    /** Sets up a call of a group (or an ad hoc pair, whose target takes part at a console too). */
    private VoiceCall start(PttServer.User user, Session s, int seq, PttServer.Group g, boolean emergency) {
        VoiceCall call;
        int callId;
        synchronized (this) {
            callId = nextCallId++;
        }
        try {
            call = new VoiceCall(this, callId, g, user.userId, server.host);
            for (int m : g.members) {
                if (m == user.userId || online.containsKey(m) || g.gid == 0 && server.presenceOf(m) != 0) {
                    call.addLeg(server.users.get(m));
                }
            }
        } catch (IOException e) {
            PttServer.log("no voice endpoint: " + e);
            return null;
        }
        calls.put(callId, call);
        PttServer.log(user.username + " calls " + g.name + " (call " + callId + ")");
        Wire.Out trying = new Wire.Out().u8(TRYING).u8(seq).u16(callId & 0xffff);
        trying.ie(IE_DATA_DESC, dataDesc(call, call.portOf(user.userId)));
        trying.ie(IE_CALL_ID, new Wire.Out().u32(callId));
        trying.ie(IE_CALL_TIMERS, callTimers());
        if (s != null) {
            s.send(trying);
        }
        for (int m : g.members) {
            Session o = online.get(m);
            // No invite for a member who blocked the group or whose presence says do-not-disturb
            if (m == user.userId || o == null || o.user.dnd.contains("groups:" + g.gid) || server.presenceOf(m) == 3) {
                continue;
            }
            Wire.Out inv;
            synchronized (o) {
                inv = new Wire.Out().u8(INVITE_EX).u8(o.inviteSeq = (o.inviteSeq + 1) & 0xff).u16(callId & 0xffff);
            }
            if (g.gid != 0) {
                inv.ie(IE_GROUP_CALL, new Wire.Out().u32(g.gid).u8(1).u8(0));
            }
            inv.ie(IE_DATA_DESC, dataDesc(call, call.portOf(m)));
            inv.ie(IE_CALL_ID, new Wire.Out().u32(callId));
            inv.ie(IE_ORIGINATOR, new Wire.Out().u32(user.userId));
            inv.ie(IE_CALL_TIMERS, callTimers());
            if (emergency) {
                inv.ie(IE_EMERGENCY, new Wire.Out());
            }
            o.send(inv);
        }
        return call;
    }

    private Wire.Out callTimers() {
        PttServer.CallTimers t = server.directory.callTimers;
        return new Wire.Out().u16(t.resendTimer).u16(t.floorResendTimer).u32(t.supervisionTimer)
                .u16(t.floorTakenPingTimer).u16(t.helloResendTimer)
                .u8(t.maxResends).u8(t.maxHelloResends).u8(t.maxFloorResends);
    }

    /**
     * DataDesc: IP version 0 (IPv4) with the address in the first 4 of 16 bytes, port, the media
     * type (2 secure: voice encrypted, 0 insecure), then the call's tag and secret: the MAC key and voice key that every participant of a
     * voice privacy 3 call installs.
     */
    private Wire.Out dataDesc(VoiceCall call, int port) {
        byte[] addr = new byte[16];
        System.arraycopy(server.host.getAddress(), 0, addr, 0, 4);
        return new Wire.Out().u8(0).raw(addr).u16(port).u8(call.secure ? 2 : 0).raw(call.tag).raw(call.secret);
    }

    /** Ends a call: CancelV13 to every registered participant except the one who ended it. */
    void endCall(VoiceCall c, int reason, int byUserId) {
        if (calls.remove(c.callId) == null) {
            return;
        }
        c.end();
        List<Integer> legs = new ArrayList<>(c.legUsers());
        for (int m : legs) {
            Session o = online.get(m);
            if (o != null && m != byUserId) {
                o.send(new Wire.Out().u8(CANCEL_V13).u8(0).u16(c.callId & 0xffff).u32(c.callId).u8(reason));
            }
        }
        PttServer.log("call " + c.callId + " ended");
    }
}
