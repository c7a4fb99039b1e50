/*
 * Passes a non-null map context to showContext; null values are ignored.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class MapFragmentInitMapViewModel2(val fragment: MapFragment) : (MapContextEnum?) -> Unit {
  override fun invoke(it: MapContextEnum?) {
    it?.let {
      fragment.showContext(it)
    }
  }
}
