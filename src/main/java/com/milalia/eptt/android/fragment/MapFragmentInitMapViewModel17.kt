/*
 * Sets the border background from BORDERTYPE for the state, using the NONE entry when the map has
 * no entry for it.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener.BorderStateEnum

internal class MapFragmentInitMapViewModel17(val fragment: MapFragment) : (BorderStateEnum) -> Unit {
  override fun invoke(it: BorderStateEnum) {
    val viewBinding = fragment.binding
    viewBinding.borderLayout.background = MapFragment.BORDERTYPE[it] ?: MapFragment.BORDERTYPE[BorderStateEnum.NONE]
  }
}
