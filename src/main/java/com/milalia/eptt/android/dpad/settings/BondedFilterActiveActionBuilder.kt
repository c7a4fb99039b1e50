/*
 * Fills in an ActionBuilder for the bonded-filter-active entry. Its visibility check and the
 * disabled entry's check need opposite values of isBondedFilterEnabled, so only one shows per
 * evaluation.
 */
package com.milalia.eptt.android.dpad.settings

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class BondedFilterActiveActionBuilder(private val actions: PttButtonSettings) : (ActionBuilder) -> Unit {
    override fun invoke(action: ActionBuilder) {
        action.startIndex = R.id.screen_action_bonded_filter_active
        action.endIndex = R.string.bonded_filter_active
        action.setShowAction(BondedFilterActiveVisibility(actions))
    }
}
