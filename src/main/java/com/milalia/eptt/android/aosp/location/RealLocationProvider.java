/*
 * Gets device location through LocationManager, with fixes delivered as broadcasts to
 * LocationUpdatesBroadcastReceiver rather than to a callback. startLocationUpdates fetches the
 * manager, seeds the inherited location from the last known fix and registers a PendingIntent for
 * every update. The receiver then calls onLocationReceived and handleLocation, which feed
 * useNewLocation and rearm the inherited change timer. When fine-location permission is missing,
 * awaitPerm is set so onActivated can retry later. releaseLocationResources removes the updates
 * and drops the manager, which the next start fetches again.
 */
package com.milalia.eptt.android.aosp.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.e_2;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.jcommon.Debugger;

import app.messages.TimerService;
import androidx.core.content.ContextCompat;

public final class RealLocationProvider extends LocationTracker implements ActivityController
{
    /**
     * Public so LocationUpdatesBroadcastReceiver can query provider status. It is null until
     * initManagerAndLocation runs and again after releaseLocationResources.
     */
    public LocationManager locationManager = null;
    public LocationUpdatesBroadcastReceiver locationReceiver;
    /**
     * Built once and reused, because removeUpdates only cancels registrations made with an
     * equivalent PendingIntent.
     */
    public PendingIntent pendingIntent;
    /**
     * True when the last init or request attempt failed for lack of fine-location permission;
     * onActivated retries only then.
     */
    public boolean awaitPerm;

    public RealLocationProvider(final Context context, final TimerService timerService, final Looper looper)
    {
        super(context, timerService, looper);
        Debugger.i("AOSPL", "RealLocation init");
    }

    @Override
    public final void onPaused()
    {
        stopped = false;
    }

    @Override
    public final void onResumed()
    {
        stopped = false;
    }

    @Override
    public final void startLocationUpdates()
    {
        Debugger.i("AOSPL", "activateLocationUpdating");
        stopped = false;
        updateServiceState();
        // initManagerAndLocation must come before requestLocationUpdates, because with a null
        // manager the request only logs and sets awaitPerm.
        initManagerAndLocation();
        requestLocationUpdates();
    }

    @Override
    public final void releaseLocationResources()
    {
        awaitPerm = false;
        if (locationManager != null) {
            // getBroadcast with the same request code, target class and action matches an earlier
            // registration, so updates requested before this object existed can still be removed.
            // Registering the listener also routes any broadcast already in flight to this object.
            if (pendingIntent == null) {
                locationReceiver = new LocationUpdatesBroadcastReceiver();
                LocationUpdatesBroadcastReceiver.registerListener(this);
                pendingIntent = PendingIntent.getBroadcast(
                        context, 0,
                        new Intent(
                                context,
                                locationReceiver.getClass()
                        ).setAction(LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES),
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R ? PendingIntent.FLAG_MUTABLE : 0)
                );
            }
            locationManager.removeUpdates(pendingIntent);
            // Dropped so the next start fetches the manager again.
            locationManager = null;
        }
    }

    @Override
    public final void onActivated()
    {
        e_2.d(new StringBuilder("reconnect: awaitPerm="), awaitPerm, "AOSPL");
        if (awaitPerm) {
            initManagerAndLocation();
            requestLocationUpdates();
        }
    }

    @Override
    public final void onDeactivated()
    {
        // Removes the updates and drops the manager, then runs the full start sequence, which
        // fetches a new manager and registers again.
        releaseLocationResources();
        startLocationUpdates();
    }

    /**
     * A fix has arrived (LocationUpdatesBroadcastReceiver): the change timer is stopped so that it
     * cannot fire while the fix is handled.
     */
    public final void onLocationReceived()
    {
        stopLocChangeTimer();
    }

    /**
     * Hands the fix to useNewLocation, then restarts the change timer from now, but only while
     * location is still desired.
     */
    public final void handleLocation(final Location location)
    {
        useNewLocation(location);
        if (isLocDesired()) {
            startLocChangeTimer();
        }
    }

    public final void initManagerAndLocation()
    {
        final boolean permissionGranted = isLocationPermissionGranted();
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // The last known fix seeds location only when none is held, so a stored fix is never
        // replaced here.
        if (locationManager != null && location == null && permissionGranted) {
            this.awaitPerm = false;
            final Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.NO_REQUIREMENT);
            criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
            // With no accuracy or power requirement and enabledOnly true, any enabled provider may
            // be picked. Null means none is enabled.
            final String provider = locationManager.getBestProvider(criteria, true);
            if (provider != null) {
                try {
                    location = locationManager.getLastKnownLocation(provider);
                } catch (Exception e) {
                    Debugger.e("AOSPL", "Fail initManagerAndLocation pro=" + provider + ", e=", e);
                }
            } else {
                Debugger.e("AOSPL", "Fail initManagerAndLocation provider null");
            }
        } else {
            // With permission granted, this branch means the manager was unavailable or a location
            // was already held, and awaitPerm stays false.
            this.awaitPerm = !permissionGranted;
            Debugger.e("AOSPL", "Fail initManagerAndLocation: mgr=" + locationManager + ", curLoc="
                    + location + ", awaitPerm=" + this.awaitPerm);
        }
    }

    public final void requestLocationUpdates()
    {
        final boolean permissionGranted = isLocationPermissionGranted();
        if (locationManager != null && permissionGranted) {
            this.awaitPerm = false;
            try {
                final Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.NO_REQUIREMENT);
                criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
                final String provider = locationManager.getBestProvider(criteria, true);
                if (provider != null) {
                    Debugger.i("AOSPL", "requestLocationUpdates: provider=" + provider);
                    final LocationManager manager = locationManager;
                    if (pendingIntent == null) {
                        locationReceiver = new LocationUpdatesBroadcastReceiver();
                        LocationUpdatesBroadcastReceiver.registerListener(this);
                        // FLAG_MUTABLE is added above Android 11 (API 30) because Android 12
                        // requires an explicit mutability flag and the system must add the
                        // location extras to this intent. FLAG_UPDATE_CURRENT refreshes a matching
                        // existing PendingIntent.
                        pendingIntent = PendingIntent.getBroadcast(
                                context, 0,
                                new Intent(
                                        context,
                                        locationReceiver.getClass()
                                ).setAction(LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES),
                                PendingIntent.FLAG_UPDATE_CURRENT
                                        | (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R ? PendingIntent.FLAG_MUTABLE : 0)
                        );
                    }
                    // Zero minimum time and distance ask for every fix the provider produces.
                    manager.requestLocationUpdates(provider, 0L, 0.0F, pendingIntent);
                } else {
                    Debugger.e("AOSPL", "Fail requestLocationUpdates: provider null");
                }
            } catch (final Exception e) {
                Debugger.e("AOSPL", "Fail requestLocationUpdates: requestLocationUpdates: ", e);
            }
        } else {
            this.awaitPerm = !permissionGranted;
            Debugger.e("AOSPL", "Fail requestLocationUpdates: mgr=" + locationManager
                            + ", awaitPerm=" + this.awaitPerm);
        }
    }

    public final boolean isLocationPermissionGranted()
    {
        // Only ACCESS_FINE_LOCATION decides the result; the coarse check is only logged. A
        // coarse-only grant therefore returns false and makes callers set awaitPerm.
        Debugger.i("AOSPL", "isLocationPermissionGranted: " + Build.VERSION.SDK_INT
                + ", " + ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                + ", " + ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION));
        // Checks if the permission is granted
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean restartLocationUpdates()
    {
        return true;
    }

    @Override
    public final void stopLocationUpdates()
    {
    }
}
