/*
 * Callback for TrackMeButtonStateEnum values that leaves the state unused, so each call simply
 * refreshes the fragment's chat state.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.LocationUseCase.Listener.TrackMeButtonStateEnum

class MapFragmentReleaseMapViewModel15(private val fragment: MapFragment) : Function1<TrackMeButtonStateEnum, Unit> {
    override fun invoke(tmbse: TrackMeButtonStateEnum) {
        fragment.refreshChatState()
    }
}
