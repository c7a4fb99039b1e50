/*
 * Shows a participant pin only when the controller's current context is CURRENT_SELECTED_TX_CALL,
 * doing the work under that context's lock. In any other context, it logs the skip with the pin's
 * name and the context.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.domain.MapPin
import com.milalia.eptt.jcommon.Debugger

internal class MapFragmentInitMapViewModel16(val fragment: MapFragment) : (MapPin) -> Unit {
  override fun invoke(pin: MapPin) {
    fragment.mapViewModel.controller.context.apply {
      if (this == MapContextEnum.CURRENT_SELECTED_TX_CALL) {
        context.runLocked { MapFragmentShowParticipantPin11(fragment, pin, this)() }
      } else {
        Debugger.s("MF", "showParticipantPin skip name=" + pin.participant.name + " state=" + this)
      }
    }
  }
}
