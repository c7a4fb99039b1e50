package app.location;

import app.callmanager.EventForwarder;
import app.messages.TimerService;
import callback.CallbackAdapter;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.ListenerMarker;
import location.VoiceCallState;
import protocol.RepeatTimer;
import protocol.ReportConfig;
import task.Task;
import task.TaskRunner;

import java.util.Vector;

/**
 * The core's location reporter (LT), which EpPacketHandler starts when the server asks for
 * location reports (feature key 19). While its ReportConfig is enabled it sends this device's
 * fixes to the server as location updates on the idle link: from its sample timer, which looks
 * every samplePeriod seconds and sends once every reportPeriod seconds, or, when the operating
 * system drives location (osDriven), each fix that the device's location tracker (subscription)
 * delivers through its CallbackAdapter.
 */
public final class LocationReporter {
    public final TaskRunner executor;
    /** The core (EventForwarder mode 4), whose idle link carries the reports. */
    public EventForwarder listener;
    /** The core's timer service, set by CallManager.startLocationReporting. */
    public ListenerMarker timerService;
    public final RepeatTimer timer = new RepeatTimer(this);
    public ReportConfig reportConfig;
    public VoiceCallState voiceCallState;
    public boolean osDriven;
    /** Reports are running (timer armed or tracker subscribed). */
    public boolean active;
    /** The device's tracker is tracking for this reporter. */
    public boolean tracking;
    /** The device's location tracker; its fixes come in through adapter (kind 8). */
    public LocationTracker subscription;
    /** When reportNow last sent a fix (TimerService.now()), 0 before the first. */
    public long lastReport;
    /** Fixes waiting to be sent. */
    public final Vector locations = new Vector();
    public final CallbackAdapter adapter = new CallbackAdapter(this);

    public LocationReporter(TaskRunner executor) {
        this.executor = executor;
    }

    /** Takes fixes from the given tracker (null: none); reporting restarts with it. */
    public final void setLocation(LocationTracker tracker) {
        if (subscription != tracker) {
            stopTracking();
            subscription = tracker;
        }
        restart();
    }

    public final void setReportConfig(ReportConfig config) {
        reportConfig = config;
        restart();
    }

    /**
     * Stops the reports and starts them again as the configuration says: nothing while it is
     * disabled or no tracker is set, the tracker's own fixes when location is OS driven, and the
     * sample timer otherwise.
     */
    public final void restart() {
        TimerService timers = (TimerService) timerService;
        timers.cancelTimer(timer);
        timer.active = false;
        active = false;
        ReportConfig config = reportConfig;
        boolean enabled = config != null && config.enabled && subscription != null;
        DebugLogger.debug3(8, "LT: restart, enabled=", enabled, ", osDriven=", osDriven);
        if (enabled && osDriven) {
            if (!tracking) {
                subscription.locationListener = adapter;
                subscription.startTracking();
                tracking = true;
            }
            active = true;
            return;
        }
        stopTracking();
        if (enabled && config.samplePeriod > 0) {
            timers.setTimer(timer, config.samplePeriod * 1000L);
            timer.active = true;
            active = true;
        }
    }

    /**
     * Sends the tracker's current fix, if it has one and a report is due: none was sent yet, or the
     * report period has passed since the last one. The sample timer and the core's every return to
     * the idle session state (after each idle-link transaction) ask for it.
     */
    public final void reportNow() {
        LocationTracker tracker = subscription;
        ReportConfig config = reportConfig;
        long now = TimerService.now();
        if (tracker != null && config != null && config.enabled && (lastReport == 0L || now - lastReport >= config.reportPeriod * 1000L)) {
            LocationInfo info = LocationTracker.toLocationInfo(tracker.location);
            if (info != null) {
                lastReport = now;
                locations.add(info);
                flushLocations(this);
            }
        }
    }

    /** Sends the waiting fixes on the core's queue, oldest first. */
    public static void flushLocations(final LocationReporter reporter) {
        reporter.executor.post(new Task() {
            @Override
            public final void run() {
                while (!reporter.locations.isEmpty()) {
                    LocationInfo info = (LocationInfo) reporter.locations.remove(0);
                    reporter.listener.callManager.idleModule.sendLocationUpdate(info);
                }
            }
        });
    }

    private void stopTracking() {
        LocationTracker tracker = subscription;
        if (tracking && tracker != null) {
            if (tracker.locationListener == adapter) {
                tracker.locationListener = null;
            }
            tracker.stopTracking();
        }
        tracking = false;
    }
}
