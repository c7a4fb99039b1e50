/*
 * Hides every pin of the given map context. When clearClusters is true, it also drops that
 * context's cluster renderer and resets the shared cluster manager.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class MapFragmentClearLocations1(val fragment: MapFragment, val mapContext: MapContextEnum, val clearClusters: Boolean) : () -> Unit {
  override fun invoke() {
    mapContext.context.run {
      fragment.hidePins(pins.values)
      if (clearClusters) {
        clusterRenderer = null
        fragment.clusterManagerController.reset()
      }
    }
  }
}
