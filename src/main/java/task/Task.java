package task;

/** One unit of work that a TaskRunner runs on its thread. */
public abstract class Task implements Runnable {
    @Override
    public abstract void run();
}
