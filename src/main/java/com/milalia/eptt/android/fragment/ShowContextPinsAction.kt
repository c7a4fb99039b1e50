/*
 * Adds each pin of the given map context to the fragment through addPin.
 */
package com.milalia.eptt.android.fragment

import com.bumptech.glide.d_2
import com.milalia.eptt.android.googlemap.domain.MapContextEnum

class ShowContextPinsAction(
    val fragment: MapFragment,
    val mapContext: MapContextEnum,
) : () -> Unit {
    override fun invoke() {
        mapContext.context.pins.values.forEach {
            // When addPin returns false, the pin's participant name is passed to d_2.u with the
            // text "MF".
            if (!fragment.addPin(it)) {
                d_2.u(StringBuilder("showPin hide invalid location "), it.participant.name, "MF")
            }
        }
    }
}
