/*
 * Builds a new OptionsMenu each time the lambda is called. Each item's visibility comes from the
 * call's state, feature flags read through the CoreStateAccessor, and the allowEnd argument. Items
 * are added in a fixed order, and the builder's item list is passed to OptionsMenu.
 */
package com.milalia.eptt.android.optionmenus

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.service.EmergencyCall
import app.optionsmenu.OptionsMenu
import app.optionsmenu.OptionsMenuBuilder
import app.state.CoreStateAccessor

// Options menu of the call view: end call, acknowledge emergency and block calls.
val call_view_options_menu: (EmergencyCall, CoreStateAccessor, Boolean) -> OptionsMenu = { call, cuc, allowEnd ->
    OptionsMenu(
        OptionsMenuBuilder().apply {
            addItem {
                itemId = R.id.options_menu_end_call
                // An active call shows this item only when allowEnd is true, and an inactive call
                // always qualifies. In both cases isFeature23Enabled returning true hides it.
                visible = (!call.isActive() || allowEnd) && !cuc.isFeature23Enabled()
                itemTitle = R.string.end_call
            }
            addItem {
                itemId = R.id.options_menu_ack_emergency
                // The item stays visible only while the emergency is active and unacknowledged, so
                // it disappears once isAcked becomes true.
                visible =
                    call.isEmergencyActive() && !call.isAcked()
                itemTitle = R.string.emergency_call_acknowledge_menu
            }
            addItem {
                itemId = R.id.options_menu_block_calls
                // A missing group entry counts as blockable and not blocked. A pending call
                // without a group entry can therefore still show this item when the other
                // conditions hold.
                val showBlockCallItem = call.isPending() &&
                        cuc.isFeatureEnabled(22) &&
                        !call.isHeld() &&
                        !call.isActive() &&
                        (call.getGroupEntry()?.blockable ?: true) &&
                        !(call.getGroupEntry()?.blocked ?: false) &&
                        !cuc.isFeature23Enabled()
                visible = showBlockCallItem
                itemTitle = R.string.block_calls
            }
        }.items
    )
}
