/*
 * Handles the result of reading a cached list file while the cache is in state 1. A read error, an
 * unparsable file, or a list whose type or group id differs from the request all fall back the
 * same way. The load request is dropped, a fetch request for the same list is queued, the cache
 * returns to state 0, and process is called. A good list is installed as the contacts, the groups
 * or a member list. A queued fetch for it is cancelled when the loaded version equals the
 * requested one.
 */
package eptt.listcache;

import android.content.Context;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;

import java.util.Iterator;

import app.menu2.CallEventHub;

public final class LoadState extends ListCacheState {
    public final ListCache controller;

    public LoadState(ListCache listCache) {
        this.controller = listCache;
    }

    @Override
    public final int getStateName() {
        return 1;
    }

    @Override
    public final void onDbError(int code, String message) {
        DebugLogger.debug3(1, "LC: LoadState Error: ", code, ": ", message);
        // The failed load is turned into a network fetch for the same type and id.
        ListCache.removeLoadRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
        ListCache.addFetchRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
        this.controller.pendingCount = -1;
        this.controller.activeCount = -1;
        this.controller.changeState(0);
        this.controller.process();
    }

    @Override
    public final void onFileLoaded(byte[] bytes) {
        // parseListFile receives the expected type; a null result takes the same fallback as a
        // read error.
        List listData = this.controller.jsonParser.parseListFile(new String(bytes), this.controller.pendingCount);
        if (listData == null) {
            ListCache.removeLoadRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
            ListCache.addFetchRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
            this.controller.pendingCount = -1;
            this.controller.activeCount = -1;
            this.controller.changeState(0);
            this.controller.process();
        } else if (listData.type != this.controller.pendingCount || (listData.type == 3 && ((GroupMemberList) listData).id != this.controller.activeCount)) {
            DebugLogger.debug7(1, "LC: Got different list than we expected, type:", Integer.valueOf(listData.type), "!=", Integer.valueOf(this.controller.pendingCount), ", gid:", Integer.valueOf(listData.type == 3 ? ((GroupMemberList) listData).id : listData.type), "!=", Integer.valueOf(this.controller.activeCount));
            ListCache.removeLoadRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
            ListCache.addFetchRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
            this.controller.pendingCount = -1;
            this.controller.activeCount = -1;
            this.controller.changeState(0);
            this.controller.process();
        } else {
            ListCache.removeLoadRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
            // dirtyState 0 marks the list as matching its stored file.
            listData.dirtyState = 0;
            FetchRequest request = null;
            // Finds the first fetch request with the same type and, for type 3, the same gid. A
            // non-matching entry resets request2 to null, so the loop keeps going.
            Iterator iterator = this.controller.fetchRequests.iterator();
            while (iterator.hasNext()) {
                FetchRequest request2 = (FetchRequest) iterator.next();
                if (request2.type != this.controller.pendingCount || (this.controller.pendingCount == 3 && request2.gid != this.controller.activeCount)) {
                    request2 = request;
                }
                if (request2 != null) {
                    request = request2;
                    break;
                }
            }
            // The fetch is cancelled only when the versions are equal. For example, a loaded
            // version 7 cancels a queued version 7, but a queued version 8 stays.
            if (!(request == null || request.version != listData.version)) {
                DebugLogger.debug5(8, "LC: Cancel fetchRequest for list ", Integer.valueOf(this.controller.pendingCount), ":", Integer.valueOf(this.controller.activeCount), " because we loaded current version ", Integer.valueOf(listData.version));
                ListCache.removeFetchRequest(this.controller, this.controller.pendingCount, this.controller.activeCount);
            }
            // listId is used only in the log below: the type for contacts and groups, and the gid
            // for member lists.
            int listId = this.controller.pendingCount;
            if (this.controller.pendingCount == 0 && (listData instanceof ContactList)) {
                this.controller.contacts = (ContactList) listData;
            } else if (this.controller.pendingCount == 1 && (listData instanceof GroupList)) {
                this.controller.groups = (GroupList) listData;
                this.controller.groups.updateGroupTypes();
                ListCache.bundleContactsWithGroups(this.controller);
                this.controller.groups.sort();
            } else {
                if (listData.version == 0 && this.controller.maxCachedLists < 5) {
                    DebugLogger.debug1(2, "LC: List is bad. Fix it. version==0, id=", Integer.valueOf(this.controller.activeCount));
                    listData.version = 1;
                }
                GroupMemberList memberList = (GroupMemberList) listData;
                int gid = memberList.id;
                listId = gid;
                // With maxCachedLists 5 or more, a member list whose first entry has userId 0 is
                // discarded and requested again, unless that group's initiateType is 3. A list
                // with no first entry, or with a nonzero first userId, is cached.
                if (this.controller.maxCachedLists >= 5) {
                    boolean refetch = true;
                    GroupMemberList.Entry entry = memberList.getEntry(0);
                    if (entry != null && entry.userId == 0) {
                        if (this.controller.groups != null) {
                            GroupList.Entry groupEntry = this.controller.groups.getEntryByGid(gid);
                            if (groupEntry != null && groupEntry.initiateType == 3) {
                                refetch = false;
                            }
                        }
                    } else {
                        refetch = false;
                    }
                    if (refetch) {
                        DebugLogger.debug2(2, "LC: No UserIDs in group member list, gid=", gid, ". Dump and re-fetch");
                        // The stored file is deleted so that this list is not reused.
                        String fileName = String.format("%s.txt", new Object[]{ListCache.describeList(this.controller, listData)});
                        CallEventHub transport = this.controller.transport;
                        try {
                            ((Context) transport.context).deleteFile(fileName);
                        } catch (Exception e) {
                            // ignored; the list is requested again below
                        }
                        // Re-queues a load and a user load for type 3 and this gid instead of
                        // caching the list.
                        this.controller.addLoadRequest(3, gid);
                        this.controller.addUserLoadRequest(3, gid);
                    } else {
                        this.controller.cacheMemberList(memberList);
                    }
                } else {
                    this.controller.cacheMemberList(memberList);
                }
            }
            DebugLogger.debug5(32, "LC: ListData: ", listData.name, "(", Integer.valueOf(listId), "), version=", Integer.valueOf(listData.version));
            this.controller.pendingCount = -1;
            this.controller.activeCount = -1;
            this.controller.changeState(0);
            this.controller.process();
        }
    }
}
