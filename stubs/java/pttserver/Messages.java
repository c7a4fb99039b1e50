/*
 * Part of the PTT server stand-in (stubs/, not the app): the messaging web service. It stores the
 * messages users send to contacts or groups, hands them out by mid, and keeps for each receiver
 * whether the message was received (fetched) and opened; the sender asks for these counts.
 * Registered receivers are told of new messages, and senders of status changes, over signalling.
 */
package pttserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Messages {
    /** Status a receiver sets: 1 opened, 2 deleted. */
    static final int OPENED = 1;
    static final int DELETED = 2;

    static final class Receipt {
        long receivedAt;
        long openedAt;
        boolean deleted;
    }

    static final class Message {
        int mid;
        int fromUid;
        int toGid;
        long timestamp;
        JsonArray content;
        final Map<Integer, Receipt> receivers = new LinkedHashMap<>();
        boolean deletedBySender;
    }

    private final PttServer server;
    private final List<Message> store = new ArrayList<>();
    private int nextMid = 1;

    Messages(PttServer server) {
        this.server = server;
    }

    /** A request from a user the directory does not hold is refused, as any request the service can't serve. */
    JsonObject handle(PttServer.User user, String name, JsonObject req) {
        if (user == null) {
            return HttpPart.failure(HttpPart.FAIL_NOT_FOUND, "No such user");
        }
        switch (name) {
            case "sendMessage":
                return send(user, req);
            case "getMessageList":
                return list(user, req);
            case "getMessage":
                return get(user, req.has("mid") ? req.get("mid").getAsInt() : 0);
            case "statusMessage":
                return status(user, req.has("mid") ? req.get("mid").getAsInt() : 0, req.has("status") ? req.get("status").getAsInt() : 0);
            case "statusAllMessages":
                return statusAll(user, req.has("status") ? req.get("status").getAsInt() : 0);
            case "getMessageStatusList":
                return statusList(user);
            default:
                return HttpPart.failure(HttpPart.FAIL_UNKNOWN_REQUEST, "Unknown request " + name);
        }
    }

    private JsonObject send(PttServer.User user, JsonObject req) {
        Set<Integer> to = new LinkedHashSet<>();
        // the app sends toGroup -1 when the message goes to contacts only
        int gid = req.has("toGroup") ? Math.max(0, req.get("toGroup").getAsInt()) : 0;
        if (gid != 0) {
            PttServer.Group g = server.groups.get(gid);
            if (g == null || !g.hasMember(user.userId)) {
                return HttpPart.failure(HttpPart.FAIL_NOT_FOUND, "No such group " + gid);
            }
            for (int m : g.members) {
                to.add(m);
            }
        }
        if (req.has("toContacts") && req.get("toContacts").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("toContacts")) {
                if (server.users.containsKey(e.getAsInt())) {
                    to.add(e.getAsInt());
                }
            }
        }
        to.remove(user.userId);
        if (to.isEmpty()) {
            return HttpPart.failure(HttpPart.FAIL_NOT_ALLOWED, "No receivers");
        }
        Message m;
        synchronized (this) {
            m = new Message();
            m.mid = nextMid++;
            m.fromUid = user.userId;
            m.toGid = gid;
            // a second apart at least, so that the app's time order is the order they were sent in
            m.timestamp = Math.max(System.currentTimeMillis() / 1000L, store.isEmpty() ? 0 : store.get(store.size() - 1).timestamp + 1);
            m.content = req.has("content") && req.get("content").isJsonArray() ? req.getAsJsonArray("content") : new JsonArray();
            for (int r : to) {
                m.receivers.put(r, new Receipt());
            }
            store.add(m);
        }
        for (int r : to) {
            server.signalling.messageCount(r, counts(r)[0], counts(r)[1]);
        }
        JsonObject out = new JsonObject();
        out.addProperty("mid", m.mid);
        return HttpPart.success(out);
    }

    /** Messages of the user after sinceMid, oldest first; fetching marks them received. */
    private JsonObject list(PttServer.User user, JsonObject req) {
        int since = req.has("sinceMid") ? req.get("sinceMid").getAsInt() : 0;
        int count = req.has("count") && !req.get("count").isJsonNull() ? req.get("count").getAsInt() : 50;
        JsonArray out = new JsonArray();
        boolean more = false;
        Set<Integer> senders = new LinkedHashSet<>();
        synchronized (this) {
            for (Message m : store) {
                if (m.mid <= since || !visible(m, user.userId)) {
                    continue;
                }
                if (out.size() >= count) {
                    more = true;
                    break;
                }
                Receipt r = m.receivers.get(user.userId);
                if (r != null && r.receivedAt == 0) {
                    r.receivedAt = System.currentTimeMillis();
                    senders.add(m.fromUid);
                }
                out.add(metaData(m, user.userId));
            }
        }
        for (int s : senders) {
            server.signalling.sentMessageState(s);
        }
        int[] c = counts(user.userId);
        JsonObject o = new JsonObject();
        o.addProperty("total", c[0]);
        o.addProperty("unopened", c[1]);
        o.addProperty("hasMore", more);
        o.add("messages", out);
        return HttpPart.success(o);
    }

    private JsonObject get(PttServer.User user, int mid) {
        JsonObject o = new JsonObject();
        boolean tellSender = false;
        Message m;
        synchronized (this) {
            m = find(mid);
            if (m == null || !visible(m, user.userId)) {
                return HttpPart.failure(HttpPart.FAIL_NOT_FOUND, "No such message " + mid);
            }
            Receipt r = m.receivers.get(user.userId);
            if (r != null && r.receivedAt == 0) {
                r.receivedAt = System.currentTimeMillis();
                tellSender = true;
            }
            o.addProperty("mid", m.mid);
            o.add("content", m.content);
            if (m.fromUid == user.userId) {
                JsonArray receivers = new JsonArray();
                for (Map.Entry<Integer, Receipt> e : m.receivers.entrySet()) {
                    JsonObject ri = new JsonObject();
                    ri.addProperty("uid", e.getKey());
                    ri.addProperty("received", e.getValue().receivedAt != 0);
                    ri.addProperty("receivedTimestamp", e.getValue().receivedAt);
                    ri.addProperty("opened", e.getValue().openedAt != 0);
                    ri.addProperty("openedTimestamp", e.getValue().openedAt);
                    receivers.add(ri);
                }
                o.add("receivers", receivers);
            }
        }
        if (tellSender) {
            server.signalling.sentMessageState(m.fromUid);
        }
        return HttpPart.success(o);
    }

    private JsonObject status(PttServer.User user, int mid, int status) {
        Message m;
        synchronized (this) {
            m = find(mid);
            if (m == null || !visible(m, user.userId)) {
                return HttpPart.failure(HttpPart.FAIL_NOT_FOUND, "No such message " + mid);
            }
            apply(m, user.userId, status);
        }
        server.signalling.sentMessageState(m.fromUid);
        JsonObject o = new JsonObject();
        o.addProperty("mid", mid);
        return HttpPart.success(o);
    }

    private JsonObject statusAll(PttServer.User user, int status) {
        Set<Integer> senders = new LinkedHashSet<>();
        synchronized (this) {
            for (Message m : store) {
                if (visible(m, user.userId)) {
                    apply(m, user.userId, status);
                    senders.add(m.fromUid);
                }
            }
        }
        senders.remove(user.userId);
        for (int s : senders) {
            server.signalling.sentMessageState(s);
        }
        int[] c = counts(user.userId);
        JsonObject o = new JsonObject();
        o.addProperty("total", c[0]);
        o.addProperty("unopened", c[1]);
        return HttpPart.success(o);
    }

    private JsonObject statusList(PttServer.User user) {
        JsonArray statuses = new JsonArray();
        synchronized (this) {
            for (Message m : store) {
                if (m.fromUid != user.userId || m.deletedBySender) {
                    continue;
                }
                // the counts take in the sender, who has the message and has read it
                int received = 1;
                int opened = 1;
                for (Receipt r : m.receivers.values()) {
                    received += r.receivedAt != 0 ? 1 : 0;
                    opened += r.openedAt != 0 ? 1 : 0;
                }
                JsonObject s = new JsonObject();
                s.addProperty("mid", m.mid);
                s.addProperty("total", m.receivers.size() + 1);
                s.addProperty("received", received);
                s.addProperty("opened", opened);
                statuses.add(s);
            }
        }
        JsonObject o = new JsonObject();
        o.add("statuses", statuses);
        return HttpPart.success(o);
    }

    private void apply(Message m, int userId, int status) {
        Receipt r = m.receivers.get(userId);
        long now = System.currentTimeMillis();
        if (status == DELETED) {
            if (r != null) {
                r.deleted = true;
            } else {
                m.deletedBySender = true;
            }
        } else if (status == OPENED && r != null) {
            if (r.receivedAt == 0) {
                r.receivedAt = now;
            }
            if (r.openedAt == 0) {
                r.openedAt = now;
            }
        }
    }

    private boolean visible(Message m, int userId) {
        if (m.fromUid == userId) {
            return !m.deletedBySender;
        }
        Receipt r = m.receivers.get(userId);
        return r != null && !r.deleted;
    }

    private Message find(int mid) {
        for (Message m : store) {
            if (m.mid == mid) {
                return m;
            }
        }
        return null;
    }

    /** {conversations the user sees, of those received and not yet opened}. */
    synchronized int[] counts(int userId) {
        int total = 0;
        int unopened = 0;
        for (Message m : store) {
            if (visible(m, userId)) {
                total++;
                Receipt r = m.receivers.get(userId);
                if (r != null && r.openedAt == 0) {
                    unopened++;
                }
            }
        }
        return new int[]{total, unopened};
    }

    private JsonObject metaData(Message m, int userId) {
        PttServer.User from = server.users.get(m.fromUid);
        JsonObject o = new JsonObject();
        o.addProperty("mid", m.mid);
        o.addProperty("fromUid", m.fromUid);
        o.addProperty("from", from.username);
        o.addProperty("fromFirst", from.firstName);
        o.addProperty("fromLast", from.lastName);
        o.addProperty("fromCustomer", server.directory.customer);
        o.addProperty("senderNotReceiver", m.fromUid == userId);
        o.addProperty("toGid", m.toGid);
        PttServer.Group g = server.groups.get(m.toGid);
        if (g != null) {
            o.addProperty("toGroup", g.name);
        }
        o.addProperty("timestamp", m.timestamp);
        Receipt mine = m.receivers.get(userId);
        // what the user sent himself is not unopened for him (as counts() has it)
        o.addProperty("status", mine == null || mine.openedAt != 0 ? OPENED : 0);
        int received = 1;
        int opened = 1;
        JsonArray receivers = new JsonArray();
        for (Map.Entry<Integer, Receipt> e : m.receivers.entrySet()) {
            received += e.getValue().receivedAt != 0 ? 1 : 0;
            opened += e.getValue().openedAt != 0 ? 1 : 0;
            PttServer.User u = server.users.get(e.getKey());
            JsonObject p = new JsonObject();
            p.addProperty("uid", u.userId);
            p.addProperty("username", u.username);
            p.addProperty("first", u.firstName);
            p.addProperty("last", u.lastName);
            p.addProperty("customer", server.directory.customer);
            receivers.add(p);
        }
        o.addProperty("total", m.receivers.size() + 1);
        o.addProperty("received", received);
        o.addProperty("opened", opened);
        o.add("receivers", receivers);
        o.addProperty("summary", summary(m.content));
        // the parts' types without their data, which getMessage gives
        JsonArray parts = new JsonArray();
        for (JsonElement e : m.content) {
            JsonObject part = new JsonObject();
            part.add("id", e.getAsJsonObject().get("id"));
            part.add("type", e.getAsJsonObject().get("type"));
            parts.add(part);
        }
        o.add("content", parts);
        return o;
    }

    /** The start of the first text part, or the type of the first part. */
    private static String summary(JsonArray content) {
        for (JsonElement e : content) {
            JsonObject part = e.getAsJsonObject();
            String type = part.has("type") ? part.get("type").getAsString() : "";
            if (type.startsWith("text/") && part.has("data")) {
                String text = part.get("data").getAsString();
                return text.length() > 40 ? text.substring(0, 40) : text;
            }
        }
        return content.size() > 0 && content.get(0).getAsJsonObject().has("type") ? content.get(0).getAsJsonObject().get("type").getAsString() : "";
    }
}
