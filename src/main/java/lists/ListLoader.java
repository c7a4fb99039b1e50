package lists;

import app.messages.EcDsaKeyStore;
import app.transaction.TransactionProcessor;
import callback.CallbackAdapter;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.RealJsonParser;
import eptt.listcache.DbObserver;
import eptt.listcache.ListCache;

/**
 * The list syncer: fetches the contact, group and member lists from the list web service
 * (listUrl) as signed transactions on the list cache's transaction processor. The list cache's
 * fetching state builds each request (IdleState.onFetchList); replies come back through the
 * kind 6 CallbackAdapter and failures go to listener.
 */
public final class ListLoader {
    public final NetworkPlatform networkPlatform;
    public final RealJsonParser parser;
    public final EcDsaKeyStore token;
    public final TransactionProcessor transactions;
    public final CallbackAdapter callback = new CallbackAdapter(this);
    public DbObserver listener = null;
    public String listUrl = null;
    /** The list syncer version the server announced; each list request carries it. */
    public int listVersion = 0;

    public ListLoader(NetworkPlatform networkPlatform, RealJsonParser parser, EcDsaKeyStore token, TransactionProcessor transactions) {
        this.networkPlatform = networkPlatform;
        this.parser = parser;
        this.token = token;
        this.transactions = transactions;
    }

    /**
     * The server's version of one list: the list cache fetches the list when its cached copy has
     * another version.
     */
    public final void setListVersion(int listType, int listId, int version) {
        DebugLogger.debug5(8, "LS: setListVersion: ", listType, ":", listId, ", version=", version);
        listener.controller.requestFetch(listType, listId, version);
    }

    /**
     * A call the server ended for a list sync issue (reasons 7 and 27): the contact and group
     * lists are fetched again whatever the cached versions, as after a failed load.
     */
    public final void requestSync() {
        DebugLogger.debug0(8, "LS: requestSync");
        ListCache listCache = listener.controller;
        ListCache.addFetchRequest(listCache, 0, 0);
        ListCache.addFetchRequest(listCache, 1, 1);
        listCache.process();
    }
}
