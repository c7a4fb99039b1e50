/*
 * Configures the show-active-channels action. startIndex gets a view id resource, endIndex a
 * string resource, and ShowActiveToggle on the same screen is the show action.
 */
package com.milalia.eptt.android.dpad.channels

import com.renvetro.eptt.android.R
import com.renvetro.eptt.android.R.id as ResourceIds
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class ShowActiveAction(
    private val screen: ChannelScreenActions
) : Function1<ActionBuilder, Unit> {
    override fun invoke(action: ActionBuilder) {
        action.startIndex = ResourceIds.screen_action_show_active_channels
        action.endIndex = R.string.show_active_channel
        action.setShowAction(ShowActiveToggle(screen))
    }
}
