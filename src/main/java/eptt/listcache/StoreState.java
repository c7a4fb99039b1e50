/*
 * Handles the result of writing a list file while the cache is in state 2. The stored list is
 * chosen by pendingCount: 0 is the contacts, 1 is the groups, and anything else is the member list
 * with gid activeCount. That list gets dirtyState 0 on success or 2 on error. Both paths reset
 * pendingCount and activeCount to -1, return to state 0, and call process.
 */
package eptt.listcache;

import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.platform.DebugLogger;

import java.util.Vector;


public final class StoreState extends ListCacheState {
    public final ListCache controller;

    public StoreState(ListCache listCache) {
        this.controller = listCache;
    }

    @Override
    public final int getStateName() {
        return 2;
    }

    @Override
    public final void onDbError(int code, String message) {
        DebugLogger.debug3(1, "LC: StoreState Error: ", code, ": ", message);
        if (this.controller.pendingCount == 0 && this.controller.contacts != null) {
            this.controller.contacts.dirtyState = 2;
        } else if (this.controller.pendingCount == 1 && this.controller.groups != null) {
            this.controller.groups.dirtyState = 2;
        } else {
            GroupMemberList memberList = this.controller.getMemberList(this.controller.activeCount);
            if (memberList != null) {
                memberList.dirtyState = 2;
            }
        }
        // Listeners receive error 2 only when the code is 1; other codes only mark the list.
        if (code == 1) {
            for (ListObserver observer : (Vector<ListObserver>) this.controller.listeners) {
                observer.onListError(2, this.controller.pendingCount, this.controller.activeCount);
            }
        }
        this.controller.pendingCount = -1;
        this.controller.activeCount = -1;
        this.controller.changeState(0);
        this.controller.process();
    }

    @Override
    public final void onFileStored() {
        DebugLogger.debug3(8, "LC: storeFileComplete type=", Integer.valueOf(this.controller.pendingCount), ", gid=", Integer.valueOf(this.controller.activeCount));
        // A null contacts or groups list, or a gid that is not cached, is skipped without error.
        if (this.controller.pendingCount == 0) {
            if (this.controller.contacts != null) {
                this.controller.contacts.dirtyState = 0;
            }
        } else if (this.controller.pendingCount == 1) {
            if (this.controller.groups != null) {
                this.controller.groups.dirtyState = 0;
            }
        } else {
            GroupMemberList memberList = this.controller.getMemberList(this.controller.activeCount);
            if (memberList != null) {
                memberList.dirtyState = 0;
            }
        }
        this.controller.pendingCount = -1;
        this.controller.activeCount = -1;
        this.controller.changeState(0);
        this.controller.process();
    }
}
