/*
 * Recomputes the geo, show-all and track-me button states from the fragment's map, view model and
 * tracking use case. The geo button depends on whether any valid pin lies inside the visible
 * region, and the show-all button on whether any lies outside it. The track-me button depends on
 * how far the camera target has moved.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.LocationUseCase
import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel
import util.GoogleMapUtils

class MarkerDependentButtonsAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        val geoButtonState = fragment.mapViewModel.geoButtonState.value
        val googleMap = fragment.googleMap
        val currMapContext = fragment.mapViewModel.controller.context

        val pinsCollection = fragment.mapViewModel.controller.context.context.pins
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        // NORMAL needs a contacts context, known visible bounds and at least one pin whose
        // location is valid, converts to a LatLng and lies inside those bounds. For example, in
        // CONTACTS with two off-screen pins the result is DISABLED.
        val finalGeoButtonState: MapViewModel.Listener.GeoButtonStateEnum =
            if ((currMapContext == MapContextEnum.ALL_CONTACTS || currMapContext == MapContextEnum.CONTACTS) && bounds != null && pinsCollection != null
                && pinsCollection.values?.any {
                    val latLng = GoogleMapUtils.toLatLng(it.androidLocation)
                    it.hasValidLocation() && latLng != null && bounds.contains(latLng)
                } == true
            ) {
                MapViewModel.Listener.GeoButtonStateEnum.NORMAL
            } else {
                MapViewModel.Listener.GeoButtonStateEnum.DISABLED
            }
        // DISABLED is always pushed, but NORMAL only when the current state is DISABLED. A NORMAL
        // result therefore leaves any other current state untouched.
        if (finalGeoButtonState == MapViewModel.Listener.GeoButtonStateEnum.NORMAL && geoButtonState == MapViewModel.Listener.GeoButtonStateEnum.DISABLED
            || finalGeoButtonState == MapViewModel.Listener.GeoButtonStateEnum.DISABLED) {
            fragment.mapViewModel.controller.setGeoButtonState(finalGeoButtonState)
        }

        // The map, context and pins are read again for the show-all button
        val controller = fragment.mapViewModel.controller
        val showAllGoogleMap = fragment.googleMap
        val showAllMapContext = fragment.mapViewModel.controller.context
        val showAllPins = fragment.mapViewModel.controller.context.context.pins
        // Stays DISABLED when bounds, context or pins are null, or when every valid pin is on
        // screen.
        var finalShowAllButtonState: MapViewModel.Listener.ShowAllButtonStateEnum =
            MapViewModel.Listener.ShowAllButtonStateEnum.DISABLED
        val showAllBounds = showAllGoogleMap?.projection?.visibleRegion?.latLngBounds
        if (showAllBounds != null && showAllMapContext != null && showAllPins != null) {
            // An off-screen talking pin in the selected-call context sets SHOW_ALL_TALKER and ends
            // the loop, so no later pin can lower it. For example, a silent off-screen A followed
            // by a talking off-screen B yields SHOW_ALL_TALKER.
            for (pin in showAllPins.values) {
                val latLng = GoogleMapUtils.toLatLng(pin.androidLocation)
                if (pin.hasValidLocation() && latLng != null && !showAllBounds.contains(latLng)) {
                    // at least one is outside of screen, so tint it
                    if (showAllMapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking) {
                        finalShowAllButtonState =
                            MapViewModel.Listener.ShowAllButtonStateEnum.SHOW_ALL_TALKER
                        break
                    } else {
                        finalShowAllButtonState =
                            MapViewModel.Listener.ShowAllButtonStateEnum.SHOW_ALL
                    }
                }
            }
        }
        // Unlike the geo state, the show-all state is pushed on every run.
        controller.setShowAllButtonState(finalShowAllButtonState)

        if (fragment.mapViewModel.trackMeButtonState.value != LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL) {
            // A null camera position counts as not moved.
            val movedBeyondThreshold = fragment.cameraPosition?.let {
                fragment.trackingUseCase.isMovedBeyondThreshold(it.target)
            } ?: false

            // Moving past the threshold resets tracking and returns the button to NORMAL.
            // Otherwise tracking starts at the camera target, but only while the use case reports
            // it is starting.
            if (movedBeyondThreshold) {
                fragment.trackingUseCase.reset()
                fragment.mapViewModel.controller.setTrackMeButtonState(LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL)
            } else {
                if (fragment.trackingUseCase.isStarting())
                    fragment.cameraPosition?.let {
                        fragment.trackingUseCase.startTracking(it.target)
                    }
            }
        }
    }
}
