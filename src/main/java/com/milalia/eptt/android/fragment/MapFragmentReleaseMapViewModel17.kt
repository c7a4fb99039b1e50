/*
 * Callback for BorderStateEnum values that discards the state and triggers a refresh of the
 * fragment's chat state.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener.BorderStateEnum

class MapFragmentReleaseMapViewModel17(private val fragment: MapFragment) : Function1<BorderStateEnum, Unit> {
    override fun invoke(bse: BorderStateEnum) {
        fragment.refreshChatState()
    }
}
