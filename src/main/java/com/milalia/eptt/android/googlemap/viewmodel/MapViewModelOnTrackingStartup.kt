/*
 * Shows a start-tracking failure message on the attached map fragment when startup fails; a
 * successful startup does nothing.
 */
package com.milalia.eptt.android.googlemap.viewmodel

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.MapFragment

fun MapViewModel.onTrackingStartup(startupSucceeded: Boolean) {
    (viewState as MapFragment?)?.run {
        if (!startupSucceeded) {
            showMessage(0, getString(R.string.fail_start_tracking))
        }
    }
}
