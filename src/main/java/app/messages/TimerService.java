/*
 * Runs platform timers two ways at once: each timer is scheduled on a thread pool after its delay,
 * and the earliest expiry is also set as an exact wake-up alarm that broadcasts to AlarmReceiver.
 * The methods here change timers (expiry time to task) and futures (task to its scheduled future)
 * only while holding the lock on timers. handleAlarm removes each entry whose time has passed,
 * cancels its future and posts a TimerExpiredEvent to the observer's TaskRunner. It then re-arms
 * the alarm for the next entry. A timer whose toString is "SampleTimer" holds a partial wake lock
 * from set until expiry, cancellation or ten minutes.
 */
package app.messages;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.UserManager;
import android.util.Log;

import callback.CallbackAdapter;

import com.milalia.eptt.android.service.AlarmReceiver;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.ListenerMarker;
import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

import task.TaskRunner;
import eventqueue.TimerExpiredEvent;

import app.audio2.ExpiryTimer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TimerService implements ListenerMarker {
    public final ScheduledThreadPoolExecutor executor;
    public final PowerManager powerManager;
    public final HashMap futures; // key=TimerExpiryTask, value=ScheduledFuture - used to look up for canceling timer (futures)
    public final TreeMap timers; // key=expiry time, value=TimerExpiryTask - used for ordering and lookup (timers)
    public final AlarmManager alarmManager;
    public final PendingIntent alarmIntent;
    /**
     * Its target is cast to TaskRunner when a timer expires; while it is null, expiries are logged
     * and dropped.
     */
    public CallbackAdapter observer = null;
    /**
     * Created on the first "SampleTimer" and reused after that.
     */
    public PowerManager.WakeLock wakeLock;

    public TimerService(final Context context) {
        futures = new HashMap(12);
        timers = new TreeMap();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent dummy = new Intent(context, AlarmReceiver.class);
        dummy.setAction("com.milalia.eptt.android.common.core.ALARM");
        // The request code 0 and the same intent give the same PendingIntent each time, so every
        // new alarm replaces the previous one instead of adding another.
        final int flags = PendingIntent.FLAG_IMMUTABLE;
        alarmIntent = PendingIntent.getBroadcast(context, 0, dummy, flags);
        // Six core threads run the scheduled timer tasks.
        executor = new ScheduledThreadPoolExecutor(6);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Schedules an ExpiryTimer 60 s ahead; setTimer also calls handleAlarm, so an alarm is
        // armed as soon as construction ends.
        setTimer(new ExpiryTimer(this), 60000);
    }

    /**
     * From API 33 (TIRAMISU) the flags go through PackageInfoFlags, and before that as a plain
     * int. When the package is not found, the method logs and returns null.
     */
    public static PackageInfo getPackageInfo(Context context, Class cls, int i) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String packageName = new ComponentName(context, cls).getPackageName();
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(i)) : packageManager.getPackageInfo(packageName, i);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("RU", "getPackageInfo: e: " + e);
            return packageInfo;
        }
    }

    public static boolean isUserUnlocked2(Context context) {
        return ((UserManager) context.getSystemService(Context.USER_SERVICE)).isUserUnlocked();
    }

    /**
     * Wall-clock milliseconds, the same base as RTC_WAKEUP, so keys in timers can be given
     * directly to AlarmManager.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * An unknown timer is a no-op. When the last timer is removed, the alarm is cancelled.
     * Otherwise handleAlarm runs, which expires anything overdue and re-arms for the new earliest
     * key; the lock on timers is re-entrant, so that nested call does not block.
     */
    public final void cancelTimer(PlatformTimer timer) {
        synchronized (timers) {
            TimerExpiryTask findTimer = findTimer(timer);
            if (findTimer != null) {
                // Release the wake lock held for the sample timer.
                if ("SampleTimer".equals(timer.toString())) {
                    Debugger.i("RU", "Disable wake lock");
                    final PowerManager.WakeLock wakeLock = this.wakeLock;
                    if (wakeLock != null && wakeLock.isHeld()) {
                        this.wakeLock.release();
                    }
                }
                ScheduledFuture scheduledFuture = (ScheduledFuture) this.futures.get(findTimer);
                if (scheduledFuture != null) {
                    scheduledFuture.cancel(false);
                    futures.remove(findTimer);
                }
                timers.remove(findTimer.timerId);
                if (timers.size() == 0) {
                    Debugger.i("RU", "CANCELING ALARM");
                    alarmManager.cancel(alarmIntent);
                } else {
                    handleAlarm();
                }
            }
        }
    }

    /**
     * Linear scan that matches by reference, so only the same timer object is found, not an equal
     * one.
     */
    public final TimerExpiryTask findTimer(PlatformTimer platformTimer) {
        synchronized (timers) {
            for (Object value : timers.values()) {
                TimerExpiryTask timerExpiryTask = (TimerExpiryTask) value;
                if (timerExpiryTask.timer == platformTimer) {
                    return timerExpiryTask;
                }
            }
            return null;
        }
    }

    /**
     * j is the delay in ms, and expiry is the current time plus j. Setting a timer that is already
     * present cancels its future, removes its old key and gives it the new expiry.
     */
    public final void setTimer(PlatformTimer timer, long j) {
        synchronized (timers) {
            TimerExpiryTask findTimer = findTimer(timer);
            long now = now() + j;
            if (findTimer == null) {
                findTimer = new TimerExpiryTask(now, this, timer);
            } else {
                ScheduledFuture scheduledFuture = (ScheduledFuture) futures.get(findTimer);
                if (scheduledFuture != null) {
                    scheduledFuture.cancel(false);
                    futures.remove(findTimer);
                }
                timers.remove(findTimer.timerId);
                findTimer.timerId = now;
            }
            Debugger.v("RU", "Setting timer " + timer + " for " + j + ", expiresAt: " + now);
            if ("SampleTimer".equals(timer.toString())) {
                Debugger.i("RU", "Acquire wake lock");
                if (this.wakeLock == null) {
                    wakeLock = this.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AppConstants.appTag + ":TimerWakeLock");
                }

                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(60000 * 10);
                }
            }
            // The executor runs the task itself after j ms, independent of the alarm path.
            futures.put(findTimer, executor.schedule(findTimer, j, TimeUnit.MILLISECONDS));
            // On a key collision the displaced timer moves one millisecond earlier.
            TimerExpiryTask timerExpiryTask = findTimer;
            // Example: A is at key 1000 and B is set for 1000. put returns A, whose id becomes
            // 999, and the loop puts A at 999. If 999 is also taken, that entry moves to 998, and
            // so on until a free key is found.
            while (true) {
                timerExpiryTask = (TimerExpiryTask) timers.put(now, timerExpiryTask);
                if (timerExpiryTask == null) {
                    break;
                }
                Debugger.w("RU", "bumping timer " + timerExpiryTask.timer + " down one");
                now--;
                timerExpiryTask.timerId = now;
            }
        }
        // Called after the lock is released; handleAlarm takes it again itself. A negative j gives
        // an expiry in the past, so the timer expires in this call.
        handleAlarm();
    }

    /**
     * Expires entries in ascending key order while the key is strictly earlier than the time read
     * at entry; a key equal to that millisecond waits for a later call.
     */
    public final void handleAlarm() {
        Debugger.v("RU", "handleAlarmIntent");
        synchronized (timers) {
            Long now = now();
            while (timers.size() > 0) {
                Long l = (Long) timers.firstKey();
                if (l < now) {
                    TimerExpiryTask timerExpiryTask = (TimerExpiryTask) timers.remove(l);
                    if (timerExpiryTask != null) {
                        ScheduledFuture scheduledFuture = (ScheduledFuture) futures.get(timerExpiryTask);
                        if (scheduledFuture != null) {
                            scheduledFuture.cancel(false);
                            futures.remove(timerExpiryTask);
                        }
                        // How late the expiry ran; for example key 1000 handled at 1040 gives 40.
                        long longValue = now - l;
                        Debugger.v("RU", "expiring timer " + timerExpiryTask.timer.toString() + ", was delayed by " + longValue);
                        if ("SampleTimer".equals(timerExpiryTask.timer.toString())) {
                            // the sample timer expired - clear the wake lock
                            Debugger.i("RU", "Disable wake lock");
                            final PowerManager.WakeLock wakeLock = this.wakeLock;
                            if (wakeLock != null && wakeLock.isHeld()) {
                                this.wakeLock.release();
                            }
                        }
                        CallbackAdapter adapter = this.observer;
                        if (adapter != null) {
                            PlatformTimer timer = timerExpiryTask.timer;
                            DebugLogger.debug1(8, "EQ: timerExpired: ", timer);
                            ((TaskRunner) adapter.target).post(new TimerExpiredEvent(timer));
                        } else {
                            Debugger.e("RU", "observer was null when expiring timer " + timerExpiryTask.timer.toString());
                        }
                    } else {
                        Debugger.w("RU", "null timer object in handleAlarmInent");
                    }
                } else {
                    break;
                }
            }
            scheduleAlarm();
        }
    }

    public final boolean hasTimer(PlatformTimer timer) {
        return findTimer(timer) != null;
    }

    /**
     * Takes no lock itself and relies on callers that hold the lock on timers. An empty map leaves
     * any existing alarm as it is, and cancelling is left to cancelTimer and stopAllTimers. Above
     * API 30, if exact alarms are not allowed, no alarm is set and only the executor future
     * remains. Example: key 5000 at time 4200 logs "in 800 ms".
     */
    public final void scheduleAlarm() {
        if (timers.size() > 0) {
            Long l = (Long) timers.firstKey();
            long now = l - now();
            Debugger.v("RU", "SETTING ALARM TIMEOUT FOR: " + l + " in " + now + " ms");

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (Long) timers.firstKey(), alarmIntent);
                } else {
                    Debugger.w("RU", "Fail: SETTING ALARM TIMEOUT FOR: " + l + " in " + now + " ms");
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (Long) timers.firstKey(), alarmIntent);
            }
        }
    }

    /** setTimer under the name the service's managers call. */
    public final void schedule(PlatformTimer timer, long delayMs) {
        setTimer(timer, delayMs);
    }

    /** cancelTimer under the name the service's managers call. */
    public final void cancel(PlatformTimer timer) {
        cancelTimer(timer);
    }

    /** stopAllTimers under the name the service calls when the core stops. */
    public final void cancelAll() {
        stopAllTimers();
    }

    /**
     * cancel(false) lets a task that is already running finish. The executor stays alive, so
     * timers can be set again afterwards.
     */
    public final void stopAllTimers() {
        Debugger.i("RU", "stopAllTimers");
        synchronized (timers) {
            Iterator iterator = futures.keySet().iterator();
            while (iterator.hasNext()) {
                TimerExpiryTask timerExpiryTask = (TimerExpiryTask) iterator.next();
                ScheduledFuture scheduledFuture = (ScheduledFuture) futures.get(timerExpiryTask);
                if (scheduledFuture != null) {
                    scheduledFuture.cancel(false);
                }
                // Removing through the iterator changes the map during the loop without
                // ConcurrentModificationException.
                iterator.remove();
            }
            timers.clear();
            alarmManager.cancel(alarmIntent);

            Debugger.i("RU", "Disable wake lock");
            final PowerManager.WakeLock wakeLock = this.wakeLock;
            if (wakeLock != null && wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }
}
