/*
 * Callback for MapContextEnum values whose argument is unused, so each call just refreshes the
 * fragment's chat state.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

class MapFragmentReleaseMapViewModel7(private val fragment: MapFragment) : Function1<MapContextEnum, Unit> {
    override fun invoke(mce: MapContextEnum) {
        fragment.refreshChatState()
    }
}
