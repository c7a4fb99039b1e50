package com.milalia.eptt.android.dpad.actions.dsl

import dpad.actions.ActionGroup
import dpad.actions.ActionGroupBuilder

/**
 * Builds a screen's action group: block sets the screen id and adds the actions, in the order
 * the toolbar menu lists them. ScreenActionsController registers and removes the result.
 */
fun action_group(block: ActionGroupBuilder.() -> Unit): ActionGroup {
    val builder = ActionGroupBuilder()
    builder.block()
    return builder.build()
}
