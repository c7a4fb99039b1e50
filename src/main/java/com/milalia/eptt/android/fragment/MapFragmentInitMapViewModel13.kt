/*
 * Reacts to the geo button state by choosing a cluster icon set and applying it under the current
 * context's lock. It then reports that context to the call view model.
 */
package com.milalia.eptt.android.fragment

import app.googlemap.cluster.ClusterIconRenderer
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener.GeoButtonStateEnum
import com.milalia.eptt.jcommon.Debugger
import kotlin.jvm.internal.Ref

internal class MapFragmentInitMapViewModel13(val fragment: MapFragment) : (GeoButtonStateEnum?) -> Unit {
  override fun invoke(it: GeoButtonStateEnum?) {
    val gbs = it
    fragment.binding
    Debugger.i("MF", "setGeoButtonState $gbs")
    // User icons are the default. SELECTED switches to group icons and NORMAL keeps user icons.
    val icons = Ref.ObjectRef<Any?>()
    icons.element = ClusterIconRenderer.userIcons
    // Null or any state other than SELECTED and NORMAL returns early, skipping both the icon
    // update and onMapContextChange.
    when (gbs) {
      GeoButtonStateEnum.SELECTED -> icons.element = ClusterIconRenderer.groupIcons
      GeoButtonStateEnum.NORMAL -> {
      }
      else -> return
    }

    // MapFragmentSetGeoButtonState11 receives the icons holder and the state, and runs while the
    // context is locked.
    fragment.mapViewModel.controller.context.context.runLocked { MapFragmentSetGeoButtonState11(fragment, icons, gbs)() }
    fragment.callViewModel.onMapContextChange(fragment.mapViewModel.controller.context)
  }
}
