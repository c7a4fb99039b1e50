/*
 * Base of the list cache's states, where each default handler only logs that the current state
 * ignores the call, tagged with getStateName. Subclasses override just the calls their state
 * handles. Request handlers return false by default; event handlers return nothing.
 */
package eptt.listcache;

import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;

/**
 * A state of the list cache (ListCache.currentState): idle, loading, fetching or storing. Each
 * state overrides the requests and events it handles and inherits handlers that ignore the rest.
 */
public abstract class ListCacheState {
    public void onDbError(int code, String error) {
        DebugLogger.debug2(8, "LC: State(", getStateName(), ") ignore dbError");
    }

    public void onListFetched(List list) {
        DebugLogger.debug2(8, "LC: State(", getStateName(), ") ignore listFetched");
    }

    public void onFileLoaded(byte[] data) {
        DebugLogger.debug2(8, "LC: State(", getStateName(), ") ignore loadFileComplete");
    }

    /**
     * A false return tells the caller the request was not taken up. Requests log at level 2,
     * events at level 8.
     */
    public boolean onFetchList(int index, int count) {
        DebugLogger.debug2(2, "LC: State(", getStateName(), ") ignore fetchList");
        return false;
    }

    public void onFileStored() {
        DebugLogger.debug2(8, "LC: State(", getStateName(), ") ignore storeFileComplete");
    }

    public void onFetchError(int code, String error) {
        DebugLogger.debug2(8, "LC: State(", getStateName(), ") ignore fetchError");
    }

    public boolean onLoadList(int index, int count) {
        DebugLogger.debug5(2, "LC: State(", getStateName(), ") ignore loadList: ", index, ":", count);
        return false;
    }

    public boolean onStoreList(List list) {
        DebugLogger.debug2(2, "LC: State(", getStateName(), ") ignore storeList");
        return false;
    }

    /**
     * An int, so log lines carry the state's number rather than a name.
     */
    public abstract int getStateName();
}
