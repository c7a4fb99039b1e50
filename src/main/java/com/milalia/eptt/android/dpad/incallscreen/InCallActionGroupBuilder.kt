/*
 * Configures an ActionGroupBuilder by setting currentScreenId to -2, then adding
 * ShowCurrentCallAction and AcknowledgeEmergencyAction in that order, both built from the same
 * InCallScreenActions.
 */
package com.milalia.eptt.android.dpad.incallscreen

import dpad.actions.ActionGroupBuilder
import kotlin.jvm.internal.Lambda

internal class InCallActionGroupBuilder(private val actions: InCallScreenActions) : Lambda<Unit>(1), (ActionGroupBuilder) -> Unit {

    override fun invoke(group: ActionGroupBuilder): Unit = with(group) {
        currentScreenId = -2

        action(ShowCurrentCallAction(actions))
        action(AcknowledgeEmergencyAction(actions))
    }
}
