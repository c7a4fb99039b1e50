/*
 * Runs platform location updates for two clients, the core (coreRequested, coreActive) and the UI
 * (uiActive), and filters and reports the fixes. Activation takes a partial wake lock, calls the
 * subclass's startLocationUpdates and arms a change timer. Each fix passed to useNewLocation is
 * kept or dropped and reported, and then deactivateLocationUpdating decides whether to release
 * resources, restart at a new rate or carry on. startTracking, stopTracking and getCurrentLocation
 * post their state changes to the handler.
 */
package com.milalia.eptt.android.common;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.milalia.eptt.android.service.FeatureGate;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.platform.ListenerMarker;
import com.milalia.eptt.core.platform.LocationListener;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.jcommon.Debugger;

import logging.Logger2;
import app.messages.TimerService;
import app.audio2.ExpiryTimer;

import java.util.Date;

public abstract class LocationTracker implements PlatformAudioListener {
    /**
     * Static, so every tracker shares this period, and each constructor resets it through
     * initDefaults. It is the milliseconds between samples while the core or the UI wants
     * location.
     */
    public static long activeSampleTime = 2000;
    public final Context context;
    public boolean coreActive = false;
    public boolean coreRequested = false;
    /**
     * Period used when neither the core nor the UI is asking. It also sets the minimum gap between
     * core reports.
     */
    public long idleSampleTime;
    public ExpiryTimer locChangeTimer;
    public LocationListener locationListener = null;
    public long lastActivationTime = 0;
    public long lastUpdateTime;
    /**
     * Best fix so far. It is cleared on activation and whenever location services are off, so
     * getCurrentLocation can return null.
     */
    public Location location = null;
    public boolean uiActive = false;
    public LocationListener uiLocationListener = null;
    /**
     * 1 after location services were seen on, 0 after seen off. Notifications go out only when it
     * changes.
     */
    public int serviceState = 0;
    public FeatureGate serviceListener = null;
    public long sampleTime;
    /**
     * Set by stopLocationService. Afterwards deactivateLocationUpdating only cancels the change
     * timer.
     */
    public boolean stopped = false;
    public final Handler handler;
    public PowerManager.WakeLock wakeLock;
    public final ListenerMarker scheduler;
    public final PowerManager powerManager;

    /**
     * The wake lock is created once and acquired with a ten minute timeout, so it lapses if never
     * released. The timer is stopped before and started after startLocationUpdates so it is armed
     * fresh with the current period.
     */
    public final synchronized void activateLocationUpdating() {
        StringBuilder m = new StringBuilder("activateLocationUpdating: core=");
        m.append(this.coreRequested);
        m.append(", coreActive=");
        m.append(this.coreActive);
        m.append(", ui=");
        com.bumptech.glide.e_2.d(m, this.uiActive, "RL");
        if (this.wakeLock == null) {
            this.wakeLock = this.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RL:LocationWakeLock");
        }
        synchronized (this.wakeLock) {
            if (!this.wakeLock.isHeld()) {
                this.wakeLock.acquire(600000L);
                Debugger.i("RL", "Acquire wakeLock " + this.wakeLock);
            }
        }
        // Dropping the old fix lets the first new one be accepted without comparison.
        this.location = null;
        this.lastActivationTime = System.currentTimeMillis();
        updateServiceState();
        stopLocChangeTimer();
        startLocationUpdates();
        startLocChangeTimer();
    }

    /**
     * Always cancels the change timer first. When location is no longer wanted, resources and the
     * wake lock are released only 20 s after activation: activated at 0 and called at 15000 ms, it
     * keeps everything, while at 25000 ms it releases. When location is still wanted, updates
     * restart if sampleTime differs from the mode's period.
     */
    public final synchronized void deactivateLocationUpdating() {
        stopLocChangeTimer();
        if (!this.stopped) {
            long diff = System.currentTimeMillis() - this.lastActivationTime;
            Debugger.i("RL", "deactivateLocationUpdating? core=" + this.coreRequested + ", coreActive=" + this.coreActive + ", ui=" + this.uiActive + ", diff=" + diff);
            if (!isLocDesired() && diff > 20000) {
                releaseLocationResources();
                PowerManager.WakeLock wakeLock = this.wakeLock;
                if (wakeLock != null) {
                    synchronized (wakeLock) {
                        if (this.wakeLock.isHeld()) {
                            Debugger.i("RL", "Release wakeLock " + this.wakeLock);
                            this.wakeLock.release();
                        }
                    }
                }
            } else if (isLocDesired() && this.sampleTime != (!this.coreRequested && !this.uiActive ? this.idleSampleTime : activeSampleTime)) {
                // The requested sample time no longer matches the current mode
                restartLocationUpdates();
            }
        }
    }

    /**
     * Returns the cached fix at once, or null. The posted type 0 task then runs on the handler,
     * withdraws the core's request when disable is true, and re-runs deactivation.
     */
    public final LocationInfo getCurrentLocation(boolean disable) {
        com.bumptech.glide.e_2.d(com.bumptech.glide.d_2.n("getCurrentLocation: disable=", disable, ", ui="), this.uiActive, "RL");
        this.handler.post(new DeferredActionTask(0, this, disable));
        return toLocationInfo(this.location);
    }

    /** Location permission was granted: when location is wanted, updating starts now that it may. */
    public final void onLocationPermissionGranted() {
        if (isLocDesired()) {
            activateLocationUpdating();
        }
    }

    public final boolean isLocDesired() {
        StringBuilder m = new StringBuilder("isLocDesired: ");
        m.append(this.coreRequested);
        m.append(", ");
        m.append(this.coreActive);
        m.append(", ");
        com.bumptech.glide.e_2.d(m, this.uiActive, "RL");
        return this.coreRequested || this.coreActive || this.uiActive;
    }

    /** Location updates run for the core, or with includeUi also for the UI. */
    public final boolean isLocationActive(boolean includeUi) {
        return this.coreActive || (includeUi && this.uiActive);
    }

    public abstract void onActivated();

    public abstract void onDeactivated();

    public abstract void onPaused();

    public abstract void onResumed();

    public abstract void releaseLocationResources();

    public abstract boolean restartLocationUpdates();

    public abstract void startLocationUpdates();

    /**
     * Clears every request flag before stopping updates and freeing resources. Setting stopped
     * makes later deactivation calls leave resources alone.
     */
    public final synchronized void stopLocationService() {
        Debugger.i("RL", "realStop");
        stopLocChangeTimer();
        this.stopped = true;
        this.uiActive = false;
        this.coreRequested = false;
        this.coreActive = false;
        stopLocationUpdates();
        releaseLocationResources();
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            synchronized (wakeLock) {
                if (wakeLock.isHeld()) {
                    Debugger.i("RL", "Release wakeLock " + wakeLock);
                    wakeLock.release();
                }
            }
        }
    }

    public abstract void stopLocationUpdates();

    /**
     * Posts the core request as LocationUpdateTask type 0. stopTracking posts the withdrawal as
     * type 1.
     */
    public final void startTracking() {
        this.handler.post(new LocationUpdateTask(this, 0));
    }

    public final void stopTracking() {
        StringBuilder sb = new StringBuilder("stopTracking: core=");
        sb.append(this.coreRequested);
        sb.append(", coreActive=");
        sb.append(this.coreActive);
        sb.append(", ui=");
        com.bumptech.glide.e_2.d(sb, this.uiActive, "RL");
        this.handler.post(new LocationUpdateTask(this, 1));
    }

    /**
     * Resets both periods to 2000 ms. Because activeSampleTime is static, this affects every
     * tracker.
     */
    public void initDefaults() {
        activeSampleTime = 2000L;
        this.idleSampleTime = 2000L;
        com.bumptech.glide.e_2.d(new StringBuilder("setDefaultLocSampleTime: "), activeSampleTime, "RL");
    }

    /**
     * The delay is the mode's period plus 5000 ms, which is 7000 ms with the defaults. A call
     * while a timer is pending does nothing, so callers stop it first to re-arm it.
     */
    public final void startLocChangeTimer() {
        long delay = (!this.coreRequested && !this.uiActive ? this.idleSampleTime : activeSampleTime) + 5000L;
        Debugger.v("RL", "startLocChangeTimer: " + this.locChangeTimer + ", " + delay);
        if (this.locChangeTimer == null) {
            ExpiryTimer timer = this.locChangeTimer = new ExpiryTimer(2, this);
            ((TimerService) this.scheduler).setTimer(timer, delay);
        }
    }

    public final void stopLocChangeTimer() {
        Debugger.v("RL", "stopLocChangeTimer: " + this.locChangeTimer);
        ExpiryTimer timer = this.locChangeTimer;
        if (timer != null) {
            ((TimerService) this.scheduler).cancelTimer(timer);
            this.locChangeTimer = null;
        }
    }

    /**
     * Null input gives null. Latitude and longitude become whole millionths of a degree, truncated
     * toward zero, so 12.5 becomes 12500000. Speed is stored in quarters of a metre per second, so
     * 2.5 m/s gives 10, and the timestamp is in whole seconds. Each optional field sets its valid
     * bit only when the Location has it.
     */
    public static LocationInfo toLocationInfo(Location location) {
        if (location == null) {
            return null;
        }
        LocationInfo locationInfo = new LocationInfo();
        int validFlags = LocationInfo.IS_VALID_LATITUDE | LocationInfo.IS_VALID_LONGITUDE;
        locationInfo.valid = validFlags;
        locationInfo.latitude = (int) (location.getLatitude() * 1000000.0d);
        locationInfo.longitude = (int) (location.getLongitude() * 1000000.0d);
        if (location.hasAccuracy()) {
            locationInfo.accuracy = (int) location.getAccuracy();
            locationInfo.valid = LocationInfo.IS_VALID_ACCURACY | validFlags;
        }
        if (location.hasSpeed()) {
            locationInfo.speed = (int) (location.getSpeed() * 4.0f);
            locationInfo.valid |= LocationInfo.IS_VALID_SPEED;
        }
        if (location.hasAltitude()) {
            locationInfo.altitude = (int) location.getAltitude();
            locationInfo.valid |= LocationInfo.IS_VALID_ALTITUDE;
        }
        if (location.hasBearing()) {
            locationInfo.heading = (int) location.getBearing();
            locationInfo.valid |= LocationInfo.IS_VALID_HEADING;
        }
        locationInfo.timestamp = (int) (location.getTime() / 1000);
        return locationInfo;
    }

    /**
     * Reads the system setting and notifies serviceListener only on an on/off transition, by
     * posting to the listener's service handler. When location is off, the cached fix is dropped
     * even if the state did not change.
     */
    public final void updateServiceState() {
        boolean isLocationEnabled = isLocationEnabled(this.context);
        Logger2.logFlag("updateServiceState locationEnabled=: ", "RL", isLocationEnabled);
        if (isLocationEnabled) {
            if (this.serviceState != 1) {
                this.serviceState = 1;
                if (this.serviceListener != null) {
                    Debugger.i("RL", "notify listener location service is on");
                    FeatureGate listener = this.serviceListener;
                    Logger2.logFlag("service listener state change: ", "ESCMan", true);
                    listener.service.handler.post(new androidx.activity.b_2(16, listener));
                }
            }
            return;
        }
        this.location = null;
        if (this.serviceState != 0) {
            this.serviceState = 0;
            if (this.serviceListener != null) {
                Debugger.i("RL", "notify listener location service is off");
                FeatureGate listener = this.serviceListener;
                Logger2.logFlag("service listener state change: ", "ESCMan", false);
                listener.service.handler.post(new androidx.activity.b_2(16, listener));
            }
        }
    }

    /**
     * Keeps the better of the new and the cached fix. A fix more than two minutes newer always
     * wins, and one more than two minutes older always loses. Within that window the new fix wins
     * if it is more accurate, or newer and not less accurate, or newer, at most 200 m less
     * accurate and from the same provider.
     */
    public final void useNewLocation(Location location) {
        boolean useNew = true;
        if (this.location != null) {
            long timeDelta = location.getTime() - this.location.getTime();
            boolean significantlyNewer = timeDelta > 120000;
            boolean significantlyOlder = timeDelta < -120000;
            boolean newer = timeDelta > 0;
            if (!significantlyNewer) {
                if (significantlyOlder) {
                    useNew = false;
                } else {
                    // The difference is truncated to int, so accuracies less than a metre apart
                    // count as equal: 10.0 against 10.7 gives 0.
                    int accuracyDelta = (int) (location.getAccuracy() - this.location.getAccuracy());
                    boolean lessAccurate = accuracyDelta > 0;
                    boolean moreAccurate = accuracyDelta < 0;
                    boolean significantlyLessAccurate = accuracyDelta > 200;
                    String provider = location.getProvider();
                    String provider2 = this.location.getProvider();
                    boolean sameProvider = provider == null ? provider2 == null : provider.equals(provider2);
                    // Example: the cached fix is at 10 m and a new fix arrives 30 s later at 50 m.
                    // The delta is 40, which is less accurate but within 200, so the new fix is
                    // kept from the same provider and rejected from another.
                    if (!moreAccurate && (!newer || lessAccurate) && (!newer || significantlyLessAccurate || !sameProvider)) {
                        useNew = false;
                    }
                }
            }
        }
        if (useNew) {
            this.location = location;
            StringBuilder m = new StringBuilder("newLocation set: ");
            m.append(location != null ? new Date(location.getTime()) + " " : "");
            com.bumptech.glide.d_2.u(m, location != null ? location.toString() : "null", "RL");
            LocationInfo locationInfo = toLocationInfo(this.location);
            LocationListener locationListener = this.locationListener;
            if (locationListener != null) {
                long time = this.location.getTime();
                long lastUpdate = this.lastUpdateTime;
                // The core listener gets at most one fix per 90 percent of idleSampleTime. With
                // 2000 ms and a report at 10000, a fix at 11500 is skipped and one at 11800 is
                // sent. The UI listener gets every accepted fix while uiActive is set.
                if (time >= this.idleSampleTime * 9L / 10L + lastUpdate) {
                    this.lastUpdateTime = this.location.getTime();
                    locationListener.reportLocation(locationInfo);
                } else {
                    Debugger.i("RL", "useNewLocation: Skip location update too early: " + this.location.getTime() + " > " + this.lastUpdateTime + " + " + this.idleSampleTime * 9L / 10L);
                }
            }
            if (this.uiActive) {
                LocationListener uiLocationListener = this.uiLocationListener;
                if (uiLocationListener != null) {
                    uiLocationListener.reportLocation(locationInfo);
                }
            }
        } else {
            Debugger.i("RL", "newLocation: keep old one");
        }
        // Every fix, kept or not, ends in deactivation, which cancels the change timer and
        // re-checks whether to release, restart or keep updates.
        deactivateLocationUpdating();
    }

    /**
     * Any mode other than off counts as enabled, and a missing setting is treated as off.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            locationMode = Settings.Secure.LOCATION_MODE_OFF;
        }
        Debugger.i("RL", "isLocationEnabled: " + Build.VERSION.SDK_INT + ": locationMode<" + locationMode + ">");
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Posted tasks run on the given looper. initDefaults here also resets the shared active
     * period.
     */
    public LocationTracker(Context context, ListenerMarker listenerMarker, Looper looper) {
        this.context = context;
        this.scheduler = listenerMarker;
        this.powerManager = (PowerManager) context.getSystemService("power");
        this.handler = new Handler(looper);
        initDefaults();
    }
}
