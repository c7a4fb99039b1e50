/*
 * Keeps the contact list, the group list and a small most-recently-used cache of group member
 * lists, and schedules work on them through three request queues and a four-state machine. Callers
 * queue work with requestFetch, loadList or reset, and each of these ends in process(). process()
 * first posts EventTasks for requested lists that are already at hand. Then, only while the
 * current state's getStateName() is 0, it starts one operation: the first queued load, else (once
 * configured) the first queued fetch, else it answers the remaining user requests to listeners and
 * stores the first dirty list. Requests are FetchRequest records matched on type, and for member
 * lists (type 3) also on group id, so each queue holds at most one matching request per list.
 */
package eptt.listcache;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.RealJsonParser;

import util.Logger2;
import app.messages.EcDsaKeyStore;
import app.menu2.CallEventHub;
import app.sod.EventTask;
import app.transaction.TransactionProcessor;
import lists.ListLoader;
import task.TaskRunner;

import java.util.Iterator;
import java.util.Vector;

public final class ListCache {
    /**
     * Registered observers; changeState and the user-request drain in process() cast each element
     * to ListObserver, so only those may be added.
     */
    public final Vector listeners = new Vector();
    public final ListLoader listLoader;
    public ContactList contacts = null;
    public GroupList groups = null;
    public GroupMemberList adhocMemberList = null;
    /**
     * Member lists in newest-first order; cacheMemberList keeps it near five entries and
     * getMemberList searches it by group id.
     */
    public final Vector memberListCache = new Vector(5);
    public final Vector pendingLists = new Vector();
    public final IdleState idleState = new IdleState(this);
    public final LoadState loadingState = new LoadState(this);
    public final FetchState fetchingState = new FetchState(this);
    public final StoreState busyState = new StoreState(this);
    /**
     * Starts idle; process() starts new work only when this state's getStateName() returns 0, and
     * changeState replaces it.
     */
    public ListCacheState currentState = this.idleState;
    public int pendingCount = 0;
    public int activeCount = 0;
    /**
     * Gates fetching, delivering user requests and storing in process(); queued loads run even
     * while it is false.
     */
    public boolean configured = false;
    /**
     * Lists a caller asked to receive, answered either by EventTask posts or by
     * onListStored/onListError in process().
     */
    public final Vector userLoadRequests = new Vector(3);
    /**
     * Lists to load, served first-in first-out through onLoadList ahead of every other kind of
     * work.
     */
    public final Vector loadRequests = new Vector(3);
    public int maxCachedLists = 5;
    /**
     * Lists whose wanted version differs from the cached one, each carrying that version; served
     * first-in first-out through onFetchList once no loads are queued.
     */
    public final Vector fetchRequests = new Vector(3);
    public final TaskRunner clock;
    public final CallEventHub transport;
    public final RealJsonParser jsonParser;
    public final TransactionProcessor settings;

    /**
     * Points callbacks back at this cache: the transport's owner and the loader's listener each
     * get a DbObserver bound to it, with first argument 0 for the transport and 1 for the loader.
     */
    public ListCache(TaskRunner clock, CallEventHub transport, NetworkPlatform platform, EcDsaKeyStore eccToken, RealJsonParser jsonParser, TransactionProcessor settings) {
        this.clock = clock;
        this.transport = transport;
        this.jsonParser = jsonParser;
        this.settings = settings;
        this.transport.owner = new DbObserver(this, 0, 0);
        this.listLoader = new ListLoader(platform, jsonParser, eccToken, settings);
        this.listLoader.listener = new DbObserver(this, 1, 0);
    }

    /**
     * Type 0 yields "contacts" and type 1 "groups"; any other type yields Logger2.concat of
     * "members-" and the member list's id, where a list that is not a GroupMemberList contributes
     * id 0.
     */
    public static String describeList(ListCache lc, List l) {
        int memberGid = 0;
        if (l instanceof GroupMemberList) {
            memberGid = ((GroupMemberList) l).id;
        }
        int type = l.type;
        if (type == 0) {
            return "contacts";
        }
        return type == 1 ? "groups" : Logger2.concat("members-", memberGid);
    }

    // Requests match on list type; member lists (type 3) also match on group id.
    public static void removeLoadRequest(ListCache lc, int type, int gid) {
        Iterator i = lc.loadRequests.iterator();
        while (i.hasNext()) {
            FetchRequest r = (FetchRequest) i.next();
            if (r.type == type && (type != 3 || r.gid == gid)) {
                // Returning right after the remove means the fail-fast iterator is never advanced
                // over the changed Vector; only the first match is removed.
                lc.loadRequests.remove(r);
                return;
            }
        }
    }

    /**
     * Queues a fetch unless a matching one exists; requests added here carry version 0, while
     * those added by requestFetch carry the wanted version.
     */
    public static void addFetchRequest(ListCache lc, int type, int gid) {
        FetchRequest r = null;
        Iterator i = lc.fetchRequests.iterator();
        while (true) {
            if (!i.hasNext()) {
                r = null;
                break;
            }
            r = (FetchRequest) i.next();
            if (r.type == type && (type != 3 || r.gid == gid)) {
                break;
            }
        }
        if (r == null) {
            FetchRequest r2 = new FetchRequest();
            r2.type = type;
            r2.gid = gid;
            r2.version = 0;
            lc.fetchRequests.add(r2);
        }
    }

    /**
     * Returns true when a matching fetch request was found and removed, false when none was
     * queued; it stops after the first match.
     */
    public static boolean removeFetchRequest(ListCache lc, int type, int gid) {
        Iterator it = lc.fetchRequests.iterator();
        while (it.hasNext()) {
            FetchRequest r = (FetchRequest) it.next();
            if (r.type == type && (type != 3 || r.gid == gid)) {
                lc.fetchRequests.remove(r);
                return true;
            }
        }
        return false;
    }

    // Gives contact groups (groupType 6) the name and blocked state of their contact.
    public static boolean bundleContactsWithGroups(ListCache lc) {
        // Both lists are needed, so nothing changes and false comes back until contacts and groups
        // are both present.
        if (lc.contacts == null || lc.groups == null) {
            return false;
        }
        DebugLogger.debug0(8, "LC: bundleContactsWithGroups");
        boolean dirty = false;
        GroupList.GroupListIterator i = lc.groups.iterator();
        while (i.hasNext()) {
            GroupList.Entry g = i.next();
            if (g != null && g.groupType == 6) {
                // A name such as "COCL42" carries the contact uid after the four-letter prefix:
                // substring(4) gives "42", so uid 42 is looked up. A non-numeric tail leaves uid
                // at 0 and a negative one stays below 1, so such entries are skipped.
                if (g.name.startsWith("COCL")) {
                    int uid = 0;
                    try {
                        uid = Integer.parseInt(g.getName().substring(4));
                    } catch (Exception e) {
                    }
                    if (uid <= 0) {
                        continue;
                    } else {
                        DebugLogger.debug3(8, "LC: Rename COCL group ", g.name, " -> ", uid);
                        ContactList.Entry c = lc.contacts.getEntryByUid(uid);
                        if (c == null) {
                            DebugLogger.debug3(2, "LC: Could not find contact ", uid, " for COCL gid=", g.id);
                        } else {
                            DebugLogger.debug1(32, "LC: Found contact ", c.username);
                            g.name = c.username;
                            // Recording the uid means that once the name no longer starts with the
                            // prefix, later calls take the else branch and look the contact up by
                            // g.uid.
                            g.uid = uid;
                            g.blocked = c.blocked;
                            dirty = true;
                        }
                    }
                } else if (g.uid <= 0) {
                    DebugLogger.debug1(2, "LC: No contact set for COCL gid=", g.id);
                } else {
                    ContactList.Entry c2 = lc.contacts.getEntryByUid(g.uid);
                    if (c2 == null) {
                        DebugLogger.debug3(2, "LC: Could not find contact ", g.uid, " for COCL gid=", g.id);
                    } else {
                        DebugLogger.debug1(32, "LC: Found contact ", c2.username);
                        g.name = c2.username;
                        g.blocked = c2.blocked;
                        dirty = true;
                    }
                }
            }
        }
        // True when at least one group entry was rewritten, even if the copied values were the
        // same as before.
        return dirty;
    }

    /**
     * Adds a load request unless a matching one is queued; the version field is not set here.
     */
    public final void addLoadRequest(int type, int gid) {
        boolean added = false;
        Iterator i = this.loadRequests.iterator();
        while (true) {
            if (!i.hasNext()) {
                break;
            }
            FetchRequest r = (FetchRequest) i.next();
            if (r.type == type && (type != 3 || r.gid == gid)) {
                added = true;
                break;
            }
        }
        if (!added) {
            FetchRequest r2 = new FetchRequest();
            r2.type = type;
            r2.gid = gid;
            this.loadRequests.add(r2);
        }
    }

    /**
     * Type 0 checks contacts, type 1 groups, and any other type the member list for gid. A missing
     * list gets a load request as well as a fetch, a version mismatch only a fetch, and an equal
     * version nothing. E.g. with groups at version 7, requestFetch(1, 0, 7) returns at once, while
     * requestFetch(1, 0, 8) queues a fetch carrying 8 and runs process().
     */
    public final void requestFetch(int type, int gid, int version) {
        List l;
        if (type != 0) {
            if (type == 1) {
                l = this.groups;
                if (l == null || l.version != version) {
                    if (l == null) {
                        addLoadRequest(type, type);
                    }
                    DebugLogger.debug1(8, "LC: Need to fetch group list version=", version);
                    boolean queued = false;
                    Iterator i = this.fetchRequests.iterator();
                    while (true) {
                        if (!i.hasNext()) {
                            break;
                        }
                        FetchRequest r = (FetchRequest) i.next();
                        if (r.type == type && (type != 3 || r.gid == gid)) {
                            queued = true;
                            break;
                        }
                    }
                    // An already queued fetch for the same list is left as is, so its earlier
                    // version is not replaced by this one.
                    if (!queued) {
                        FetchRequest r2 = new FetchRequest();
                        r2.type = type;
                        r2.gid = gid;
                        r2.version = version;
                        this.fetchRequests.add(r2);
                    }
                    process();
                    return;
                }
                return;
            }
            // getMemberList moves a found list to the front of the cache, so this check also keeps
            // that list away from eviction.
            l = getMemberList(gid);
            if (l == null || l.version != version) {
                if (l == null) {
                    addLoadRequest(type, gid);
                }
                DebugLogger.debug3(8, "LC: Need to fetch group member list=", gid, " version=", version);
                boolean queued2 = false;
                Iterator i2 = this.fetchRequests.iterator();
                while (true) {
                    if (!i2.hasNext()) {
                        break;
                    }
                    FetchRequest r3 = (FetchRequest) i2.next();
                    if (r3.type == type && (type != 3 || r3.gid == gid)) {
                        queued2 = true;
                        break;
                    }
                }
                if (!queued2) {
                    FetchRequest r4 = new FetchRequest();
                    r4.type = type;
                    r4.gid = gid;
                    r4.version = version;
                    this.fetchRequests.add(r4);
                }
                process();
                return;
            }
            return;
        }
        l = this.contacts;
        // Same rule for contacts: a missing list is both loaded and fetched, a different version
        // only fetched.
        if (l == null || l.version != version) {
            if (l == null) {
                addLoadRequest(type, type);
            }
            DebugLogger.debug1(8, "LC: Need to fetch contact list version=", version);
            boolean queued3 = false;
            Iterator i3 = this.fetchRequests.iterator();
            while (true) {
                if (!i3.hasNext()) {
                    break;
                }
                FetchRequest r5 = (FetchRequest) i3.next();
                if (r5.type == type && (type != 3 || r5.gid == gid)) {
                    queued3 = true;
                    break;
                }
            }
            if (!queued3) {
                FetchRequest r6 = new FetchRequest();
                r6.type = type;
                r6.gid = gid;
                r6.version = version;
                this.fetchRequests.add(r6);
            }
            process();
        }
    }

    // Moves the list to the front of the cache; clean lists at the end are evicted while the cache holds five or more.
    public final void cacheMemberList(GroupMemberList mlist) {
        int id = mlist.id;
        this.memberListCache.removeIf(new GroupIdPredicate(id));
        boolean needFlush = false;
        // Eviction stops at the first dirty tail list. With five entries and a dirty last one
        // nothing is evicted and the insert makes six; with a clean last one the cache drops to
        // four and ends at five.
        while (this.memberListCache.size() >= 5 && !needFlush) {
            GroupMemberList l = (GroupMemberList) this.memberListCache.lastElement();
            if (l.dirtyState == 0) {
                DebugLogger.debug2(8, "LC: Remove list ", l.id, " from cache.");
                this.memberListCache.remove(l);
            } else {
                needFlush = true;
            }
        }
        // Inserting at index 0 keeps newest-first order, which is also the order process() scans
        // when looking for dirty lists to store.
        this.memberListCache.add(0, mlist);
    }

    /**
     * Linear search by group id. A hit goes through cacheMemberList, which may evict clean tail
     * lists; returning right after that call keeps the changed Vector's iterator from advancing.
     */
    public final GroupMemberList getMemberList(int gid) {
        Iterator i = this.memberListCache.iterator();
        while (i.hasNext()) {
            GroupMemberList r = (GroupMemberList) i.next();
            if (r.id == gid) {
                cacheMemberList(r);
                return r;
            }
        }
        return null;
    }

    /**
     * Deduplicated like addLoadRequest; these are the requests process() answers to the caller.
     */
    public final void addUserLoadRequest(int type, int gid) {
        boolean added = false;
        Iterator i = this.userLoadRequests.iterator();
        while (true) {
            if (!i.hasNext()) {
                break;
            }
            FetchRequest r = (FetchRequest) i.next();
            if (r.type == type && (type != 3 || r.gid == gid)) {
                added = true;
                break;
            }
        }
        if (!added) {
            FetchRequest r2 = new FetchRequest();
            r2.type = type;
            r2.gid = gid;
            this.userLoadRequests.add(r2);
        }
    }

    /**
     * Asks for member list gid to be both loaded and delivered, then lets process() act on it.
     */
    public final void loadList(int gid) {
        DebugLogger.debug3(8, "LC: LoadList: ", 3, ":", gid);
        addLoadRequest(3, gid);
        addUserLoadRequest(3, gid);
        process();
    }

    /**
     * 0 maps to idle, 1 to loading, 2 to the store state and 3 to fetching. Any other number keeps
     * the current state, yet every listener still gets onStatus with that number. The log shows
     * the state from before the swap.
     */
    public final void changeState(int state) {
        DebugLogger.debug3(4, "LC: StateChange: ", this.currentState.getStateName(), "->", state);
        if (state == 0) {
            this.currentState = this.idleState;
        } else if (state == 1) {
            this.currentState = this.loadingState;
        } else if (state == 2) {
            this.currentState = this.busyState;
        } else if (state == 3) {
            this.currentState = this.fetchingState;
        }
        Iterator i = this.listeners.iterator();
        while (i.hasNext()) {
            ListObserver l = (ListObserver) i.next();
            l.onStatus(state);
        }
    }

    /**
     * Starts at most one load, fetch or store per call and returns right after handing it to the
     * state, so a later call is needed to start the next one.
     */
    public final void process() {
        List l;
        FetchRequest r;
        DebugLogger.debug0(64, "LC: process");
        // Post lists that are already available; a request is done once no fetch for it is pending.
        for (FetchRequest r2 : (FetchRequest[]) this.userLoadRequests.toArray(new FetchRequest[0])) {
            int type = r2.type;
            boolean listInCache = false;
            if (type == 0) {
                l = this.contacts;
            } else if (type != 1) {
                l = getMemberList(r2.gid);
                // With no cached member list, a placeholder named after the group entry, or
                // "Unknown", is cached as clean and flagged by listInCache. The flag skips the
                // version-0 check and keeps its load and user requests queued, while the
                // placeholder is posted at once.
                if (l == null) {
                    listInCache = true;
                    DebugLogger.debug0(8, "LC: create temp list for group members");
                    GroupMemberList l2 = new GroupMemberList();
                    l2.id = r2.gid;
                    if (this.groups != null) {
                        GroupList.Entry entry = this.groups.getEntryByGid(l2.id);
                        if (entry != null) {
                            l2.name = entry.name;
                        } else {
                            l2.name = "Unknown";
                        }
                    } else {
                        l2.name = "Unknown";
                    }
                    l2.dirtyState = 0;
                    cacheMemberList(l2);
                    l = l2;
                }
                // A cached member list with version 0 is a placeholder, not real data.
                if (!listInCache && l.version == 0) {
                    DebugLogger.debug0(2, "LC: Bug7324 skip fake list");
                    l = null;
                }
            } else {
                l = this.groups;
            }
            if (l != null) {
                // For a real cached list the queued load is dropped, since the data is at hand.
                // The user request is dropped too unless a fetch for the list is still queued, in
                // which case it stays until that fetch is gone.
                if (!listInCache) {
                    int type2 = r2.type;
                    int gid = r2.gid;
                    boolean listIsLoading = false;
                    Iterator it = this.loadRequests.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            FetchRequest f2 = (FetchRequest) it.next();
                            if (f2.type == type2 && (type2 != 3 || f2.gid == gid)) {
                                listIsLoading = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (listIsLoading) {
                        int type3 = r2.type;
                        int gid2 = r2.gid;
                        Iterator it2 = this.loadRequests.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                FetchRequest f3 = (FetchRequest) it2.next();
                                if (f3.type == type3 && (type3 != 3 || f3.gid == gid2)) {
                                    this.loadRequests.remove(f3);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    int type4 = r2.type;
                    int gid3 = r2.gid;
                    Iterator it3 = this.fetchRequests.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            FetchRequest f4 = (FetchRequest) it3.next();
                            if (f4.type == type4 && (type4 != 3 || f4.gid == gid3)) {
                                r = f4;
                                break;
                            }
                        } else {
                            r = null;
                            break;
                        }
                    }
                    if (r == null) {
                        this.userLoadRequests.remove(r2);
                    }
                }
                // Every resolved list, placeholder or not, is posted on the clock as an EventTask
                // with code 4; a version-0 member list was set to null above and posts nothing.
                EventTask t = new EventTask(this, 4, l);
                this.clock.post(t);
            }
        }
        // Everything below starts new work and so runs only when getStateName() is 0; the posts
        // above happen in any state.
        if (this.currentState.getStateName() != 0) {
            DebugLogger.debug1(2, "LC: ListCache not idle: ", String.valueOf(this.currentState.getStateName()));
            return;
        }
        // Only the first queued load is handed to the state, and no configuration is needed for
        // it; false from onLoadList means the state refused it.
        if (this.loadRequests.size() > 0) {
            Vector vector = this.loadRequests;
            FetchRequest firstElement = (FetchRequest) vector.firstElement();
            DebugLogger.debug3(8, "LC: Need to load list ", firstElement.type, ":", firstElement.gid);
            if (!this.currentState.onLoadList(firstElement.type, firstElement.gid)) {
                DebugLogger.debug0(1, "LC: Aieee! LC already busy!");
                return;
            }
            return;
        }
        // Without configuration, fetches, user answers and stores all wait for a later call.
        if (!this.configured) {
            DebugLogger.debug0(8, "LC: no config yet.");
        } else if (this.fetchRequests.size() > 0) {
            DebugLogger.debug0(8, "LC: process fetchRequests");
            Vector vector2 = this.fetchRequests;
            FetchRequest firstElement2 = (FetchRequest) vector2.firstElement();
            if (!this.currentState.onFetchList(firstElement2.type, firstElement2.gid)) {
                DebugLogger.debug0(1, "LC: Aieee! LC already busy!");
                return;
            }
            return;
        } else {
            // Reached only with no loads or fetches queued, so each remaining user request is
            // removed and answered once: onListStored with the list, or onListError with code 0
            // when the list is absent or is a version-0 member list. Unlike the first loop, no
            // placeholder is created here.
            while (this.userLoadRequests.size() > 0) {
                FetchRequest load = (FetchRequest) this.userLoadRequests.firstElement();
                this.userLoadRequests.remove(load);
                DebugLogger.debug3(8, "LC: process userLoadRequest: ", load.type, ":", load.gid);
                int type5 = load.type;
                if (type5 == 0) {
                    l = this.contacts;
                } else if (type5 == 1) {
                    l = this.groups;
                } else {
                    l = getMemberList(load.gid);
                    if (l != null && l.version == 0) {
                        DebugLogger.debug0(2, "LC: Bug7324 skip fake list");
                        l = null;
                    }
                }
                if (l == null) {
                    Iterator i = this.listeners.iterator();
                    while (i.hasNext()) {
                        ListObserver l3 = (ListObserver) i.next();
                        l3.onListError(0, load.type, load.gid);
                    }
                } else {
                    Iterator i2 = this.listeners.iterator();
                    while (i2.hasNext()) {
                        ListObserver l4 = (ListObserver) i2.next();
                        l4.onListStored(l);
                    }
                }
            }
            // Store the first dirty list: contacts, then groups, then cached member lists.
            List list = this.contacts;
            // Only dirtyState 1 counts as dirty for storing, while cacheMemberList evicts only
            // dirtyState 0, so any other value is neither stored nor evicted.
            if (list != null && list.dirtyState == 1) {
                if (!this.currentState.onStoreList(list)) {
                    DebugLogger.debug0(1, "LC: Aieee! LC already busy!");
                    return;
                }
                return;
            }
            List list2 = this.groups;
            if (list2 != null && list2.dirtyState == 1) {
                if (!this.currentState.onStoreList(list2)) {
                    DebugLogger.debug0(1, "LC: Aieee! LC already busy!");
                    return;
                }
                return;
            }
            Iterator it4 = this.memberListCache.iterator();
            while (it4.hasNext()) {
                GroupMemberList m = (GroupMemberList) it4.next();
                if (m != null && m.dirtyState == 1) {
                    if (!this.currentState.onStoreList(m)) {
                        DebugLogger.debug0(1, "LC: Aieee! LC already busy!");
                        return;
                    }
                    return;
                }
            }
            return;
        }
    }

    /**
     * Clears all three queues, then queues contacts and groups each to load and to be delivered,
     * contacts first so the first-in first-out load queue serves them before groups. process()
     * then starts the first load if idle. Cached lists themselves are kept.
     */
    public final void reset() {
        DebugLogger.debug0(8, "LC: start");
        this.loadRequests.clear();
        this.userLoadRequests.clear();
        this.fetchRequests.clear();
        addLoadRequest(0, 0);
        addUserLoadRequest(0, 0);
        addLoadRequest(1, 0);
        addUserLoadRequest(1, 0);
        process();
    }
}
