/*
 * Fills in an ActionBuilder for stopping a scan. Its visibility check needs a connected type-four
 * headset, which is the reverse of the scan action's check.
 */
package com.milalia.eptt.android.dpad.settings

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class StopScanActionBuilder(private val actions: PttButtonSettings) : (ActionBuilder) -> Unit {
    override fun invoke(action: ActionBuilder) {
        action.startIndex = R.id.stop_scan_action
        action.endIndex = R.string.stop_scan
        action.setShowAction(StopScanActionVisibility(actions))
    }
}
