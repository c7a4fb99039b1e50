/*
 * Adds the pin through addPin and writes the outcome into the shared BooleanRef, which the
 * action's creator can read after it runs.
 */
package com.milalia.eptt.android.fragment

import com.bumptech.glide.d_2
import com.milalia.eptt.android.googlemap.domain.MapPin
import kotlin.jvm.internal.Ref

class ShowPinAndDrawAction(
    val pinAdded: Ref.BooleanRef,
    val fragment: MapFragment,
    val pin: MapPin
) : () -> Unit {
    override fun invoke() {
        pinAdded.element = fragment.addPin(pin)
        // On failure, the participant name is passed to d_2.u.
        if (!pinAdded.element) {
            d_2.u(
                StringBuilder("showPinAndDraw hide invalid location "),
                pin.participant.name,
                "MF"
            )
        }
    }
}
