/*
 * Requests high-accuracy fused location updates from Google Play services and has them delivered
 * as broadcasts through one PendingIntent to LocationUpdatesBroadcastReceiver, which calls back
 * into this object as its registered listener. Lifecycle hooks (startLocationUpdates, onPaused,
 * onDeactivated, restartLocationUpdates, and onActivated while waiting for permission) all funnel
 * into requestLocationUpdates, while stopLocationUpdates and releaseLocationResources funnel into
 * removeLocationUpdates. The fields locationRequest, locationUpdating and awaitingPermission
 * together record whether a registration is in place, and the methods that change them lock on
 * this object. Results of the Play services tasks arrive on the main thread in onComplete, which
 * only logs, and onFailure, which resets that state.
 */
package com.milalia.eptt.android.gps.location;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.e_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Set;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.common.GoogleApiAvailability;
import logging.Logger2;
import app.messages.AndroidLogObserver;
import app.messages.TimerService;
import androidx.core.content.ContextCompat;

public final class BackgroundLocationClient extends LocationTracker
        implements OnCompleteListener<Void>, OnFailureListener, LocationClientListener {

    private static final String TAG = "GPSL";

    /**
     * Last code returned by isGooglePlayServicesAvailable, shared by every instance;
     * ConnectionResult.SUCCESS means usable, and it keeps its old value when the check throws.
     */
    public static int playServicesResult;
    /**
     * Non-null while a registration is considered in place; requestLocationUpdates returns early
     * when it is set and the interval is unchanged.
     */
    public LocationRequest locationRequest;

    public FusedLocationProviderClient fusedLocationClient;

    /**
     * Built lazily and reused by both registration and removal, so removeLocationUpdates cancels
     * the same intent (same target, action and request code 0) that was registered.
     */
    public PendingIntent pendingIntent;
    public LocationUpdatesBroadcastReceiver locationReceiver;
    /**
     * Set when the permission check fails; onActivated retries only while it is true, and a
     * passing check or removeLocationUpdates clears it.
     */
    public boolean awaitingPermission;
    /**
     * Gates removeLocationUpdates, so the client is only asked to remove updates after a request
     * was submitted.
     */
    public boolean locationUpdating;

    /**
     * Both sample times are fixed at 2000 ms, and initDefaults also resets the static active time;
     * the service loop only logs up to 50 running services with their foreground flag, stopping at
     * the named service.
     */
    public BackgroundLocationClient(Context context, TimerService timerService, Looper looper) {
        super(context, timerService, looper);

        sampleTime = 2000L;
        idleSampleTime = 2000L;
        initDefaults();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            Iterator<ActivityManager.RunningServiceInfo> iterator = activityManager.getRunningServices(50).iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningServiceInfo info = iterator.next();
                Debugger.w(TAG, "isServiceInForeground: " + info.service.getClassName() + ", askedToRunAsForeground=" + info.foreground);
                if (info.service.getClassName().equals("com.milalia.eptt.android.service.ESChatService")) {
                    break;
                }
            }
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other code, or any exception from the
     * availability check, yields false.
     */
    public static boolean isGooglePlayServicesInstalled(Context context) {
        try {
            playServicesResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (playServicesResult == ConnectionResult.SUCCESS) {
                Debugger.i(TAG, "GooglePlayServices installed");
                return true;
            } else {
                Debugger.w(TAG, "GooglePlayServices unusable ConnectionResult=" + playServicesResult);
                return false;
            }
        } catch (Exception e) {
            Debugger.w(TAG, "isGooglePlayServicesInstalled: fail: " + e);
            Debugger.w(TAG, "GooglePlayServices not installed");
            return false;
        }
    }

    /**
     * Dumps GoogleApiClient state to standard output only when mask 8 is set in the debug filter,
     * so it costs nothing otherwise.
     */
    public static void dumpAll() {
        if ((DebugLogger.getFilter() & 8) == 8) {
            PrintWriter writer = new PrintWriter(System.out, true);
            String prefix = AndroidLogObserver.logTag.concat(" GPSL dumpAll: ");
            FileDescriptor out = FileDescriptor.out;
            GoogleApiClient.dumpAll(prefix, out, writer, new String[0]);
        }
    }

    /**
     * Both fine and coarse results are logged, but only fine location decides; a coarse-only grant
     * returns false because 0 is PERMISSION_GRANTED.
     */
    public final boolean isLocationPermissionGranted() {
        Context context = this.context;
        Debugger.i(TAG, "isLocationPermissionGranted: " + Build.VERSION.SDK_INT + ", " + ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") + ", " + ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION"));
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * The target interval is activeSampleTime when the core or the UI wants location, else
     * idleSampleTime. If a request exists and sampleTime differs, updates are removed and
     * re-registered; if it matches, the call returns true with no change. Example: sampleTime
     * 2000, activeSampleTime 5000, uiActive turns true, so the target is 5000, which differs from
     * 2000, and the call removes and then registers at 5000.
     */
    public final synchronized boolean requestLocationUpdates() {
        boolean changed = this.locationRequest != null
                && this.sampleTime != (this.coreRequested || this.uiActive ? LocationTracker.activeSampleTime : this.idleSampleTime);
        if (changed) {
            // if samplerate is changed
            Debugger.i(TAG, "Location interval changed so remove location updates and re-install");
            // Removal also clears locationUpdating and locationRequest, which lets the
            // registration below proceed.
            this.removeLocationUpdates();
        } else if (this.locationRequest != null) {
            Debugger.i(TAG, "Already requesting location updates");
            return true;
        }
        long interval = this.coreRequested || this.uiActive ? LocationTracker.activeSampleTime : this.idleSampleTime;
        e_2.d(new StringBuilder("setLocationRequest: ").append(interval).append(" <- ").append(this.sampleTime)
                .append(", core=").append(this.coreRequested).append(", coreActive=").append(this.coreActive)
                .append(", ui="), this.uiActive, "GPSL");
        // sampleTime never drops below 2000 even though the request uses the raw interval; for
        // example, an interval of 1000 gives a request at 1000 ms but a sampleTime of 2000.
        this.sampleTime = interval > 2000 ? interval : 2000;

        // High accuracy at the interval, and no faster than every 2 s. A negative interval throws
        // IllegalArgumentException, which the IllegalStateException handler below does not catch.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval).setMinUpdateIntervalMillis(2000).build();
        this.locationRequest = request;

        try {
            if (this.isLocationPermissionGranted()) {
                this.awaitingPermission = false;
                // When a submission is already flagged, no second one is made and the call falls
                // through to return false.
                if (!this.locationUpdating) {
                    Debugger.i(TAG, "requestLocationUpdates: " + this.fusedLocationClient);
                    BackgroundLocationClient.dumpAll();
                    // The client is created lazily because stopLocationUpdates drops it, so the
                    // next request builds a fresh one.
                    if (this.fusedLocationClient == null) {
                        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);
                    }
                    FusedLocationProviderClient client = this.fusedLocationClient;
                    if (client != null) {
                        LocationRequest currentRequest = this.locationRequest;
                        if (this.pendingIntent == null) {
                            // The receiver instance only supplies the class for the explicit
                            // Intent, while registerListener makes this object the static callback
                            // target for incoming broadcasts.
                            this.locationReceiver = new LocationUpdatesBroadcastReceiver();
                            LocationUpdatesBroadcastReceiver.registerListener(this);
                            Intent intent = new Intent(this.context, this.locationReceiver.getClass());
                            intent.setAction("com.milalia.eptt.android.backgroundlocationupdates.action.PROCESS_UPDATES");
                            // Above Android 11 the intent is marked mutable, since Android 12
                            // demands an explicit mutability flag and the fused provider must add
                            // location extras to it.
                            this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.FLAG_MUTABLE : 0));
                        }
                        Task<Void> task = client.requestLocationUpdates(currentRequest, this.pendingIntent);
                        // A task that has already finished still delivers. Callbacks run on the
                        // main thread.
                        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, this);
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, this);
                        // Set once the request is submitted, not when it succeeds. onFailure
                        // clears the flag and request so a later call registers again.
                        this.locationUpdating = true;
                        return true;
                    }
                } else {
                    Debugger.w(TAG, "requestLocationUpdates: pending skip: " + this.fusedLocationClient + ", " + this.locationRequest);
                }
            } else {
                Debugger.w(TAG, "Fail requestLocationUpdates: awaitPerm=" + this.awaitingPermission + ", client=" + this.fusedLocationClient + ", locReq=" + this.locationRequest);
                // Permission was denied, so the state is cleared and the flag set, letting
                // onActivated retry once the app is active again.
                this.awaitingPermission = true;
                this.locationUpdating = false;
                this.locationRequest = null;
            }
        } catch (IllegalStateException e) {
            Debugger.w(TAG, "Fail requestLocationUpdates: " + e);
            DebugLogger.exception(e);
            // Clearing the state means the next call starts a fresh registration rather than
            // seeing one as already active.
            this.locationUpdating = false;
            this.locationRequest = null;
        }
        return false;
    }

    /**
     * Also attached to removal tasks, so a failed removal likewise resets the state; for
     * ApiException the Play services status code is logged.
     */
    public final void onFailure(Exception e) {
        Debugger.i(TAG, "onFailure");
        if (e instanceof ApiException) {
            Debugger.w(TAG, "onFailure: " + e.getMessage() + "(StatusCode: " + ((ApiException) e).getStatusCode() + ")");
        } else {
            Debugger.w(TAG, "onFailure: " + e.getMessage());
        }
        synchronized (this) {
            this.locationUpdating = false;
            this.locationRequest = null;
        }
        BackgroundLocationClient.dumpAll();
    }

    @Override
    public final boolean restartLocationUpdates() {
        synchronized (this) {
            Debugger.i(TAG, "changeLocationUpdating: " + this.sampleTime);
            this.stopLocChangeTimer();
            boolean requested = this.requestLocationUpdates();
            this.startLocChangeTimer();
            return requested;
        }
    }

    @Override
    public final void onPaused() {
        synchronized (this) {
            Debugger.i(TAG, "connectLocClient: " + this.fusedLocationClient);
            this.lastActivationTime = System.currentTimeMillis();
            this.requestLocationUpdates();
        }
    }

    @Override
    public final void onResumed() {
        synchronized (this) {
            Debugger.i(TAG, "createLocClient: " + this.fusedLocationClient);
            if (this.fusedLocationClient == null) {
                this.stopped = false;
            }
        }
    }

    @Override
    public final void stopLocationUpdates() {
        synchronized (this) {
            Debugger.i(TAG, "disconnectLocClient: " + this.fusedLocationClient + ", " + this.locationUpdating);
            this.removeLocationUpdates();
            this.fusedLocationClient = null;
            return;
        }
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Debugger.i(TAG, "onComplete: success=" + task.isSuccessful() + ", completed=" + task.isComplete()
                + ", canceled=" + task.isCanceled() + ", e=" + task.getException());
        BackgroundLocationClient.dumpAll();
    }

    @Override
    public final void onActivated() {
        e_2.d(new StringBuilder("reconnect: client=").append(this.fusedLocationClient).append(", locDesired=")
                .append(this.isLocDesired()).append(", resolving=false, awaitPerm="), this.awaitingPermission, "GPSL");
        if (this.awaitingPermission) {
            this.requestLocationUpdates();
        }
    }

    @Override
    public final void onDeactivated() {
        Debugger.i(TAG, "restartLocClient: " + this.fusedLocationClient);
        synchronized (this) {
            this.requestLocationUpdates();
        }
    }

    @Override
    public final void initDefaults() {
        LocationTracker.activeSampleTime = 2000;
        this.idleSampleTime = 2000;
        Logger2.appendAndLog(new StringBuilder("setDefaultLocSampleTime: "), LocationTracker.activeSampleTime, "GPSL");
    }

    @Override
    public final void startLocationUpdates() {
        Logger2.appendAndLog(new StringBuilder("startLocClient: ").append(this.fusedLocationClient).append(", "), this.sampleTime, "GPSL");
        this.stopped = false;
        synchronized (this) {
            this.onPaused();
            return;
        }
    }

    @Override
    public final void releaseLocationResources() {
        synchronized (this) {
            this.removeLocationUpdates();
            return;
        }
    }

    /**
     * awaitingPermission is cleared unconditionally; everything else happens only while
     * locationUpdating is true. State is cleared before the removal call, so it stays cleared even
     * if the call throws or its task fails.
     */
    public final synchronized void removeLocationUpdates() {
        this.awaitingPermission = false;

        try {
            if (this.locationUpdating) {
                Debugger.i(TAG, "removeLocationUpdates: " + this.fusedLocationClient);
                BackgroundLocationClient.dumpAll();
                this.locationUpdating = false;
                this.locationRequest = null;
                if (this.fusedLocationClient == null) {
                    this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);
                }
                FusedLocationProviderClient client = this.fusedLocationClient;
                if (client != null) {
                    // Rebuilds the same PendingIntent if it is missing, because removal matches
                    // the intent used at registration.
                    if (this.pendingIntent == null) {
                        this.locationReceiver = new LocationUpdatesBroadcastReceiver();
                        LocationUpdatesBroadcastReceiver.registerListener(this);
                        Intent intent = new Intent(this.context, this.locationReceiver.getClass());
                        intent.setAction("com.milalia.eptt.android.backgroundlocationupdates.action.PROCESS_UPDATES");
                        this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.FLAG_MUTABLE : 0));
                    }
                    PendingIntent updatesIntent = this.pendingIntent;
                    Task<Void> task = client.removeLocationUpdates(updatesIntent);
                    task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, this);
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, this);
                }
            }
        } catch (IllegalStateException e) {
            Debugger.w(TAG, "Fail disconnectLocClient: removeLocationUpdates: " + e);
        }
    }
}
