/*
 * Fills in an ActionBuilder for the no-bonded-filter entry, with an id resource, a string resource
 * and a visibility check that is re-evaluated against the injected settings.
 */
package com.milalia.eptt.android.dpad.settings

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class BondedFilterDisabledActionBuilder(private val actions: PttButtonSettings) : (ActionBuilder) -> Unit {
    override fun invoke(action: ActionBuilder) {
        action.startIndex = R.id.screen_action_bonded_filter_disabled
        action.endIndex = R.string.no_bonded_filter
        action.setShowAction(BondedFilterDisabledVisibility(actions))
    }
}
