/*
 * Connects a map screen to the service's location tracker and reports results to the listener
 * field. Each public method walks the same chain (bound flag, serviceCore, coreManager,
 * mapManager) and quietly does nothing when a link is missing. attachListener must run first: it
 * makes this object the tracker's uiLocationListener, and without that startRealTimeTracking
 * reports false. startRealTimeTracking and stopTracking set and clear the tracker's uiActive flag.
 * reportLocation turns each incoming fix into onLocationUpdated or an INVALID_LAT_LON failure.
 */
package com.milalia.eptt.android.googlemap.domain;

import app.injection.ChatServiceConnection;
import app.state.CoreStateAccessor;

import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.MediaSessionBinder;
import com.milalia.eptt.core.common.LocationInfo;
import androidx.annotation.Keep;
import com.renvetro.eptt.android.R;

public final class LocationUseCase implements com.milalia.eptt.core.platform.LocationListener {

    /**
     * Source of the isDeferredAllowed check that gates startRealTimeTracking.
     */
    public final CoreStateAccessor commonUseCase;
    /**
     * Receives every callback and may be null. Then fixes and failures are dropped, and
     * startRealTimeTracking leaves the tracker untouched.
     */
    public LocationListener listener;

    public LocationUseCase(CoreStateAccessor commonUseCase) {
        this.commonUseCase = commonUseCase;
    }

    /**
     * Registers this instance as the map domain and as the tracker's UI location listener, so fixes
     * reach reportLocation unthrottled. Does nothing if the binder, queue or map manager is null.
     */
    public void attachListener() {
        if (!ChatServiceConnection.bound) {
            return;
        }
        LocalBinder cm = ChatServiceConnection.serviceCore;
        PttService core;
        MediaSessionBinder binder;

        if (cm != null) {
            if ((core = cm.service.coreManager) != null && (binder = core.mapManager) != null) {
                PttService manager = binder.manager;
                manager.mapDomain = this;
                LocationTracker tracker = manager.locationTracker;
                if (tracker != null) {
                    tracker.uiLocationListener = this;
                }
            }
        }
    }

    public void startRealTimeTracking() {
        if (!ChatServiceConnection.bound) {
            return;
        }
        LocalBinder cm = ChatServiceConnection.serviceCore;
        PttService core;

        if (cm != null) {
            if ((core = cm.service.coreManager) != null) {
                // The app-level permission is checked before the OS setting, so when both are off
                // the listener sees only FK_REPORT_LOCATION_DISABLED.
                if (!commonUseCase.isDeferredAllowed()) {
                    LocationListener current = listener;
                    if (current != null) {
                        current.onFailure(LocationUseCase.Listener.Failure.FK_REPORT_LOCATION_DISABLED);
                    }
                    return;
                }

                // Stays null if the service chain cannot be read again here; the check below
                // treats null as enabled, so tracking goes ahead.
                Boolean isDisabled = null;
                LocalBinder binder;
                PttService manager;
                if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                        && (manager = binder.service.coreManager) != null) {
                    isDisabled = !manager.featureChecker.isLocationEnabled(false, true);
                }

                if (isDisabled != null ? isDisabled : false) {
                    LocationListener current = listener;
                    if (current != null) {
                        current.onFailure(LocationUseCase.Listener.Failure.OS_LOCATION_DISABLED);
                    }
                    return;
                }

                // The tracker is only touched when someone is listening for the outcome.
                LocationListener current = listener;
                if (current != null) {
                    boolean success = false;
                    MediaSessionBinder mapManager = core.mapManager;
                    if (mapManager != null) {
                        LocationTracker tracker = mapManager.manager.locationTracker;
                        if (tracker != null) {
                            com.bumptech.glide.e_2.d(new StringBuilder("startRealTimeTracking: ")
                                    .append(tracker.uiLocationListener).append(", "), tracker.uiActive, "RL");
                            // A tracker without a UI location listener (set by attachListener) cannot
                            // track, so success stays false.
                            if (tracker.uiLocationListener != null) {
                                // If the UI already holds tracking, nothing is restarted, yet
                                // success is still reported as true.
                                if (!tracker.uiActive) {
                                    // Read before sampleTime is overwritten, so running updates
                                    // are restarted only when the interval actually changes. For
                                    // example, if sampleTime already equals activeSampleTime, they
                                    // are left alone.
                                    boolean alreadyRealTime = tracker.sampleTime == LocationTracker.activeSampleTime;
                                    tracker.sampleTime = LocationTracker.activeSampleTime;
                                    tracker.uiActive = true;
                                    // Updates that the core neither has nor has requested are
                                    // started fresh; otherwise they are restarted to pick up the
                                    // active sample time.
                                    if (!tracker.coreActive && !tracker.coreRequested) {
                                        tracker.activateLocationUpdating();
                                    } else if (!alreadyRealTime) {
                                        tracker.restartLocationUpdates();
                                    }
                                }
                                success = true;
                            }
                        }
                    }
                    // False when the map manager, tracker or uiLocationListener is missing, and
                    // true otherwise, including when tracking was already on.
                    current.onRealTimeTrackingChanged(success);
                }
            }
        }
    }

    /**
     * Ends the real-time tracking that startRealTimeTracking began: the tracker drops the UI's
     * request and stops its updates unless the core still wants them.
     */
    public void stopTracking() {
        LocalBinder cm;
        PttService core;
        MediaSessionBinder mapManager;
        if (ChatServiceConnection.bound && (cm = ChatServiceConnection.serviceCore) != null
                && (core = cm.service.coreManager) != null && (mapManager = core.mapManager) != null) {
            LocationTracker tracker = mapManager.manager.locationTracker;
            // Guarding on uiActive keeps a second stop, or a stop without a start, from calling
            // deactivateLocationUpdating.
            if (tracker != null && tracker.uiActive) {
                tracker.uiActive = false;
                tracker.deactivateLocationUpdating();
            }
        }
    }

    /**
     * Drops the tracker's last fix, so a cleared map shows no stale location of this device and the
     * next fix is taken without comparison, as after activateLocationUpdating.
     */
    public void clearLocations() {
        LocalBinder cm;
        PttService core;
        MediaSessionBinder mapManager;
        if (ChatServiceConnection.bound && (cm = ChatServiceConnection.serviceCore) != null
                && (core = cm.service.coreManager) != null && (mapManager = core.mapManager) != null) {
            LocationTracker tracker = mapManager.manager.locationTracker;
            if (tracker != null) {
                // The tracker's monitor is held, so code that locks the same tracker sees either
                // the old fix or null.
                synchronized (tracker) {
                    tracker.location = null;
                }
            }
        }
    }

    @Override
    public void reportLocation(LocationInfo location) {
        LocationListener current = listener;
        // Both the longitude and the latitude bits of valid must be set. A fix with only the
        // latitude bit, or a null fix, yields INVALID_LAT_LON.
        if (location == null
                || ((location.valid & LocationInfo.IS_VALID_LONGITUDE) != LocationInfo.IS_VALID_LONGITUDE
                || (location.valid & LocationInfo.IS_VALID_LATITUDE) != LocationInfo.IS_VALID_LATITUDE)) {
            if (current != null) {
                current.onFailure(LocationUseCase.Listener.Failure.INVALID_LAT_LON);
            }
        } else {
            if (current != null) {
                // Fixes from this path always carry NORMAL; CENTER and TRACK are not produced
                // here.
                current.onLocationUpdated(location, LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL);
            }
        }
    }

    /**
     * Declares no methods; it only scopes the Failure and TrackMeButtonStateEnum types used by
     * LocationListener.
     */
    public interface Listener {
        @Keep
        public enum Failure {
            INVALID_LAT_LON(R.string.invalid_lat_lon),
            FK_REPORT_LOCATION_DISABLED(R.string.fk_location_disabled),
            OS_LOCATION_DISABLED(R.string.os_location_disabled);

            /**
             * String resource id for the user-facing message, read through getUiText.
             */
            private final int uiText;

            Failure(int uiText) {
                this.uiText = uiText;
            }

            public int getUiText() {
                return uiText;
            }
        }

        @Keep
        public enum TrackMeButtonStateEnum {
            NORMAL,
            CENTER,
            TRACK
        }
    }
}
