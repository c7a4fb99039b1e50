package task;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.ListenerMarker;
import com.milalia.eptt.core.platform.PlatformEventListener;

import java.util.Vector;

import app.messages.TimerService;
import callback.CallbackAdapter;

/**
 * The core's event queue. Tasks are posted from any thread and run one after another, in the
 * order posted, on the thread that runs this runner. A task that throws is reported to the
 * listener and the queue goes on; so is a task that takes longer than SLOW_TASK_MS.
 */
public final class TaskRunner implements Runnable {
    /** A task that runs longer than this (milliseconds) is reported as slow. */
    public static final long SLOW_TASK_MS = 1000;

    /** Tasks waiting to run; lock it to look at it together with currentEvent. */
    public final Vector queue = new Vector();
    /** The task running now, or null between tasks. */
    public volatile Task currentEvent = null;
    /** When currentEvent started (System.currentTimeMillis). */
    public volatile long currentEventStart = 0L;
    /** 1 until run starts (STARTUP), 2 while it runs tasks (RUNNING), 3 once it has stopped (DIED). */
    public volatile int state = 1;
    public PlatformEventListener listener = null;

    /**
     * timer is the core's timer platform: its expiries arrive here as posted tasks (the runner is
     * its observer), so the runner itself keeps no reference to it.
     */
    public TaskRunner(ListenerMarker timer) {
        ((TimerService) timer).observer = new CallbackAdapter(2, this);
    }

    public void post(Task task) {
        if (task == null) {
            return;
        }
        synchronized (queue) {
            queue.add(task);
            queue.notifyAll();
        }
    }

    /** The name the core's clients (list management, call starter) queue their tasks under. */
    public void submit(Task task) {
        post(task);
    }

    /** The name the call instances queue their contact lookups under. */
    public void execute(Task task) {
        post(task);
    }

    /** The name the messaging manager's callers queue their tasks under. */
    public void enqueue(Task task) {
        post(task);
    }

    @Override
    public void run() {
        state = 2;
        while (true) {
            Task task;
            synchronized (queue) {
                while (queue.isEmpty()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                        DebugLogger.debug0(2, "EQ: interrupted, stop");
                        state = 3;
                        return;
                    }
                }
                task = (Task) queue.remove(0);
                currentEventStart = System.currentTimeMillis();
                currentEvent = task;
            }
            long start = currentEventStart;
            try {
                task.run();
            } catch (RuntimeException e) {
                DebugLogger.exception(e);
                if (listener != null) {
                    listener.onEventQueueError(2, task.getClass().getSimpleName() + ": " + e);
                }
            }
            long took = System.currentTimeMillis() - start;
            synchronized (queue) {
                currentEvent = null;
            }
            if (took > SLOW_TASK_MS && listener != null) {
                listener.onProcessingTime(took);
            }
        }
    }
}
