package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.domain.MapPin

/**
 * Draws the pin of a participant of the selected call through drawOnMap, so a map that is not
 * ready redraws it later; skipped once the map shows another context than mapContext.
 */
internal class MapFragmentShowParticipantPin11(
    private val fragment: MapFragment,
    private val pin: MapPin,
    private val mapContext: MapContextEnum
) : () -> Unit {
    override fun invoke() {
        if (fragment.mapViewModel.controller.context == mapContext) {
            fragment.drawOnMap({ fragment.addPin(pin) }, false)
        }
    }
}
