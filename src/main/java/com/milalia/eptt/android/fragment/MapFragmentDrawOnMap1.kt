/*
 * Runs the given drawing callback first. Only when debug is set does it then log pin and marker
 * counts and recluster.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger

internal class MapFragmentDrawOnMap1(val callback: () -> Unit, val debug: Boolean, val fragment: MapFragment) : () -> Unit {
  override fun invoke() {
    callback.invoke()
    if (debug) {
      Debugger.i("MF", "drawOnMap pinSize=" + fragment.mapViewModel.controller.context.context.pins.values.size)

      val usersClusterExists: Int = fragment.clusterManagerController.markers.size
      val clusterManager = fragment.clusterManagerController.clusterManager
      Debugger.v("CMC", "redraw users=$usersClusterExists, clusterPins=${clusterManager.clusterMarkerCollection.getMarkers().size}, userPins=${clusterManager.markerCollection.getMarkers().size}")

      // Reclustering happens only in the debug path, so with debug false the callback's changes
      // are not followed by a cluster() call here.
      clusterManager.cluster()
    }
  }
}
