package lists;

import app.audio2.ExpiryTimer;
import app.call2.TransactionListenerAdapter;
import app.callmanager.AdhocListHandler;
import app.messages.TimerService;
import lp.ListSupervisor;
import callback.CallbackAdapter;
import com.milalia.eptt.core.platform.DebugLogger;
import protocol.EpPacketHandler;
import protocol.HostEntry;
import protocol.TransactionQueue;
import states.ListState;

/**
 * The list processor (LP): takes the list rows the server pushes on the idle signalling link
 * (ListRowBundle, ListComplete) to the list cache's row queue through listener, and answers
 * ListComplete with message 22 once the queued rows are processed (the wait timer, ExpiryTimer
 * kind 10), while the supervisor bounds the wait. A failed list transaction returns it to IDLE
 * (TransactionListenerAdapter).
 */
public final class ListProcessor {
    public AdhocListHandler listener = null;
    public ListState state = ListState.OFFLINE;
    public int listIndex = -1;
    public int itemIndex = -1;
    /** Sequence byte and list id of the ListComplete being answered. */
    public int sequence = 0;
    public int listId = 0;
    /** Transaction the answer completes; -1 for none. */
    public int requestId = -1;
    public final TimerService timers;
    public final EpPacketHandler packetBuilder;
    public final TransactionQueue sender;
    public final ExpiryTimer waitTimer = new ExpiryTimer(this);
    public final ListSupervisor supervisor = new ListSupervisor(this);

    public ListProcessor(TimerService timers, EpPacketHandler packetBuilder, TransactionQueue sender) {
        this.timers = timers;
        this.packetBuilder = packetBuilder;
        this.sender = sender;
        packetBuilder.listManager = new CallbackAdapter(this);
        sender.listeners.add(new TransactionListenerAdapter(this));
    }

    public final ListState getState() {
        return state;
    }

    /**
     * Ready for the core to start its IP modules (CallManager.startIpModules): no pushed list is being
     * acknowledged. Before registration it is OFFLINE, which must not hold the start back, since only
     * the registration brings it to IDLE.
     */
    public final boolean isReady() {
        return state != ListState.LIST_SYNC;
    }

    public final void setState(ListState newState) {
        DebugLogger.debug3(8, "LP: setState: ", state, " -> ", newState);
        state = newState;
        if (newState == ListState.LIST_SYNC) {
            supervisor.start();
        } else {
            supervisor.stop();
        }
    }

    /** Rows of a pushed list; the row queue keeps the adhoc rows and logs the others. */
    public final void listRowBundle(int sequence, HostEntry[] hostEntries) {
        listener.processAdhocListRowQueue(hostEntries);
    }

    public final void listRowBundleAdhoc(HostEntry[] hostEntries) {
        listener.processAdhocListRowQueue(hostEntries);
    }

    /** The answer waits in LIST_SYNC until the queued rows are processed. */
    public final void listComplete(int sequence, int listId) {
        this.sequence = sequence;
        this.listId = listId;
        this.requestId = -1;
        setState(ListState.LIST_SYNC);
        timers.cancel(waitTimer);
        timers.schedule(waitTimer, 0L);
    }

    /** Drops an unanswered ListComplete; the link is down until the registration brings it up. */
    public final void reset() {
        timers.cancel(waitTimer);
        requestId = -1;
        listIndex = -1;
        itemIndex = -1;
        setState(ListState.OFFLINE);
    }
}
