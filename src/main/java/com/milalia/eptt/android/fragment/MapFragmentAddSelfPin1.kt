/*
 * Creates or updates the map marker for the participant pin held in mapViewModel.participantState.
 * With no marker yet, one is built from MarkerOptions and wrapped in a PinMarker. Otherwise the
 * existing marker is moved, re-iconed and re-layered in place.
 */
package com.milalia.eptt.android.fragment

import com.bumptech.glide.d_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import mapmarkers.PinMarker

internal class MapFragmentAddSelfPin1(val fragment: MapFragment) : () -> Unit {
  override fun invoke() {
    fragment.mapViewModel.participantState.value?.let { pin ->
//TODO: isEmergency
      if (pin.hasValidLocation()) {
        val marker = pin.marker
        if (marker == null) {
          // Stays null when the pin has no androidLocation or googleMap is null, so a later call
          // tries creating the marker again.
          pin.marker = pin.androidLocation?.let { location ->
            fragment.googleMap?.let { map ->
              val options = MarkerOptions()
              options.flat(false)
              options.position(LatLng(location.latitude, location.longitude))
              options.icon(fragment.mapOptions?.getClusterIcon(pin))
              val alpha = when {
                // Gives 4 only in CURRENT_SELECTED_TX_CALL while the pin is talking; all other
                // cases give 0.
                fragment.mapOptions?.mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking -> 4f
                pin.participant.isEmergency -> 0f
                else -> 0f
              }
              options.zIndex(alpha)
              map.addMarker(options)?.let { PinMarker(it) }
            }
          }
          d_2.u(StringBuilder("addSelfPin "), pin.participant.name, "MF")
        } else {
          pin.androidLocation?.let { location ->
            marker.setFlat(false)
            marker.setPosition(LatLng(location.latitude, location.longitude))
            marker.setIcon(fragment.mapOptions?.getClusterIcon(pin))
            val alpha = when {
              fragment.mapOptions?.mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking -> 4f
              pin.participant.isEmergency -> 0f
              else -> 0f
            }
            marker.setZIndex(alpha)
          }
        }
      }
      // Runs after both branches, so an invalid location hides an existing marker rather than
      // removing it.
      pin.marker?.setVisible(pin.hasValidLocation())
    }
  }
}
