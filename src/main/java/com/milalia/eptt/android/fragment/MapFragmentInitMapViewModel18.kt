/*
 * When the reported view state differs from the fragment's own viewState, both the geo button and
 * the my-location button are reset to NORMAL. A matching state changes nothing.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener.GeoButtonStateEnum
import com.milalia.eptt.android.viewState.ViewState

internal class MapFragmentInitMapViewModel18(val fragment: MapFragment) : (ViewState?) -> Unit {
  override fun invoke(it: ViewState?) {
    if (it != fragment.viewState) {
      fragment.mapViewModel.controller.setGeoButtonState(GeoButtonStateEnum.NORMAL)
      fragment.mapViewModel.controller.setMyLocationButtonState(GeoButtonStateEnum.NORMAL)
    }
  }
}
