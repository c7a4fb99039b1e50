/*
 * Handles the result of a network list fetch while the cache is in state 3. onListFetched checks
 * the list's type, and for member lists its group id, against the request held in pendingCount and
 * activeCount. It then installs the list as the contacts, the groups or a cached member list.
 * onFetchError reports failures to listeners. Both paths end the same way: the two markers are
 * cleared to -1, the cache returns to state 0, and process is called so the next queued request
 * can run.
 */
package eptt.listcache;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;

import java.util.Iterator;
import java.util.Vector;


public final class FetchState extends ListCacheState {
    public final ListCache controller;

    public FetchState(ListCache listCache) {
        this.controller = listCache;
    }

    @Override
    public final int getStateName() {
        return 3;
    }

    @Override
    public final void onListFetched(List list) {
        DebugLogger.debug6(32, "LC: FetchState listFetched: ", list.name, " (", Integer.valueOf(this.controller.pendingCount), ":", Integer.valueOf(this.controller.activeCount), ")");
        // A type mismatch is only logged and the list is dropped; the cache still resets to idle
        // below.
        if (list.type != this.controller.pendingCount) {
            DebugLogger.debug3(2, "LC: Warning fetch list type does not match currentType: ", Integer.valueOf(list.type), " != ", Integer.valueOf(this.controller.pendingCount));
        } else if (list.type != List.TYPE_MEMBERS || ((GroupMemberList) list).id == this.controller.activeCount) {
            ListCache.removeFetchRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
            this.controller.addUserLoadRequest(this.controller.pendingCount, this.controller.activeCount);
            // dirtyState 1 marks a fetched list; loads set 0 and failed stores set 2.
            list.dirtyState = 1;
            if (this.controller.pendingCount == 0 && (list instanceof ContactList)) {
                this.controller.contacts = (ContactList) list;
                // Scans every fetch request for one of type 1 (groups). A groups user-load request
                // is added only if none is queued and bundleContactsWithGroups returns true.
                Iterator iterator = this.controller.fetchRequests.iterator();
                boolean found = false;
                while (iterator.hasNext()) {
                    if (1 == ((FetchRequest) iterator.next()).type) {
                        found = true;
                    }
                }
                if (!found && ListCache.bundleContactsWithGroups(this.controller)) {
                    this.controller.addUserLoadRequest(1, 0);
                }
            } else if (this.controller.pendingCount == 1 && (list instanceof GroupList)) {
                this.controller.groups = (GroupList) list;
                this.controller.groups.updateGroupTypes();
                ListCache.bundleContactsWithGroups(this.controller);
                this.controller.groups.sort();
            } else {
                // Version 0 is raised to 1 only while maxCachedLists is below 5. For example,
                // maxCachedLists 3 with version 0 gives version 1, while maxCachedLists 5 leaves
                // it at 0.
                if (list.version == 0 && this.controller.maxCachedLists < 5) {
                    DebugLogger.debug1(2, "LC: List is bad. Fix it. version==0, id=", Integer.valueOf(this.controller.activeCount));
                    list.version = 1;
                }
                GroupMemberList groupMemberList = (GroupMemberList) list;
                // The old cached entry for this gid is removed before the new list is cached.
                GroupMemberList memberList = this.controller.getMemberList(groupMemberList.id);
                if (memberList != null) {
                    this.controller.memberListCache.removeIf(new GroupIdPredicate(memberList.id));
                }
                this.controller.cacheMemberList(groupMemberList);
            }
        } else {
            DebugLogger.debug3(2, "LC: Warning fetch list id does not match currentGid: ", Integer.valueOf(((GroupMemberList) list).id), " != ", Integer.valueOf(this.controller.activeCount));
        }
        // Reset on every path, including the mismatch warnings above, so the cache never stays in
        // the fetch state.
        this.controller.pendingCount = -1;
        this.controller.activeCount = -1;
        this.controller.changeState(0);
        this.controller.process();
    }

    @Override
    public final void onFetchError(int code, String message) {
        boolean requestSeen = false;
        boolean requestFound = false;
        DebugLogger.debug3(1, "LC: FetchError: ", code, ": ", message);
        // While settings.state is 2 or 3 the error is neither dequeued nor reported, but the cache
        // still resets to idle below.
        if (this.controller.settings.state == 3 || this.controller.settings.state == 2) {
            DebugLogger.debug0(2, "LC: TP pausing or paused in fetch error. ignore and wait for unpause");
        } else {
            // requestFound is set only when a matching fetch request was actually removed and the
            // code is 2.
            if (ListCache.removeFetchRequest(this.controller, this.controller.pendingCount, this.controller.activeCount) && code == 2) {
                requestFound = true;
            }
            Iterator iterator = this.controller.userLoadRequests.iterator();
            while (iterator.hasNext()) {
                FetchRequest request = (FetchRequest) iterator.next();
                // Type 3 requests must also match the group id; for other types a type match is
                // enough.
                if (request.type == this.controller.pendingCount && (this.controller.pendingCount != 3 || request.gid == this.controller.activeCount)) {
                    requestSeen = true;
                    break;
                }
            }
            // Listeners are told only if a user load request is waiting for this list, or if the
            // removal above succeeded with code 2.
            if (requestSeen || requestFound) {
                FetchRequest request2 = null;
                // Repeats the search so that the first matching user load request can be removed.
                Iterator iterator2 = this.controller.userLoadRequests.iterator();
                while (iterator2.hasNext()) {
                    FetchRequest request3 = (FetchRequest) iterator2.next();
                    if (request3.type == this.controller.pendingCount && (this.controller.pendingCount != 3 || request3.gid == this.controller.activeCount)) {
                        request2 = request3;
                        break;
                    }
                }
                if (request2 != null) {
                    this.controller.userLoadRequests.remove(request2);
                }
                // Maps the fetch code to a listener error: 1 gives 0, 2 gives 4, and any other
                // code, such as 5, gives 3.
                int error = code == 1 ? 0 : code == 2 ? 4 : 3;
                for (ListObserver observer : (Vector<ListObserver>) this.controller.listeners) {
                    observer.onListError(error, this.controller.pendingCount, this.controller.activeCount);
                }
            }
        }
        this.controller.pendingCount = -1;
        this.controller.activeCount = -1;
        this.controller.changeState(0);
        this.controller.process();
    }
}
