package com.milalia.eptt.android.common;

import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Watches one service start: start() is called on every start command and arms a check on the
 * service's scheduler. When it expires the log records whether the core came up, and the status
 * notification shows an error while the core is still not registered.
 */
public final class StartupMonitor extends PlatformTimer {

    private static final String TAG = "ESCMan";
    /** How long after a start command the core is given to register. */
    public static final long STARTUP_CHECK_MS = 30000L;

    public final PttService service;
    public long startTime;

    public StartupMonitor(PttService service) {
        this.service = service;
        this.name = "StartupMonitor";
    }

    /** A later start command restarts the wait from that start. */
    public final void start() {
        startTime = System.currentTimeMillis();
        service.scheduler.cancel(this);
        service.scheduler.schedule(this, STARTUP_CHECK_MS);
    }

    @Override
    public final void expired() {
        boolean registered = service.isCoreRegistered();
        long elapsed = System.currentTimeMillis() - startTime;
        if (registered) {
            Debugger.i(TAG, "startup check: core registered " + elapsed + " ms after start");
        } else {
            Debugger.w(TAG, "startup check: core not registered " + elapsed + " ms after start, coreReady="
                    + service.isCoreReady());
        }
        // Errors are shown unless the core is registered.
        service.serviceFailureNotify(false);
    }
}
