/*
 * Clears the participant's stored location on a tracking failure by zeroing its location-info
 * fields and resetting its Android location, then passes the failure on to the map fragment if one
 * is attached.
 */
package com.milalia.eptt.android.googlemap.viewmodel

import com.milalia.eptt.android.fragment.MapFragment
import com.milalia.eptt.android.googlemap.domain.LocationUseCase

fun MapViewModel.onTrackingFailure(failure: LocationUseCase.Listener.Failure) {
    // We'll set the state to just blank on a failure
    participantState.value?.apply {
        locationInfo?.apply {
            valid = 0
            latitude = 0
            longitude = 0
            altitude = 0
            heading = 0
            speed = 0
            accuracy = 0
            timestamp = 0
        }
        androidLocation?.reset()
    }

    (viewState as MapFragment?)?.onTrackingFailure(failure)
}
