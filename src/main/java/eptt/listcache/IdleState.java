/*
 * Idle state of the list cache, which starts one load, fetch or store operation at a time. Each
 * method records the list type in pendingCount, and the group id (or the type itself for contacts
 * and groups) in activeCount. It then switches to state 1, 3 or 2, the numbers that LoadState,
 * FetchState and StoreState report, and starts the work; the result later arrives at that state.
 * Loading reads a local text file, fetching queues a list request as a ListLoader transaction, and
 * storing writes the packed list to a file.
 */
package eptt.listcache;

import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.ListRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.Debugger;

import lists.ListLoader;
import lists.ListTransactionRequest;
import app.menu2.CallEventHub;
import storage.FileStoreTask;
import app.transaction.TransactionRequest;

public final class IdleState extends ListCacheState {
    public final ListCache controller;

    public IdleState(ListCache listCache) {
        this.controller = listCache;
    }

    @Override
    public final int getStateName() {
        return 0;
    }

    @Override
    public final boolean onLoadList(int type, int gid) {
        DebugLogger.debug3(8, "LC: IdleState loadList: ", type, ":", gid);
        this.controller.pendingCount = type;
        // For contacts (0) and groups (1), activeCount repeats the type; any other type uses gid.
        if (type == 0 || type == 1) {
            this.controller.activeCount = type;
        } else {
            this.controller.activeCount = gid;
        }
        this.controller.changeState(1);
        // Type 0 gives contacts.txt and type 1 gives groups.txt; any other type with gid 42 gives
        // members-42.txt.
        String name = String.format("%s.txt", new Object[]{type == 0 ? "contacts" : type == 1 ? "groups" : "members-" + gid});
        CallEventHub transport = this.controller.transport;
        // If a load task is already set, the busy state is logged and an androidx.activity.f_2
        // built from the transport is started instead of a new load. The method returns true
        // either way.
        if ((android.support.v4.media.f_2) transport.loadTask != null) {
            Debugger.i("RDB", "DB: Busy: " + (android.support.v4.media.f_2) transport.loadTask);
            new Thread(new androidx.activity.f_2(20, transport)).start();
        } else {
            transport.loadTask = new android.support.v4.media.f_2(transport, transport, name, 10);
            new Thread((android.support.v4.media.f_2) transport.loadTask).start();
        }
        return true;
    }

    @Override
    public final boolean onFetchList(int type, int gid) {
        DebugLogger.debug3(8, "LC: IdleState fetchList: ", type, ":", gid);
        this.controller.pendingCount = type;
        if (type == 0 || type == 1) {
            this.controller.activeCount = type;
        } else {
            this.controller.activeCount = gid;
        }
        this.controller.changeState(3);
        ListLoader listLoader = this.controller.listLoader;
        DebugLogger.debug5(8, "LS3: getList: ", Integer.valueOf(type), ":", Integer.valueOf(gid), ", lsv=", listLoader.listVersion);
        // Contacts and groups are requested with id 0; member lists pass gid as the id.
        int listId = 0;
        String listName;
        if (type == 0) {
            listName = "contacts";
        } else if (type == 1) {
            listName = "groups";
        } else {
            listId = gid;
            listName = "members";
        }
        // The request carries the loader's current list version and a hex string of the token's
        // transaction nonce.
        WebserviceRequest request = new WebserviceRequest(new ListRequest(listName, listId, listLoader.listVersion), Helpers.toHexString(listLoader.token.getTransactionNonce()));
        String data = listLoader.parser.packWebserviceRequest(request);
        TransactionRequest transaction = new ListTransactionRequest(listLoader, data);
        // The transaction state is the list type offset by 12288, for example 12291 for type 3.
        transaction.state = type + 12288;
        listLoader.transactions.enqueue(transaction);
        return true;
    }

    @Override
    public final boolean onStoreList(List theList) {
        boolean result;
        String name = ListCache.describeList(this.controller, theList);
        DebugLogger.debug4(8, "LC: IdleState storeList: ", name, "(", Integer.valueOf(theList.type), ")");
        this.controller.pendingCount = theList.type;
        if (theList instanceof GroupMemberList) {
            this.controller.activeCount = ((GroupMemberList) theList).id;
        } else {
            this.controller.activeCount = theList.type;
        }
        this.controller.changeState(2);
        String data = this.controller.jsonParser.packListFile(theList);
        DebugLogger.debug1(32, "LC: packed list data: ", data);
        boolean started = false;
        // A null packed string and a busy store task both leave started false.
        if (data != null) {
            String fileName = String.format("%s.txt", new Object[]{name});
            byte[] bytes = data.getBytes();
            CallEventHub transport = this.controller.transport;
            // Only one store task can be set at a time; if one exists, this store is abandoned.
            if ((FileStoreTask) transport.storeTask != null) {
                Debugger.i("RDB", "DB: Busy: " + (FileStoreTask) transport.storeTask);
            } else {
                transport.storeTask = new FileStoreTask(transport, transport, fileName, bytes, 1);
                new Thread((FileStoreTask) transport.storeTask).start();
                started = true;
            }
        }
        // On failure the list gets dirtyState 2 and the cache returns to state 0 without calling
        // process; the caller receives false.
        if (!started) {
            DebugLogger.debug0(1, "LC: Failed to packList");
            theList.dirtyState = 2;
            this.controller.pendingCount = -1;
            this.controller.activeCount = -1;
            this.controller.changeState(0);
            result = false;
        } else {
            result = true;
        }
        return result;
    }
}
