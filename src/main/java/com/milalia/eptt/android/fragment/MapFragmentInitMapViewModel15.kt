/*
 * TRACK and CENTER both mark tracking as starting and center on the self pin from
 * participantState. Null or any other state resets tracking.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.LocationUseCase.Listener.TrackMeButtonStateEnum

internal class MapFragmentInitMapViewModel15(val fragment: MapFragment) : (TrackMeButtonStateEnum?) -> Unit {
  override fun invoke(it: TrackMeButtonStateEnum?) {
    when (it) {
      TrackMeButtonStateEnum.TRACK, TrackMeButtonStateEnum.CENTER -> {
        fragment.trackingUseCase.setStarting()
        fragment.centerOnPin(fragment.mapViewModel.participantState.value)
      }

      else -> fragment.trackingUseCase.reset()
    }
  }
}
