/*
 * Draws one pin by passing a ShowPinAndDrawAction to drawOnMap, then may fit the context's pins on
 * screen.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.domain.MapPin
import kotlin.jvm.internal.Ref

class ShowParticipantPinAction(
    val fragment: MapFragment,
    val pin: MapPin,
    val mapContext: MapContextEnum
) : () -> Unit {
    override fun invoke() {
        val pinAdded = Ref.BooleanRef()
        fragment.drawOnMap(ShowPinAndDrawAction(pinAdded, fragment, pin), true)
        // Framing depends on the pin's valid location, not on whether addPin succeeded. It is
        // skipped while the controller has an active participant.
        pin.takeIf { it.hasValidLocation() }
            ?.let {
                if (!fragment.mapViewModel.controller.hasActiveParticipant()) {
                    fragment.showAllPinsOnScreen(mapContext)
                }
            }
    }
}
