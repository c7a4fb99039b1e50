/*
 * Callbacks for a map screen's location state: fixes with a track-me button state, real-time
 * tracking results, tracking stops and failures.
 */
package com.milalia.eptt.android.googlemap.domain;

import com.milalia.eptt.core.common.LocationInfo;

public interface LocationListener {
    void onLocationUpdated(LocationInfo location, LocationUseCase.Listener.TrackMeButtonStateEnum button);
    void onRealTimeTrackingChanged(boolean tracking);
    void onTrackingStopped();
    void onFailure(LocationUseCase.Listener.Failure failure);
}
