package app.call2;

import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

/**
 * Selects the transmit channel (type 1 a group, 0 none, with its id) on the call module's task
 * thread, as the channel selector asks. A listen-only group is reported as no channel.
 */
public final class SelectTxTypeTask extends Task {
    public final CallManager manager;
    public final int id;
    public final int type;
    public final boolean listenOnly;

    public SelectTxTypeTask(CallManager manager, int id, int type, boolean listenOnly) {
        this.manager = manager;
        this.id = id;
        this.type = type;
        this.listenOnly = listenOnly;
    }

    @Override
    public final void run() {
        DebugLogger.debug3(8, "CMI: selectTx type=", type, ", id=", id);
        new GroupCallTracker(manager).selectTx(type, id);
    }
}
