package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks handed to it one at a time, in order, on the executor it wraps. Each task goes in
 * a CallTask of type 0, whose run() calls scheduleNext() when the task ends, even by throwing.
 */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(new CallTask(this, 0, task));
        if (active == null) {
            scheduleNext();
        }
    }

    /** Starts the next queued task, if any. */
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
