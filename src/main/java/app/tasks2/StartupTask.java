/*
 * Writes the app's profile through ProfileInstaller away from the calling thread. Mode 0 creates a
 * one-thread executor and queues a mode 1 copy of itself, and any other mode writes the profile
 * directly.
 */
package app.tasks2;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {

    public final int mode;
    public final Context context;

    public StartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            // Hand the work over to a single background thread
            ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            // With core size 0 and no keep-alive time, the worker thread can end as soon as the
            // queued task finishes.
            executor.execute(new StartupTask(context, 1));

        } else {
            ProfileInstaller.writeProfile(context);

        }
    }
}
