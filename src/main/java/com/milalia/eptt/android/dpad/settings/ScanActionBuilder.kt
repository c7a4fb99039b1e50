/*
 * Fills in an ActionBuilder for starting a scan, which is shown only when a type-four headset is
 * not connected.
 */
package com.milalia.eptt.android.dpad.settings

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class ScanActionBuilder(private val actions: PttButtonSettings) : (ActionBuilder) -> Unit {
    override fun invoke(action: ActionBuilder) {
        action.startIndex = R.id.start_scan_action
        action.endIndex = R.string.scan
        action.setShowAction(ScanActionVisibility(actions))
    }
}
