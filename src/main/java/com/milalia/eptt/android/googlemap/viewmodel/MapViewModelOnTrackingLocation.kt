/*
 * Applies a new own-location report to the map. The participant state first gets a copy of the
 * info and a derived Android Location, and is reposted. Then, under a lock on the attached map
 * fragment, the fix goes to the map's location source and the self pin is redrawn. If track-me is
 * on, tracking starts and the map centers on the participant. Dialogs for location failures and
 * Play services errors are dismissed after each fix handled there.
 */
package com.milalia.eptt.android.googlemap.viewmodel

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.milalia.eptt.android.fragment.MapFragment
import com.milalia.eptt.android.googlemap.domain.LocationUseCase
import com.milalia.eptt.android.googlemap.domain.LocationUtils
import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.domain.MapPin
import com.milalia.eptt.core.common.LocationInfo
import com.milalia.eptt.core.common.NamedLocationInfo
import com.milalia.eptt.jcommon.Debugger
import util.AlertUtils

fun MapViewModel.onTrackingLocation(
    ownInfo: LocationInfo?,
    trackMeButtonState: LocationUseCase.Listener.TrackMeButtonStateEnum
) {
    participantState.value?.locationInfo = LocationUtils.copyLocationInfo(ownInfo)

    // A null ownInfo leaves this null. A named info gives the provider name "username:userId" (for
    // example "u:7"), and any other gives "self". The time comes from the current clock, not from
    // ownInfo.
    participantState.value?.androidLocation =
        ownInfo?.let {
            val username =
                if (ownInfo is NamedLocationInfo) {
                    ownInfo.username + ":" + ownInfo.userId
                } else {
                    "self"
                }
            Location(username).apply {
                AlertUtils.fillLocation(this, it)
                time = System.currentTimeMillis()
            }
        }

    // Reposts the same object after changing it, so observers are notified even when no fragment
    // is attached or ownInfo is null.
    participantState.postValue(participantState.value)
    (viewState as MapFragment?)?.run {
        // Uses the view model's current track-me state, and uses the state passed in only when
        // that value is null.
        val currentTrackMeButtonState = (this@onTrackingLocation.trackMeButtonState.value as LocationUseCase.Listener.TrackMeButtonStateEnum?) ?: trackMeButtonState
        // The return below is non-local: it leaves the whole function, so the dialogs are then not
        // dismissed.
        synchronized(this) {
            // Without an own location there is nothing more to update.
            if (ownInfo == null) return
            Debugger.i(
                TAG,
                "onTrackingLocation isVisible=$isVisible map=$googleMap mapShown=$mapShown mapLoaded=$mapLoaded redraw=$redraw"
            )
            // Fills the shared location object in place before passing it to the source, so the
            // source sees this fix.
            AlertUtils.fillLocation(locationState.location, ownInfo)
            // the source may not be set yet
            locationState.source?.onLocationChanged(locationState.location)

            addSelfPin()

            if (currentTrackMeButtonState == LocationUseCase.Listener.TrackMeButtonStateEnum.TRACK) {
                // Coordinates are integer micro-degrees, so 52520000 becomes 52.52. Both validity
                // bits must be set. If either is missing, a pair of Double.MAX_VALUE values is
                // passed instead.
                trackingUseCase.startTracking(
                    if (ownInfo.valid and (LocationInfo.IS_VALID_LATITUDE or
                        LocationInfo.IS_VALID_LONGITUDE) ==
                        (LocationInfo.IS_VALID_LATITUDE or LocationInfo.IS_VALID_LONGITUDE)
                    ) {
                        LatLng(
                            ownInfo.latitude.toDouble() / 1e6,
                            ownInfo.longitude.toDouble() / 1e6
                        )
                    } else {
                        LatLng(
                            java.lang.Double.MAX_VALUE,
                            java.lang.Double.MAX_VALUE
                        )
                    }
                )
                centerOnPin(mapViewModel.participantState.value)
            }
            Debugger.s(
                TAG,
                "onTrackingLocation device(" + ownInfo.latitude + ", " + ownInfo.longitude + ")"
            )
            Debugger.s(
                TAG,
                "onTrackingLocation map(${mapViewModel.controller.context.context.view.lat}, ${mapViewModel.controller.context.context.view.lng})"
            )
            // A fix that arrives before the map exists and is shown leaves the initial location
            // unstored, so a later fix tries again.
            if ((googleMap != null) && mapShown) {
                // Auto-centering happens only while no initial location is stored (the first own fix
                // stores it) and the context is not CONTACTS.
                if (!mapViewModel.controller.isInitialLocationStored() &&
                    (mapViewModel.controller.getContext() != MapContextEnum.CONTACTS)
                ) {
                    val username =
                        if (ownInfo is NamedLocationInfo) {
                            ownInfo.username + ":" + ownInfo.userId
                        } else {
                            "self"
                        }
                    val currentLocation = Location(username)
                    AlertUtils.fillLocation(currentLocation, ownInfo)
                    currentLocation.time = System.currentTimeMillis()
                    Debugger.i(TAG, "onTrackingLocation center")
                    // Storing the location here makes later fixes skip this block, per the check
                    // above.
                    mapViewModel.controller.storeInitialLocation(
                        currentLocation.latitude, currentLocation.longitude
                    )
                    // A temporary pin built from ownInfo, with provider name "ptt.initial", serves
                    // only this centering.
                    val pin =
                        MapPin().also {
                            it.locationInfo = ownInfo
                            it.androidLocation = Location("ptt.initial").apply {
                                AlertUtils.fillLocation(this, ownInfo)
                            }
                        }
                    centerOnPin(pin)
                }
            }
            dialogFactory.dismissDialogs(TAG_LOCATION_MANAGEMENT_FAILURE, TAG_GOOGLE_PLAY_SERVICES_ERROR)
        }
    }
}

/**
 * Log tag for the Debugger calls in this file.
 */
private const val TAG = "MF"
private const val TAG_LOCATION_MANAGEMENT_FAILURE = "TAG_LOCATION_MANAGEMENT_FAILURE"
private const val TAG_GOOGLE_PLAY_SERVICES_ERROR = "TAG_GOOGLE_PLAY_SERVICES_ERROR"
