/*
 * Refreshes the map through the controller after tracking reconnects, but only while the attached
 * fragment is visible.
 */
package com.milalia.eptt.android.googlemap.viewmodel

import com.milalia.eptt.android.fragment.MapFragment

fun MapViewModel.onTrackingReconnected() {
    (viewState as MapFragment?)?.run {
        if (isVisible) {
            mapViewModel.controller.refreshMap()
        }
    }
}
