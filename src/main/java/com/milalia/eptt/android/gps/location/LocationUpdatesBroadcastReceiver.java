/*
 * Receives the fused-location broadcasts sent through BackgroundLocationClient's PendingIntent and
 * forwards them to the one static listener it registered. An availability extra that reports
 * location unavailable stops the tracker's location-change timer and restarts it only if location
 * is still desired. A result extra stops the timer, hands the newest location to useNewLocation,
 * and restarts the timer if location is still desired. One intent can carry both extras, and
 * availability is handled first.
 */
package com.milalia.eptt.android.gps.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.jcommon.Debugger;

import java.util.List;

/**
 * Receiver for location updates BroadcastReceiver.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "GPSL26R";
    /**
     * Static and overwritten by each registration, so the last caller wins; while it is null both
     * branches are skipped.
     */
    private static LocationClientListener listener;

    /**
     * Must equal the action BackgroundLocationClient puts on its Intent, or every broadcast is
     * ignored.
     */
    static final String ACTION_PROCESS_UPDATES = "com.milalia.eptt.android.backgroundlocationupdates.action.PROCESS_UPDATES";

    public static void registerListener(LocationClientListener listener) {
        Debugger.v(TAG, "registerListener: " + listener);
        LocationUpdatesBroadcastReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Debugger.v(TAG, "onReceive: " + listener + ", " + (intent != null ? intent.getAction() : null));
        // A null intent or any other action is ignored.
        if (intent != null && ACTION_PROCESS_UPDATES.equals(intent.getAction())) {
            if (listener != null && intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")) {
                Debugger.v(TAG, "onReceive: hasLocationAvailability");
                LocationAvailability availability;
                if (intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")) {
                    try {
                        // A value of the wrong type becomes null instead of throwing.
                        availability = (LocationAvailability) intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY");
                    } catch (ClassCastException e) {
                        availability = null;
                    }
                } else {
                    availability = null;
                }
                // The listener must be a BackgroundLocationClient, or this cast throws
                // ClassCastException.
                LocationTracker tracker = (BackgroundLocationClient) listener;
                // a status of 1000 or more means location is not available
                boolean available = true;
                if (!availability.isLocationAvailable()) {
                    available = false;
                }
                e_2.d(d_2.n("onLocationAvailability: avail=", available, ", core=").append(tracker.coreRequested)
                        .append(", coreActive=").append(tracker.coreActive).append(", ui="), tracker.uiActive, "GPSL");
                // The timer is stopped on unavailability and restarted only when location is
                // desired, so a tracker that no longer wants location ends with no timer running.
                if (!available) {
                    tracker.stopLocChangeTimer();
                    if (tracker.isLocDesired()) {
                        tracker.startLocChangeTimer();
                    }
                }
            }

            if (listener != null && intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")) {
                Debugger.v(TAG, "onReceive: hasResult");
                LocationResult result = intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")
                        ? (LocationResult) intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")
                        : null;
                LocationTracker tracker = (BackgroundLocationClient) listener;
                Debugger.v("GPSL", "onLocationResult: core=" + tracker.coreRequested + ", coreActive=" + tracker.coreActive
                        + ", ui=" + tracker.uiActive);
                // Stopping first means a fresh result restarts the timer's countdown from now.
                tracker.stopLocChangeTimer();
                // the last entry is the most recent location
                Location location = null;
                List locations = result.getLocations();
                int size = locations.size();
                // An empty list passes null to useNewLocation; with three entries, index 2 is
                // used.
                if (size != 0) {
                    location = (Location) locations.get(size - 1);
                }
                tracker.useNewLocation(location);
                if (tracker.isLocDesired()) {
                    tracker.startLocChangeTimer();
                }
            }
        }
    }
}
