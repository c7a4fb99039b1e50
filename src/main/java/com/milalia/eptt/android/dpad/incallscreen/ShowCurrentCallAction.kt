/*
 * Fills an ActionBuilder for one action: startIndex takes a resource id, endIndex a string
 * resource and flags a value, and setShowAction receives a ShowCurrentCallVisible built from the
 * same InCallScreenActions.
 */
package com.milalia.eptt.android.dpad.incallscreen

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder
import kotlin.jvm.internal.Lambda

internal class ShowCurrentCallAction(private val actions: InCallScreenActions) : Lambda<Unit>(1), (ActionBuilder) -> Unit {

    override fun invoke(builder: ActionBuilder): Unit = with(builder) {
        startIndex = R.id.screen_action_show_current_call
        endIndex = R.string.nav_to_in_call
        flags = 10

        setShowAction(ShowCurrentCallVisible(actions))
    }
}
