/*
 * Shows the no-locations toast when the count is zero or negative.
 */
package com.milalia.eptt.android.fragment

internal class MapFragmentInitMapViewModel4(val fragment: MapFragment) : (Int) -> Unit {
  override fun invoke(it: Int) {
    if (it <= 0) fragment.showNoLocationsToast()
  }
}
