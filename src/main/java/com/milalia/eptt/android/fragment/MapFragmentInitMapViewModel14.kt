/*
 * Passes each map context value, null included, on to showAllPinsOnScreen.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class MapFragmentInitMapViewModel14(val fragment: MapFragment) : (MapContextEnum?) -> Unit {
  override fun invoke(it: MapContextEnum?) {
    fragment.showAllPinsOnScreen(it)
  }
}
