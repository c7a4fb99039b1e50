/*
 * Clears the given context's locations and also its clusters, passing clearClusters as true.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class MapFragmentInitMapViewModel6(val fragment: MapFragment) : (MapContextEnum) -> Unit {
  override fun invoke(it: MapContextEnum) {
    fragment.clearLocations(it, true)
  }
}
