/*
 * Forwards each map configuration state event to the fragment's applyMapType.
 */
package com.milalia.eptt.android.fragment

import app.map.state.MapConfigStateEvent

internal class MapFragmentInitMapViewModel11(val fragment: MapFragment) : (MapConfigStateEvent) -> Unit {
  override fun invoke(event: MapConfigStateEvent) {
    fragment.applyMapType(event)
  }
}
