/*
 * Callbacks for a location fix being gained, lost, or moving.
 */
package com.milalia.eptt.android.common;

public interface LocationCallback {
    void onLocationFixed();

    void onLocationLost();

    void onPositionChanged();
}
