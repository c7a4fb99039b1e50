/*
 * Hides the self pin, if the view model holds one, then the pins of every MapContextEnum context.
 * Finally it resets the cluster manager controller once for all of them.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class MapFragmentDeleteMarkers1(val fragment: MapFragment) : () -> Unit {
  override fun invoke() {
    fragment.mapViewModel.participantState.value?.let { fragment.hideSelfPin(it) }
    MapContextEnum.values().forEach {
      it.context.run {
        fragment.hidePins(pins.values)
      }
    }
    fragment.clusterManagerController.reset()
  }
}
