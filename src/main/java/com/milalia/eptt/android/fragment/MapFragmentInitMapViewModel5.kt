/*
 * Clears the given context's locations but keeps its clusters, since clearClusters is false.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class MapFragmentInitMapViewModel5(val fragment: MapFragment) : (MapContextEnum) -> Unit {
  override fun invoke(it: MapContextEnum) {
    fragment.clearLocations(it, false)
  }
}
