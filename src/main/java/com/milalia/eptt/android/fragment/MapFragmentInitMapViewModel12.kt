/*
 * Ignores the float value; it refreshes map settings, then saves the camera position.
 */
package com.milalia.eptt.android.fragment

internal class MapFragmentInitMapViewModel12(val fragment: MapFragment) : (Float?) -> Unit {
  override fun invoke(it: Float?) {
    fragment.updateMapSettings()
    fragment.saveCameraPosition()
  }
}
