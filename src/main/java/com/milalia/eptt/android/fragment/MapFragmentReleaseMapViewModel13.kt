/*
 * Callback for GeoButtonStateEnum changes that, whatever state arrives, only triggers a refresh of
 * the fragment's chat state.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener.GeoButtonStateEnum

class MapFragmentReleaseMapViewModel13(private val fragment: MapFragment) : Function1<GeoButtonStateEnum, Unit> {
    override fun invoke(gbse: GeoButtonStateEnum) {
        fragment.refreshChatState()
    }
}
