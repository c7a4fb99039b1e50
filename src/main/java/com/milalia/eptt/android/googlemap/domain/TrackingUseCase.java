/*
 * Tracks in three states: setStarting and reset clear the reference point, startTracking stores it
 * and enters TRACKING, and isMovedBeyondThreshold is true only while tracking and the new point is
 * more than 100 from it, as AlertUtils.distanceBetween measures.
 */
package com.milalia.eptt.android.googlemap.domain;

import com.google.android.gms.maps.model.LatLng;
import app.state.CoreStateAccessor;
import util.AlertUtils;
import androidx.annotation.Keep;

public final class TrackingUseCase {
    public LatLng lastLocation;
    public TrackingUseCase.State state;

    public TrackingUseCase(final CoreStateAccessor coreStateAccessor) {
        this.state = TrackingUseCase.State.NORMAL;
        // Double.MAX_VALUE coordinates mark that no reference location is held yet.
        this.lastLocation = new LatLng(Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public final boolean isStarting() {
        return this.state == TrackingUseCase.State.STARTING;
    }

    /** Returns to the normal state and clears the last location. */
    public final void reset() {
        this.state = TrackingUseCase.State.NORMAL;
        this.lastLocation = new LatLng(Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public final void startTracking(final LatLng latLng) {
        this.state = TrackingUseCase.State.TRACKING;
        this.lastLocation = new LatLng(latLng.latitude, latLng.longitude);
    }

    public final boolean isMovedBeyondThreshold(final LatLng latLng) {
        // Outside TRACKING the distance is never computed, so the placeholder location is never
        // measured against.
        return this.state == TrackingUseCase.State.TRACKING &&
                AlertUtils.distanceBetween(latLng, this.lastLocation) > 100.0d;
    }

    public final void setStarting() {
        this.state = TrackingUseCase.State.STARTING;
        this.lastLocation = new LatLng(Double.MAX_VALUE, Double.MAX_VALUE);
    }

    @Keep
    enum State {
        NORMAL,
        STARTING,
        TRACKING
    }
}
