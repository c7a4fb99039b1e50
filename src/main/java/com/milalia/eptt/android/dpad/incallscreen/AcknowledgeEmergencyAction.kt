/*
 * Fills an ActionBuilder for one action: startIndex takes a resource id, endIndex a string
 * resource and flags a value, and setShowAction receives an AcknowledgeEmergencyVisible built from
 * the same InCallScreenActions.
 */
package com.milalia.eptt.android.dpad.incallscreen

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder
import kotlin.jvm.internal.Lambda

internal class AcknowledgeEmergencyAction(private val actions: InCallScreenActions) : Lambda<Unit>(1), (ActionBuilder) -> Unit {

    override fun invoke(builder: ActionBuilder): Unit = with(builder) {
        startIndex = R.id.screen_action_acknowledge_emergency
        endIndex = R.string.emergency_call_acknowledge_menu
        flags = 11

        setShowAction(AcknowledgeEmergencyVisible(actions))
    }
}
