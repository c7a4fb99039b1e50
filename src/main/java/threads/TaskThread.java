package threads;

import app.messages.RecentsDatabase;

/**
 * A background thread for one job on target, chosen by kind. Kind 2 (the one the recents store
 * starts, as "RdbVacuum", after many deletes or inserts) vacuums the recents database in target,
 * holding the database's lock as its other writers do, so the file shrinks without blocking the
 * caller.
 */
public final class TaskThread extends Thread {
    public final int kind;
    public final Object target;

    public TaskThread(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            RecentsDatabase recents = (RecentsDatabase) target;
            synchronized (recents) {
                recents.db.execSQL("VACUUM;");
            }
        }
    }
}
