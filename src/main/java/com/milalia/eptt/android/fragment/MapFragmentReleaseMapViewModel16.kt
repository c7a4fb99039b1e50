/*
 * Callback taking a MapPin that ignores which pin it is and refreshes the fragment's chat state.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapPin

class MapFragmentReleaseMapViewModel16(private val fragment: MapFragment) : Function1<MapPin, Unit> {
    override fun invoke(pin: MapPin) {
        fragment.refreshChatState()
    }
}
