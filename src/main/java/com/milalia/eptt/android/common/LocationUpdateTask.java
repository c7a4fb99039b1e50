/*
 * Runnable posted by startTracking and stopTracking, so that the core's location request changes
 * on the tracker's handler. Type 0 registers the request, and any other type withdraws it.
 */
package com.milalia.eptt.android.common;

public final class LocationUpdateTask implements Runnable {
    public final int type;
    public final LocationTracker tracker;

    public LocationUpdateTask(LocationTracker locationTracker, int type) {
        this.type = type;
        this.tracker = locationTracker;
    }

    @Override
    public final void run() {
        boolean sameSampleTime = false;
        switch (this.type) {
            case 0:
                LocationTracker locationTracker = this.tracker;
                StringBuilder sb = new StringBuilder("updateCurrentLocation: core=");
                sb.append(locationTracker.coreRequested);
                sb.append(", coreActive=");
                sb.append(locationTracker.coreActive);
                sb.append(", ui=");
                com.bumptech.glide.e_2.d(sb, locationTracker.uiActive, "RL");
                // A repeated request does nothing.
                if (locationTracker.coreRequested) {
                    return;
                }
                // Comparing before the assignment tells whether running updates already use the
                // active period.
                if (locationTracker.sampleTime == LocationTracker.activeSampleTime) {
                    sameSampleTime = true;
                }
                locationTracker.sampleTime = LocationTracker.activeSampleTime;
                locationTracker.coreRequested = true;
                // With no other client active this starts updating from scratch. Otherwise updates
                // are already running and restart only if their period changes, for example from
                // an idle 10000 ms to the active 2000 ms.
                if (!locationTracker.uiActive && !locationTracker.coreActive) {
                    locationTracker.activateLocationUpdating();
                    return;
                } else {
                    if (sameSampleTime) {
                        return;
                    }
                    locationTracker.restartLocationUpdates();
                    return;
                }
            // coreRequested and coreActive are cleared. Deactivation still keeps updates while
            // uiActive is set.
            default:
                LocationTracker locationTracker2 = this.tracker;
                locationTracker2.coreRequested = false;
                locationTracker2.coreActive = false;
                locationTracker2.deactivateLocationUpdating();
                return;
        }
    }
}
