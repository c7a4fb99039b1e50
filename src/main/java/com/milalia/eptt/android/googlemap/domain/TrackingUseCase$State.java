package com.milalia.eptt.android.googlemap.domain;

import androidx.annotation.Keep;

/**
 * Tracking lifecycle states, package-private, so usable only inside this package.
 */
@Keep
enum TrackingUseCase$State {
    NORMAL,
    STARTING,
    TRACKING
}
