/*
 * Observer for the map context: a null value is ignored, and a non-null one is logged to the event
 * logger and passed to mapContextChanged.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class MapFragmentInitMapViewModel1(val fragment: MapFragment) : (MapContextEnum?) -> Unit {
  override fun invoke(it: MapContextEnum?) {
    if (it != null) {
      fragment.eventLogger.logEvent(StringBuffer("MAP CONTEXT=$it"))
      fragment.mapContextChanged(it)
    }
  }
}
