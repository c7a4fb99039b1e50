/*
 * Stand-in for the PTT servers (stubs/, not part of the app): a small working replacement, written
 * from the app's own callers, for the servers the app talks to - provisioning with an activation
 * code, the list, list-management, messaging and location web services and the system-info probe
 * (HTTP, Gson JSON), PTT signalling over TCP (FE FE framed EP packets: registration, ping,
 * presence, group calls) and the voice relay over UDP (floor control, frames relayed between the
 * call's clients). Users and groups come from stubs/directory.json. It listens on 127.0.0.1 only.
 *
 * Start: java -cp <test classpath> pttserver.PttServer <activationCode> [directory.json]
 *        [httpPort=18080] [tcpPort=18081] [httpsPort=9998]
 * The app finds it through its manifest meta-data provisionUrl and then through the provisioning
 * reply (serverName, serverPort, listUrl).
 */
package pttserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PttServer {

    /** A user of the directory. */
    static final class User {
        int userId;
        String username;
        String firstName;
        String lastName;
        /** The PTT accessory type the account sets for this user (the configuration's headsetSoundProfile.headsetType), or null. */
        Integer headsetType;
        /** Users this one took off its contact list through list management. */
        final java.util.Set<Integer> removedContacts = new java.util.HashSet<>();
        /** The contacts and groups this one marked as favorites, as "contacts:id" or "groups:id". */
        final java.util.Set<String> favorites = new java.util.HashSet<>();
        /** The contacts and groups this one set do-not-disturb on, as "contacts:id" or "groups:id". */
        final java.util.Set<String> dnd = new java.util.HashSet<>();
        /** The user's own do-not-disturb, as his handset's service states (register, IdleUpdate) last said. */
        volatile boolean globalDnd;
    }

    /** A talk group of the directory; members are user ids. */
    static final class Group {
        int gid;
        String name;
        int[] members = new int[0];
        int memberVersion = 1;
        /** Its calls are secure: their voice goes encrypted under the call's key (DataDesc media type 2). */
        boolean secure;
        /** The group's type as the account sets it (0 personal, 1 member, 2 enterprise, 3 broadcast, 4 dispatch, 5 surveillance). */
        int groupType;
        /** Whether its members may block (stop receiving) its calls. */
        boolean blockable;

        boolean hasMember(int userId) {
            for (int m : members) {
                if (m == userId) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The call timers calls are set up with (milliseconds and counts), as the app's CallTimers IE carries them. */
    static final class CallTimers {
        int resendTimer;
        int floorResendTimer;
        int supervisionTimer;
        int floorTakenPingTimer;
        int helloResendTimer;
        int maxResends;
        int maxHelloResends;
        int maxFloorResends;
    }

    /** The data file. */
    static final class DirectoryFile {
        int version = 1;
        CallTimers callTimers = new CallTimers();
        String customer;
        int featureKeyCount;
        int[] featureKeys = new int[0];
        /** The numeric feature values (location sample and report periods in seconds at 1 and 2, ...). */
        int[] featureKeyInts;
        User[] users = new User[0];
        Group[] groups = new Group[0];
        /** The customer's emergency settings, handed to every user as the configuration's emergencyCall. */
        com.google.gson.JsonObject emergencyCall;
        /** The customer's companion app, handed to every user as the configuration's appSwitcher. */
        com.google.gson.JsonObject appSwitcher;
    }

    /** A provisioned device: the token the provisioning reply gave it and the user it stands for. */
    static final class Device {
        final String token;
        final User user;
        final int userToken;
        /** The idle keys of the device's last key agreement (web service envelopes), or null before one. */
        volatile IdleKeys keys;
        /** How many calls the handset holds at once, as its Register says (0 when it does not say). */
        volatile int maxCalls;

        Device(String token, User user, int userToken) {
            this.token = token;
            this.user = user;
            this.userToken = userToken;
        }
    }

    /** The last position a user reported, in the units the app packs (micro-degrees, epoch seconds). */
    static final class Location {
        int valid;
        int latitude;
        int longitude;
        int altitude;
        int heading;
        int speed;
        int accuracy;
        int timestamp;
    }

    final InetAddress host = InetAddress.getLoopbackAddress();
    final String activationCode;
    final DirectoryFile directory;
    final int httpPort;
    final int tcpPort;
    final int httpsPort;
    final File dataDir;
    final SecureRandom random = new SecureRandom();
    final int globalToken;
    final long startedAt = System.currentTimeMillis();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    final Map<Integer, Location> locations = new HashMap<>();
    /** How many location updates with a position each user sent. */
    final Map<Integer, Integer> locationUpdates = new HashMap<>();
    /** The account's call priority (setCallPriority), or null. */
    Integer callPriority;
    /** Users signed on at a console (consoleSignOn). */
    final java.util.Set<Integer> consoles = java.util.concurrent.ConcurrentHashMap.newKeySet();
    int listVersion;

    HttpPart http;
    Signalling signalling;
    final Messages messages = new Messages(this);
    final ServerKey serverKey;

    PttServer(String activationCode, File directoryFile, int httpPort, int tcpPort, int httpsPort) throws IOException {
        this.activationCode = activationCode;
        this.httpPort = httpPort;
        this.tcpPort = tcpPort;
        this.httpsPort = httpsPort;
        this.dataDir = directoryFile.getAbsoluteFile().getParentFile();
        this.serverKey = new ServerKey(dataDir);
        try (Reader r = Files.newBufferedReader(directoryFile.toPath(), StandardCharsets.UTF_8)) {
            directory = new Gson().fromJson(r, DirectoryFile.class);
        }
        for (User u : directory.users) {
            users.put(u.userId, u);
        }
        for (Group g : directory.groups) {
            groups.put(g.gid, g);
        }
        listVersion = directory.version;
        // 16-bit, as the Register request carries it
        globalToken = random.nextInt(0x7fff);
    }

    /** Starts the HTTP(S), TCP and UDP parts; the ports actually bound are then in http and signalling. */
    public static PttServer start(String activationCode, File directoryFile, int httpPort, int tcpPort, int httpsPort) throws IOException {
        PttServer server = new PttServer(activationCode, directoryFile, httpPort, tcpPort, httpsPort);
        server.signalling = new Signalling(server);
        server.http = new HttpPart(server);
        return server;
    }

    public void stop() {
        if (http != null) {
            http.stop();
        }
        if (signalling != null) {
            signalling.stop();
        }
    }

    public String baseUrl() {
        return "http://" + host.getHostAddress() + ":" + http.port();
    }

    /** How many system-info probes the HTTP(S) part answered. */
    public int systemInfoServed() {
        return http.systemInfoServed;
    }

    /**
     * Another handset's user sends a text to a contact, as that handset's app posts sendMessage to the
     * messaging web service: the message is stored and the receiver is told over signalling.
     * Returns the message's mid, or 0 when the service refused it.
     */
    public int sendMessage(int fromUid, int toUid, String text) {
        com.google.gson.JsonObject req = new com.google.gson.JsonObject();
        com.google.gson.JsonArray to = new com.google.gson.JsonArray();
        to.add(toUid);
        req.add("toContacts", to);
        com.google.gson.JsonObject part = new com.google.gson.JsonObject();
        part.addProperty("id", 0);
        part.addProperty("type", "text/plain");
        part.addProperty("data", text);
        com.google.gson.JsonArray content = new com.google.gson.JsonArray();
        content.add(part);
        req.add("content", content);
        com.google.gson.JsonObject reply = messages.handle(users.get(fromUid), "sendMessage", req);
        return reply.has("success") ? reply.getAsJsonObject("success").get("mid").getAsInt() : 0;
    }

    /**
     * Another handset's user fetches his messages from the messaging web service, as the app does
     * (getMessageList, then getMessage for each): the texts of those he received, oldest first.
     * Fetching marks them received, and their senders are told over signalling.
     */
    public java.util.List<String> fetchMessages(int userId) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        com.google.gson.JsonObject list = messages.handle(users.get(userId), "getMessageList", new com.google.gson.JsonObject());
        for (com.google.gson.JsonElement meta : list.getAsJsonObject("success").getAsJsonArray("messages")) {
            if (meta.getAsJsonObject().get("senderNotReceiver").getAsBoolean()) {
                continue;
            }
            com.google.gson.JsonObject req = new com.google.gson.JsonObject();
            req.add("mid", meta.getAsJsonObject().get("mid"));
            com.google.gson.JsonObject reply = messages.handle(users.get(userId), "getMessage", req);
            for (com.google.gson.JsonElement part : reply.getAsJsonObject("success").getAsJsonArray("content")) {
                texts.add(part.getAsJsonObject().get("data").getAsString());
            }
        }
        return texts;
    }

    public int signallingPort() {
        return signalling.port();
    }

    /**
     * The activation code given at start provisions the next user of the directory that has no
     * device yet, else the first whose device is not registered (that device's token stops
     * working); another code, or the code while every user is registered, gives null.
     */
    synchronized Device activate(String code) {
        if (code == null || !code.trim().equalsIgnoreCase(activationCode)) {
            return null;
        }
        User free = null;
        for (User u : users.values()) {
            if (deviceOf(u.userId) == null) {
                free = u;
                break;
            }
        }
        if (free == null) {
            for (User u : users.values()) {
                if (presenceOf(u.userId) == 0) {
                    devices.remove(deviceOf(u.userId).token);
                    free = u;
                    break;
                }
            }
        }
        if (free == null) {
            return null;
        }
        byte[] t = new byte[16];
        random.nextBytes(t);
        StringBuilder token = new StringBuilder();
        for (byte b : t) {
            token.append(String.format("%02x", b & 0xff));
        }
        Device d = new Device(token.toString(), free, random.nextInt(0x7fff));
        devices.put(d.token, d);
        log("provisioned " + free.username + " (" + free.userId + ")");
        return d;
    }

    /**
     * The activation code provisions an OAuth account from now on: its device gets a user only
     * when someone signs in at the identity provider (/oauth/authorize) and the app hands on the
     * access token it was redirected with.
     */
    public synchronized void useOauth() {
        oauth = true;
    }

    boolean oauth;
    /** Devices provisioned by code that wait for a sign-in: device token to user token. */
    final Map<String, Integer> unsignedDevices = new HashMap<>();
    /** Access tokens the identity provider issued, and whose they are. */
    final Map<String, User> accessTokens = new HashMap<>();

    /** A device token for an OAuth account, or null for a wrong code. */
    synchronized String activateOauth(String code) {
        if (code == null || !code.trim().equalsIgnoreCase(activationCode)) {
            return null;
        }
        String token = randomHex();
        unsignedDevices.put(token, random.nextInt(0x7fff));
        return token;
    }

    /** The user signs in at the identity provider: a new access token for him, or null. */
    synchronized String issueAccessToken(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) {
                String token = randomHex();
                accessTokens.put(token, u);
                return token;
            }
        }
        return null;
    }

    /** A waiting device signed in with an access token becomes its user's device; null if either is unknown. */
    synchronized Device signIn(String deviceToken, String accessToken) {
        User u = accessToken != null ? accessTokens.remove(accessToken) : null;
        Integer userToken = deviceToken != null ? unsignedDevices.get(deviceToken) : null;
        if (u == null || userToken == null) {
            return null;
        }
        unsignedDevices.remove(deviceToken);
        Device old = deviceOf(u.userId);
        if (old != null) {
            devices.remove(old.token);
        }
        Device d = new Device(deviceToken, u, userToken);
        devices.put(d.token, d);
        log("signed in " + u.username + " (" + u.userId + ")");
        return d;
    }

    private String randomHex() {
        byte[] t = new byte[16];
        random.nextBytes(t);
        StringBuilder token = new StringBuilder();
        for (byte b : t) {
            token.append(String.format("%02x", b & 0xff));
        }
        return token.toString();
    }

    synchronized Device device(String token) {
        return token != null ? devices.get(token) : null;
    }

    synchronized Device deviceOf(int userId) {
        for (Device d : devices.values()) {
            if (d.user.userId == userId) {
                return d;
            }
        }
        return null;
    }

    /** The user's contacts: every other user of the directory that it has not removed, in directory order. */
    synchronized List<User> contactsOf(int userId) {
        List<User> out = new ArrayList<>();
        User self = users.get(userId);
        for (User u : users.values()) {
            if (u.userId != userId && (self == null || !self.removedContacts.contains(u.userId))) {
                out.add(u);
            }
        }
        return out;
    }

    /** The groups the user belongs to, in directory order. */
    synchronized List<Group> groupsOf(int userId) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.hasMember(userId)) {
                out.add(g);
            }
        }
        return out;
    }

    /**
     * A group call that a user starts from a console on this server (he has no handset here), as
     * his InviteEx would start it: the group's registered members get the InviteEx. Returns the
     * call id, or -1 when he may not call the group.
     */
    public int callFrom(int userId, int gid) {
        User u = users.get(userId);
        VoiceCall c = u == null ? null : signalling.originate(u, null, 0, gid, false);
        return c == null ? -1 : c.callId;
    }

    /**
     * A participant of a call talks from a console on this server: 8 kHz speech that the other
     * participants get as voice while he holds the floor. False when there is no such call or he
     * is not in it.
     */
    public boolean talk(int callId, int userId, short[] pcm) {
        VoiceCall c = signalling.calls.get(callId);
        if (c == null || !c.hasLeg(userId)) {
            return false;
        }
        c.talk(userId, pcm);
        return true;
    }

    /** How many registrations the handsets have completed (a dropped connection registers again). */
    public int registrations() {
        return signalling.registrations;
    }

    /** The call a user takes part in, or -1. */
    public int callWith(int userId) {
        for (VoiceCall c : signalling.calls.values()) {
            if (c.hasLeg(userId)) {
                return c.callId;
            }
        }
        return -1;
    }

    /** The voice packets that a participant listening at a console has been relayed in a call (0 for no such call). */
    public int heard(int callId, int userId) {
        VoiceCall c = signalling.calls.get(callId);
        return c == null ? 0 : c.heard(userId);
    }

    /** The packets that a participant of a secure call signed with the call's MAC key (0 for no such call). */
    public int signedPackets(int callId, int userId) {
        VoiceCall c = signalling.calls.get(callId);
        return c == null ? 0 : c.signed(userId);
    }

    /**
     * The user's presence as the app's contact info dialog names the values: 1 (available) while he
     * has a registered signalling session or a console, 3 (do not disturb) while his handset says so,
     * else 0 (unavailable).
     */
    public int presenceOf(int userId) {
        if (!(signalling != null && signalling.isOnline(userId) || consoles.contains(userId))) {
            return 0;
        }
        User u = users.get(userId);
        return u != null && u.globalDnd ? 3 : 1;
    }

    /**
     * A user with no handset here signs on at a console on this server: he is available to the
     * others, who are told as for a handset's registration.
     */
    public void consoleSignOn(int userId) {
        if (users.containsKey(userId) && consoles.add(userId) && signalling != null) {
            signalling.presenceChanged(userId);
        }
    }

    /** Whether one user sees the other: every user of the directory is a contact of the others. */
    synchronized boolean related(int userId, int otherId) {
        return users.containsKey(userId) && users.containsKey(otherId);
    }

    synchronized void storeLocation(int userId, Location loc) {
        locations.put(userId, loc);
        locationUpdates.merge(userId, 1, Integer::sum);
    }

    synchronized Location locationOf(int userId) {
        return locations.get(userId);
    }

    /**
     * A user with no handset here reports his position as his own handset would (a fix with
     * latitude and longitude, now); the list and location services give it to the others.
     */
    public void reportPosition(int userId, double latitude, double longitude) {
        Location loc = new Location();
        loc.valid = 3;
        loc.latitude = (int) (latitude * 1e6);
        loc.longitude = (int) (longitude * 1e6);
        loc.timestamp = (int) (System.currentTimeMillis() / 1000);
        storeLocation(userId, loc);
    }

    /** How many positions the named user has reported. */
    public synchronized int locationUpdatesOf(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) {
                return locationUpdates.getOrDefault(u.userId, 0);
            }
        }
        return 0;
    }

    /** The last position the named user reported, {latitude, longitude} in degrees, or null before one. */
    public synchronized double[] positionOf(String username) {
        for (User u : users.values()) {
            Location loc = u.username.equals(username) ? locations.get(u.userId) : null;
            if (loc != null) {
                return new double[] {loc.latitude / 1e6, loc.longitude / 1e6};
            }
        }
        return null;
    }

    /** Adds a group made through list management; the lists change version. */
    synchronized Group addGroup(String name, int[] members) {
        Group g = new Group();
        int gid = 1;
        for (int id : groups.keySet()) {
            gid = Math.max(gid, id + 1);
        }
        g.gid = gid;
        g.name = name;
        g.members = members;
        groups.put(gid, g);
        listVersion++;
        return g;
    }

    /** Takes users off the user's contact list, or puts them back; the lists change version. */
    synchronized void removeContacts(User user, int[] ids, boolean remove) {
        for (int id : ids) {
            if (remove) {
                user.removedContacts.add(id);
            } else {
                user.removedContacts.remove(id);
            }
        }
        listVersion++;
    }

    /** Marks a contact or group of the user's lists as a favorite, or not; the lists change version. */
    synchronized void setFavorite(User user, String list, int id, boolean favorite) {
        if (favorite) {
            user.favorites.add(list + ":" + id);
        } else {
            user.favorites.remove(list + ":" + id);
        }
        listVersion++;
    }

    /**
     * Sets do-not-disturb on a contact or group for the user, or clears it: no call of it reaches
     * him, and his lists, which say it as the entry's blocked, change version.
     */
    synchronized void setDnd(User user, String list, int id, boolean dnd) {
        if (dnd) {
            user.dnd.add(list + ":" + id);
        } else {
            user.dnd.remove(list + ":" + id);
        }
        listVersion++;
    }

    /** Deletes a group for all its members; the lists change version. */
    synchronized void deleteGroup(Group g) {
        groups.remove(g.gid);
        listVersion++;
    }

    synchronized void setMembers(Group g, int[] members) {
        g.members = members;
        g.memberVersion++;
        listVersion++;
    }

    /**
     * The account's feature keys: those of the directory and those a test's own call granted.
     * Nothing grants a key by itself.
     */
    public synchronized void grantFeatureKeys(int... keys) {
        directory.featureKeys = java.util.stream.IntStream.concat(java.util.Arrays.stream(directory.featureKeys),
                java.util.Arrays.stream(keys)).distinct().toArray();
    }

    /** The group's calls from now on are secure: a test's own call sets it, as an account's policy would. */
    public synchronized void secureCalls(int gid) {
        for (Group g : directory.groups) {
            if (g.gid == gid) {
                g.secure = true;
            }
        }
    }

    /** The account sets the user's PTT accessory type (0 wired, 3 Bluetooth SPP, 4 Bluetooth LE, ...); his configuration carries it. */
    public synchronized void setHeadsetType(int userId, int type) {
        for (User u : directory.users) {
            if (u.userId == userId) {
                u.headsetType = type;
            }
        }
    }

    /**
     * The account sets which call wins when a phone call comes during a PTT call (1 and 3 the PTT call, 2 the phone
     * call); the configurations given from now on carry it (the configuration's callPriority).
     */
    public synchronized void setCallPriority(int use) {
        callPriority = use;
    }

    synchronized boolean[] featureKeys() {
        boolean[] keys = new boolean[directory.featureKeyCount];
        for (int k : directory.featureKeys) {
            if (k >= 0 && k < keys.length) {
                keys[k] = true;
            }
        }
        return keys;
    }

    static void log(String s) {
        System.out.println("[pttserver] " + s);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: pttserver.PttServer <activationCode> [directory.json] [httpPort] [tcpPort] [httpsPort]");
            System.exit(2);
        }
        File dir = new File(args.length > 1 ? args[1] : "stubs/directory.json");
        int httpPort = args.length > 2 ? Integer.parseInt(args[2]) : 18080;
        int tcpPort = args.length > 3 ? Integer.parseInt(args[3]) : 18081;
        int httpsPort = args.length > 4 ? Integer.parseInt(args[4]) : 9998;
        PttServer server = start(args[0], dir, httpPort, tcpPort, httpsPort);
        log("provisioning at " + server.baseUrl() + "/provision/handset.php, signalling on "
                + server.host.getHostAddress() + ":" + server.signallingPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
