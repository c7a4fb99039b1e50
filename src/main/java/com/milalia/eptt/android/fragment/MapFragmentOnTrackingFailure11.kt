/*
 * No-argument callback that keeps one MapPin from construction and hides that pin as the
 * fragment's self pin when run.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapPin

class MapFragmentOnTrackingFailure11(private val fragment: MapFragment, private val pin: MapPin) : Function0<Unit> {
    override fun invoke() {
        fragment.hideSelfPin(pin)
    }
}
