/*
 * Routes database error reports to the list cache, based on the state value given at construction.
 */
package eptt.listcache;

import com.milalia.eptt.core.platform.DebugLogger;

import app.sod.PlayerErrorTask;

public final class DbObserver {
    public int state;
    public final ListCache controller;

    public DbObserver(ListCache listCache, int state) {
        this.state = state;
        this.controller = listCache;
    }

    /**
     * In state 0 the error is logged and a PlayerErrorTask built from the cache, code, message and
     * 1 is posted on the cache's clock; any other state passes it directly to the cache's current
     * state as a fetch error.
     */
    public final void reportError(int code, String message) {
        switch (this.state) {
            case 0:
                DebugLogger.debug3(2, "LC.DbObserver.error: ", String.valueOf(code), ": ", message);
                ListCache listCache = this.controller;
                listCache.clock.post(new PlayerErrorTask(listCache, code, message, 1));
                return;
            default:
                this.controller.currentState.onFetchError(code, message);
                return;
        }
    }

    // Any state other than 1 is treated as 0.
    public DbObserver(ListCache listCache, int state, int marker) {
        this(listCache, state != 1 ? 0 : 1);
    }
}
